/*
 * Builds one DAO per entity (strategy details, account price and user info) on the Database passed
 * to the superclass. Each DAO is registered under its entity class, so the session can route
 * generic calls by class. Each DAO gets its own copy of the base config with an identity scope of
 * the given type, and clear empties those scopes. The getters return the same DAO instances for
 * the whole life of the session.
 */
package com.velnotix.internation.dao;

import com.velnotix.internation.bean.home.StrategyDetailsBean;
import com.velnotix.internation.bean.mine.AccountPriceBean;
import com.velnotix.internation.bean.mine.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig strategyDetailsBeanDaoConfig;
    private final DaoConfig accountPriceBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;

    private final StrategyDetailsBeanDao strategyDetailsBeanDao;
    private final AccountPriceBeanDao accountPriceBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same map; the map must hold a config for all three DAO classes, or get returns null and
        // clone throws.
        strategyDetailsBeanDaoConfig = daoConfigMap.get(StrategyDetailsBeanDao.class).clone();
        strategyDetailsBeanDaoConfig.initIdentityScope(type);

        accountPriceBeanDaoConfig = daoConfigMap.get(AccountPriceBeanDao.class).clone();
        accountPriceBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig=daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after their configs have identity scopes, and each receives this
        // session.
        strategyDetailsBeanDao = new StrategyDetailsBeanDao(strategyDetailsBeanDaoConfig, this);
        accountPriceBeanDao = new AccountPriceBeanDao(accountPriceBeanDaoConfig, this);
        userInfoBeanDao=new UserInfoBeanDao(userInfoBeanDaoConfig,this);

        registerDao(StrategyDetailsBean.class, strategyDetailsBeanDao);
        registerDao(AccountPriceBean.class, accountPriceBeanDao);
        registerDao(UserInfoBean.class,userInfoBeanDao);
    }

    public void clear() {
        // Drops cached entities from all three scopes, so later loads read the database again
        // rather than returning earlier instances.
        strategyDetailsBeanDaoConfig.getIdentityScope().clear();
        accountPriceBeanDaoConfig.getIdentityScope().clear();
        userInfoBeanDaoConfig.getIdentityScope().clear();
    }

    public StrategyDetailsBeanDao getStrategyDetailsBeanDao() {
        return strategyDetailsBeanDao;
    }

    public AccountPriceBeanDao getAccountPriceBeanDao() {
        return accountPriceBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }
}
