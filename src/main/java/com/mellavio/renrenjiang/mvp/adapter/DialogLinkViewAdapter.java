/*
 * ListView adapter for link requests: each row shows the requester's avatar and name and whether
 * the request is video or audio. Tapping the accept image passes the user id, the row index and
 * the avatar to the DialogLinkOnlcik listener. setLinksorts keeps the caller's list and does not
 * notify, so the caller must call notifyDataSetChanged for a change to appear. Rows are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.mellavio.renrenjiang.mvp.adapter;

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
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.mvp.listener.DialogLinkOnlcik;

import java.util.List;

public class DialogLinkViewAdapter extends BaseAdapter {
    private List<ApplyLinkerSort.LinksortBean> linksorts;
    private DialogLinkOnlcik listener;
    /**
     * Shared across getView calls and valid only for the row being bound at that moment; the click
     * listener captures linksort and finalI, not this field.
     */
    private ViewHolder viewHolder;

    // The last entry of the list is not shown
    @Override
    public int getCount() {
        // Five entries give four rows, and one entry or none gives zero rows.
        if (linksorts != null && linksorts.size() > 1) {
            return linksorts.size() - 1;
        } else {
            return 0;
        }
    }

    public void setLinksorts(List<ApplyLinkerSort.LinksortBean> linksorts) {
        this.linksorts = linksorts;
    }

    public void setListener(DialogLinkOnlcik listener) {
        this.listener = listener;
    }

    @Override
    public Object getItem(final int position) {
        if (linksorts != null && linksorts.size() > 0) {
            return this.linksorts.get(position);
        } else {
            return null;
        }
    }

    @Override
    public View getView(int i, View v, ViewGroup g) {
        // Inflates a view and tags it with a new holder only when no recycled view is passed in;
        // otherwise it reuses the holder stored in the tag.
        if (v == null) {
            v = View.inflate(MellavioApplication.getContext(), R.layout.item_linker, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        // The line image is hidden on the first row only.
        if (i == 0){
            viewHolder.ivLinkLine.setVisibility(View.GONE);
        } else {
            viewHolder.ivLinkLine.setVisibility(View.VISIBLE);
        }
        final ApplyLinkerSort.LinksortBean linksort = linksorts.get(i);
        viewHolder.sdItemLinkavatar.setImageURI(linksort.getUserAvatar());
        viewHolder.tvLinklistUsername.setText(linksort.getUserName());
        // Type 0 is shown as video, and every other value is shown as audio.
        if (linksort.getLinkMicType() == 0) {
            viewHolder.tvLinkType.setText("视频连麦");
        } else {
            viewHolder.tvLinkType.setText("音频连麦");
        }
        final int finalI = i;
        // The listener is replaced on every bind so a recycled row reports its current entry; with
        // no listener set, a tap does nothing.
        viewHolder.tvLinklistAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onLinkClick(linksort.getUserID(), finalI, linksort.getUserAvatar());
            }

        });
        return v;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.sd_item_linkavatar)
        SimpleDraweeView sdItemLinkavatar;
        @BindView(R.id.tv_linklist_username)
        TextView tvLinklistUsername;
        @BindView(R.id.tv_linklist_accept)
        ImageView tvLinklistAccept;
        @BindView(R.id.tv_link_type)
        TextView tvLinkType;
        @BindView(R.id.iv_item_link_line)
        ImageView ivLinkLine;

        /**
         * Butter Knife fills the five annotated fields through
         * DialogLinkViewAdapter$ViewHolder$$ViewBinder; each id must exist in the row or binding
         * fails.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
