/*
 * Gives access to the user-info table through a lazily built, process-wide singleton on top of
 * DaoManager. getInstance asks DaoManager for its DaoMaster; if none can be opened it throws away
 * the half-built instance and returns null, so callers must check for null before use. Otherwise
 * it caches the shared session and the EMUserInfo DAO, which every method then uses. init should
 * hand DaoManager a context before the first getInstance. closeDb closes everything through
 * DaoManager and drops the singleton, so the next getInstance opens the database again.
 */
package com.mellavio.renrenjiang.utils.emhelper;

import android.content.Context;

import com.mellavio.renrenjiang.model.bean.entity.EMUserInfo;
import com.mellavio.renrenjiang.model.greendao.gen.DaoMaster;
import com.mellavio.renrenjiang.model.greendao.gen.DaoSession;
import com.mellavio.renrenjiang.model.greendao.gen.EMUserInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;

public class DBUtil {

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private EMUserInfoDao emUserInfoDao;
    private DaoManager daoManager;

    private static DBUtil instance;

    /**
     * Synchronized so that two threads racing on first use cannot build two instances over the
     * same DaoManager.
     */
    public static synchronized DBUtil getInstance() {
        if (instance == null) {
            instance = new DBUtil();
            instance.daoManager = DaoManager.getInstance();
            instance.daoMaster = DaoManager.getInstance().getDaoMaster();
            if (instance.daoMaster == null) {
                // Clearing the field lets a later call try to open again, instead of keeping an
                // instance whose session and DAO fields are null.
                instance = null;
                return null;
            }
            instance.daoSession = DaoManager.getInstance().getDaoSession();
            instance.emUserInfoDao = instance.daoSession.getEMUserInfoDao();
        }

        return instance;
    }

    private DBUtil() {
        // avoid initialization
    }


    public static void init(Context context) {
        DaoManager.getInstance().setContext(context);
    }

    /**
     * 插入用户数据
     */
    public boolean saveUserInfo(EMUserInfo info) {
        // insertOrReplace overwrites any row with the same key; the result is false only when the
        // returned row id is -1.
        return daoSession.insertOrReplace(info) != -1;
    }

    /**
     * 批量插入用户数据
     */
    public boolean saveUserInfoList(final List<EMUserInfo> infos) {

        boolean flag = true;

        try {
            // runInTx commits only if the loop finishes, so an exception from any row leaves none
            // of the list written and the method returns false; an empty list commits nothing and
            // returns true.
            daoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (EMUserInfo info : infos) {
                        daoSession.insertOrReplace(info);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }

        return flag;
    }

    /**
     * 修改一条用户数据
     */
    public void updateUserInfo(EMUserInfo info) {
        // update matches the row by the entity's key.
        emUserInfoDao.update(info);
    }

    /**
     * 删除所有用户数据
     */
    public void deleteAllUserInfos() {
        emUserInfoDao.deleteAll();
    }

    /**
     * 删除单个用户
     */
    public boolean deleteUserInfo(EMUserInfo info) {
        boolean flag = true;

        try {
            daoSession.delete(info);
        } catch (Exception e) {
            e.printStackTrace();
            flag = false;
        }
        return flag;
    }

    /**
     * 根据主键删除用户信息
     */
    public boolean deleteUserInfoById(String username) {
        // Stays false only if building or running the query throws; a username with no matching
        // row still gives true.
        boolean flag = false;
        try {
            // 按照id删除
            DeleteQuery<EMUserInfo> mDeleteQuery = emUserInfoDao.queryBuilder()
                    .where(EMUserInfoDao.Properties.Username.eq(username))
                    .buildDelete();
            // Deletes in SQL without detaching matching entities from the session's identity
            // cache.
            mDeleteQuery.executeDeleteWithoutDetachingEntities();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    /**
     * 根据主键id查询一条用户数据
     */
    public EMUserInfo findUserInfo(String username) {
        // Matches on username and returns the first row found, or null when there is none.
        Query query = emUserInfoDao.queryBuilder()
                .where(EMUserInfoDao.Properties.Username.eq(username))
                .build();
        if (query.list().size() > 0) {
            return (EMUserInfo) query.list().get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询全部用户信息
     */
    public List<EMUserInfo> getAllUserInfos() {
        List<EMUserInfo> list = emUserInfoDao.loadAll();
        return list;
    }


    /**
     * 关闭数据库
     */
    public void closeDb() {
        // Locks the same monitor as getInstance, so closing and rebuilding the singleton cannot
        // interleave.
        synchronized (DBUtil.class) {
            daoManager.closeAll();
            // Clears the singleton only if it is this object, so a stale reference calling closeDb
            // does not drop a newer instance.
            if (instance == this) {
                instance = null;
            }
        }
    }
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
