/*
 * Maps RecordVideoTime entities to rows of a two-column SQLite table through greenDAO: a text
 * VIDEO_ID primary key and an integer TIME. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity into a prepared insert or update statement in column order.
 * The readKey and readEntity methods read a cursor row back, starting at a given column offset.
 * The entity's own videoId is its key, so no row id is written back after an insert.
 */
package com.mellavio.renrenjiang.model.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.mellavio.renrenjiang.model.bean.entity.RecordVideoTime;

/**
 * DAO for table "RECORD_VIDEO_TIME", in the form greenDAO's generator gives for the
 * RecordVideoTime entity (key: videoId).
 */
public class RecordVideoTimeDao extends AbstractDao<RecordVideoTime, String> {

    public static final String TABLENAME = "RECORD_VIDEO_TIME";

    /**
     * Properties of entity RecordVideoTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal. Bind slots are this ordinal plus
         * one and cursor reads use offset plus this ordinal, so VideoId is slot 1 and offset+0,
         * and Time is slot 2 and offset+1.
         */
        public final static Property VideoId = new Property(0, String.class, "videoId", true, "VIDEO_ID");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public RecordVideoTimeDao(DaoConfig config) {
        super(config);
    }

    public RecordVideoTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_VIDEO_TIME\" (" + //
                "\"VIDEO_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: videoId
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_VIDEO_TIME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordVideoTime entity) {
        // Clearing first drops values left from the previous entity when the statement is reused,
        // so a null videoId leaves slot 1 unbound rather than holding the last key.
        stmt.clearBindings();

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(1, videoId);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordVideoTime entity) {
        stmt.clearBindings();

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(1, videoId);
        }
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; a SQL NULL there becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RecordVideoTime readEntity(Cursor cursor, int offset) {
        RecordVideoTime entity = new RecordVideoTime( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // videoId
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecordVideoTime entity, int offset) {
        entity.setVideoId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }

    @Override
    protected final String updateKeyAfterInsert(RecordVideoTime entity, long rowId) {
        // The key is the entity's own string, so the SQLite row id is ignored.
        return entity.getVideoId();
    }

    @Override
    public String getKey(RecordVideoTime entity) {
        if(entity != null) {
            return entity.getVideoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordVideoTime entity) {
        return entity.getVideoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
