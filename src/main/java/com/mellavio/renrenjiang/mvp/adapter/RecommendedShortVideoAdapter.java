/*
 * Shows short videos as cards in a RecyclerView and routes like taps to one of two presenters.
 * onCreateViewHolder inflates each card. onInitView fills it from a ShortVideoBean: the text, a
 * cover sized from the video's aspect ratio, an animated or static preview chosen by Wi-Fi state,
 * the follow and like state, and click listeners. A like tap stores the item's position, readable
 * through getClickedPosition. It then calls the short-video presenter or, when that is null, the
 * class presenter from setClassPresenter with the listener from setLikeClassListener.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.presenter.NewClassPresenter;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;

public class RecommendedShortVideoAdapter extends BaseRecyclerAdapter<ShortVideoBean> {

    private String logTag = "RecommendedShortVideoAdapter";
    private int sourceType;
    RecommendedShortVideoPresenter presenter;
    NewClassPresenter classPresenter;
    public boolean networkAvailable;
    /**
     * Stays -1 until the first like tap, then holds the position of the most recent tap; it is
     * never reset.
     */
    private int clickedPosition=-1;
    private NewClassPresenter.OnLikeClassListener likeClassListener;

    public RecommendedShortVideoAdapter(Context context, RecommendedShortVideoPresenter presenter) {
        super(context);
        this.presenter=presenter;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View itemView=mInflater.inflate(R.layout.item_short_video, parent , false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        return viewHolder;
    }


    @Override
    public void onInitView(BaseRecyclerViewHolder viewHolder, final ShortVideoBean video, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvPublisherName.setText(video.getNickname());
        // The weighted title is preferred when non-empty; otherwise the plain title is shown.
        if(!TextUtils.isEmpty(video.getWeight_title())){
            holder.tvShortVideoDescribe.setText(video.getWeight_title());
        }else {
            holder.tvShortVideoDescribe.setText(video.getTitle());
        }

        // The height-to-width ratio drives the cover height, and the cap keeps tall videos from
        // stretching a card.
        float temp = video.getHeight()/video.getWidth();
        // Cap the cover's aspect ratio at 4:3
        if (temp>4.0/3){
            temp = 4/3f;
        }

        // Half the screen width minus a 15dp gap, scaled by the ratio. For example, on a 1080px
        // screen where 15dp is 45px, (1080-45)/2 = 517.5; a portrait video with ratio 1.78 is
        // capped to 4/3, giving 690px.
        float ivHeight = (ScreenUtil.getDisplayWidth(mContext)-ScreenUtil.dpToPx(15,mContext))/2*temp;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivShowContent.getLayoutParams();
        layoutParams.height = (int)ivHeight;
        holder.ivShowContent.setLayoutParams(layoutParams);

        // Re-read on every bind, so the public field reflects the Wi-Fi state at the most recent
        // bind.
        networkAvailable= NetContext.isWifiConnected(mContext);
        // On Wi-Fi an animated WebP is preferred and the play icon is hidden, since the card
        // already moves. Otherwise, and always off Wi-Fi, the static cover is shown with the play
        // icon.
        if(networkAvailable){
            if(video!=null&&!TextUtils.isEmpty(video.getAnimated_webp())){
                // The animation is requested at a third of the video's size; for example, 720x1280
                // becomes 240x426, since integer division drops the fraction.
                FrescoUtil.displayUri(holder.ivShowContent,Uri.parse(video.getAnimated_webp()),(int)video.getWidth()/3,(int)video.getHeight()/3);
                holder.ivVideoplay.setVisibility(View.GONE);
            }else if(video!=null&&!TextUtils.isEmpty(video.getCover_url())){
                holder.ivShowContent.setImageURI(video.getCover_url());
                holder.ivVideoplay.setVisibility(View.VISIBLE);
            }else {
                holder.ivShowContent.setImageURI("");
                holder.ivVideoplay.setVisibility(View.VISIBLE);
            }
        }else {
            if(!TextUtils.isEmpty(video.getCover_url())) {
                holder.ivShowContent.setImageURI(video.getCover_url());
                holder.ivVideoplay.setVisibility(View.VISIBLE);
            }else {
                holder.ivShowContent.setImageURI("");
                holder.ivVideoplay.setVisibility(View.VISIBLE);
            }
        }


        // Net effect: the follow icon shows only when the video is followed and its publisher is
        // not the current user; every other case hides it.
        if(!video.isFollowed()) {
            if (video.getUser_id() == AppContext.getUserId(mContext)) {
                holder.ivFellow.setVisibility(View.GONE);
            } else {
                holder.ivFellow.setVisibility(View.GONE);
            }
        }else {
            if (video.getUser_id() == AppContext.getUserId(mContext)) {
                holder.ivFellow.setVisibility(View.GONE);
            } else {
                holder.ivFellow.setVisibility(View.VISIBLE);
            }
        }
        // The icon's selected state mirrors whether the current user has liked this video.
        holder.ivLike.setSelected(video.isIs_praise());

        holder.tvLike.setText(StringUtils.getLikeCount(video.getPraise_count()));

        holder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before the request so that code handling the result can
                // call getClickedPosition to find which item to update.
                clickedPosition=position;
                if (video.isIs_praise()){
                    presenter.cancelLike(video.getId());
                }else {
                    presenter.confirmLike(video.getId());
                }
            }
        });

        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedPosition=position;
                // The short-video presenter wins when set. classPresenter is used only when the
                // adapter was built with a null presenter, and then setClassPresenter must have
                // been called first.
                if (presenter!=null) {
                    // The current liked flag picks the request, so a tap toggles: a liked video
                    // sends a cancel, an unliked one sends a confirm.
                    if (video.isIs_praise()) {
                        presenter.cancelLike(video.getId());
                    } else {
                        presenter.confirmLike(video.getId());
                    }
                }else {
                   if(video.isIs_praise()){
                       classPresenter.unlikeClass(video.getId(), likeClassListener);
                   }else{
                       classPresenter.likeClass(video.getId(), likeClassListener);
                   }
                    }

            }
        });


        holder.ivPublisherPortrait.setImageURI(Uri.parse(video.getAvatar()));
        // Same toggle and presenter fallback as the like icon, so tapping the count text acts like
        // tapping the icon.
        holder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedPosition=position;
                if (presenter!= null) {
                    if (video.isIs_praise()) {
                        presenter.cancelLike(video.getId());
                    } else {
                        presenter.confirmLike(video.getId());
                    }
                }else {
                    if (video.isIs_praise()){
                        classPresenter.unlikeClass(video.getId(),likeClassListener);
                    }else {
                        classPresenter.likeClass(video.getId(),likeClassListener);
                    }
                }

            }
        });

    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setLikeClassListener(NewClassPresenter.OnLikeClassListener onLikeClassListener){
        this.likeClassListener=onLikeClassListener;
    }
    public void setClassPresenter(NewClassPresenter classPresenter){
        this.classPresenter=classPresenter;
    }
    /**
     * Returns -1 if no like has been tapped yet.
     */
    public int getClickedPosition(){
        return clickedPosition;
    }
    /**
     * The fields are filled by RecommendedShortVideoAdapter$ViewHolder$$ViewBinder, which requires
     * every id below to exist in item_short_video and nulls the fields again on unbind.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.iv_videoplay)
        ImageView ivVideoplay;
        @BindView(R.id.iv_fellow)
        ImageView ivFellow;
        @BindView(R.id.sdv_poster)
        SimpleDraweeView sdvPoster;
        @BindView(R.id.tv_column_title)
        TextView tvColumnTitle;
        @BindView(R.id.tv_short_video_describe)
        TextView tvShortVideoDescribe;
        @BindView(R.id.iv_publisher_portrait)
        SimpleDraweeView ivPublisherPortrait;
        @BindView(R.id.tv_publisher_name)
        TextView tvPublisherName;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_column)
        LinearLayout llColumn;
        @BindView(R.id.tv_column_price)
        TextView tvColumnPrice;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }



}
