/*
 * List adapter for choosing a teacher. Each row shows a lecturer's name, description and avatar,
 * reusing the favourites row layout with its follow icon hidden. refreshTeachers optionally
 * clears, then adds and notifies; appendTeachers adds and notifies; addTeachers only adds. Rows
 * are recycled through a ViewHolder in the view tag, and bindTeacher sets the row's views again
 * for each position.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

public class ChooseTeacherListViewAdapter extends BaseAdapter {
    public static final String TAG = ChooseTeacherListViewAdapter.class.getSimpleName();



    /**
     * Replaced by the constructor argument, so it may be null and is shared with the caller by
     * reference. getCount treats null as zero, and addTeachers creates a new list in that case.
     */
    List<UserItemBean.LecturersBean> teachers= new ArrayList<>();
    private static class ViewHolder {
        TextView nameText;

        TextView descriptionText;

        NetworkImageView avatarView;

        ImageView followIcon;
    }

    public ChooseTeacherListViewAdapter(List<UserItemBean.LecturersBean> list){
        this.teachers = list;
    }


    /**
     * With needClear false this behaves like appendTeachers. When teachers is null the clear is
     * skipped and addTeachers creates the list. Example: with 3 held, a refresh with 2 leaves 2
     * when needClear is true and 5 when it is false.
     */
    public void refreshTeachers(List<UserItemBean.LecturersBean> list, boolean needClear) {
        if (needClear && teachers != null) {
            teachers.clear();
        }

        addTeachers(list);
        notifyDataSetChanged();
    }

    public void appendTeachers(List<UserItemBean.LecturersBean> list) {

        addTeachers(list);
        notifyDataSetChanged();
    }




    @Override
    public int getCount() {
        return teachers != null ? teachers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return teachers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_myfavorite_listview, null);

            holder.nameText =
                    (TextView) convertView.findViewById(R.id.tv_setting_favorite_item_title_name);

            holder.descriptionText =
                    (TextView) convertView.findViewById(R.id.tv_setting_favorite_description);

            holder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_setting_profile);

            holder.followIcon =
                    (ImageView) convertView.findViewById(R.id.iv_setting_favorite_follow);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindTeacher(holder, position);

        return convertView;
    }

    /**
     * Does not notify, so callers that change shown data should go through refreshTeachers or
     * appendTeachers. The list passed in must be non-null, since addAll is called on it.
     */
    public void addTeachers(List<UserItemBean.LecturersBean> list) {
        if (teachers == null) {
            teachers = new ArrayList<>();
        }

        teachers.addAll(list);
    }


    private void bindTeacher(ViewHolder holder, int position) {
        UserItemBean.LecturersBean teacher = teachers.get(position);

        if (teacher != null) {
            // getNickname must be non-null. A nickname equal to the text "null" is not written,
            // and the name is left blank.
            if(!teacher.getNickname().equals("null")){
                holder.nameText.setText(teacher.getNickname());
            } else {
                holder.nameText.setText("");
            }
            holder.descriptionText.setText(teacher.getDescription());
            String avatarUrl = teacher.getAvatar().toString();

            // The default image shows while loading and the error image if loading fails. An empty
            // URL skips the request.
            if (avatarUrl != null && !avatarUrl.equals("")) {
                holder.avatarView.setDefaultImageResId(R.drawable.ic_network_image_white);
                holder.avatarView.setErrorImageResId(R.drawable.profile_for_network_image);
                holder.avatarView.setImageUrl(avatarUrl, ImageCacheManager.getInstance().getImageLoader());
            }

            // The favourites layout's follow icon is hidden here. Every child is made
            // non-clickable and non-focusable, so touches go to the list row rather than to its
            // children.
            holder.followIcon.setVisibility(View.GONE);
            holder.nameText.setClickable(false);
            holder.nameText.setFocusable(false);
            holder.nameText.setFocusableInTouchMode(false);
            holder.followIcon.setClickable(false);
            holder.followIcon.setFocusable(false);
            holder.followIcon.setFocusableInTouchMode(false);
            holder.descriptionText.setClickable(false);
            holder.descriptionText.setFocusable(false);
            holder.descriptionText.setFocusableInTouchMode(false);
            holder.descriptionText.setTextIsSelectable(false);
            holder.descriptionText.setLinksClickable(false);
            holder.avatarView.setClickable(false);
            holder.avatarView.setFocusable(false);
            holder.avatarView.setFocusableInTouchMode(false);

        }
    }

}
