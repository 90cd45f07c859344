package com.velnotix.internation.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): creates the three tables and hands out DaoSessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper drop and recreate every table, which loses all cached rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        StrategyDetailsBeanDao.createTable(db, ifNotExists);
        AccountPriceBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        StrategyDetailsBeanDao.dropTable(db, ifExists);
        AccountPriceBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
    }

    /**
     * Each DAO must be registered here, because a session only builds the DAOs found in
     * daoConfigMap.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(StrategyDetailsBeanDao.class);
        registerDaoClass(AccountPriceBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
    }

    /**
     * Session scope: within one session, loading the same key returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; the cached rows are only a copy of the server's, so an
     * upgrade drops and recreates them.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false, because on first create the tables cannot exist yet.
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists is true so a table missing from the old schema does not fail the upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
