package com.mellavio.renrenjiang.model.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.mellavio.renrenjiang.model.bean.entity.EMUserInfo;
import com.mellavio.renrenjiang.model.bean.entity.RecordVideoTime;

/**
 * Session of the greenDAO schema: one DAO per entity, each with its own copy of the DAO
 * configuration and identity scope, in the form greenDAO's generator gives.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig eMUserInfoDaoConfig;
    private final DaoConfig recordVideoTimeDaoConfig;

    private final EMUserInfoDao eMUserInfoDao;
    private final RecordVideoTimeDao recordVideoTimeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session gets its own identity scope. Without the
        // clone, every session built from the same master map would share one cache.
        eMUserInfoDaoConfig = daoConfigMap.get(EMUserInfoDao.class).clone();
        // Sets the cache kind that was passed in, for example IdentityScopeType.Session from
        // newSession().
        eMUserInfoDaoConfig.initIdentityScope(type);

        recordVideoTimeDaoConfig = daoConfigMap.get(RecordVideoTimeDao.class).clone();
        recordVideoTimeDaoConfig.initIdentityScope(type);

        eMUserInfoDao = new EMUserInfoDao(eMUserInfoDaoConfig, this);
        recordVideoTimeDao = new RecordVideoTimeDao(recordVideoTimeDaoConfig, this);

        // Registering each DAO under its entity class lets the generic session methods find the
        // right DAO from an entity's class.
        registerDao(EMUserInfo.class, eMUserInfoDao);
        registerDao(RecordVideoTime.class, recordVideoTimeDao);
    }

    /**
     * Empties both identity caches, so the next load reads rows from the database again rather
     * than returning cached objects.
     */
    public void clear() {
        eMUserInfoDaoConfig.clearIdentityScope();
        recordVideoTimeDaoConfig.clearIdentityScope();
    }

    public EMUserInfoDao getEMUserInfoDao() {
        return eMUserInfoDao;
    }

    public RecordVideoTimeDao getRecordVideoTimeDao() {
        return recordVideoTimeDao;
    }

}
