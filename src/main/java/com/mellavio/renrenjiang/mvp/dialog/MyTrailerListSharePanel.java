/*
 * Builds and runs a popup anchored at the bottom of the screen that offers share targets for one
 * activity entry, with two tabs. The left tab shows a copy-address row; the right tab shows a card
 * image, a download row and a title that switches the card. The constructor inflates the layout,
 * binds views through ViewHolder, sends every tappable row to onClick and creates the PopupWindow.
 * Callers then fill the panel with bindActivity, setUserQr, setWxProgramVisible or selectTab and
 * call show. Each click is first reported to the builder's click listener before a few ids are
 * handled locally. Closing goes through dismiss, which closes the window, notifies the dismiss
 * listener and keeps the showing and hidden flags in step.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;

/**
 * 我的预告列表的分享弹出面板
 */
public class MyTrailerListSharePanel implements IDialogView, View.OnClickListener {
    /**
     * Tab values that selectTab accepts; any other value leaves the panel unchanged.
     */
    private static final int TAB_LEFT = 1;
    private static final int TAB_RIGHT = 2;
    /**
     * The activity's content view, used only as the anchor for showAtLocation.
     */
    private final ViewGroup parentView;
    private PopupWindow popupWindow;
    private ViewHolder viewHolder;
    /**
     * Card image URIs cycled by showNextQrCard; the constructor adds three entries.
     */
    private ArrayList<Uri> qrCardUris = new ArrayList<>();
    /**
     * Index of the next card to show. It advances after each display and wraps back to 0 once it
     * passes 2.
     */
    private int qrCardIndex = 0;

    /**
     * Set only by selectTab, so it reads false until selectTab(TAB_RIGHT) has run.
     */
    private boolean rightTabSelected = false;

    /**
     * Holds what ImageTools.saveBitmap returned for the latest captureQrCard call; it stays null
     * until a capture has run.
     */
    private String qrCardData = null;

    /**
     * Both listeners come from the builder and may be null; onClick and dismiss check for null
     * before calling them.
     */
    private final OnPanelClickListener clickListener;
    private final OnPanelDismissListener dismissListener;

    private View panelView;

