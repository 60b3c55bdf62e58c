/*
 * Drives a mixed channel feed whose rows come from an explicit list of view-type codes rather than
 * from the data lists. setItemTypes fixes the row count and each row's type, and
 * onCreateViewHolder picks a layout and holder per type. onBindViewHolder maps each row position
 * into the matching data list by subtracting that section's offset. The caller must keep
 * itemTypes, the data lists and the offsets consistent, and must set the listener before holders
 * are created, since holders receive it only at creation.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

import java.util.List;

public class ChanneContentAdapter extends RecyclerView.Adapter {

    /**
     * Codes 1, 7 and 8 have no bind branch; rows with them, like any unknown code, get the "more
     * activities" holder and are left unbound.
     */
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_ACTIVITY = 2;
    private static final int VIEW_TYPE_MORE_ACTIVITY = 3;
    private static final int VIEW_TYPE_COLUMN = 4;
    private static final int VIEW_TYPE_HOT_TEARCH = 5;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private Context context;
    private List<ActivitiesBean> activities;
    private List<ActivitiesBean> moreActivities;
    private List<ColumnsBean> columns;
    private List<LoginfoBean.UserBean> users;
    private List<Integer> itemTypes;
    private int activitiesCount;
    private int moreActivitiesCount;
    private int columnsCount;
    private OnclickListenner listener;
    private int offset = 0;
    private int moreActivityOffset = 0;
    private int columnOffset = 0;

    public ChanneContentAdapter(Context context) {
        this.context = context;
    }

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
        // The list must be non-null because its size is read at once; setMoreActivities and
        // setActivities have the same rule.
        this.columnsCount = columns.size();
    }

    public void setUsers(List<LoginfoBean.UserBean> users) {

        this.users = users;
    }

    public void setMoreActivities(List<ActivitiesBean> moreActivities) {
        this.moreActivities = moreActivities;
        this.moreActivitiesCount = moreActivities.size();
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
        this.activitiesCount = activities.size();
    }

    public void setItemTypes(List<Integer> itemTypes) {
        this.itemTypes = itemTypes;
    }

    @Override
    public int getItemCount() {
        // Without item types the feed is empty, whatever data lists are set.
        return itemTypes == null ? 0 : itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ACTIVITY) {
            ChannelActivityHolder activityHolder = (ChannelActivityHolder) holder;
            if (activities != null) {
                // Activity rows use the raw position with no offset, so they must occupy the first
                // positions of the feed.
                activityHolder.bindItemAtEnd(activities.get(position), activities.size(), position);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_MORE_ACTIVITY) {
            ChannelActivityHolder activityHolder = (ChannelActivityHolder) holder;
            if (moreActivities != null) {
                // E.g. with moreActivityOffset 4, position 6 binds moreActivities.get(2) as item 2
                // of moreActivitiesCount.
                activityHolder.bindItem(moreActivities.get(position - moreActivityOffset), moreActivitiesCount, position - moreActivityOffset);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_COLUMN) {
            ChannelColumnHolder columnHolder = (ChannelColumnHolder) holder;
            if (columns != null) {
                // The flag is true only for the last column, e.g. with columnOffset 5 and 3
                // columns, position 7 gives 7 - 5 = 2 = size - 1.
                columnHolder.bindData(columns.get(position - columnOffset), columns.size() - 1 == position - columnOffset);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_HOT_TEARCH) {
            ChannelHotTearchHolder hotTearchHolder = (ChannelHotTearchHolder) holder;
            if (users != null) {

                // The whole user list goes to one hot-teacher row rather than one row per user.
                hotTearchHolder.bindUsers(users);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both activity types share one layout and holder class; only the bind call differs.
        if (viewType == VIEW_TYPE_ACTIVITY || viewType == VIEW_TYPE_MORE_ACTIVITY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_activity, parent, false);
            return new ChannelActivityHolder(view, context, listener);
        } else if (viewType == VIEW_TYPE_COLUMN) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_column, parent, false);
            return new ChannelColumnHolder(view, context, listener);
        } else if (viewType == VIEW_TYPE_HOT_TEARCH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_hot_tearch, parent, false);
            return new ChannelHotTearchHolder(view, context);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_activity_more, parent, false);
            return new ChannelActivityMoreHolder(view, context, listener);
        }
    }

    /**
     * Appends only when a list already exists, so columns passed before setColumns are dropped.
     * The list given to setColumns is changed in place.
     */
    public void appendColumns(List<ColumnsBean> columns) {
        if (this.columns != null) {
            this.columns.addAll(columns);
            columnsCount = columns.size();
        }
    }

    /**
     * Offsets take effect on the next bind; nothing is redrawn here.
     */
    public void setMoreActivityOffset(int moreActivityOffset) {
        this.moreActivityOffset = moreActivityOffset;
    }

    public void setColumnOffset(int columnOffset) {
        this.columnOffset = columnOffset;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }



}
