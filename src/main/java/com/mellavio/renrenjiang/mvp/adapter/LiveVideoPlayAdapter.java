/*
 * Shows a list of live activities, one layout_live_video_play_item per ActivitiesBean, and wires
 * each item's controls to the playback screen. onCreateViewHolder inflates the item and builds a
 * ViewHolder, which marks its bullet chat as live and sends taps on the comment box to
 * InputActivity. onInitView first calls resetViewState to hide every overlay a recycled holder may
 * still show, then fills the creator's avatar, nickname and follower count. setClickListeners and
 * setTouchListeners are not called in this adapter, so the caller must invoke them on each holder.
 * The holder is an inner class and uses the adapter's view, presenter and context directly.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.dialog.HotGiftBottomDialog;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.mvpactivity.RewardActivity;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.ui.activity.InputActivity;
import com.mellavio.renrenjiang.ui.widget.BulletChatView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.gift.FloatLikeView;
import com.mellavio.renrenjiang.utils.gift.LiveClickLikeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

/**
 * Each item is one ActivitiesBean. Item data comes from BaseRecyclerAdapter, which also provides
 * mInflater and mContext.
 */
public class LiveVideoPlayAdapter extends BaseRecyclerAdapter<ActivitiesBean> {
    private LiveVideoPlayView liveVideoPlayView;
    private  LiveVideoPlayPresenter liveVideoPlayPresenter;
    /**
     * The view supplies the host Activity for launching screens and measuring the screen. The
     * presenter receives likes, reservations and the activity id.
     */
    public LiveVideoPlayAdapter(FragmentActivity mActivity, LiveVideoPlayView liveVideoPlayView,LiveVideoPlayPresenter liveVideoPlayPresenter) {
        super(mActivity);
        this.liveVideoPlayView=liveVideoPlayView;
        this.liveVideoPlayPresenter=liveVideoPlayPresenter;
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, ActivitiesBean model, int position) {
        // The cast relies on onCreateViewHolder below, which always creates this adapter's
        // ViewHolder.
        ViewHolder viewHolder=(ViewHolder)holder;
        // Reset comes first: holders are reused across items, so visibility, popup and like wiring
        // left from the previous item must be cleared before new data is shown.
        viewHolder.resetViewState();
        // model.getCreator() is dereferenced without a check, so an item with no creator throws
        // NullPointerException here.
        viewHolder.sdvAvatar.setImageURI(model.getCreator().getAvatar());
        viewHolder.tvTitle.setText(model.getCreator().getNickname());
        // The formatted fans count gets the suffix "人关注" (followers). StringUtils.getLikeCount
        // decides how large counts are shortened.
        viewHolder.tvWatchCount.setText(StringUtils.getLikeCount(model.getCreator().getFans_count()) + "人关注");
        // The bullet chat takes a third of the screen height, using integer division: a 1920 px
        // screen gives 640, and 2340 gives 780.
        viewHolder.bcBulletChat.setHeight(ScreenUtil.getScreenHeight(liveVideoPlayView.getHostActivity())/3);
    }

