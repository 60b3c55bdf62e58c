/*
 * Shows ShortVideoBean items with a single row type: onCreateViewHolder ignores viewType and
 * always inflates the same item layout into a HomeShortVideoHolder, and onInitView fills it from
 * the bean. The first position shows the bean's animated WebP through FrescoUtil, while later
 * positions show the static cover. Every row hides its header area but still loads the avatar and
 * name into it.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class HomeShortVideoAdapter extends BaseRecyclerAdapter<ShortVideoBean> {


    public HomeShortVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_special_area, parent, false);
        BaseRecyclerViewHolder holder = new HomeShortVideoHolder(view);
        return holder;
    }


    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, ShortVideoBean bean, int postion) {
        final HomeShortVideoHolder mViewHolder = (HomeShortVideoHolder) holder;
        // Only position 0 gets the animated image; when its holder is recycled to another
        // position, the else branch replaces it with the cover URL, so both paths must set the
        // image.
        if (postion == 0) {
            FrescoUtil.displayUri(mViewHolder.ivShowContent, Uri.parse(bean.getAnimated_webp()), 0, 0);
        } else {
            mViewHolder.ivShowContent.setImageURI(bean.getCover_url());
        }
        mViewHolder.llHeader.setVisibility(View.GONE);
        mViewHolder.sdvAvatar.setImageURI(bean.getAvatar());

        // The course title wins when a course is attached; otherwise the bean's own title is
        // shown, so a bean without a course still gets a non-stale title.
        if (bean.getCourse() != null) {
            mViewHolder.tvTitle.setText(bean.getCourse().getTitle());
        } else {
            mViewHolder.tvTitle.setText(bean.getTitle());
        }

        mViewHolder.tvName.setText(bean.getNickname());
    }


    class HomeShortVideoHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        public HomeShortVideoHolder(View itemView) {
            super(itemView);
        }
    }
}
