/*
 * Shows a share panel at the bottom of the screen and routes the chosen share target to the share
 * helper. The Builder carries an optional host Window and PopupWindow, and the constructor creates
 * a WXAndWeiboShare and then sets the popup up. Clicks on the share entries go unchanged to one
 * OnShareItemClickListener, which is expected to call the matching share method. show dims the
 * host window to half opacity, and a dismiss listener restores full opacity when the panel closes.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

public class ShareBottomPopUpWindow implements IShareWindow, View.OnClickListener {
    WXAndWeiboShare shareAPI;
    private Window mWindow;
    private PopupWindow mPopupWindow;
    private LinearLayout shareBottomLL, shareToCircleLL, shareToWechatLL, shareToWeiboLL;
    private LinearLayout copyToAddress, shareToQQ, sharecard;
    private TextView shareToQQText;
    private ImageView shareToQQimg;
    private LinearLayout shareToWxprogram;
    private RelativeLayout rlAddView1, rlAddView2;

    private OnShareItemClickListener itemClickListener;
    private String description = "";
    /**
     * Only setNetWorkSchoolModel sets this, and nothing resets it, so once true it stays true for
     * this panel.
     */
    private boolean netWorkSchool = false;
    /** Set by callers for a training-camp column (ctype 5), which offers no mini-program share. */
    public boolean isXunlianyingShare;

    public ShareBottomPopUpWindow(Builder builder) {
        this.mWindow = builder.window;
        this.mPopupWindow = builder.popupWindow;
        shareAPI = new WXAndWeiboShare();
        initView();
    }

    /**
     * Changes the opacity of the whole host window, not just the popup. It uses 0.5 on show and 1
     * on dismiss, and does nothing when the Builder gave no Window.
     */
    private void backgroundAlpha(float bgAlpha) {
        if (null != mWindow) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = bgAlpha;
            mWindow.setAttributes(lp);
        }
    }

    private void initView() {
        // Views are looked up only on this branch, so all view fields stay null when the Builder
        // supplied a PopupWindow. The layout and mode methods below depend on these views.
        if (null == mPopupWindow) {
            LayoutInflater inflater = (LayoutInflater) MellavioApplication
                    .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_share_panel, null);
            shareBottomLL = view.findViewById(R.id.ll_share_bottom);
            shareToWechatLL = view.findViewById(R.id.ll_share_wechat);
            shareToCircleLL = view.findViewById(R.id.ll_share_group);
            shareToWeiboLL = view.findViewById(R.id.ll_share_weibo);
            copyToAddress = view.findViewById(R.id.ll_copy_address);
            sharecard = view.findViewById(R.id.ll_column_share_cord);
            shareToQQ = view.findViewById(R.id.ll_share_qq);
            shareToQQimg = view.findViewById(R.id.iv_share_qq);
            shareToQQText = view.findViewById(R.id.iv_share_qq_text);
            shareToWxprogram = view.findViewById(R.id.ll_column_share_wxprog);
            rlAddView1 = view.findViewById(R.id.rl_addView1);
            rlAddView2 = view.findViewById(R.id.rl_addView2);
            // All seven clickable entries share this object as listener, so onClick must tell them
            // apart by view id.
            shareToWechatLL.setOnClickListener(this);
            shareToCircleLL.setOnClickListener(this);
            shareToWeiboLL.setOnClickListener(this);
            copyToAddress.setOnClickListener(this);
            shareToQQ.setOnClickListener(this);
            sharecard.setOnClickListener(this);
            shareToWxprogram.setOnClickListener(this);

            mPopupWindow = new PopupWindow(view);
            mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        }

        // The settings from here down apply to both an inflated popup and one supplied by the
        // Builder.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Giving the popup a background together with outside-touchable and focusable lets a tap
        // outside or the back key dismiss it. That dismissal then runs the listener that restores
        // the window opacity.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void dismiss() {
        if (null != mPopupWindow) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isNetWorkSchool() {
        return netWorkSchool;
    }

    /**
     * Exactly one of the two is visible. The mini-program entry and the rlAddView2 placeholder
     * take turns in the same row.
     */
    public void isShowshareProgram(boolean isshow) {
        if (isshow) {
            shareToWxprogram.setVisibility(View.VISIBLE);
            rlAddView2.setVisibility(View.GONE);
        } else {
            shareToWxprogram.setVisibility(View.GONE);
            rlAddView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks are dropped when no listener has been set.
     */
    @Override
    public void onClick(View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(view);
        }
    }

    /**
     * Keeps the text here and also hands it to the share helper, so later shareWebpage calls can
     * use it.
     */
    public void setDescription(String description) {
        this.description = description;
        shareAPI.setDescription(description);
    }

    public void setGiveShare() {
        shareBottomLL.setVisibility(View.GONE);
    }

    /**
     * Hides the bottom row and relabels the QQ entry as copy link with a copy icon. The view id
     * stays the same, so a click still arrives as ll_share_qq, and callers check isNetWorkSchool
     * to read it differently.
     */
    public void setNetWorkSchoolModel() {
        netWorkSchool = true;
        shareBottomLL.setVisibility(View.GONE);
        shareToQQText.setText("复制链接");
        shareToQQimg.setImageResource(R.drawable.ic_copy_address);
    }

    @Override
    public String copyLink() {
        return null;
    }


    public void setOnItemClickListener(OnShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Swaps the rlAddView1 placeholder for the share-card entry in the same slot.
     */
    public void setViseibleShareCard() {
        rlAddView1.setVisibility(View.GONE);
        sharecard.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareToCircle(Activity activity
            , String shareContentJson, String shareBgPath) {
        if (null != shareAPI) {
            shareAPI.shareWebpage(activity, shareContentJson, "group", shareBgPath);
        }
    }

    @Override
    public void shareToWechat(Activity activity, String shareContentJson, String shareBgPath) {
        if (null != shareAPI) {
            shareAPI.shareWebpage(activity, shareContentJson, "wechat", shareBgPath);
        }
    }

    @Override
    public void shareToWeibo(final Activity activity, final String shareContentJson, final String shareBgPath) {
        if (null != shareAPI) {
            // A Weibo share needs the storage and phone-state permissions first. The share runs
            // only in the granted callback, and a denial does nothing.
            PermissionsUtil.requestPermissionsWithHelp(activity, R.string.read_write_location_phone_status
                    , PermissionsUtil.PERMISSIONS_STORAGE_PHONE_STATE, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            shareAPI.shareWebpage(activity, shareContentJson, "weibo", shareBgPath);
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {

                        }
                    });
        }
    }

    /**
     * Shares a mini-program card over the "wechat" channel, with userName passed through as given.
     */
    public void shareWxprogram(Activity mActivity, String title, String userName, String shareBgPath) {
        if (null != shareAPI) {
            shareAPI.shareMiniProgram(mActivity, title, "wechat", userName, shareBgPath);
        }
    }

    @Override
    public void show(View parent) {
        if (null != mPopupWindow) {
            // Anchored to the bottom of the parent's window with zero offsets, so it sits flush
            // with the screen bottom at full width.
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            // A new dismiss listener is set on every show, replacing the one before, so opacity is
            // restored once per dismissal.
            mPopupWindow.setOnDismissListener(new PopOnDismissListener());
        }
    }

    /**
     * setWindow returns the builder and can be chained. setPopupWindow returns nothing, so it has
     * to be called as a separate statement before create.
     */
    public static class Builder {
        private Window window;
        private PopupWindow popupWindow;

        public Builder setWindow(Window w) {
            this.window = w;
            return this;
        }

        public void setPopupWindow(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        public ShareBottomPopUpWindow create() {
            return new ShareBottomPopUpWindow(this);
        }
    }

    public interface OnShareItemClickListener {
        void onItemClick(View v);
    }

    private class PopOnDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

}
