/*
 * Static helpers that find, update, insert and delete RecordVideoTime rows, keyed by video id,
 * through the DAO of DBUtil's shared session. Each method first checks DBUtil.getInstance for
 * null, which means the database could not be opened, and then returns null or does nothing.
 */
package com.mellavio.renrenjiang.utils.emhelper;

import com.mellavio.renrenjiang.model.bean.entity.RecordVideoTime;
import com.mellavio.renrenjiang.model.greendao.gen.RecordVideoTimeDao;

import org.greenrobot.greendao.query.Query;

public class RVTimeHelper {
    /**
     *根据该视频的主键id查询记录视频播放时间记录，若不存在则返回空
     */
    public static RecordVideoTime findRecordVideoTime(String VideoId){
        if (DBUtil.getInstance()==null){
            return null;
        }

        // getInstance returns the cached singleton here; the query yields the first row with this
        // video id, or null below when none exists.
        Query query=DBUtil.getInstance().getDaoSession().getRecordVideoTimeDao()
                .queryBuilder().where(RecordVideoTimeDao.Properties.VideoId.eq(VideoId)).build();
        if (query.list().size()>0){
            return(RecordVideoTime) query.list().get(0);
        }else{
            return null;
        }
    }
    /**
     *修改数据库中已存在的播放视频信息
     */
    public static void updateRecordVideoTime(RecordVideoTime recordVideoTime){
        if (DBUtil.getInstance()==null){
            return;
        }

        // update matches the row by the entity's key.
        DBUtil.getInstance().getDaoSession().getRecordVideoTimeDao().update(recordVideoTime);
    }

    /**
     * 在数据库中新增一条播放视频信息
     */
    public static void insertRecordVideoTime(RecordVideoTime recordVideoTime){
        if (DBUtil.getInstance()==null){
            return;
        }

        // insert, unlike insertOrReplace, does not overwrite an existing row with the same key.
        DBUtil.getInstance().getDaoSession().getRecordVideoTimeDao().insert(recordVideoTime);
    }
    /**
     * 删除数据库中全部播放视频信息
     */
    public static void deleteAllRecordVideoTimes(){
        if (DBUtil.getInstance()==null){
            return;
        }

        DBUtil.getInstance().getDaoSession().getRecordVideoTimeDao().deleteAll();
    }
}
