/*
 * Owns the greenDAO helper, DaoMaster and DaoSession for the database file named by DB_NAME as one
 * process-wide singleton, opening them lazily. getDaoMaster opens the writable database on first
 * use, getDaoSession builds a single cached session on top of it, and closeAll tears all three
 * down so the next call opens again. setContext should come before the first open; otherwise the
 * application context is used, and with no context at all getDaoMaster returns null.
 */
package com.mellavio.renrenjiang.utils.emhelper;

import android.content.Context;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.greendao.DbHelper.MyDataBaseHelper;
import com.mellavio.renrenjiang.model.greendao.gen.DaoMaster;
import com.mellavio.renrenjiang.model.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    private static final String DB_NAME = "renrenjiang.db";

    private MyDataBaseHelper dbHelper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private static DaoManager instance;

    private Context context;

    private DaoManager() {
        // avoid initialization
    }

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    /**
     * 初始化上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 关闭所有
     */
    public void closeAll(){
        // The helper is closed first, then the session cache is cleared. daoMaster is dropped with
        // the database it wraps, so the next getDaoMaster opens it again.
        closeHelper();
        closeSession();
        daoMaster = null;
    }

    /**
     * 关闭Session
     */
    public void closeSession() {
        // clear empties the session's entity cache so entities loaded before the close are not
        // served again.
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * 关闭数据库
     */
    public void closeHelper() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    /**
     * 获取DaoMaster
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Falls back to the application's context when setContext was never called.
            if (context == null) {
                context = MellavioApplication.getContext();
            }

            // A null result is how callers such as DBUtil.getInstance learn that the database
            // cannot be opened.
            if (context == null) return null;

            // Any failure while opening is reported as null; daoMaster stays null, so the next
            // call tries again.
            try {
                dbHelper = new MyDataBaseHelper(context, DB_NAME, null);
                daoMaster = new DaoMaster(dbHelper.getWritableDb());
            } catch (Exception e) {
                return null;
            }

        }
        return daoMaster;
    }

    /**
     * 获取DaoSession
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            // Every DAO taken from this one cached session shares its entity cache until
            // closeSession clears it.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 开启SQL调试日志
     */
    public void enableSqlLog() {
        // These are static flags, so they turn on SQL and value logging for every query builder in
        // the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }
}
