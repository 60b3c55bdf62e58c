/*
 * Shows a bottom-sheet menu for a live room with coupon, invite, lottery, microphone and cancel
 * entries, and opens the matching follow-up dialog when one is tapped. The caller sets room id,
 * coupon visibility, forbid flag, mute state and mute listener before the sheet's view is created.
 * onCreateView inflates the layout, binds the views and applies coupon visibility and mute state
 * through initView. onClick reads roomId, couponHidden and forbidFlag at tap time, and the mic
 * entry asks for confirmation before reporting the new state to the IMuteListener.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

public class LiveMenuDialog extends BaseBottomSheetDialog {
    @BindView(R.id.ll_coupon) LinearLayout llCoupon;
    @BindView(R.id.ll_lottery) LinearLayout llLottery;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.iv_new_features) ImageView ivNewFeatures;
    /**
     * Read both by initView, which hides the coupon and invite rows, and by onClick, which passes
     * it to the coupon and lottery dialogs.
     */
    private boolean couponHidden;
    private int roomId;
    private boolean forbidFlag;
    @BindView(R.id.tv_invite_coupon_name)
    TextView tvInviteCouponName;
    @BindView(R.id.iv_switch_mic)
    ImageView ivSwitchMic;
    @BindView(R.id.tv_switch_mic)
    TextView tvSwitchMic;
    @BindView(R.id.ll_switch_mic)
    LinearLayout llSwitchMic;


    private boolean micMuted = false;

    View rootView;
    private  IMuteListener  muteListener;

    /**
     * Must run after ButterKnife.bind, since every field it touches is a bound view; visibility
     * changes go one way, the new-features badge is only made visible and the coupon and invite
     * rows are only hidden.
     */
    private void initView() {
        if(AppContext.showAppNewFeature){
            ivNewFeatures.setVisibility(View.VISIBLE);
        }
        if(couponHidden){
            llCoupon.setVisibility(View.GONE);
                llInvite.setVisibility(View.GONE);
        }

        // The label and icon reflect micMuted as it was set before the view was created; a later
        // setMicMuted call does not refresh them.
        if(micMuted){
            tvSwitchMic.setText("打开麦克风");
            ivSwitchMic.setImageResource(R.drawable.iv_mic_off);
        }else{
            tvSwitchMic.setText("闭麦");
            ivSwitchMic.setImageResource(R.drawable.iv_mic_on);
        }
    }

    public void setCouponHidden(boolean couponHidden) {
        this.couponHidden = couponHidden;
    }

    public void setMicMuted(boolean micMuted) {
        this.micMuted = micMuted;
    }

    /**
     * Returns 211 dp converted to pixels for the current context, overriding the base sheet's
     * height.
     */
    @Override
    protected int getHeight() {
        return DensityUtil.dpToPx(getContext(),211.0F);
    }


    public void setForbidFlag(boolean flag){
        this.forbidFlag=flag;
    }

    /**
     * One handler for all five clickable ids, wired by the binder; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.ll_coupon, R.id.ll_invite, R.id.ll_lottery,R.id.tv_cancel,R.id.ll_switch_mic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                CreateCouponDialog dialog=new CreateCouponDialog();
                dialog.setLiveId(roomId);
                dialog.setHideCreateEntry(couponHidden);
                dialog.setCanDistribute(forbidFlag);
                dialog.show(getFragmentManager(), "");
                dismiss();
                break;
            case R.id.ll_invite:
                CreateShareRedPackageDialog shareRedPackageDialog = new CreateShareRedPackageDialog();
                shareRedPackageDialog.setTargetId(roomId);
                shareRedPackageDialog.show(getFragmentManager(), "");
                dismiss();
                break;
            // Unlike the coupon and invite cases, this one leaves the menu open while the lottery
            // dialog is shown.
            case R.id.ll_lottery:
                LiveLotteryDialog liveLotteryDialog = new LiveLotteryDialog();
                liveLotteryDialog.setLiveType(roomId);
                liveLotteryDialog.setCanEdit(couponHidden);
                liveLotteryDialog.setLiveStarted(forbidFlag);
                liveLotteryDialog.show(getFragmentManager(), "");
                break;
            // The branch follows the current micMuted: when muted, confirming unmutes, otherwise
            // confirming mutes. The label and icon flip in the confirm callback, while the
            // listener call and the micMuted update happen only when a listener is set.
            case R.id.ll_switch_mic:
                if(micMuted){
                    DialogUtil.showNoticeDialog(getActivity(), "确定要打开麦克风吗", "打开麦克风后\n学员将可以听到您的声音", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvSwitchMic.setText("闭麦");
                            ivSwitchMic.setImageResource(R.drawable.iv_mic_on);
                            if(muteListener!=null){
                                muteListener.onMuteChanged(false);
                                micMuted = false;
                            }
                        }
                    });
                }else{
                    DialogUtil.showNoticeDialog(getActivity(), "确定要闭麦吗", "闭麦后，学员将听不到您的声音\n再次点击闭麦按钮可以打开麦克风", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvSwitchMic.setText("打开麦克风");
                            ivSwitchMic.setImageResource(R.drawable.iv_mic_off);
                            if(muteListener!=null){
                                muteListener.onMuteChanged(true);
                                micMuted = true;
                            }
                        }
                    });
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // layout params.
        rootView = inflater.inflate(R.layout.dialog_live_menu, null, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void setRoomId(int liveId) {
        this.roomId = liveId;
    }


    /**
     * May stay null; the mic confirm callbacks check it before notifying.
     */
    public void setMuteListener(IMuteListener muteListener) {
        this.muteListener = muteListener;
    }

    /**
     * Receives true after the user confirms muting and false after the user confirms unmuting.
     */
    public interface IMuteListener{
        void onMuteChanged(boolean muted);
    }
}
