/*
 * Shows a list of ShortVideoBean items as two kinds of rows: short video cards, and a "more" tile
 * that always displays a fixed image. getItemViewType picks the kind from each bean's mType,
 * onCreateViewHolder inflates the matching layout and holder, and onInitView fills that holder
 * from the bean, computing the type again for the same position. Each video holder also records
 * the bean's media URL and orientation for other code to read. setPlayerVisible switches a card
 * between its playing and idle looks.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

public class HomeSeletorActivityAdapter extends BaseRecyclerAdapter<ShortVideoBean> {
    /**
     * These values serve both as bean mType values and as view type ids, so getItemViewType can
     * return the matching constant directly.
     */
    public static final int TYPE_SHORT_VIDEO = 0;
    public static final int TYPE_MORE = 1;

    public HomeSeletorActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {

        // Only mType 0 yields a video card; any other value, such as 1, 2 or -1, falls to
        // TYPE_MORE. getItem(position) must return a non-null bean here.
        if (getItem(position).getmType() == TYPE_SHORT_VIDEO) {
            return TYPE_SHORT_VIDEO;
        } else {
            return TYPE_MORE;
        }

    }

    @Override
    public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        View view = null;
        // Both branches inflate with attachToRoot false, so the RecyclerView attaches the row
        // itself while parent still supplies the layout params.
        switch (viewType) {
            case TYPE_SHORT_VIDEO:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_short_video, parent, false);
                holder = new ShortVideoViewHolder(view);
                break;
            case TYPE_MORE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_more, parent, false);
                holder = new MoreViewHolder(view);
                break;

        }

        return holder;
    }


    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, ShortVideoBean bean, final int postion) {

        if (getItemViewType(postion) == TYPE_SHORT_VIDEO) {
            final ShortVideoViewHolder mViewHolder = (ShortVideoViewHolder) holder;

            // Only the first card gets a 10 dp left margin; every other position resets it to 0,
            // because recycled holders would otherwise keep the margin set at position 0.
            if (postion == 0) {
                // The cast to RecyclerView.LayoutParams holds only while llContent is the item's
                // root view.
                RecyclerView.LayoutParams item = (RecyclerView.LayoutParams) mViewHolder.llContent.getLayoutParams();
                item.leftMargin = DensityUtil.dpToPx(mContext, 10);
                mViewHolder.llContent.setLayoutParams(item);
            } else {
                RecyclerView.LayoutParams item = (RecyclerView.LayoutParams) mViewHolder.llContent.getLayoutParams();
                item.leftMargin = DensityUtil.dpToPx(mContext, 0);
                mViewHolder.llContent.setLayoutParams(item);
            }

            // The global flag selects the static cover image when true and the animated WebP when
            // false.
            if (AppContext.homeTinyCoursePlayVideo) {
                FrescoUtil.displayUri(mViewHolder.sdvCover, Uri.parse(bean.getCover_url()), 0, 0);
            } else {
                FrescoUtil.displayUri(mViewHolder.sdvCover, Uri.parse(bean.getAnimated_webp()), 0, 0);
            }

            mViewHolder.tvNarration.setText(bean.getTitle());
            // The course is optional; without one the title is cleared explicitly, so a recycled
            // holder does not keep a previous bean's course title.
            if (bean.getCourse() != null) {
                mViewHolder.tvTitle.setText(bean.getCourse().getTitle());
            } else {
                mViewHolder.tvTitle.setText("");
            }
            mViewHolder.tvVocalMusic.setText(bean.getTag_name());
            // The URL and orientation are only stored on the holder, not shown; other code reads
            // them through getMediaUrl and isVertical.
            mViewHolder.setMediaUrl(bean.getMedia_url());

            // Only strictly taller-than-wide videos count as vertical: 720 wide by 1280 high gives
            // true, while a square 720 by 720 gives false.
            if (bean.getHeight() > bean.getWidth()) {
                mViewHolder.setVertical(true);
            } else {
                mViewHolder.setVertical(false);
            }

        } else if (getItemViewType(postion) == TYPE_MORE) {
            MoreViewHolder mViewHolder = (MoreViewHolder) holder;
            // The more tile gets the same drawable as its background whatever the bean holds.
            mViewHolder.sdvCover.setBackgroundResource(R.drawable.img_more);
        }

    }


    /**
     * Video card holder. Besides its bound views it carries mediaUrl and vertical, which
     * onInitView sets, and position, which starts at 0 and changes only through setItemPosition.
     */
    public class ShortVideoViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        String mediaUrl;
        int position = 0;
        boolean vertical = true;

        @BindView(R.id.sdv_cover)
        SimpleDraweeView sdvCover;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_narration)
        TextView tvNarration;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_vocal_music)
        TextView tvVocalMusic;
        @BindView(R.id.ll_lable)
        LinearLayout llLable;
        @BindView(R.id.fl_textureview)
        FrameLayout ksyTextureview;
        @BindView(R.id.cv_background_yinying)
        CardView cvBackgroundYinying;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ShortVideoViewHolder(View itemView) {
            super(itemView);

        }


        public int getItemPosition() {
            return position;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public boolean isVertical() {
            return vertical;
        }

        public void setItemPosition(int position) {
            this.position = position;
        }

        public void setVertical(boolean vertical) {
            this.vertical = vertical;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        // Shows or hides the player container and adjusts the card's margins and shadow to match.
        public void setPlayerVisible(boolean visible) {
            // Playing uses a 1 dp top margin, a 2 dp bottom margin and elevation 5; idle uses a 3
            // dp top margin, no bottom margin and no elevation. The left and right margins are
            // kept from the current params, and the cast requires the card's parent to be a
            // LinearLayout.
            if (visible) {
                ksyTextureview.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams yingying = (LinearLayout.LayoutParams) cvBackgroundYinying.getLayoutParams();
                // mContext here is the enclosing adapter's context, used to convert dp to pixels.
                yingying.setMargins(yingying.leftMargin, DensityUtil.dpToPx(mContext, 1), yingying.rightMargin, DensityUtil.dpToPx(mContext, 2));
                cvBackgroundYinying.setLayoutParams(yingying);
                cvBackgroundYinying.setCardElevation((float) 5.0);

            } else {
                ksyTextureview.setVisibility(View.GONE);
                LinearLayout.LayoutParams yingying = (LinearLayout.LayoutParams) cvBackgroundYinying.getLayoutParams();
                yingying.setMargins(yingying.leftMargin, DensityUtil.dpToPx(mContext, 3), yingying.rightMargin, 0);
                cvBackgroundYinying.setCardElevation(0);
                cvBackgroundYinying.setLayoutParams(yingying);

            }
        }
    }


    /**
     * Holder for the more tile; its single bound view receives a fixed background in onInitView.
     */
    class MoreViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.sdv_cover)
        SimpleDraweeView sdvCover;

        public MoreViewHolder(View itemView) {
            super(itemView);
        }
    }

}
