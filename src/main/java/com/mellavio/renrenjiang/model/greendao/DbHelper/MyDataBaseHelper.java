package com.mellavio.renrenjiang.model.greendao.DbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mellavio.renrenjiang.model.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database. The tables only hold data that can be fetched or rebuilt
 * again (IM user names and avatars, video resume positions), so a schema upgrade recreates them.
 */
public class MyDataBaseHelper extends DaoMaster.OpenHelper {

    public MyDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
