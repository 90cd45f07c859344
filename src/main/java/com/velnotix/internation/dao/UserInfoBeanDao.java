/*
 * Maps each UserInfoBean to one row of USER_INFO_BEAN through greenDAO's AbstractDao, which calls
 * these hooks rather than app code calling them. Properties, the CREATE TABLE column list, the
 * bind indexes in both bindValues methods and the cursor offsets in readEntity all follow one
 * order. A field with property ordinal n is SQL column n, bind index n+1 and cursor column
 * offset+n. String fields are nullable TEXT and are left unbound when null, while int fields are
 * INTEGER NOT NULL and are always bound. The key is the String userInfoId, so the SQLite rowid is
 * not used as the key.
 */
package com.velnotix.internation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velnotix.internation.bean.mine.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps UserInfoBean rows to the USER_INFO_BEAN table, keyed by the String userInfoId.
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, String> {

    /**
     * createTable and dropTable spell the same table name literally, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * The true flag makes userInfoId the primary key, matching TEXT PRIMARY KEY NOT NULL in
         * createTable and the value that getKey returns.
         */
        public final static Property UserInfoId = new Property(0, String.class, "userInfoId", true, "USER_INFO_ID");
        /**
         * Despite its name, id is an ordinary int column and not the key; as a primitive it can't
         * be null, so it is stored as INTEGER NOT NULL.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "NICK_NAME");
        public final static Property RealName = new Property(3, String.class, "realName", false, "REAL_NAME");
        public final static Property MobilePhone = new Property(4, String.class, "mobilePhone", false, "MOBILE_PHONE");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property Addr = new Property(6, String.class, "addr", false, "ADDR");
        public final static Property Country = new Property(7, String.class, "country", false, "COUNTRY");
        public final static Property Pic = new Property(8, String.class, "pic", false, "PIC");
        public final static Property Bank = new Property(9, String.class, "bank", false, "BANK");
        public final static Property Bankch = new Property(10, String.class, "bankch", false, "BANKCH");
        public final static Property BankNum = new Property(11, String.class, "bankNum", false, "BANK_NUM");
        public final static Property BankcardOwner = new Property(12, String.class, "bankcardOwner", false, "BANKCARD_OWNER");
        public final static Property VipExpireTime = new Property(13, String.class, "vipExpireTime", false, "VIP_EXPIRE_TIME");
        /**
         * From here to IdcardIsA every property is a primitive int, so createTable declares these
         * columns NOT NULL and readEntity reads them with no isNull check.
         */
        public final static Property Sex = new Property(14, int.class, "sex", false, "SEX");
        public final static Property CardType = new Property(15, int.class, "cardType", false, "CARD_TYPE");
        public final static Property Role = new Property(16, int.class, "role", false, "ROLE");
        public final static Property MemberLevel = new Property(17, int.class, "memberLevel", false, "MEMBER_LEVEL");
        public final static Property BankIsA = new Property(18, int.class, "bankIsA", false, "BANK_IS_A");
        public final static Property IdcardIsA = new Property(19, int.class, "idcardIsA", false, "IDCARD_IS_A");
    }

    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "USER_INFO_BEAN"
        // (, so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Properties ordinals; inserting a column in
        // the middle shifts every later bind index and cursor offset.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"USER_INFO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: userInfoId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NICK_NAME\" TEXT ," + // 2: nickName
                "\"REAL_NAME\" TEXT ," + // 3: realName
                "\"MOBILE_PHONE\" TEXT ," + // 4: mobilePhone
                "\"EMAIL\" TEXT ," + // 5: email
                "\"ADDR\" TEXT ," + // 6: addr
                "\"COUNTRY\" TEXT ," + // 7: country
                "\"PIC\" TEXT ," + // 8: pic
                "\"BANK\" TEXT ," + // 9: bank
                "\"BANKCH\" TEXT ," + // 10: bankch
                "\"BANK_NUM\" TEXT ," + // 11: bankNum
                "\"BANKCARD_OWNER\" TEXT ," + // 12: bankcardOwner
                "\"VIP_EXPIRE_TIME\" TEXT ," + // 13: vipExpireTime
                "\"SEX\" INTEGER NOT NULL ," + // 14: sex
                "\"CARD_TYPE\" INTEGER NOT NULL ," + // 15: cardType
                "\"ROLE\" INTEGER NOT NULL ," + // 16: role
                "\"MEMBER_LEVEL\" INTEGER NOT NULL ," + // 17: memberLevel
                "\"BANK_IS_A\" INTEGER NOT NULL ," + // 18: bankIsA
                "\"IDCARD_IS_A\" INTEGER NOT NULL " + // 19: idcardIsA
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert statement for one entity; bind indexes are 1-based, so ordinal 2 (nickName)
     * goes to index 3 and ordinal 19 (idcardIsA) goes to index 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // A bound value stays on a statement until it is cleared, so if the statement is reused, a
        // null nickName would otherwise keep the previous entity's nickName instead of becoming
        // NULL.
        stmt.clearBindings();
        String userInfoId = entity.getUserInfoId();
        // A null userInfoId leaves index 1 unbound, which is NULL, and the NOT NULL primary key
        // rejects that, so the insert fails with a constraint error.
        if (userInfoId != null) {
            stmt.bindString(1, userInfoId);
        }
        // getId() and the other int getters widen to long for bindLong without any loss of value.
        stmt.bindLong(2, entity.getId());
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(5, mobilePhone);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(7, addr);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(10, bank);
        }
        String bankch = entity.getBankch();
        if (bankch != null) {
            stmt.bindString(11, bankch);
        }
        String bankNum = entity.getBankNum();
        if (bankNum != null) {
            stmt.bindString(12, bankNum);
        }
        String bankcardOwner = entity.getBankcardOwner();
        if (bankcardOwner != null) {
            stmt.bindString(13, bankcardOwner);
        }
        String vipExpireTime = entity.getVipExpireTime();
        if (vipExpireTime != null) {
            stmt.bindString(14, vipExpireTime);
        }
        // Primitive ints can't be null, so the last six columns are bound with no null check.
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getCardType());
        stmt.bindLong(17, entity.getRole());
        stmt.bindLong(18, entity.getMemberLevel());
        stmt.bindLong(19, entity.getBankIsA());
        stmt.bindLong(20, entity.getIdcardIsA());
    }

    /**
     * Same binding for Android's own SQLiteStatement; greenDAO calls one overload or the other
     * depending on the statement type it holds, so any change to one must be copied into the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        stmt.clearBindings();
        String userInfoId = entity.getUserInfoId();
        if (userInfoId != null) {
            stmt.bindString(1, userInfoId);
        }
        stmt.bindLong(2, entity.getId());
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(4, realName);
        }
        String mobilePhone = entity.getMobilePhone();
        if (mobilePhone != null) {
            stmt.bindString(5, mobilePhone);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
        String addr = entity.getAddr();
        if (addr != null) {
            stmt.bindString(7, addr);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(8, country);
        }
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
        String bank = entity.getBank();
        if (bank != null) {
            stmt.bindString(10, bank);
        }
        String bankch = entity.getBankch();
        if (bankch != null) {
            stmt.bindString(11, bankch);
        }
        String bankNum = entity.getBankNum();
        if (bankNum != null) {
            stmt.bindString(12, bankNum);
        }
        String bankcardOwner = entity.getBankcardOwner();
        if (bankcardOwner != null) {
            stmt.bindString(13, bankcardOwner);
        }
        String vipExpireTime = entity.getVipExpireTime();
        if (vipExpireTime != null) {
            stmt.bindString(14, vipExpireTime);
        }
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getCardType());
        stmt.bindLong(17, entity.getRole());
        stmt.bindLong(18, entity.getMemberLevel());
        stmt.bindLong(19, entity.getBankIsA());
        stmt.bindLong(20, entity.getIdcardIsA());
    }

    /**
     * Reads only the key column at offset, the same column that readEntity puts in userInfoId; a
     * NULL there gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds an empty bean and fills it through the three-argument readEntity, so all the column
     * mapping lives in one place.
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        UserInfoBean entity = new UserInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is where this entity's columns start in the cursor: 0 for a plain query, or later
     * when the row also holds another table's columns. With offset 5, userInfoId comes from column
     * 5 and idcardIsA from column 24.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        entity.setUserInfoId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // The int columns skip the isNull check because createTable declares them NOT NULL.
        entity.setId(cursor.getInt(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobilePhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountry(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBank(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBankch(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBankNum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBankcardOwner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVipExpireTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.getInt(offset + 14));
        entity.setCardType(cursor.getInt(offset + 15));
        entity.setRole(cursor.getInt(offset + 16));
        entity.setMemberLevel(cursor.getInt(offset + 17));
        entity.setBankIsA(cursor.getInt(offset + 18));
        entity.setIdcardIsA(cursor.getInt(offset + 19));
    }

    /**
     * The rowid that SQLite returns is ignored, because the key is the userInfoId the bean already
     * carries, and the insert does not change it.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        return entity.getUserInfoId();
    }

    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(UserInfoBean entity) {
        if (entity != null) {
            return entity.getUserInfoId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
