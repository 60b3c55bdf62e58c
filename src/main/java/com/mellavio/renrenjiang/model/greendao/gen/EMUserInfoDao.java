/*
 * Maps EMUserInfo objects to rows of the EMUSER_INFO table, which has a text primary key USERNAME
 * and nullable NICK and AVATAR columns. Three positions must stay in step for each field: its
 * Property ordinal, its column order in CREATE TABLE and its read offset are 0-based, and its bind
 * index is 1-based. For example, nick has ordinal 1, is bound at index 2 and is read at offset +
 * 1. The class writes fields through bindValues and reads them back through readEntity. Keys come
 * from username, not from the SQLite row id.
 */
package com.mellavio.renrenjiang.model.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mellavio.renrenjiang.model.bean.entity.EMUserInfo;

/**
 * DAO for table "EMUSER_INFO", in the form greenDAO's generator gives for the EMUserInfo
 * entity (key: username).
 */
public class EMUserInfoDao extends AbstractDao<EMUserInfo, String> {

    public static final String TABLENAME = "EMUSER_INFO";

    /**
     * Properties of entity EMUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 match the column order in createTable and the offsets used in
         * readEntity. Reordering any one of them means reordering all of them.
         */
        public final static Property Username = new Property(0, String.class, "username", true, "USERNAME");
        public final static Property Nick = new Property(1, String.class, "nick", false, "NICK");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
    }


    public EMUserInfoDao(DaoConfig config) {
        super(config);
    }

    public EMUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS, so creating a table
        // that already exists is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EMUSER_INFO\" (" + //
                "\"USERNAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: username
                "\"NICK\" TEXT," + // 1: nick
                "\"AVATAR\" TEXT);"); // 2: avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMUSER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EMUserInfo entity) {
        // Clearing first matters because the statement is reused. A null field is left unbound and
        // so writes SQL NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null username leaves index 1 unbound, and the NOT NULL primary key then rejects the
        // row.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, for the raw SQLiteStatement form.
     * The two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EMUserInfo entity) {
        stmt.clearBindings();

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(2, nick);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The key is column offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public EMUserInfo readEntity(Cursor cursor, int offset) {
        // The constructor takes username, nick and avatar in column order, and each null column
        // becomes a null field.
        EMUserInfo entity = new EMUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // username
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nick
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // avatar
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EMUserInfo entity, int offset) {
        // Refreshes an existing object in place rather than building a new one, reading the same
        // three offsets.
        entity.setUsername(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * rowId is ignored because the key is the text username, which the entity already holds before
     * insert.
     */
    @Override
    protected final String updateKeyAfterInsert(EMUserInfo entity, long rowId) {
        return entity.getUsername();
    }

    @Override
    public String getKey(EMUserInfo entity) {
        // A null entity gives a null key here.
        if(entity != null) {
            return entity.getUsername();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EMUserInfo entity) {
        return entity.getUsername() != null;
    }

    /**
     * Returning true lets rows be updated by key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
