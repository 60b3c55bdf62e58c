/*
 * Bottom popup panel for sharing, built through Builder from an optional host window and an
 * optional ready-made PopupWindow. Without a supplied popup it inflates its own panel whose three
 * item views forward taps to an OnShareItemClickListener. Showing dims the host window to half
 * opacity, and dismissing restores it. The share methods pass a target name and URL to
 * WXAndWeiboShare, which also receives the text set through setDescription.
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

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;

public class JsShareBottomPopupWindow implements IShareWindow, View.OnClickListener {
    private PopupWindow mPopupWindow;
    private LinearLayout shareToWechatLL;
    private LinearLayout shareToCircleLL;
    private LinearLayout copyToAddress;
    private Window mWindow;
    private OnShareItemClickListener itemClickListener;

    private boolean netWorkSchool = false;


    private String description = "";
    WXAndWeiboShare shareAPI;

    /**
     * shareAPI is created before initView, so setDescription and the share methods can use it once
     * construction ends.
     */
    public JsShareBottomPopupWindow(Builder builder) {
        this.mWindow = builder.window;
        this.mPopupWindow = builder.popupWindow;
        shareAPI = new WXAndWeiboShare();
        initView();
    }

    /**
     * setWindow returns the builder for chaining, but setPopupWindow returns void and must be a
     * separate statement.
     */
    public static class Builder {
        private Window window;
        private PopupWindow popupWindow;

        public Builder setWindow(Window window) {
            this.window = window;
            return this;
        }

        public JsShareBottomPopupWindow create() {
            return new JsShareBottomPopupWindow(this);
        }

        public void setPopupWindow(PopupWindow build) {
            this.popupWindow = build;
        }
    }

    /**
     * Changes the alpha of the host window, not the popup; with no window this does nothing.
     */
    private void backgroundAlpha(float bgAlpha) {
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = bgAlpha;  //0.0-1.0
            mWindow.setAttributes(lp);
        }
    }

    /**
     * The default panel is built only when no popup was supplied. With a supplied popup the three
     * item fields stay null and this class wires no clicks. The focus, touch and background
     * settings below apply in both cases.
     */
    private void initView() {
        if (mPopupWindow == null) {
            LayoutInflater infl = (LayoutInflater) MellavioApplication.getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View view = infl.inflate(R.layout.layout_js_share_panel, null);
            shareToWechatLL = (LinearLayout) view.findViewById(R.id.ll_share_wechat);
            shareToCircleLL = (LinearLayout) view.findViewById(R.id.ll_share_group);
            copyToAddress = (LinearLayout) view.findViewById(R.id.ll_copy_address);
            shareToWechatLL.setOnClickListener(this);
            shareToCircleLL.setOnClickListener(this);
            copyToAddress.setOnClickListener(this);

            mPopupWindow = new PopupWindow(view);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        }
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // With a background set and outside touches allowed, a tap outside the panel dismisses it,
        // which then restores the dim through the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Anchors the panel to the bottom of the window holding targetView. The dismiss listener is
     * set again on every show so the dim is always undone.
     */
    @Override
    public void show(View targetView) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            mPopupWindow.setOnDismissListener(new PopOnDismissListener());
        }
    }

    private class PopOnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    @Override
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * The three share methods differ only in the target name passed on: "wechat", "group" or
     * "weibo".
     */
    @Override
    public void shareToWechat(Activity activity, String title, String share_url) {
        if (shareAPI != null) {
            shareAPI.shareWebpage(activity, title, "wechat", share_url);
        }
    }

    @Override
    public void shareToCircle(Activity activity, String title, String share_url) {
        if (shareAPI != null) {
            shareAPI.shareWebpage(activity, title, "group", share_url);
        }
    }

    @Override
    public void shareToWeibo(Activity activity, String title, String share_url) {
        if (shareAPI != null) {
            shareAPI.shareWebpage(activity, title, "weibo", share_url);
        }
    }

    /**
     * Sends a mini-program share to the "wechat" target with an image URL in addition to the title
     * and link.
     */
    public void shareWxprogram(Activity activity, String title, String share_url, String imageUrl) {

        if (shareAPI != null) {

            shareAPI.shareMiniProgram(activity, title, "wechat", share_url, imageUrl);
        }
    }

    /**
     * Also forwarded to shareAPI, so it applies to every later share call.
     */
    public void setDescription(String description) {
        this.description = description;
        shareAPI.setDescription(description);
    }

    public boolean isNetWorkSchool() {
        return netWorkSchool;
    }

    public interface OnShareItemClickListener {
        void onItemClick(View view);
    }

    /**
     * Forwards the tapped item view; the listener tells items apart by view id.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(v);
    }

    public void setOnItemClickListener(OnShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public String copyLink() {
        return null;
    }
}
