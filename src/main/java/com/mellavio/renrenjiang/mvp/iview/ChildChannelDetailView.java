/*
 * View contract for a child channel detail screen. Activities, live-seen data, columns and
 * teachers each arrive as their own result object, so each section can be rendered on its own.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;

public interface ChildChannelDetailView{
    void showActivities(ChannelActivitysResult result);
    void showLiveSeen(LiveSeenResult result);
    void showColumns(ChannelColumnsResult result);
    void showTeachers(ChannelTeachersResult result);

}
