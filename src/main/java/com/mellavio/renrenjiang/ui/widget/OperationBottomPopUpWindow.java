/*
 * Shows a full-width operation panel as a popup at the bottom of a given view's window, and dims
 * the host window while it is open. Builder.create runs the private constructor, and initView
 * inflates the panel, binds its views into ViewOperationHolder and registers this object as click
 * listener on eight of them. Each tap goes to onClick and then on to the
 * OnOperationItemClickListener the caller set. show displays the popup, drops the window alpha to
 * 0.5 and installs PopOnDismissListener, which puts the alpha back to 1 when the popup closes.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

public class OperationBottomPopUpWindow implements View.OnClickListener {
    private PopupWindow operationPopUpWindow;
    private Window mWindow;
    private OnOperationItemClickListener itemClickListener;

    /**
     * Public so callers can reach the panel views. initView sets it, and it is non-null once
     * construction finishes because the popup is always built there.
     */
    public ViewOperationHolder holder;

    public static class ViewOperationHolder {
        @BindView(R.id.ll_operation_panel_upload_video)
        public LinearLayout llOperationPanelUploadVideo;
        @BindView(R.id.ll_operation_panel_hd_record)
        public LinearLayout llOperationPanelHdRecord;
        @BindView(R.id.ll_operation_panel_invitation_card)
        public LinearLayout llOperationPanelInvitationCard;
        @BindView(R.id.ll_operation_panel_screen_record)
        public LinearLayout llOperationPanelScreenRecord;
        @BindView(R.id.ll_operation_panel_coupon_code)
        public LinearLayout llOperationPanelCouponCode;
        @BindView(R.id.ll_operation_panel_share)
        LinearLayout llOperationPanelShare;
        @BindView(R.id.ll_operation_panel_bottom)
        public LinearLayout llOperationPanelBottom;
        @BindView(R.id.ll_operation_panel_hd_delete)
        public LinearLayout llOperationPanelHdDelete;
        @BindView(R.id.ll_operation_panel_sign_up_list)
        public LinearLayout llOperationPanelSignUpList;

        ViewOperationHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Restores full opacity on each dismissal, whether it comes from dismiss(), an outside touch
     * or the back key. This keeps the dimming from show from outliving the popup.
     */
    private class PopOnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    public void dismiss() {
        if (operationPopUpWindow != null) {
            operationPopUpWindow.dismiss();
        }
    }

    private void backgroundAlpha(float alpha) {
        // Without a Window from Builder.setWindow, both the dimming and the restore are skipped,
        // but the popup still shows.
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = alpha;
            mWindow.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are only passed on. The popup stays open until the listener dismisses the
        // PopupWindow it receives or someone calls dismiss.
        if (itemClickListener != null && operationPopUpWindow != null) {
            itemClickListener.onItemClick(operationPopUpWindow, v);
        }
    }

    public static class Builder {
        private Window window;
        /**
         * No setter assigns this, so it stays null and the constructor's initView always builds a
         * new PopupWindow.
         */
        private PopupWindow popupWindow;

        public Builder() {
        }

        public Builder setWindow(Window window) {
            this.window = window;
            return this;
        }

        public OperationBottomPopUpWindow create() {
            return new OperationBottomPopUpWindow(this);
        }
    }

    private OperationBottomPopUpWindow(Builder builder) {
        if (builder == null) {
            throw new NullPointerException("pop window's builder cannot be null");
        }
        mWindow = builder.window;
        operationPopUpWindow = builder.popupWindow;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        if (operationPopUpWindow == null) {
            LayoutInflater inflater = (LayoutInflater) MellavioApplication
                    .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root drops the root element's own layout params. Width and
            // height are therefore set on the PopupWindow below: MATCH_PARENT spans the width of
            // the window and WRAP_CONTENT fits the panel's height.
            View view = inflater.inflate(R.layout.layout_operation_panel, null);
            holder = new ViewOperationHolder(view);
            // llOperationPanelBottom is bound but gets no listener, so taps on it never reach
            // onClick.
            holder.llOperationPanelUploadVideo.setOnClickListener(this);
            holder.llOperationPanelHdRecord.setOnClickListener(this);
            holder.llOperationPanelSignUpList.setOnClickListener(this);
            holder.llOperationPanelInvitationCard.setOnClickListener(this);
            holder.llOperationPanelScreenRecord.setOnClickListener(this);
            holder.llOperationPanelCouponCode.setOnClickListener(this);
            holder.llOperationPanelShare.setOnClickListener(this);
            holder.llOperationPanelHdDelete.setOnClickListener(this);
            operationPopUpWindow = new PopupWindow(view);
            operationPopUpWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            operationPopUpWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            operationPopUpWindow.setAnimationStyle(R.style.popup_window_display_anim);
        }
        //设置popUpWindow和键盘的动画联动
        operationPopUpWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        operationPopUpWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable and outside-touchable, together with the non-null background set next, let an
        // outside touch or the back key close the popup. Closing it fires PopOnDismissListener.
        operationPopUpWindow.setFocusable(true);
        operationPopUpWindow.setOutsideTouchable(true);
        operationPopUpWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void setOnItemClickListener(OnOperationItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnOperationItemClickListener {
        void onItemClick(PopupWindow popupWindow, View view);
    }

    public void show(View parent) {
        if (operationPopUpWindow != null) {
            operationPopUpWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);//设置屏幕透明度
            // The dismiss listener is attached after showing and replaced on each call, so
            // repeated shows keep a single listener that restores the alpha.
            operationPopUpWindow.setOnDismissListener(new PopOnDismissListener());
        }
    }
}
