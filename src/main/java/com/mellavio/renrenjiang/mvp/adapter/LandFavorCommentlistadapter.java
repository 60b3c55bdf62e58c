/*
 * Feeds a ListView of live-room comments and join notices from one of two lists, chosen by
 * isPrimary, so that one adapter can show either list. Each CommentBean's commentType picks the
 * row: 0 builds a comment row with avatar, name and text, and 1 builds a join-notice row.
 * getCount, getItem, getItemViewType and getView all read whichever list isPrimary selects. The
 * setters only store values and do not notify, so the ListView changes on its next refresh. Rows
 * are recycled through a Holder stored as each view's tag.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CommentBean;

import java.util.List;

public class LandFavorCommentlistadapter extends BaseAdapter {

    private int index = 0;
    private int count = 0, viewType = 1;
    private List primaryList, secondaryList;
    /**
     * Selects the list that every method reads. It defaults to true, which matches the constructor
     * setting only primaryList.
     */
    private boolean isPrimary = true;

    public LandFavorCommentlistadapter(List primaryList) {
        this.primaryList = primaryList;
    }

    /**
     * Either setter also sets the flag. For example, setPrimaryList(list, false) stores the new
     * primary list but keeps showing the secondary one.
     */
    public void setSecondaryList(List secondaryList, boolean isPrimary) {
        this.isPrimary = isPrimary;
        this.secondaryList = secondaryList;
    }

    public void setPrimaryList(List primaryList, boolean isPrimary) {
        this.primaryList = primaryList;
        this.isPrimary = isPrimary;
    }


    @Override
    public int getCount() {
        // Only the selected list is read, so the other one may be null. Before setSecondaryList is
        // called, the adapter runs on primaryList alone.
        if (isPrimary) {
            return primaryList.size();
        } else {
            return secondaryList.size();
        }
    }

    @Override
    public Object getItem(int position) {

        if (isPrimary) {
            return primaryList.get(position);
        } else {
            return secondaryList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ListView keeps a recycle pool for each view type up to this count, and getItemViewType must
     * return a value below it.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        if (isPrimary) {
            // The type is the bean's commentType itself. For example, 1 selects the join-notice
            // row in getView.
            return ((CommentBean) primaryList.get(position)).getCommentType();
        }
        return ((CommentBean) secondaryList.get(position)).getCommentType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("recoding", position + "");
        // Only the bean from the active list is fetched. The branches below test isPrimary again,
        // so the null bean is never read.
        CommentBean commentBean = null, commentBean1 = null;

        if (isPrimary) {
            commentBean = (CommentBean) primaryList.get(position);
        } else {
            commentBean1 = (CommentBean) secondaryList.get(position);
        }
        Holder holder = null;
        int type = getItemViewType(position);
        // ListView hands back only a view of the same type, so the Holder on its tag has the
        // fields that this type uses.
        if (convertView == null) {
            holder = new Holder();
            switch (type) {
                case 0://评论信息
                    // Inflated with the application context and no parent view.
                    convertView = View.inflate(MellavioApplication.getAppContext(), R.layout.land_item_user_comment, null);
                    holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_comment_userhead);
                    holder.username = (TextView) convertView.findViewById(R.id.tv_item__comment_username);
                    holder.content = (TextView) convertView.findViewById(R.id.tv_item__comment_content);
                    break;
                case 1://用户进入信息
                    convertView = View.inflate(MellavioApplication.getAppContext(), R.layout.item_favor_userjoin, null);
                    holder.joinComment = (TextView) convertView.findViewById(R.id.tv_item__comment_joincomment);

                    break;
            }
            // The Holder travels with the view, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        switch (type) {
            case 0:
                if (isPrimary) {
                    holder.content.setText(commentBean.getComment());
                    holder.username.setText(commentBean.getNickname());
                    // Purchase and reward acts get the highlight color. Every other act is reset
                    // to white, which a recycled row needs because it may still carry the
                    // highlight.
                    if ("BUYSERVICES".equals(commentBean.getAct()) || "REWARD".equals(commentBean.getAct())) {
                        holder.content.setTextColor(Color.parseColor("#F9D345"));
                    } else {
                        holder.content.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // The avatar's tag holds the last URL loaded into it, so the image reloads
                    // only when the URL changes. For example, rebinding a row with the same user
                    // skips setImageURI.
                    if (!commentBean.getAvatar().equals(holder.avatar.getTag())) {
                        Uri uri = Uri.parse(commentBean.getAvatar());
                        holder.avatar.setImageURI(uri);
                        holder.avatar.setTag(commentBean.getAvatar());
                    }
                } else {
                    // For the secondary list the avatar is reloaded on every bind and the tag is
                    // updated to match.
                    Uri uri = Uri.parse(commentBean1.getAvatar());
                    holder.avatar.setImageURI(uri);
                    holder.avatar.setTag(commentBean1.getAvatar());
                    holder.content.setText(commentBean1.getComment());
                    holder.username.setText(commentBean1.getNickname());
                    if ("BUYSERVICES".equals(commentBean1.getAct()) || "REWARD".equals(commentBean1.getAct())) {
                        holder.content.setTextColor(Color.parseColor("#F9D345"));
                    } else {
                        holder.content.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
                break;
            case 1:

                if (isPrimary) {
                    // The text is the nickname in double quotes, followed by a fixed suffix.
                    holder.joinComment.setText("\"" + commentBean.getNickname() + "\"进入直播间");

                } else {
                    holder.joinComment.setText("\"" + commentBean1.getNickname() + "\"进入直播间");

                }
                break;
        }

        return convertView;
    }

    /**
     * Only the fields for the row's type are set: comment rows fill avatar, username and content,
     * and join rows fill only joinComment.
     */
    class Holder {
        SimpleDraweeView avatar;
        TextView username,//用户名
                content,
                joinComment;

    }

}
