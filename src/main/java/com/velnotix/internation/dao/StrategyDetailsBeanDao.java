/*
 * Stores and loads StrategyDetailsBean objects through greenDAO. createTable and dropTable manage
 * the table, the two bindValues methods copy an entity into an insert or update statement, and the
 * two readEntity methods copy a cursor row back out. Properties, the CREATE TABLE column list, the
 * bind indexes, the cursor offsets and the StrategyDetailsBean constructor all follow one column
 * order, 0 to 21, so adding or moving a column means changing all of them together. Property
 * ordinal n is bound at index n + 1, because statement parameters count from 1, and read at offset
 * + n.
 */
package com.velnotix.internation.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velnotix.internation.bean.home.StrategyDetailsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps StrategyDetailsBean rows to the STRATEGY_DETAILS_BEAN table, keyed by the String strategyDetailsId.
 */
public class StrategyDetailsBeanDao extends AbstractDao<StrategyDetailsBean, String> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of using the constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "STRATEGY_DETAILS_BEAN";

    /**
     * Properties of entity StrategyDetailsBean.<br/>
     * Ordinals must match the column order in createTable and the cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * The only property marked as primary key (the true flag). It maps to the TEXT PRIMARY KEY
         * column and is what getKey and readKey return.
         */
        public final static Property StrategyDetailsId = new Property(0, String.class, "strategyDetailsId", true, "STRATEGY_DETAILS_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property TacticsSn = new Property(2, String.class, "tacticsSn", false, "TACTICS_SN");
        public final static Property PlatformId = new Property(3, String.class, "platformId", false, "PLATFORM_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property MinRate = new Property(5, String.class, "minRate", false, "MIN_RATE");
        public final static Property MaxRate = new Property(6, String.class, "maxRate", false, "MAX_RATE");
        public final static Property Introduction = new Property(7, String.class, "introduction", false, "INTRODUCTION");
        public final static Property Trader = new Property(8, String.class, "trader", false, "TRADER");
        public final static Property TraderRecord = new Property(9, String.class, "traderRecord", false, "TRADER_RECORD");
        public final static Property TopRisk = new Property(10, String.class, "topRisk", false, "TOP_RISK");
        public final static Property Status = new Property(11, String.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(12, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(13, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Day = new Property(14, String.class, "day", false, "DAY");
        /**
         * One of only two int properties. Both map to INTEGER NOT NULL columns and are bound and
         * read without a null check.
         */
        public final static Property IsUsed = new Property(15, int.class, "isUsed", false, "IS_USED");
        public final static Property TacticsId = new Property(16, String.class, "tacticsId", false, "TACTICS_ID");
        public final static Property PlatId = new Property(17, String.class, "platId", false, "PLAT_ID");
        public final static Property PlatformSn = new Property(18, String.class, "platformSn", false, "PLATFORM_SN");
        /**
         * position, like isUsed, cannot hold null: it is bound unconditionally and read with
         * getInt.
         */
        public final static Property Position = new Property(19, int.class, "position", false, "POSITION");
        public final static Property GuaranteeRecord = new Property(20, String.class, "guaranteeRecord", false, "GUARANTEE_RECORD");
        /**
         * The last ordinal, 21, which is bound at index 22 and read at offset + 21.
         */
        public final static Property HtmlContent = new Property(21, String.class, "htmlContent", false, "HTML_CONTENT");
    }

    /**
     * Takes only the config; the other constructor also passes the owning DaoSession.
     */
    public StrategyDetailsBeanDao(DaoConfig config) {
        super(config);
    }

    public StrategyDetailsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists true adds IF NOT EXISTS, and its trailing space keeps the clause
        // apart from the quoted name. DaoMaster.DevOpenHelper.onCreate passes false, so there an
        // existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key and the two int columns are NOT NULL. Every other TEXT column accepts NULL,
        // which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"STRATEGY_DETAILS_BEAN\" (" + //
                "\"STRATEGY_DETAILS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: strategyDetailsId
                "\"ID\" TEXT ," + // 1: id
                "\"TACTICS_SN\" TEXT ," + // 2: tacticsSn
                "\"PLATFORM_ID\" TEXT ," + // 3: platformId
                "\"NAME\" TEXT ," + // 4: name
                "\"MIN_RATE\" TEXT ," + // 5: minRate
                "\"MAX_RATE\" TEXT ," + // 6: maxRate
                "\"INTRODUCTION\" TEXT ," + // 7: introduction
                "\"TRADER\" TEXT ," + // 8: trader
                "\"TRADER_RECORD\" TEXT ," + // 9: traderRecord
                "\"TOP_RISK\" TEXT ," + // 10: topRisk
                "\"STATUS\" TEXT ," + // 11: status
                "\"CREATE_TIME\" TEXT ," + // 12: createTime
                "\"UPDATE_TIME\" TEXT ," + // 13: updateTime
                "\"DAY\" TEXT ," + // 14: day
                "\"IS_USED\" INTEGER NOT NULL ," + // 15: isUsed
                "\"TACTICS_ID\" TEXT ," + // 16: tacticsId
                "\"PLAT_ID\" TEXT ," + // 17: platId
                "\"PLATFORM_SN\" TEXT ," + // 18: platformSn
                "\"POSITION\" INTEGER NOT NULL ," + // 19: position
                "\"GUARANTEE_RECORD\" TEXT ," + // 20: guaranteeRecord
                "\"HTML_CONTENT\" TEXT " + // 21: htmlContent
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws. DaoMaster.DevOpenHelper.onUpgrade
        // passes true, so an upgrade works even if the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRATEGY_DETAILS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from an entity for an insert or update. A null String is left
     * unbound, and SQLite treats an unbound parameter as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StrategyDetailsBean entity) {
        // Needed because nulls are skipped. Bindings stay on a statement across executions, so
        // without clearing, a statement reused for a second entity would keep the first entity's
        // value at any index the second leaves null.
        stmt.clearBindings();
        // A null key leaves index 1 unbound, so the NOT NULL primary key column rejects the row
        // and the insert fails.
        String strategyDetailsId = entity.getStrategyDetailsId();
        if (strategyDetailsId != null) {
            stmt.bindString(1, strategyDetailsId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String tacticsSn = entity.getTacticsSn();
        if (tacticsSn != null) {
            stmt.bindString(3, tacticsSn);
        }
        String platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindString(4, platformId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String minRate = entity.getMinRate();
        if (minRate != null) {
            stmt.bindString(6, minRate);
        }
        String maxRate = entity.getMaxRate();
        if (maxRate != null) {
            stmt.bindString(7, maxRate);
        }
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
        String trader = entity.getTrader();
        if (trader != null) {
            stmt.bindString(9, trader);
        }
        String traderRecord = entity.getTraderRecord();
        if (traderRecord != null) {
            stmt.bindString(10, traderRecord);
        }
        String topRisk = entity.getTopRisk();
        if (topRisk != null) {
            stmt.bindString(11, topRisk);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(15, day);
        }
        // isUsed is an int, widened to long for bindLong and always bound, so 0 is stored as 0,
        // not NULL.
        stmt.bindLong(16, entity.getIsUsed());
        String tacticsId = entity.getTacticsId();
        if (tacticsId != null) {
            stmt.bindString(17, tacticsId);
        }
        String platId = entity.getPlatId();
        if (platId != null) {
            stmt.bindString(18, platId);
        }
        String platformSn = entity.getPlatformSn();
        if (platformSn != null) {
            stmt.bindString(19, platformSn);
        }
        // position is always bound, at index 20 (ordinal 19).
        stmt.bindLong(20, entity.getPosition());
        String guaranteeRecord = entity.getGuaranteeRecord();
        if (guaranteeRecord != null) {
            stmt.bindString(21, guaranteeRecord);
        }
        // Index 22 is the highest, so the statement must have 22 parameters, one per column.
        String htmlContent = entity.getHtmlContent();
        if (htmlContent != null) {
            stmt.bindString(22, htmlContent);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but on an Android SQLiteStatement.
     * AbstractDao calls whichever one matches its statement type, so both must be changed
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StrategyDetailsBean entity) {
        // Cleared for the same reason as in the other version: skipped null fields must not
        // inherit earlier bindings.
        stmt.clearBindings();
        String strategyDetailsId = entity.getStrategyDetailsId();
        if (strategyDetailsId != null) {
            stmt.bindString(1, strategyDetailsId);
        }
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        String tacticsSn = entity.getTacticsSn();
        if (tacticsSn != null) {
            stmt.bindString(3, tacticsSn);
        }
        String platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindString(4, platformId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String minRate = entity.getMinRate();
        if (minRate != null) {
            stmt.bindString(6, minRate);
        }
        String maxRate = entity.getMaxRate();
        if (maxRate != null) {
            stmt.bindString(7, maxRate);
        }
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(8, introduction);
        }
        String trader = entity.getTrader();
        if (trader != null) {
            stmt.bindString(9, trader);
        }
        String traderRecord = entity.getTraderRecord();
        if (traderRecord != null) {
            stmt.bindString(10, traderRecord);
        }
        String topRisk = entity.getTopRisk();
        if (topRisk != null) {
            stmt.bindString(11, topRisk);
        }
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(12, status);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(13, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(14, updateTime);
        }
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(15, day);
        }
        // As in the other version, isUsed at 16 and position at 20 are bound without a null check.
        stmt.bindLong(16, entity.getIsUsed());
        String tacticsId = entity.getTacticsId();
        if (tacticsId != null) {
            stmt.bindString(17, tacticsId);
        }
        String platId = entity.getPlatId();
        if (platId != null) {
            stmt.bindString(18, platId);
        }
        String platformSn = entity.getPlatformSn();
        if (platformSn != null) {
            stmt.bindString(19, platformSn);
        }
        stmt.bindLong(20, entity.getPosition());
        String guaranteeRecord = entity.getGuaranteeRecord();
        if (guaranteeRecord != null) {
            stmt.bindString(21, guaranteeRecord);
        }
        String htmlContent = entity.getHtmlContent();
        if (htmlContent != null) {
            stmt.bindString(22, htmlContent);
        }
    }

    /**
     * offset is where this table's columns start in the cursor: 0 for a plain query, and larger
     * when these columns follow others in one row. The key is the first of them, and a NULL key
     * yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from the 22 columns starting at offset. Each TEXT column is checked with
     * isNull so that NULL becomes null, while the two int columns use getInt directly.
     */
    @Override
    public StrategyDetailsBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, so StrategyDetailsBean's constructor must take
        // its 22 parameters in the same order. Two swapped String parameters would still compile
        // and would silently mix up fields.
        StrategyDetailsBean entity = new StrategyDetailsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // 0: strategyDetailsId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // 1: id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // 2: tacticsSn
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: platformId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // 4: name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // 5: minRate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // 6: maxRate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // 7: introduction
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // 8: trader
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // 9: traderRecord
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // 10: topRisk
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // 11: status
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // 12: createTime
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // 13: updateTime
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // 14: day
                cursor.getInt(offset + 15), // 15: isUsed
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // 16: tacticsId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // 17: platId
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // 18: platformSn
                cursor.getInt(offset + 19), // 19: position
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // 20: guaranteeRecord
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // 21: htmlContent
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, so an object already in memory
     * can be refreshed without a new allocation. It uses setters rather than the constructor, so
     * it does not depend on parameter order.
     */
    @Override
    public void readEntity(Cursor cursor, StrategyDetailsBean entity, int offset) {
        entity.setStrategyDetailsId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTacticsSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatformId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinRate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaxRate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntroduction(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTrader(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTraderRecord(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTopRisk(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDay(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read at offset + 15 with no null check, since the column is NOT NULL.
        entity.setIsUsed(cursor.getInt(offset + 15));
        entity.setTacticsId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPlatId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlatformSn(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // position likewise comes from offset + 19 without a null check.
        entity.setPosition(cursor.getInt(offset + 19));
        entity.setGuaranteeRecord(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHtmlContent(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * The key is the entity's own String, not an SQLite rowid, so the rowId from the insert is
     * ignored and the existing key is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(StrategyDetailsBean entity, long rowId) {
        return entity.getStrategyDetailsId();
    }

    /**
     * Returns the String key, or null for a null entity instead of throwing.
     */
    @Override
    public String getKey(StrategyDetailsBean entity) {
        if (entity != null) {
            return entity.getStrategyDetailsId();
        } else {
            return null;
        }
    }

    /**
     * Returning true tells AbstractDao the entity has setters it may write through, which the
     * three-argument readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