    @Override
    public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but attachToRoot false, because RecyclerView
        // attaches the item itself.
        View view=mInflater.inflate(R.layout.layout_live_video_play_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

   /**
    * Non-static so its listeners can reach the adapter's liveVideoPlayView, liveVideoPlayPresenter
    * and mContext. Its view fields are filled by the matching ViewBinder.
    */
   public  class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.tv_tool_live)
        public TextView tvToolLive;
        @BindView(R.id.cv_container_audio_link_view)
        public CardView cvContainerAudioLinkView;
        @BindView(R.id.sdv_audio_live_avatar)
        public SimpleDraweeView sdvAudioLiveAvatar;
        @BindView(R.id.tv_audio_live_name)
        public TextView tvAudioLiveName;
        @BindView(R.id.cv_container_link_view)
        public CardView cvContainerLinkView;
        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_watch_count)
        public TextView tvWatchCount;
        @BindView(R.id.rl_fellow)
        public RelativeLayout rlFellow;
        @BindView(R.id.ll_curriculum_info)
        public LinearLayout llCurriculumInfo;
        @BindView(R.id.tv_ranking)
        public TextView tvRanking;
        @BindView(R.id.sdv_no3)
        public SimpleDraweeView sdvNo3;
        @BindView(R.id.sdv_no2)
        public SimpleDraweeView sdvNo2;
        @BindView(R.id.sdv_no1)
        public SimpleDraweeView sdvNo1;
        @BindView(R.id.rl_ranking)
        public RelativeLayout rlRanking;
        @BindView(R.id.ll_member_controller)
        public LinearLayout llMemberController;
        @BindView(R.id.iv_close_video)
        public ImageView ivCloseVideo;
        @BindView(R.id.iv_watch_video_switch_small_window)
        public ImageView ivWatchVideoSwitchSmallWindow;
        @BindView(R.id.et_say_something)
        public EditText etSaySomething;
        //直播工具栏
        @BindView(R.id.iv_tool_call)
        public ImageView ivToolCall;
        @BindView(R.id.rl_tool_call)
        public RelativeLayout rlToolCall;
        @BindView(R.id.iv_tool_shopping)
        public ImageView ivToolShopping;
        @BindView(R.id.tv_shopping_num)
        public TextView tvShoppingNum;
        @BindView(R.id.rl_shopping)
        public RelativeLayout rlShopping;
        @BindView(R.id.iv_tool_reward)
        public ImageView ivToolReward;
        @BindView(R.id.iv_tool_more)
        public ImageView ivToolMore;
        @BindView(R.id.ll_tool_controller)
        public LinearLayout llToolController;
        @BindView(R.id.iv_try_live_preview)
        public ImageView ivTryLivePreview;
        @BindView(R.id.tv_try_sign_up)
        public TextView tvTrySignUp;
        @BindView(R.id.tv_try_preview_time)
        public TextView tvTryPreviewTime;
        @BindView(R.id.ll_try_controller)
        public LinearLayout llTryController;
        @BindView(R.id.iv_tool_cancel_clear_screen)
        public ImageView ivToolCancelClearScreen;
        @BindView(R.id.ll_dialog_loading)
        public LinearLayout llDialogLoading;
        @BindView(R.id.cl_new_video_watch_activity)
        public ConstraintLayout clNewVideoWatchActivity;
        @BindView(R.id.ll_stutas_controller)
        public LinearLayout llStutasController;
        @BindView(R.id.tv_live_status)
        public TextView tvLiveStatus;
        @BindView(R.id.tv_sign_up)
        public TextView tvSignUp;
        @BindView(R.id.ic_close)
        public ImageView icClose;
        @BindView(R.id.rl_dialog_preview_end)
        public RelativeLayout rlDialogPreviewEnd;
        @BindView(R.id.iv_switch_video_camera)
        public ImageView ivSwitchVideoCamera;
        @BindView(R.id.tx_watch_video_view)
        public TXCloudVideoView txWatchVideoView;
        @BindView(R.id.iv_watch_video_switch_big_window)
        public ImageView ivWatchVideoSwitchBigWindow;
        @BindView(R.id.cv_container_watch_view)
        public CardView cvContainerWatchView;
        @BindView(R.id.tx_live_video_view)
        public TXCloudVideoView txLiveVideoView;
        @BindView(R.id.bc_bullet_chat)
        public BulletChatView bcBulletChat;
        @BindView(R.id.rl_fillet_occlude_window)
        public RelativeLayout rlFilletOccludeWindow;
        @BindView(R.id.ll_wait_link_mic)
        public LinearLayout llWaitLinkMic;
        @BindView(R.id.rl_gift)
        public RelativeLayout rlGift;
        /**
         * Named rlOut but bound to live_video_rl_gift; it is hidden on reset and shown again when
         * clear-screen is cancelled.
         */
        @BindView(R.id.live_video_rl_gift)
        public RelativeLayout rlOut;
        @BindView(R.id.live_fl_barrage)
        public FloatLikeView floatLikeView;
        @BindView(R.id.live_time)
        public LiveClickLikeView liveClickLikeView;
        //点赞
        @BindView(R.id.group_tv_hit)
        public TextView groupTvHit;
        @BindView(R.id.group_tv_count)
        public TextView groupTvCount;
        @BindView(R.id.group_ll_gift)
        public LinearLayout groupLlGift;
        @BindView(R.id.main_img_gift)
        public ImageView giftImg;

        @BindView(R.id.group_tv_tip)
        public TextView tvTip;

       /**
        * The tip popup for this holder, or null. Every path that dismisses it through the attach
        * listener, resetViewState or its close button also sets it back to null.
        */
       public PopupWindow popupWindow;
        public ViewHolder(View itemView) {
            super(itemView);
            // Dereferences a bound view right after super(itemView), so the views must be bound by
            // then or this throws NullPointerException.
            bcBulletChat.setIsliving(true);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Dismisses the tip popup when the item leaves the window, for example when
                    // scrolled away or recycled, so it does not stay on screen over another page.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            etSaySomething.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launches InputActivity from the host Activity, so its result returns to that
                    // Activity's onActivityResult with request code 101, not to this adapter.
                    Intent intent = new Intent(liveVideoPlayView.getHostActivity(), InputActivity.class);
                    liveVideoPlayView.getHostActivity().startActivityForResult(intent, 101);
                }
            });
        }
        /**
         * Puts the item into its base state: every overlay, controller, link window and dialog
         * gone, the input box empty and enabled, and the call icon showing its default image.
         * Callers then show only the parts the current item needs.
         */
        public void resetViewState() {
            cvContainerWatchView.setVisibility(View.GONE);
            rlFilletOccludeWindow.setVisibility(View.GONE);
            rlDialogPreviewEnd.setVisibility(View.GONE);
            llStutasController.setVisibility(View.GONE);
            rlRanking.setVisibility(View.GONE);
            llMemberController.setVisibility(View.GONE);
            llTryController.setVisibility(View.GONE);
            llToolController.setVisibility(View.GONE);
            rlShopping.setVisibility(View.GONE);
            rlToolCall.setVisibility(View.GONE);
            ivToolCancelClearScreen.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
            ivWatchVideoSwitchBigWindow.setVisibility(View.GONE);
            ivWatchVideoSwitchSmallWindow.setVisibility(View.GONE);
            ivCloseVideo.setVisibility(View.GONE);
            cvContainerLinkView.setVisibility(View.GONE);
            cvContainerAudioLinkView.setVisibility(View.GONE);
            bcBulletChat.setVisibility(View.GONE);
            // Restores the default hint "说点儿什么..." (say something) and removes any icons, in case
            // another state changed or disabled the input.
            etSaySomething.setHint("说点儿什么...");
            etSaySomething.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            etSaySomething.setEnabled(true);
            clNewVideoWatchActivity.setBackgroundResource(R.drawable.bg_new_video_watch_activity);
            ivToolCall.setVisibility(View.VISIBLE);
            // Only the icon reset depends on liveVideoPlayView; every other step runs even when it
            // is null.
            if (liveVideoPlayView!= null) {
                ivToolCall.setImageDrawable(liveVideoPlayView.getHostActivity().getResources().getDrawable(R.drawable.iv_tool_call));
            }
            llWaitLinkMic.setVisibility(View.GONE);
            rlOut.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            // A popup opened for the previous item is closed so it does not carry over to the new
            // one.
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            // Re-wires the like views on every reset, together with the drawables and presenter
            // set below, so like clicks in a reused holder reach the current presenter.
            liveClickLikeView.bindViews(floatLikeView, groupTvHit, giftImg, groupTvCount, groupLlGift, 0);
            floatLikeView.setLikeDrawables(R.drawable.bg_send_start_1, R.drawable.bg_send_start_2, R.drawable.bg_send_start_3, R.drawable.bg_send_start_4, R.drawable.bg_send_start_5);
            liveClickLikeView.setLivePresenter(liveVideoPlayPresenter);
        }
        /**
         * Both link windows share one touch listener; they also get the shared click listener in
         * setClickListeners, so the caller's listener decides how touch and click interact.
         */
        public void setTouchListeners(View.OnTouchListener listener) {
            cvContainerAudioLinkView.setOnTouchListener(listener);
            cvContainerLinkView.setOnTouchListener(listener);
        }

        /**
         * Handles some controls directly and forwards the remaining ones to listener, which must
         * tell them apart by view. Calling it again replaces all of these listeners.
         */
        public void setClickListeners(View.OnClickListener listener) {
            ivToolCancelClearScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling clear-screen shows again the member and tool bars, bullet chat,
                    // tip and gift area, then hides this button itself.
                    llMemberController.setVisibility(View.VISIBLE);
                    llToolController.setVisibility(View.VISIBLE);
                    bcBulletChat.setVisibility(View.VISIBLE);
                    ivToolCancelClearScreen.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    rlOut.setVisibility(View.VISIBLE);
                }
            });
            ivToolReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens RewardActivity with the presenter's current activity id under
                    // "activityId". FLAG_ACTIVITY_SINGLE_TOP reuses that screen if it is already
                    // on top instead of stacking a second one.
                    Intent intent = new Intent(liveVideoPlayView.getHostActivity(), RewardActivity.class);
                    intent.putExtra("activityId", liveVideoPlayPresenter.getActivityId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    liveVideoPlayView.getHostActivity().startActivity(intent);
                }
            });

            rlFellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    liveVideoPlayPresenter.reserveActivity();
                }
            });
            rlGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the analytics event before building the dialog. The casts below assume
                    // mContext is a FragmentActivity and throw ClassCastException otherwise.
                    MobclickAgent.onEvent(mContext, "watch_reward_click", MellavioApplication.extraParams);
                    HotGiftBottomDialog dialog = new HotGiftBottomDialog();
                    dialog.getViewModel().setActivityId(liveVideoPlayPresenter.getActivityId());
                    dialog.getViewModel().getActivity().setValue((Activity) mContext);
                    dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                }
            });
            liveClickLikeView.setLikeClickCallback(new LiveClickLikeView.LikeClickCallback() {
                @Override
                public void onLikeSubmit(int count) {
                    // The like view reports a count of likes, which is sent to the presenter as a
                    // gift for the current activity and then logged.
                    liveVideoPlayPresenter.giveStartGift(liveVideoPlayPresenter.getActivityId(), count);
                    MobclickAgent.onEvent(mContext, "free_gift_click", MellavioApplication.extraParams);
                }
            });
            tvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A visible popup is dismissed before it is replaced, because the field is
                    // about to point at a new one and the old window could not be closed any more.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    popupWindow = new PopupWindow(getOuterAdapter().mContext);
                    // Not focusable and not closed by outside touches, so the page underneath
                    // keeps input and the popup closes only through its close button, a reset or
                    // detach.
                    popupWindow.setFocusable(false);
                    popupWindow.setBackgroundDrawable(null);
                    popupWindow.setOutsideTouchable(false);
                    View view =
                            LayoutInflater.from(mContext).inflate(R.layout.layout_gift_tip, null);
                    ImageView imageView = view.findViewById(R.id.tip_img_dismiss);
                    ImageView imageView1 = view.findViewById(R.id.tip_img);
                    // The tip image is loaded into the popup asynchronously from a fixed remote
                    // address; the popup is shown before loading finishes.
                    Glide.with(mContext)
                            .load("https://image.example/images/202101/rule_app_bg.png?t=1618972425820")
                            .into(imageView1);
                    popupWindow.setContentView(view);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing through the button also clears the field, so the next tip
                            // tap starts from null.
                            popupWindow.dismiss();
                            popupWindow=null;
                        }
                    });
                    // Centred over the item's root layout, which must be attached to a window for
                    // showAtLocation to work.
                    popupWindow.showAtLocation(clNewVideoWatchActivity, Gravity.CENTER, 0, 0);
                    MobclickAgent.onEvent(mContext, "free_gift_tip_click", MellavioApplication.extraParams);
                }
            });

            // These controls have no behaviour of their own here; all of them go to the caller's
            // single listener.
            llCurriculumInfo.setOnClickListener(listener);
            ivWatchVideoSwitchSmallWindow.setOnClickListener(listener);
            ivWatchVideoSwitchBigWindow.setOnClickListener(listener);
            tvTrySignUp.setOnClickListener(listener);
            cvContainerAudioLinkView.setOnClickListener(listener);
            cvContainerLinkView.setOnClickListener(listener);
            ivToolMore.setOnClickListener(listener);
            ivToolShopping.setOnClickListener(listener);
            rlRanking.setOnClickListener(listener);
            ivCloseVideo.setOnClickListener(listener);
            tvSignUp.setOnClickListener(listener);
            icClose.setOnClickListener(listener);
            ivSwitchVideoCamera.setOnClickListener(listener);
            rlToolCall.setOnClickListener(listener);
        }
       /**
        * Returns the enclosing adapter instance; the tip popup uses it to reach the adapter's
        * context.
        */
       final LiveVideoPlayAdapter getOuterAdapter(){
            return  LiveVideoPlayAdapter.this;
       }
    }
}
