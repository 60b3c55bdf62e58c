/*
 * Shows a share panel in a PopupWindow anchored to the bottom of the activity's content view and
 * forwards taps on its rows to an OnPanelClickListener taken from the builder. The constructor
 * inflates the layout, binds a ViewHolder, registers itself as the click listener and configures
 * the popup before anything is shown. show and dismiss keep two mirrored flags, shown and hidden.
 * The popup's dismiss callback routes back through dismiss, so the dismiss listener is notified
 * whether the panel is closed by code or by a tap outside.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;

import java.util.ArrayList;

public class MyActivityListSharePanel implements IDialogView, View.OnClickListener {

    private final OnPanelDismissListener dismissListener;
    private final OnPanelClickListener clickListener;
    private final ViewGroup anchorView;
    private ViewHolder viewHolder;
    private View panelView;
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private int selectedIndex = 0;
    private ArrayList<Uri> imageUris = new ArrayList<>();
    private PopupWindow popupWindow;
    private boolean shown;
    private boolean hidden;
    private boolean autoDismiss = false;

    private String shareTitle = null;

    public static SharePanelBuilder newBuilder(Context context) {
        return new SharePanelBuilder(context);
    }


    public MyActivityListSharePanel(SharePanelBuilder builder) {

        // The builder's context must be an Activity, otherwise this cast throws; the panel is
        // attached to that activity's content view.
        anchorView = (ViewGroup) ((Activity) builder.getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
        // The anchor supplies only layout params here; with attachToRoot false the panel is not
        // added to the content view, and the popup hosts it instead.
        panelView = (ViewGroup) LayoutInflater.from(builder.getContext()).inflate(R.layout.layout_share_pannel_my_activity_list, anchorView, false);
        viewHolder = new ViewHolder(panelView);

        viewHolder.llShareWechat.setOnClickListener(this);
        viewHolder.llShareGroup.setOnClickListener(this);
        viewHolder.llShareWeibo.setOnClickListener(this);
        viewHolder.llShareQq.setOnClickListener(this);

        viewHolder.llShareWxprogram.setOnClickListener(this);
        viewHolder.ivClosePanel.setOnClickListener(this);
        viewHolder.llCopyAddress.setOnClickListener(this);
        viewHolder.llShareInvitedcard.setOnClickListener(this);
        viewHolder.ivClosePanel.setOnClickListener(this);



        // initPopup needs panelView, so it must follow the inflation above.
        initPopup();
        imageUris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230973"));
        imageUris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230972"));
        imageUris.add(Uri.parse("res://com.mellavio.renrenjiang/2131230971"));

        // Both listeners are final and may be null; dismiss and onClick each check for that.
        clickListener = builder.getClickListener();
        dismissListener = builder.getDismissListener();
    }

    private void initPopup() {
        popupWindow = new PopupWindow(panelView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable, so a tap outside or a back
        // press closes the popup and fires the dismiss callback below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after the popup has closed, so dismiss takes its not-showing path and
                // notifies the listener; setHidden then marks the panel hidden even when no
                // listener is set.
                dismiss();
                setHidden(true);
            }
        });
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void dismiss() {
        if (popupWindow == null) return;
        if (popupWindow.isShowing()) {
            // The popup's dismiss callback re-enters here and notifies the listener once.
            popupWindow.dismiss();
            return;
        }
        // On the re-entry, a missing listener returns before setHidden, leaving the flag to the
        // popup callback.
        if (dismissListener == null) return;
        dismissListener.onPanelDismiss(this);
        setHidden(true);
    }

    @Override
    public void onClick(View v) {
        // Without a click listener every tap is ignored, including the close icon, because this
        // return comes before the close check.
        if (clickListener == null) return;
        clickListener.onPanelClick(this, v);
        // The listener sees the close tap first, and only then does the panel close itself.
        if (v.getId() == R.id.iv_close_panel) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // A second show while shown is ignored; the flag resets only through setHidden on dismiss.
        if (isShown()) return;
        if (popupWindow != null) {
            // Placed at the bottom of the content view with zero offsets, spanning its width as
            // set in initPopup.
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            setShown(true);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * setShown and setHidden keep shown and hidden as opposites; for example setHidden(true)
     * leaves shown false, so a later show goes through again.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        this.hidden = !shown;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        this.shown = !hidden;
    }

    /**
     * Bound in its constructor from the inflated panel view; every field is required, so a missing
     * id fails when the panel is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_close_panel)
        ImageView ivClosePanel;
        @BindView(R.id.iv_share_wechat)
        ImageView ivShareWechat;
        @BindView(R.id.ll_share_wechat)
        LinearLayout llShareWechat;
        @BindView(R.id.iv_share_group)
        ImageView ivShareGroup;
        @BindView(R.id.ll_share_group)
        LinearLayout llShareGroup;
        @BindView(R.id.iv_share_qq)
        ImageView ivShareQq;
        @BindView(R.id.ll_share_qq)
        LinearLayout llShareQq;
        @BindView(R.id.iv_share_weibo)
        ImageView ivShareWeibo;
        @BindView(R.id.ll_share_weibo)
        LinearLayout llShareWeibo;
        @BindView(R.id.iv_copy_address)
        ImageView ivCopyAddress;
        @BindView(R.id.ll_copy_address)
        LinearLayout llCopyAddress;
        @BindView(R.id.ll_share_invitedcard)
        LinearLayout llShareInvitedcard;
        @BindView(R.id.ll_share_wxprogram)
        LinearLayout llShareWxprogram;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
