/*
 * RecyclerView adapter whose rows are inflated from item_linker, with a holder that gets its
 * avatar, name and accept views through Butter Knife. The adapter reports a fixed three rows, and
 * binding writes no data into them, so each row shows what its layout contains.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ApplyLinker;

import java.util.List;

public class DialogLinkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ApplyLinker> linkers;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context and no parent, so the root layout attributes of
        // item_linker are not applied.
        View view = View.inflate(MellavioApplication.getContext(), R.layout.item_linker, null);
        return new DialogLinkListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    class DialogLinkListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_item_linkavatar)
        SimpleDraweeView sdItemLinkavatar;
        @BindView(R.id.tv_linklist_username)
        TextView tvLinklistUsername;
        @BindView(R.id.tv_linklist_accept)
        TextView tvLinklistAccept;

        public DialogLinkListHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through
            // DialogLinkListAdapter$DialogLinkListHolder$$ViewBinder; each id must exist in the
            // row or binding fails.
            ButterKnife.bind(this,itemView);
        }
    }
}