    /**
     * The builder's context is cast to Activity to reach the window's content view, so passing any
     * other Context fails here with ClassCastException.
     */
    public MyTrailerListSharePanel(SharePanelBuilder builder) {
        Activity context = (Activity) builder.getContext();

        LayoutInflater inflater = (LayoutInflater) MellavioApplication.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        parentView = (ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflated with no parent; the PopupWindow created in initPopupWindow becomes its
        // container.
        panelView = inflater.inflate(R.layout.layout_share_panel_my_trailer_list, null);

        viewHolder = new ViewHolder(panelView);

        // The panel itself handles clicks for all of these views, and onClick forwards each one to
        // clickListener.
        viewHolder.llDownloadQr.setOnClickListener(this);
        viewHolder.llShareGroup.setOnClickListener(this);
        viewHolder.llShareQQ.setOnClickListener(this);
        viewHolder.llShareWechat.setOnClickListener(this);
        viewHolder.llShareWeibo.setOnClickListener(this);
        viewHolder.tvTabDividerLeft.setOnClickListener(this);
        viewHolder.tvTabDividerRight.setOnClickListener(this);
        viewHolder.ivClosePanel.setOnClickListener(this);
        viewHolder.clQrCard.setOnClickListener(this);
        viewHolder.ivQrCard.setOnClickListener(this);
        viewHolder.ivUserQr.setOnClickListener(this);
        viewHolder.tvTitle.setOnClickListener(this);
        viewHolder.llCopyAddress.setOnClickListener(this);
        viewHolder.llShareWxprogram.setOnClickListener(this);
        viewHolder.llShareInvitedcard.setOnClickListener(this);
        // The download row starts hidden; only selectTab(TAB_RIGHT) makes it visible.
        viewHolder.llDownloadQr.setVisibility(View.GONE);
        // initPopupWindow uses both panelView and viewHolder, so it must run after both are
        // assigned.
        initPopupWindow();

        //初始化二维码卡片的Uri
        qrCardUris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230973"));
        qrCardUris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230972"));
        qrCardUris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230971"));

        clickListener = builder.getClickListener();
        dismissListener = builder.getDismissListener();
    }

    /**
     * Shows the card at qrCardIndex and then advances the index, so successive calls display 0, 1,
     * 2, 0 and so on. For example, after index 2 is shown the index is 3, so the next call resets
     * it to 0 before loading. The bound of 2 matches the three URIs added in the constructor. Any
     * error while loading is printed and not thrown.
     */
    private void showNextQrCard() {
        try {
            if (qrCardIndex > 2) {
                qrCardIndex = 0;
            }
            viewHolder.ivQrCard.setImageURI(qrCardUris.get(qrCardIndex++));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the popup to full width and content height, with an animation, focusable and touchable
     * from outside. The non-null background, together with outside touch, lets a tap outside the
     * window dismiss it.
     */
    private void initPopupWindow() {
        popupWindow = new PopupWindow(panelView);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Every way the popup closes ends here, including outside taps and back presses. dismiss()
        // then finds the popup no longer showing, so it notifies dismissListener. setHidden(true)
        // runs even when no listener is set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyTrailerListSharePanel.this.dismiss();
                MyTrailerListSharePanel.this.setHidden(true);

            }
        });
        // A tap on the panel's root layout that no child consumes closes the popup.
        viewHolder.rlSharePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * showing and hidden both start false; once either setter runs, the two are kept as opposites.
     */
    private boolean showing;

    public void setShowing(boolean showing) {
        this.showing = showing;
        this.hidden = !showing;
    }

    private boolean hidden;

    public boolean isHidden() {
        return hidden;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Works in two passes while the popup is open. The first call only closes the window, and the
     * window's OnDismissListener calls back into this method. That second call, with the popup now
     * closed, notifies dismissListener and marks the panel hidden. Called while the popup is
     * already closed, it goes straight to the listener step.
     */
    @Override
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // With no listener this returns before setHidden, so the flags are then updated only
        // through the OnDismissListener path.
        if (dismissListener == null) {
            return;
        }
        dismissListener.onPanelDismiss(this);
        this.setHidden(true);
    }

    /**
     * Draws the card view into a bitmap scaled to the card's current width and height and saves it
     * through ImageTools.saveBitmap. The result is stored for getQrCardData. Afterwards the bitmap
     * is recycled and the drawing cache destroyed, so only the saved result remains.
     */
    public void captureQrCard() {
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.clQrCard == null) {
            return;
        }

        viewHolder.clQrCard.buildDrawingCache();

        //获取View对象的bitmap
        viewHolder.clQrCard.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createScaledBitmap(viewHolder.clQrCard.getDrawingCache(),
                viewHolder.clQrCard.getWidth(),
                viewHolder.clQrCard.getHeight(), true);

        qrCardData = ImageTools.saveBitmap(bitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        viewHolder.clQrCard.destroyDrawingCache();
    }

    /**
     * Hides the whole tab row and leaves the content of the last selected tab in place.
     */
    public void hideTitleBar() {
        viewHolder.hsvTitle.setVisibility(View.GONE);
    }

    /**
     * Every click first reaches clickListener with this panel as sender, including rows that have
     * no case below. The switch then adds local behaviour for the close button, both tabs and the
     * title.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onPanelClick(this, v);
        }

        switch (v.getId()) {
            case R.id.iv_close_panel:
                dismiss();
                break;

            case R.id.tv_tab_divider_left:
                //显示课程链接
                selectTab(TAB_LEFT);
                break;

            case R.id.tv_tab_divider_right:
                //显示二维码卡片
                selectTab(TAB_RIGHT);
                break;
            // In the right tab the title carries a prompt to change the theme, and tapping it
            // loads the next card image.
            case R.id.tv_title:
                showNextQrCard();
                break;


        }
    }

    /**
     * Does nothing while already showing. Otherwise it places the popup at the bottom of the
     * activity's content view and shows the next card, which is card 0 on the first show because
     * qrCardIndex starts at 0.
     */
    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            setShowing(true);
            showNextQrCard();
        }

    }

    public static SharePanelBuilder builder(Context context) {
        return new SharePanelBuilder(context);
    }

    /**
     * Gives the chosen tab's label and underline the colour setting_num_fa5d5c and gives the other
     * tab text_535252 and global_divider_line. For true the left pair gets the highlight; for
     * false the colours swap.
     */
    private void updateTabColors(boolean leftTabEnabled) {
        try {
            Context context = MellavioApplication.getContext();
            viewHolder.tvTabDividerLeft.setTextColor(context.getResources()
                    .getColor(leftTabEnabled ? R.color.setting_num_fa5d5c : R.color.text_535252));
            viewHolder.ivTabDividerLeft.setBackgroundColor(context.getResources()
                    .getColor(leftTabEnabled ? R.color.setting_num_fa5d5c : R.color.global_divider_line));

            viewHolder.tvTabDividerRight.setTextColor(context.getResources()
                    .getColor(!leftTabEnabled ? R.color.setting_num_fa5d5c : R.color.text_535252));
            viewHolder.ivTabDividerRight.setBackgroundColor(context.getResources()
                    .getColor(leftTabEnabled ? R.color.global_divider_line : R.color.setting_num_fa5d5c));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the mini-program row and rlAddView2 mutually exclusive: after the call exactly one of
     * them is visible.
     */
    public void setWxProgramVisible(boolean visible) {
        Log.d("MyTrailerListSharePanel", "是否展示小程序按钮----" + visible);

        if (visible) {
            viewHolder.rlAddView2.setVisibility(View.GONE);
            viewHolder.llShareWxprogram.setVisibility(View.VISIBLE);

        } else {
            viewHolder.rlAddView2.setVisibility(View.VISIBLE);
            viewHolder.llShareWxprogram.setVisibility(View.GONE);
        }
    }


    /**
     * Counterpart of setShowing; both keep hidden equal to the opposite of showing.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        this.showing = !hidden;
    }

    public boolean isRightTabSelected() {
        return rightTabSelected;
    }

    /**
     * The left tab shows and enables the copy-address row and hides and disables the card. The
     * right tab does the opposite and also shows the download row. Values other than TAB_LEFT and
     * TAB_RIGHT match no case and change nothing.
     */
    public void selectTab(int tab) {

        if (viewHolder != null) {
            switch (tab) {
                case TAB_LEFT:
                    rightTabSelected = false;
                    viewHolder.tvTitle.setText("分享课程链接");
                    // INVISIBLE hides the card but keeps its space in the layout, unlike GONE.
                    viewHolder.clQrCard.setVisibility(View.INVISIBLE);
                    viewHolder.clQrCard.setEnabled(false);
                    viewHolder.llDownloadQr.setVisibility(View.GONE);
                    viewHolder.llCopyAddress.setVisibility(View.VISIBLE);
                    viewHolder.llCopyAddress.setEnabled(true);
                    viewHolder.llCopyAddress.setFocusable(true);
                    updateTabColors(true);
                    break;

                case TAB_RIGHT:
                    rightTabSelected = true;
                    viewHolder.tvTitle.setText("更换一套主题");
                    viewHolder.clQrCard.setVisibility(View.VISIBLE);
                    viewHolder.clQrCard.setEnabled(true);
                    viewHolder.llDownloadQr.setVisibility(View.VISIBLE);
                    viewHolder.llCopyAddress.setVisibility(View.INVISIBLE);
                    viewHolder.llCopyAddress.setEnabled(false);
                    viewHolder.llCopyAddress.setFocusable(false);
                    updateTabColors(false);
                    break;
            }
        }
    }

    /**
     * Fills the user and activity fields on the card. Any exception, for example from a null
     * avatar URL, is printed, and the fields set before it keep their new values.
     */
    public void bindActivity(MyTrailerListBean.ActivitiesBean activity) {
        if (viewHolder == null) {
            return;
        }

        try {
            viewHolder.tvNickname.setText(activity.getUser_nickname());
            viewHolder.tvActivityTitle.setText(activity.getTitle());
            viewHolder.tvActivityTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));
            String avatar_url = activity.getUser_avatar();
            viewHolder.ivUserProfile.setImageURI(Uri.parse(avatar_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's QR image from the given URI string; a parse or load error is printed, not
     * thrown.
     */
    public void setUserQr(String userQr) {
        try {
            viewHolder.ivUserQr.setImageURI(Uri.parse(userQr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until captureQrCard has run; after that it holds the value from the latest capture.
     */
    public String getQrCardData() {
        return qrCardData;
    }

    /**
     * Holds the panel's views, which ButterKnife.bind fills through
     * MyTrailerListSharePanel$ViewHolder$$ViewBinder. Every annotated id must exist in the
     * inflated layout, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.iv_close_panel)
        ImageView ivClosePanel;
        @BindView(R.id.cv_qr_card)
        CardView clQrCard;
        @BindView(R.id.iv_qr_card)
        SimpleDraweeView ivQrCard;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_share_wechat)
        ImageView ivShareWechat;
        @BindView(R.id.ll_share_wechat)
        LinearLayout llShareWechat;
        @BindView(R.id.iv_share_group)
        ImageView ivShareGroup;
        @BindView(R.id.ll_share_group)
        LinearLayout llShareGroup;
        @BindView(R.id.ll_share_qq)
        LinearLayout llShareQQ;
        @BindView(R.id.iv_share_weibo)
        ImageView ivShareWeibo;
        @BindView(R.id.ll_share_weibo)
        LinearLayout llShareWeibo;
        @BindView(R.id.iv_download_qr)
        ImageView ivDownloadQr;
        @BindView(R.id.ll_download_qr)
        LinearLayout llDownloadQr;
        @BindView(R.id.tv_tab_divider_left)
        TextView tvTabDividerLeft;
        @BindView(R.id.tv_tab_divider_right)
        TextView tvTabDividerRight;
        @BindView(R.id.iv_tab_divider_left)
        ImageView ivTabDividerLeft;
        @BindView(R.id.iv_tab_divider_right)
        ImageView ivTabDividerRight;
        @BindView(R.id.hsv_title)
        LinearLayout hsvTitle;
        @BindView(R.id.ll_copy_address)
        LinearLayout llCopyAddress;
        @BindView(R.id.rl_share_panel)
        RelativeLayout rlSharePanel;
        @BindView(R.id.iv_user_profile)
        SimpleDraweeView ivUserProfile;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_activity_title)
        TextView tvActivityTitle;
        @BindView(R.id.iv_user_qr)
        SimpleDraweeView ivUserQr;
        @BindView(R.id.tv_activity_time)
        TextView tvActivityTime;
        @BindView(R.id.ll_share_wxprogram)
        LinearLayout llShareWxprogram;
        @BindView(R.id.ll_share_invitedcard)
        LinearLayout llShareInvitedcard;
        @BindView(R.id.rl_addView2)
        RelativeLayout rlAddView2;

        /**
         * Binding runs in the constructor, so every field is set as soon as the holder exists.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
