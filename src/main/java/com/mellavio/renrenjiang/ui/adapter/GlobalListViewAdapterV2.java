/*
 * Lists UserItemBean entries in a single row layout. getView inflates or recycles a row whose
 * ViewHolder is filled through ButterKnife. bindView sets the live or trailer icon, the texts and
 * the background image, and makes the background open the user's info screen after logging an
 * analytics event. The list and an ItemBeanCache are kept together by updateUsers and
 * addUsersAndCache, which refresh the view themselves. setUsers and appendUsers change only the
 * list.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.utils.ItemBeanCache;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GlobalListViewAdapterV2 extends BaseAdapter {

    private static final String TAG = GlobalListViewAdapterV2.class.getSimpleName();


    private Context context;


    /**
     * May be null. getCount treats null as empty, while getItem and bindView need a list.
     */
    private List<UserItemBean> users;
    /**
     * Created only by the context-only constructor. updateUsers and addUsersAndCache use it
     * without a null check.
     */
    private ItemBeanCache itemCache;

    /**
     * Takes the caller's list as it is and creates no cache.
     */
    public GlobalListViewAdapterV2(Context context, List<UserItemBean> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Appends before caching and refreshing, so the ListView finds the new rows on the refresh.
     */
    public void addUsersAndCache(List<UserItemBean> usersList){
        appendUsers(usersList);
        itemCache.addBeans(usersList);
        notifyDataSetChanged();
    }

    /**
     * Clears the old list before taking the new reference, so passing the list already held leaves
     * it empty. Nothing is refreshed here.
     */
    public void setUsers(List<UserItemBean> users) {
        if (this.users != null){
            this.users.clear();
        }
        this.users = users;
    }

    public GlobalListViewAdapterV2(Context context) {
        this.context = context;
        users = null;
        itemCache = new ItemBeanCache(ItemBeanCache.CacheType.GLOBAL);
    }
    /**
     * Needs a non-null list. An empty list clears the cache and the rows and refreshes. Otherwise
     * the rows are replaced and refreshed only when itemCache.updateBeans returns a count above 0.
     */
    public void updateUsers(List<UserItemBean> temp) {
        if (temp.size() == 0) {
            if (users != null) {
                itemCache.clear();
                users.clear();
            }
            notifyDataSetChanged();
        } else {
            int updated = itemCache.updateBeans(temp);
            if (updated > 0) {
                setUsers(temp);
                notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getCount() {
        return (users!=null) ? users.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only new rows are inflated and given a fresh holder. Recycled rows keep theirs in the
        // tag.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.item_juchang_global_listview_v2, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }
        bindView(viewHolder, i);
        return view;
    }

    /**
     * Creates the list on first use. No refresh is triggered.
     */
    public void appendUsers(List<UserItemBean> users){
        if(this.users == null){
            this.users = new ArrayList<>();
        }
        this.users.addAll(users);
    }

    /**
     * Rows are recycled, so the status icon gets a visibility on every path, and the title, the
     * display name and the background are cleared when the user has no value.
     */
    private void bindView(ViewHolder viewHolder, int index) {
        final UserItemBean user = users.get(index);
        // A null entry is skipped, so its row keeps whatever it showed before.
        if(user != null){
            if(user.getLiverStatus() == UserItemBean.LiverStatus.LIVE){
                viewHolder.livingStatusIV.setVisibility(View.VISIBLE);
                viewHolder.livingStatusIV.setImageResource(R.drawable.live_online);
            }else if(user.getLiverStatus() == UserItemBean.LiverStatus.TRAILER){
                viewHolder.livingStatusIV.setVisibility(View.VISIBLE);
                viewHolder.livingStatusIV.setImageResource(R.drawable.live_trailer);
            }else{
                viewHolder.livingStatusIV.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(user.getInformation())){
                viewHolder.titleNameTV.setText(user.getInformation().toString());
            }else{
                viewHolder.titleNameTV.setText("");
            }

            // The nickname text is set only when present, and the view is then always hidden, so
            // the display name is the name shown.
            if(!TextUtils.isEmpty(user.getNickname())){
                viewHolder.userNameTV.setText(user.getNickname().toString());
            }
            viewHolder.userNameTV.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(user.getDisplayName())){
                viewHolder.userDisplayNameTV.setText(user.getDisplayName().toString());
            }else{
                viewHolder.userDisplayNameTV.setText("");
            }
            viewHolder.userDisplayNameTV.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(user.getBackground())){
                String userbackgroundurl = user.getBackground();
                if(userbackgroundurl != null && !userbackgroundurl.equals("")){
                    Uri userimageUri = Uri.parse(userbackgroundurl);
                    viewHolder.itemBackgroundIV.setImageURI(userimageUri);
                }
            }else{
                viewHolder.itemBackgroundIV.setImageURI((Uri) null);
            }


            // Set on every bind, so the listener captures the user this row shows now. The
            // analytics event is logged before the info screen opens with the user bean.
            viewHolder.itemBackgroundIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "searching_homepage", MellavioApplication.extraParams);
                    Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                    intent.putExtra("userBean", user);
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * One instance per inflated row, stored as its tag. The constructor binds the fields once.
     */
    static class ViewHolder{

        @BindView(R.id.iv_item_living_status_v2)
        ImageView livingStatusIV;

        @BindView(R.id.iv_item_background_v2)
        SimpleDraweeView itemBackgroundIV;

        @BindView(R.id.tv_item_title_name_v2)
        TextView titleNameTV;

        @BindView(R.id.tv_item_username_v2)
        TextView userNameTV;

        @BindView(R.id.tv_display_name)
        TextView userDisplayNameTV;


        public ViewHolder (View view){
            // ButterKnife finds the matching $$ViewBinder class, which throws when any of the five
            // ids is missing from the row.
            ButterKnife.bind(this, view);
        }
    }


}
