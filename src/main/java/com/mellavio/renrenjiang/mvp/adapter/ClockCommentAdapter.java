/*
 * Shows a list of CommentInfo rows, each with an avatar, a nickname, an optional teacher-name
 * line, the comment text and a nested list of the comment's referenced comments. onInitView
 * decodes the comment content as a JSON list of TextBean and reads only the first entry. It splits
 * off a $-delimited teacher name when one is present and styles the author differently for tiny
 * creators. The nested list uses this same adapter class, so referenced comments get the same
 * layout and logic, recursively for any references they carry.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.TextBean;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ClockCommentAdapter extends BaseRecyclerAdapter<CommentInfo> {
    public ClockCommentAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * The grade becomes the view type, so rows of different grades are recycled in separate pools
     * even though onCreateViewHolder inflates the same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getGrade();

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_clock_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder viewHolder, CommentInfo mComment, final int position) {
        ClockCommentAdapter.ViewHolder holder = (ViewHolder) viewHolder;
        // The author's original text colors are stored in a tag the first time a holder is bound.
        // Creator rows recolor the name red, and because holders are recycled, the other branch
        // restores the stored colors so a reused row does not keep a stale red.
        if (holder.tvAuthor.getTag(R.id.tv_author) == null) {
            holder.tvAuthor.setTag(R.id.tv_author, holder.tvAuthor.getTextColors());
        }
        // Content shaped like "$name$ text": the part between the markers is the teacher's name,
        // the rest after the second marker is the comment text.
        if(mComment.isTiny_creator()) {
            List<TextBean> list = new Gson().fromJson(mComment.getContent(), new TypeToken<List<TextBean>>() {
            }.getType());
            holder.dvHead.setImageURI(mComment.getAvatar());
            holder.tvAuthor.setTextColor(mContext.getResources().getColor(R.color.coupon_button_bg_red));
            holder.ivTeacher.setVisibility(View.VISIBLE);
            // Searching from index 1 treats the first character as the opening marker. For
            // example, with "$Li$ hi" the index is 3, the name is substring(1,3), "Li", and the
            // text starts at index+2 = 5, "hi", which skips the closing marker and the one
            // character after it.
            if (list.get(0).getContent().indexOf("$", 1) != -1) {
                holder.llTeacher.setVisibility(View.VISIBLE);
                int index = list.get(0).getContent().indexOf("$", 1);
                String str1 = list.get(0).getContent().substring(index + 2, list.get(0).getContent().length());
                String str2 = list.get(0).getContent().substring(1, index);
                holder.tvAuthor.setText(mComment.getNickname());
                holder.teacherName.setText(str2);
                holder.tvContent.setText(str1);
            } else {
                holder.llTeacher.setVisibility(View.GONE);
                holder.tvAuthor.setText(mComment.getNickname());
                holder.tvContent.setText(list.get(0).getContent());
            }
        }else {
                List<TextBean> list = new Gson().fromJson(mComment.getContent(), new TypeToken<List<TextBean>>() {
                }.getType());
             holder.dvHead.setImageURI(mComment.getAvatar());
             holder.ivTeacher.setVisibility(View.GONE);
             holder.tvAuthor.setTextColor((ColorStateList) holder.tvAuthor.getTag(R.id.tv_author));
                // This is the same split as the creator branch; only the teacher badge visibility
                // and the author color differ.
                if(list.get(0).getContent().indexOf("$", 1) != -1){
                   holder.llTeacher.setVisibility(View.VISIBLE);
                   int index=  list.get(0).getContent().indexOf("$",1);
                   String str1 = list.get(0).getContent().substring(index+2,list.get(0).getContent().length());
                   String str2 = list.get(0).getContent().substring(1,index);
                   holder.tvAuthor.setText(mComment.getNickname());
                   holder.teacherName.setText(str2);
                   holder.tvContent.setText(str1);
                }else {
                    holder.llTeacher.setVisibility(View.GONE);
                    holder.tvAuthor.setText(mComment.getNickname());
                    holder.tvContent.setText(list.get(0).getContent());

                }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.rvReferList.setLayoutManager(linearLayoutManager);
        // A new adapter is created on every bind, so the referenced comments are rebuilt each time
        // this row is bound, and their own refer lists go through this same code.
        ClockCommentAdapter adapter = new ClockCommentAdapter(mContext);
        adapter.setList(mComment.getRefer_comment_list());
        holder.rvReferList.setAdapter(adapter);

    }





    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.dv_head)
        SimpleDraweeView dvHead;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.teacher_name)
        TextView teacherName;
        @BindView(R.id.ll_teacher)
        LinearLayout llTeacher;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_refer_list)
        MyRecyclerView rvReferList;
        @BindView(R.id.iv_teacher)
        ImageView ivTeacher;


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
