/*
 * Bottom share panel shown in a PopupWindow, whose share actions delegate to a WXAndWeiboShare
 * helper. The Builder supplies an optional host window and an optional ready-made popup. The
 * constructor creates the helper and calls initView, which inflates the share panel only when no
 * popup was supplied and then configures focus, outside touch and background on whichever popup is
 * in use. Taps on the panel's rows go to a single OnShareItemClickListener, which chooses the
 * share method to call. show places the popup at the bottom of the parent and dims the host window
 * to half opacity until the popup is dismissed.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Activity;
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

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

public class VideoShareBottomPopUpWindow implements IShareWindow, View.OnClickListener{
    private LinearLayout shareToWechatLL, shareToCircleLL, shareToWeiboLL, copyToAddress, shareToQQ, shareBottomLL;
    private Window mWindow;
    private PopupWindow mPopupWindow;
    private OnShareItemClickListener itemClickListener;
    WXAndWeiboShare shareAPI;

    private void initView() {
        // When a popup comes from the Builder, no panel is inflated here and the row fields stay
        // null. setGiveShare therefore needs a popup created in this branch.
        if (mPopupWindow==null) {
            LayoutInflater layoutInflater = (LayoutInflater)MellavioApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The panel is inflated without a parent, so the popup's size comes from the explicit
            // MATCH_PARENT width and WRAP_CONTENT height set below.
            View view = layoutInflater.inflate(R.layout.layout_video_share_panel, null);
            shareBottomLL = (LinearLayout) view.findViewById(R.id.ll_share_bottom);
            shareToWechatLL = (LinearLayout) view.findViewById(R.id.ll_share_wechat);
            shareToCircleLL = (LinearLayout) view.findViewById(R.id.ll_share_group);
            shareToWeiboLL = (LinearLayout) view.findViewById(R.id.ll_share_weibo);
            copyToAddress = (LinearLayout) view.findViewById(R.id.ll_copy_address);
            shareToQQ = (LinearLayout) view.findViewById(R.id.ll_share_qq);
            shareToWechatLL.setOnClickListener(this);
            shareToCircleLL.setOnClickListener(this);
            shareToWeiboLL.setOnClickListener(this);
            copyToAddress.setOnClickListener(this);
            shareToQQ.setOnClickListener(this);
            mPopupWindow = new PopupWindow(view);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        }
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background, together with setOutsideTouchable and setFocusable, lets a touch
        // outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * The share helper is created in the constructor, so this can be called at any time after
     * create.
     */
    public void setDescription(String description){
        shareAPI.setDescription(description);
    }

    /**
     * Hides the ll_share_bottom group. This needs the panel that initView inflates.
     */
    public void setGiveShare() {
        shareBottomLL.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
    }

    /**
     * Returns false when no popup exists.
     */
    public boolean isShow() {
        if(mPopupWindow!=null){
            return mPopupWindow.isShowing();
        }
        return false;
    }

    @Override
    public String copyLink() {
        return null;
    }

    @Override
    public void shareToCircle(Activity activity, String shareContentJson, String shareBgPath) {
        // shareAPI is assigned in the constructor and never cleared in this class. This call
        // differs from shareToWechat only in the channel string.
        if (shareAPI != null) {
            shareAPI.shareWebpage(activity, shareContentJson, "group", shareBgPath);
        }
    }

    @Override
    public void shareToWechat( Activity activity ,String shareContentJson, String shareBgPath) {
        if (shareAPI != null) {
            shareAPI.shareWebpage(activity, shareContentJson, "wechat", shareBgPath);
        }
    }

    /**
     * Shares a WeChat mini program. userName is passed to the helper unchanged.
     */
    public void shareWxprogram(Activity activity ,String shareContentJson, String shareBgPath,String userName) {
        if (shareAPI != null) {
            shareAPI.shareMiniProgram(activity,shareContentJson,"wechat",shareBgPath,userName);
        }
    }

    /**
     * Shares only after the permissions in PermissionsUtil.PERMISSIONS_STORAGE_PHONE_STATE are
     * granted. On denial nothing is shared and no message is shown here.
     */
    @Override
    public void shareToWeibo(final Activity activity, final String shareContentJson, final String shareBgPath) {
        if (shareAPI != null) {
            PermissionsUtil.requestPermissionsWithHelp(activity, R.string.read_write_location_phone_status, PermissionsUtil.PERMISSIONS_STORAGE_PHONE_STATE, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    shareAPI.shareWebpage(activity, shareContentJson, "weibo", shareBgPath);
                }
                @Override
                public void permissionDenied(@NonNull String[] permission) { }
            });
        }
    }

    /**
     * Every row uses this object as its click listener, so the callback tells rows apart by the
     * view it receives. If no listener has been set, taps are ignored.
     */
    @Override
    public void onClick(View view) {
       if (itemClickListener!=null){
           itemClickListener.onItemClick(view);
       }
    }

    public void setOnItemClickListener(OnShareItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Does nothing when there is no popup. The dismiss listener is installed on each show and
     * restores full opacity through backgroundAlpha(1f).
     */
    @Override
    public void show(View parent) {
        if (mPopupWindow!=null){
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            mPopupWindow.setOnDismissListener(new PopOnDismissListener());
        }
    }

    /**
     * Both fields default to null. setWindow returns the Builder and can be chained, but
     * setPopupWindow returns void, so a popup must be set in a separate statement.
     */
    public static class Builder{
        private Window window;
        private PopupWindow popupWindow;
        public Builder(){
        }

        public Builder setWindow(Window window) {
            this.window = window;
            return this;
        }

        public void setPopupWindow(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        public VideoShareBottomPopUpWindow create(){
            return new VideoShareBottomPopUpWindow(this);
        }
    }

    public VideoShareBottomPopUpWindow(Builder builder){
        this.mWindow = builder.window;
        this.mPopupWindow = builder.popupWindow;
        shareAPI = new WXAndWeiboShare();
        initView();
    }

    /**
     * Changes the host window's alpha: 0.5 on show and 1 on dismiss. Without a window from the
     * Builder, no dimming happens.
     */
    private void backgroundAlpha(float alpha) {
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = alpha;
            mWindow.setAttributes(lp);
        }
    }

    private class PopOnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    public interface OnShareItemClickListener{
        void onItemClick(View v);
    }
}
