/*
 * Shows a share panel in a popup at the bottom of a parent view, dimming the host window while it
 * is open and restoring it on dismissal. Builder supplies the host Window and optionally a ready
 * PopupWindow; only when none is given does initView inflate the panel layout, look up its option
 * views and route their clicks to onClick. onClick passes the tapped view to the listener set with
 * setOnItemClickListener, and the share methods, called from outside, forward to a WXAndWeiboShare
 * instance with a channel string.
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

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;

public class StudioShareBottomPopupWindow implements IShareWindow, View.OnClickListener {

    private LinearLayout shareBottomLL;
    private LinearLayout shareToWechatLL;
    private LinearLayout shareToCircleLL;
    private LinearLayout shareToWxprogram;
    private LinearLayout shareToWeiboLL;
    private LinearLayout sharecard;
    private LinearLayout copyToAddress;
    private LinearLayout shareToQQ;
    private PopupWindow mPopupWindow;
    private Window mWindow;
    private ImageView shareToQQimg;
    private TextView shareToQQText;
    WXAndWeiboShare shareAPI;
    private String description="";
    /**
     * Set only by setNetWorkSchoolModel; nothing here resets it to false.
     */
    private boolean netWorkSchool=false;
    private RelativeLayout rlAddView1,rlAddView2;

    private OnShareItemClickListener itemClickListener;

    public interface OnShareItemClickListener{
        void onItemClick(View view);
    }

    /**
     * The Builder's window may be null, in which case the popup opens without dimming.
     */
    public StudioShareBottomPopupWindow(Builder builder) {
        this.mWindow = builder.window;
        mPopupWindow=builder.popupWindow;
        shareAPI = new WXAndWeiboShare();
        initView();
    }

    private void initView() {
        // The option views are only looked up here, so setViseibleShareCard and
        // setNetWorkSchoolModel need a panel built by this class rather than one passed through
        // the Builder.
        if (mPopupWindow == null) {
            // The layout is inflated from the application context with no parent, which is why the
            // popup sets its own width and height below.
            LayoutInflater inflater = (LayoutInflater) MellavioApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View shareView = inflater.inflate(R.layout.layout_studio_share_panel, null);
            shareBottomLL = (LinearLayout) shareView.findViewById(R.id.ll_share_bottom);
            shareToWechatLL = (LinearLayout) shareView.findViewById(R.id.ll_share_wechat);
            shareToCircleLL = (LinearLayout) shareView.findViewById(R.id.ll_share_wechate_moments);
            shareToWeiboLL = (LinearLayout) shareView.findViewById(R.id.ll_share_weibo);
            copyToAddress = (LinearLayout) shareView.findViewById(R.id.ll_copy_address);
            sharecard = (LinearLayout) shareView.findViewById(R.id.ll_column_share_cord);
            shareToQQ = (LinearLayout) shareView.findViewById(R.id.ll_share_qq);
            shareToQQimg = (ImageView) shareView.findViewById(R.id.iv_share_qq);
            shareToQQText = (TextView) shareView.findViewById(R.id.iv_share_qq_text);
            shareToWxprogram = (LinearLayout) shareView.findViewById(R.id.ll_column_share_wxprog);
            rlAddView1 = (RelativeLayout) shareView.findViewById(R.id.rl_addView1);
            rlAddView2 = (RelativeLayout) shareView.findViewById(R.id.rl_addView2);


            // Every option sends its own view to onClick, so the listener tells options apart by
            // the view's id.
            shareToWechatLL.setOnClickListener(StudioShareBottomPopupWindow.this);
            shareToCircleLL.setOnClickListener(StudioShareBottomPopupWindow.this);
            shareToWeiboLL.setOnClickListener(StudioShareBottomPopupWindow.this);
            copyToAddress.setOnClickListener(StudioShareBottomPopupWindow.this);
            shareToQQ.setOnClickListener(StudioShareBottomPopupWindow.this);
            sharecard.setOnClickListener(StudioShareBottomPopupWindow.this);
            shareToWxprogram.setOnClickListener(StudioShareBottomPopupWindow.this);

            mPopupWindow = new PopupWindow(shareView);
            mPopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        }
        // These settings apply to the popup whether it was built here or supplied through the
        // Builder.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // With a background set and outside touches enabled, a tap outside the focusable popup
        // dismisses it, which in turn restores the window alpha.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    public void setViseibleShareCard(){
        rlAddView1.setVisibility(View.GONE);
        sharecard.setVisibility(View.VISIBLE);
    }
    public boolean isNetWorkSchool() {
        return netWorkSchool;
    }

    public void setNetWorkSchoolModel(){
        netWorkSchool=true;
        // Hides the bottom row and reuses the QQ option with a new label and the copy-address
        // icon.
        shareBottomLL.setVisibility(View.GONE);
        shareToQQText.setText("复制链接");
        shareToQQimg.setImageResource(R.drawable.ic_copy_address);
    }
    //设置分享描述
    public void setDescription(String value){
        description=value;
        // The description is kept here and also handed to shareAPI for later shares.
        shareAPI.setDescription(value);
    }
    @Override
    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
    @Override
    public void show(final View parent) {

        if (mPopupWindow != null) {
            // The popup opens at full width at the bottom of the parent's window; the dismiss
            // listener set after it puts the host window's alpha back to 1.
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            mPopupWindow.setOnDismissListener(new PopOnDismissListener());
        }
    }

    /**
     * 设置背景透明度
     *
     * @param alpha 透明度
     */
    private void backgroundAlpha(float alpha) {
        if (mWindow != null) {
            // Changes the alpha of the whole host window, so everything behind the popup fades to
            // 0.5 while it shows.
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = alpha; // 0.0-1.0
            mWindow.setAttributes(lp);
        }
    }

    @Override
    public String copyLink() {
        // No link is produced here; callers always get null.
        return null;
    }

    @Override
    public void shareToWechat(Activity activity, String shareUrl, String shareTitle) {
        if(shareAPI!=null) {
            // The third argument picks the target: wechat here, with group and weibo in the next
            // two methods.
            shareAPI.shareWebpage(activity,shareUrl, "wechat", shareTitle);
        }
    }

    @Override
    public void shareToCircle(Activity activity,String shareUrl, String shareTitle) {
        if(shareAPI!=null) {
            shareAPI.shareWebpage(activity,shareUrl,"group",shareTitle);
        }
    }

    @Override
    public void shareToWeibo(Activity activity,String shareUrl, String shareTitle) {
        if(shareAPI!=null){
            shareAPI.shareWebpage(activity,shareUrl,"weibo",shareTitle);
        }
    }
    public static class Builder {
        private Window window;
        private PopupWindow popupWindow;


        public Builder setWindow(Window mWindow) {
            this.window = mWindow;
            return this;
        }

        /**
         * Unlike setWindow it returns nothing and cannot be chained; call it before create for the
         * supplied popup to be used.
         */
        public void setPopupWindow(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        public StudioShareBottomPopupWindow create() {
            StudioShareBottomPopupWindow shareBottomPopupWindow = new StudioShareBottomPopupWindow(this);


            return shareBottomPopupWindow;
        }

    }

    /**
     * 添加pop窗口关闭事件
     */
    private class PopOnDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener!=null){
            itemClickListener.onItemClick(v);
        }
    }

    public void setOnItemClickListener(OnShareItemClickListener listener){
        itemClickListener=listener;
    }

    public void   shareWxprogram(Activity  activity,String miniProgramPath,String userName,String schoolName){
        if (shareAPI!=null){
            // Shares a mini program page through the wechat channel, passing the path, userName
            // and schoolName on as given.
            shareAPI.shareMiniProgram(activity,miniProgramPath,"wechat",userName,schoolName);
        }

    }

}
