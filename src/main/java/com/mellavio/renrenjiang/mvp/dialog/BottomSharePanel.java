/*
 * A share panel shown as a full-width PopupWindow at the bottom of an activity's content view,
 * with five clickable options. The builder supplies the context, which must be an Activity, plus
 * optional click and dismiss listeners. Every option tap goes to onClick, which passes the panel
 * and the tapped view to the click listener. show and dismiss keep the showing and hidden flags
 * opposite each other, and dismiss notifies the dismiss listener once the popup is closed.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mellavio.renrenjiang.R;

/**
 * Description:
 * 底部弹出菜单dialog
 */

public class BottomSharePanel implements View.OnClickListener, IDialogView {
    private boolean hidden;
    private boolean showing;
    private final ViewGroup contentRoot;
    private PopupWindow popupWindow;
    private View panelView;
    private LinearLayout wechatLayout, groupLayout, qqLayout, weiboLayout, copyAddressLayout;
    private final OnPanelClickListener panelClickListener;
    private final OnPanelDismissListener panelDismissListener;

    /**
     * Builds the panel from the given builder.
     *
     * @param builder builder for this dialog
     */
    public BottomSharePanel(SharePanelBuilder builder) {
        // The cast throws if the builder's context is not an Activity. The window's content view
        // is needed as the anchor for showAtLocation.
        final Activity activity = (Activity) builder.getContext();
        final LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        contentRoot = (ViewGroup) activity.getWindow()
                .getDecorView().findViewById(android.R.id.content);
        // Inflated against contentRoot without attaching it, so layout params come from that
        // parent type while the popup holds the view.
        panelView = (ViewGroup) inflater.inflate(R.layout.layout_share_panel, contentRoot, false);
        wechatLayout = (LinearLayout) panelView.findViewById(R.id.ll_share_wechat);
        groupLayout = (LinearLayout) panelView.findViewById(R.id.ll_share_group);
        qqLayout = (LinearLayout) panelView.findViewById(R.id.ll_share_qq);
        weiboLayout = (LinearLayout) panelView.findViewById(R.id.ll_share_weibo);
        copyAddressLayout = (LinearLayout) panelView.findViewById(R.id.ll_copy_address);
        wechatLayout.setOnClickListener(this);
        groupLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        copyAddressLayout.setOnClickListener(this);

        popupWindow = new PopupWindow(panelView);
        // Full width, wrapping its content in height: a strip at the bottom.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        // Being focusable and outside-touchable, together with a non-null background, lets an
        // outside tap or a back press close the popup, and that close goes through the dismiss
        // listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every close of the popup ends here. dismiss() then sees the popup closed and
                // notifies the listener, and the flags are reset even when no listener is set.
                dismiss();
                setHidden(true);
            }
        });
        this.panelClickListener = builder.getClickListener();
        this.panelDismissListener = builder.getDismissListener();
    }

    public static SharePanelBuilder newBuilder(Context context) {
        return new SharePanelBuilder(context);
    }

    public boolean isShowing() {
        return showing;
    }
    @Override
    public void dismiss() {
        if (popupWindow == null) return;
        // A showing popup calls back into dismiss() from its own onDismiss, which notifies.
        if (popupWindow.isShowing()) { popupWindow.dismiss(); return; }
        // Without a dismiss listener the flags are not touched here; the popup's onDismiss still
        // resets them.
        if (panelDismissListener == null) return;
        panelDismissListener.onPanelDismiss(this);
        setHidden(true);
    }
    @Override
    public void onClick(View v) {
        if (panelClickListener == null) return;
        panelClickListener.onPanelClick(this, v);
    }
    @Override
    public void show() {
        // The showing flag, not the popup itself, blocks a second show; the flag is cleared by
        // setHidden(true) when the panel is dismissed.
        if (isShowing()) return;
        if (popupWindow != null) {
            popupWindow.showAtLocation(contentRoot, Gravity.BOTTOM, 0, 0);
            setShowing(true);
        }
    }
    public boolean isHidden() {
        return hidden;
    }
    /**
     * After any call, both setters leave hidden equal to !showing; before the first call both
     * flags are false.
     */
    public void setShowing(boolean showing) {
        this.showing = showing;
        this.hidden = !showing;
    }
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        this.showing = !hidden;
    }
}
