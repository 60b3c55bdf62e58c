/*
 * Shows each CommentInfo as one styled line of nickname, separator and message, then puts a fresh
 * FellowCommentAdapter for the comment's reply list inside the row. Replies therefore render with
 * this same layout, nested to any depth. onCreateViewHolder inflates the item layout into a
 * ViewHolder, whose fields are filled by FellowCommentAdapter$ViewHolder$$ViewBinder. onInitView
 * parses the comment body as JSON and builds spans at offsets computed from the nickname length.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.TextBean;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class FellowCommentAdapter extends BaseRecyclerAdapter<CommentInfo> {


    public FellowCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fellow_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onInitView(final BaseRecyclerViewHolder holder, CommentInfo bean, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(bean.getNickname());
        // For a creator the text is nickname, a two-character label, ':' and body. With nickname
        // "Ann", the label covers indices 3–4 and is drawn as the author image, the colon at index
        // 5 is bold, and the body is coloured from index 6.
        if(bean.isTiny_creator()){
            stringBuffer.append("作者:");
            // getContent holds a JSON object, not plain text; Gson maps it into TextBean, whose
            // content is the message shown.
            TextBean textBean = new Gson().fromJson(bean.getContent(), TextBean.class);
            stringBuffer.append(textBean.getContent());
            SpannableString spannableString = new SpannableString(stringBuffer);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,bean.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.author);
            // An ImageSpan draws its drawable within the drawable's bounds, so they are set to its
            // intrinsic size here.
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, bean.getNickname().length(), bean.getNickname().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),bean.getNickname().length()+2,bean.getNickname().length()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the body take the colour;
            // the bold spans are exclusive and do not grow.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.setting_short_video_time)), bean.getNickname().length()+3, stringBuffer.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.tvAuthor.setText(spannableString);
        }else {
            // Without the label the colon sits right after the nickname. With "Bo", indices 0–1
            // are bold, the colon at index 2 is bold, and the body is coloured from index 3.
            stringBuffer.append(":");
            TextBean textBean = new Gson().fromJson(bean.getContent(), TextBean.class);
            stringBuffer.append(textBean.getContent());
            SpannableString spannableString = new SpannableString(stringBuffer);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,bean.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),bean.getNickname().length(),bean.getNickname().length()+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.setting_short_video_time)), bean.getNickname().length()+1, stringBuffer.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.tvAuthor.setText(spannableString);
        }

        // A new layout manager and adapter are set on every bind, so a recycled row shows this
        // comment's replies, not the previous ones. Each reply row in turn builds its own nested
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        viewHolder.rvReferList.setLayoutManager(layoutManager);
        FellowCommentAdapter fellowCommentAdapter = new FellowCommentAdapter(mContext);
        fellowCommentAdapter.setList(bean.getRefer_comment_list());
        viewHolder.rvReferList.setAdapter(fellowCommentAdapter);
    }


    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.rv_refer_list)
        MyRecyclerView rvReferList;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
