/*
 * Maps AccountPriceBean entities to the ACCOUNT_PRICE_BEAN SQLite table through greenDAO, keyed by
 * a String id. createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity's seven fields into a statement, and readKey and readEntity rebuild keys and entities
 * from a cursor row. One column order is shared by the Property ordinals, the CREATE TABLE text,
 * the 1-based bind indices and the 0-based cursor offsets, so all four must change together.
 */
package com.velnotix.internation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velnotix.internation.bean.mine.AccountPriceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AccountPriceBeanDao  extends AbstractDao<AccountPriceBean, String> {

    public static final String TABLENAME = "ACCOUNT_PRICE_BEAN";

    /**
     * Properties of entity AccountPriceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only Id has the flag set.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property TotalInvest = new Property(1, float.class, "totalInvest", false, "TOTAL_INVEST");
        public static final Property TotalTactics = new Property(2, float.class, "totalTactics", false, "TOTAL_TACTICS");
        public static final Property TotalPlatform = new Property(3, float.class, "totalPlatform", false, "TOTAL_PLATFORM");
        public static final Property TotalProfit = new Property(4, float.class, "totalProfit", false, "TOTAL_PROFIT");
        public static final Property TotalDeposit = new Property(5, float.class, "totalDeposit", false, "TOTAL_DEPOSIT");
        public static final Property TotalBalance = new Property(6, float.class, "totalBalance", false, "TOTAL_BALANCE");

    }

    public AccountPriceBeanDao(DaoConfig config) {
        super(config);
    }

    public AccountPriceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so an existing table is left alone
        // instead of making execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_PRICE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TOTAL_INVEST\" REAL NOT NULL ," + // 1: totalInvest
                "\"TOTAL_TACTICS\" REAL NOT NULL ," + // 2: totalTactics
                "\"TOTAL_PLATFORM\" REAL NOT NULL ," + // 3: totalPlatform
                "\"TOTAL_PROFIT\" REAL NOT NULL ," + // 4: totalProfit
                "\"TOTAL_DEPOSIT\" REAL NOT NULL ," + // 5: totalDeposit
                "\"TOTAL_BALANCE\" REAL NOT NULL " + // 6: totalBalance
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_PRICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountPriceBean entity) {
        // Clearing matters because a null id skips index 1; otherwise a value left from an earlier
        // entity on a reused statement would be sent, whereas a cleared slot is NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The bind index is the ordinal plus one, so TotalInvest (ordinal 1) goes to index 2 and
        // TotalBalance (ordinal 6) goes to index 7; each float widens to double.
        stmt.bindDouble(2, entity.getTotalInvest());
        stmt.bindDouble(3, entity.getTotalTactics());
        stmt.bindDouble(4, entity.getTotalPlatform());
        stmt.bindDouble(5, entity.getTotalProfit());
        stmt.bindDouble(6, entity.getTotalDeposit());
        stmt.bindDouble(7, entity.getTotalBalance());
    }

    /**
     * Makes the same bindings on Android's SQLiteStatement; keep this overload in step with the
     * DatabaseStatement one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountPriceBean entity) {
        stmt.clearBindings();
        String cellphone = entity.getId();
        if (cellphone != null) {
            stmt.bindString(1, cellphone);
        }
        stmt.bindDouble(2, entity.getTotalInvest());
        stmt.bindDouble(3, entity.getTotalTactics());
        stmt.bindDouble(4, entity.getTotalPlatform());
        stmt.bindDouble(5, entity.getTotalProfit());
        stmt.bindDouble(6, entity.getTotalDeposit());
        stmt.bindDouble(7, entity.getTotalBalance());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row window at offset; a SQL NULL gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AccountPriceBean readEntity(Cursor cursor, int offset) {
        // Ordinal n is read from column offset+n, so with offset 0 totalProfit comes from column
        // 4; REAL values read back as float recover the float that was widened when it was bound.
        AccountPriceBean entity = new AccountPriceBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // 0: id
                cursor.getFloat(offset + 1), // 1: totalInvest
                cursor.getFloat(offset + 2), // 2: totalTactics
                cursor.getFloat(offset + 3), // 3: totalPlatform
                cursor.getFloat(offset + 4), // 4: totalProfit
                cursor.getFloat(offset + 5), // 5: totalDeposit
                cursor.getFloat(offset + 6) // 6: totalBalance
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountPriceBean entity, int offset) {
        // Refreshes an existing instance in place; only the id is checked for NULL, since the
        // totals are NOT NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTotalInvest(cursor.getFloat(offset + 1));
        entity.setTotalTactics(cursor.getFloat(offset + 2));
        entity.setTotalPlatform(cursor.getFloat(offset + 3));
        entity.setTotalProfit(cursor.getFloat(offset + 4));
        entity.setTotalDeposit(cursor.getFloat(offset + 5));
        entity.setTotalBalance(cursor.getFloat(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(AccountPriceBean entity, long rowId) {
        // The String id is the key, so the SQLite rowId is ignored and the id already set on the
        // entity is returned.
        return entity.getId();
    }

    @Override
    public String getKey(AccountPriceBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets entities be refilled in place through the three-argument readEntity.
        return true;
    }

}
