/*
 * Runs a share panel as a PopupWindow anchored to the bottom of an activity's content view. The
 * constructor inflates the layout, binds its views through ViewHolder, routes thirteen views'
 * clicks to onClick, builds the popup, and takes the click, dismiss and show listeners from a
 * SharePanelBuilder. show() displays the popup and moves to the next card background. onClick
 * passes each click to the click listener and then handles four ids itself: close, the two tabs
 * and the title. The close button, the rlSharePanel overlay and an outside touch all end in the
 * popup's onDismiss, which goes back through dismiss() to reach the dismiss listener. The showing
 * and dismissing flags are set as a pair by setShowing and setDismissing.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import com.mellavio.renrenjiang.mvp.dialog.IDialogView;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.dialog.SharePanelBuilder;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;

public class SharePanelDialog  implements IDialogView, View.OnClickListener {
    private boolean showing;
    private boolean dismissing;
    private final OnPanelDismissListener onPanelDismissListener;
    private final OnPanelClickListener onPanelClickListener;
    private OnPanelShowListener onPanelShowListener;
    private View rootView;
    private PopupWindow popupWindow;
    private ViewHolder holder;
    private ArrayList<Uri> uris = new ArrayList<>();
    private int order = 0;
    private boolean currentIsRightPanel = false;
    private String invitationCardPath = null;
    private static final int TYPE_PANEL_LEFT = 1;
    private static final int TYPE_PANEL_RIGHT = 2;

    private final  ViewGroup decorView;

    /**
     * The builder's context must be an Activity, because the cast fails otherwise. decorView is
     * that activity's content frame, which show() uses as the anchor.
     */
    public SharePanelDialog(SharePanelBuilder sharePanelBuilder) {
        Activity activity = (Activity) sharePanelBuilder.getContext();
        this.decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The layout is inflated with the application context and a null parent, so the root's own
        // layout_* attributes are not applied. The popup sets its width and height itself in
        // initPopWIndow.
        Context context = MellavioApplication.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_share_panel_dilog, null);
        holder = new ViewHolder(rootView);

        // All thirteen views share one handler. Only iv_close_panel, both tab texts and tv_title
        // get built-in behaviour; the other views just reach onPanelClickListener.
        holder.llDownloadQr.setOnClickListener(this);
        holder.llShareGroup.setOnClickListener(this);
        holder.llShareQQ.setOnClickListener(this);
        holder.llShareWechat.setOnClickListener(this);
        holder.llShareWeibo.setOnClickListener(this);
        holder.tvTabDividerLeft.setOnClickListener(this);
        holder.tvTabDividerRight.setOnClickListener(this);
        holder.ivClosePanel.setOnClickListener(this);
        holder.clQrCard.setOnClickListener(this);
        holder.ivQrCard.setOnClickListener(this);
        holder.ivUserQr.setOnClickListener(this);
        holder.tvTitle.setOnClickListener(this);
        holder.llCopyAddress.setOnClickListener(this);

        // This starting visibility matches what showSharePanel(TYPE_PANEL_LEFT) gives these two
        // views, so the panel opens looking like the left tab until a tab is chosen.
        holder.llDownloadQr.setVisibility(View.GONE);
        holder.llShareUseless.setVisibility(View.VISIBLE);

        // This must run after holder is created, because it attaches the overlay click handler to
        // holder.rlSharePanel.
        initPopWIndow();

        // invitation card backgrounds, cycled by changeQRCardTheme()
        uris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230973"));
        uris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230972"));
        uris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230971"));

        // The click listener may be null; onClick checks for it before each use.
        this.onPanelClickListener = sharePanelBuilder.getClickListener();
        this.onPanelDismissListener = sharePanelBuilder.getDismissListener();
        this.onPanelShowListener = sharePanelBuilder.getShowListener();

    }

    /**
     * order is the index of the next background in uris. Trace: order 0 shows uris[0] and leaves
     * order at 1, and order 2 shows uris[2] and leaves it at 3. The next call then resets order to
     * 0, so calls cycle through 0, 1, 2, 0, and so on. Exceptions are printed and swallowed.
     */
    private void changeQRCardTheme() {
        try {
            if(order > 2) {
                order = 0;
            }
            holder.ivQrCard.setImageURI(uris.get(order++));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup is full width and only as tall as its content. Focusable, outside-touchable and a
     * non-null background are set together so that a touch outside the popup closes it.
     */
    private void initPopWIndow() {
        this.popupWindow = new PopupWindow(rootView);
        this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setFocusable(true);//点击自身之外的控件是没有效果的
        this.popupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        this.popupWindow.setOutsideTouchable(true);//点击其他部分，让popupWindow消失
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This runs after the popup has closed, so the dismiss() call inside it finds isShowing()
        // false and notifies onPanelDismissListener. For example, iv_close_panel calls dismiss(),
        // which calls popupWindow.dismiss(); that triggers this callback, which calls dismiss()
        // again, and this time the listener is notified.
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
                setDismissing(true);
            }
        });

        // A tap on the rlSharePanel view closes the popup directly; the listener is still reached
        // through the onDismiss callback above.
        holder.rlSharePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Static entry point that returns a builder holding the context, which must be an Activity for
     * the constructor's cast to succeed.
     */
    public static SharePanelBuilder newSharePanel(Context context) {
        return new SharePanelBuilder(context);
    }

    /**
     * When leftSelected is true, the left text and the left indicator use setting_num_fa5d5c, the
     * right text uses text_535252 and the right indicator uses global_divider_line. When it is
     * false, the two sides swap. A missing colour resource is printed and the method stops at that
     * point.
     */
    private void setTitleSelectedStatus(boolean leftSelected) {
        try {
            Context context = MellavioApplication.getContext();
            holder.tvTabDividerLeft.setTextColor(context.getResources().getColor(leftSelected ? R.color.setting_num_fa5d5c: R.color.text_535252));
            holder.ivTabDividerLeft.setBackgroundColor(context.getResources().getColor(leftSelected ? R.color.setting_num_fa5d5c: R.color.global_divider_line));
            holder.tvTabDividerRight.setTextColor(context.getResources().getColor(!leftSelected ? R.color.setting_num_fa5d5c: R.color.text_535252));
            holder.ivTabDividerRight.setBackgroundColor(context.getResources().getColor(leftSelected ? R.color.global_divider_line : R.color.setting_num_fa5d5c));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // With no popup there is nothing to close and no one is notified.
        if(this.popupWindow == null) {
            return;
        }
        // A showing popup calls back into dismiss() from its own onDismiss, which notifies.
        if(this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
            return;
        }
        // With no listener, this returns before setDismissing. The flags are then set only by the
        // onDismiss callback.
        if(this.onPanelDismissListener == null) {
            return;
        }
        this.onPanelDismissListener.onPanelDismiss(this);
        setDismissing(true);
    }

    public String getInvitationCardPath() {
        return invitationCardPath;
    }

    public boolean isCurrentIsRightPanel() {
        return currentIsRightPanel;
    }

    public boolean isDismissing() {
        return dismissing;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The listener is called before the built-in handling, so for a tab click it still sees the
     * panel state from before the switch.
     */
    @Override
    public void onClick(View v) {
        if(this.onPanelClickListener != null) {
            this.onPanelClickListener.onPanelClick(this, v);
        }
        switch (v.getId()) {
            case R.id.iv_close_panel:
                this.dismiss();
                break;
            case R.id.tv_tab_divider_left:
                this.showSharePanel(TYPE_PANEL_LEFT);
                break;
            case R.id.tv_tab_divider_right:
                this.showSharePanel(TYPE_PANEL_RIGHT);
                break;
            // Each tap on the title moves the card to the next background in the cycle.
            case R.id.tv_title:
                changeQRCardTheme();
                break;
        }
    }

    /**
     * Draws clQrCard through its drawing cache, copies the result at the view's current width and
     * height, and saves it with ImageTools.saveBitmap. The returned path is kept for
     * getInvitationCardPath(). The card must already be laid out, because
     * Bitmap.createScaledBitmap rejects a width or height of zero.
     */
    public void saveInvitationCard() {
        if(holder == null) {
            return;
        }

        View someView = holder.clQrCard;
        if(someView == null) {
            return;
        }
        someView.buildDrawingCache();
        someView.setDrawingCacheEnabled(true);
        Bitmap b = Bitmap.createScaledBitmap(someView.getDrawingCache(), holder.clQrCard.getWidth(), holder.clQrCard.getHeight(), true);
        invitationCardPath = ImageTools.saveBitmap(b);
        // The copy is recycled right after saving, so saveBitmap has to be finished with the
        // bitmap before it returns.
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
        // The cache is released so the bitmap taken from it does not stay in memory.
        someView.destroyDrawingCache();
    }

    /**
     * The parameter is named isShowing but sets dismissing, and showing becomes its opposite.
     * setShowing is the mirror image, so after either call exactly one of the two flags is true.
     */
    public void setDismissing(boolean isShowing) {
        this.dismissing = isShowing;
        this.showing = !isShowing;
    }

    /**
     * Fills the card's nickname, activity title, formatted start time and avatar in that order. An
     * exception partway, for example from a null bean, is printed and skips the remaining fields,
     * while those already set stay set.
     */
    public void setQRCardData(MyTrailerListBean.ActivitiesBean activitiesBean) {
        if(holder == null) {
            return;
        }

        try {
            holder.tvNickname.setText(activitiesBean.getUser_nickname());
            holder.tvActivityTitle.setText(activitiesBean.getTitle());
            holder.tvActivityTime.setText(SysUtil.formatShortDateTime(activitiesBean.getStarted_at()));
            String headProfile = activitiesBean.getUser_avatar();
            holder.ivUserProfile.setImageURI(Uri.parse(headProfile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null holder or a failed parse is printed and ignored, so the QR image can stay empty
     * without any signal to the caller.
     */
    public void setQRCode(String qrUrl) {
        try{
            holder.ivUserQr.setImageURI(Uri.parse(qrUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowing(boolean isShowing) {
        this.showing = isShowing;
        this.dismissing = !isShowing;
    }

    @Override
    public void show() {
        // The guard reads the flag, not the popup, so after show() a second call does nothing
        // until setDismissing or setShowing(false) clears the flag.
        if(this.isShowing()) {
            return;
        }
        if(this.popupWindow != null) {
            this.popupWindow.showAtLocation(this.decorView, Gravity.BOTTOM, 0, 0);
            this.setShowing(true);
            // Advancing the background after each show means successive opens display the three
            // backgrounds in turn.
            changeQRCardTheme();
        }
        // This is reached even when popupWindow is null, so the show listener can be notified
        // although nothing was displayed.
        if(this.onPanelShowListener == null) {
            return;
        }
        this.onPanelShowListener.onPanelShow(this);
    }

    /**
     * A type other than TYPE_PANEL_LEFT or TYPE_PANEL_RIGHT changes nothing. Both tabs leave
     * clQrCard invisible and differ only in whether it is enabled. The left tab shows and enables
     * llCopyAddress and hides the download view. The right tab does the reverse, hides
     * llShareUseless and records currentIsRightPanel for isCurrentIsRightPanel().
     */
    public void showSharePanel(int type) {
        if(holder == null){
            return;
        }
        switch (type) {
            case TYPE_PANEL_LEFT:
                currentIsRightPanel = false;
                holder.tvTitle.setText("分享课程链接");
                holder.clQrCard.setVisibility(View.INVISIBLE);
                holder.clQrCard.setEnabled(false);
                holder.llDownloadQr.setVisibility(View.GONE);
                holder.llCopyAddress.setVisibility(View.VISIBLE);
                holder.llCopyAddress.setEnabled(true);
                holder.llCopyAddress.setFocusable(true);
                holder.llShareUseless.setVisibility(View.VISIBLE);
                setTitleSelectedStatus(true);
                break;
            case TYPE_PANEL_RIGHT:
                currentIsRightPanel = true;
                holder.tvTitle.setText("分享到");
                holder.clQrCard.setVisibility(View.INVISIBLE);
                holder.clQrCard.setEnabled(true);
                holder.llDownloadQr.setVisibility(View.VISIBLE);
                holder.llCopyAddress.setVisibility(View.INVISIBLE);
                holder.llCopyAddress.setEnabled(false);
                holder.llCopyAddress.setFocusable(false);
                holder.llShareUseless.setVisibility(View.GONE);
                setTitleSelectedStatus(false);
                break;
        }
    }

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
        @BindView(R.id.ll_share_useless)
        LinearLayout llShareUseless;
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

        /**
         * The Unbinder returned by bind is not kept, so the fields are never set back to null
         * through this holder.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
