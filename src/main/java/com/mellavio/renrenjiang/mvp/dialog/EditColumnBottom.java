/*
 * Shows a full-width popup at the bottom of the activity's content view, offering edit, invitation
 * and coupon rows. Row taps go to an OnPanelClickListener and closing is reported to an
 * OnPanelDismissListener, both read from a SharePanelBuilder. The constructor inflates the layout
 * and configures the PopupWindow. show and dismiss then drive it and track state in two flags that
 * setShown and setDismissed keep opposite. Tapping the background or outside the popup also closes
 * it.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.mellavio.renrenjiang.R;

public class EditColumnBottom implements IDialogView,View.OnClickListener{

    private final LinearLayout editLayout;
    private final LinearLayout invitationLayout;
    private final LinearLayout couponLayout;

    private PopupWindow popupWindow;
    private final OnPanelDismissListener dismissListener;
    private final OnPanelClickListener clickListener;
    private final ViewGroup container;
    private View contentView;
    private boolean shown;
    private boolean dismissed;


    public EditColumnBottom(SharePanelBuilder builder) {
        // The builder's context must be an Activity, or this cast throws. Its content view is both
        // the inflate parent and the anchor for showAtLocation.
        Activity activity = (Activity) builder.getContext();
        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        container = (ViewGroup) activity.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        // Inflating against container with attachToRoot false applies its layout params without
        // adding the view to it, because the PopupWindow hosts the view instead.
        contentView = (ViewGroup) inflater.inflate(R.layout.dialog_editcolumn_bottom, container, false);

        editLayout = (LinearLayout) contentView.findViewById(R.id.ll_column_bottom_edit);
        invitationLayout = (LinearLayout) contentView.findViewById(R.id.ll_column_bottom_invition);
        couponLayout = (LinearLayout) contentView.findViewById(R.id.ll_column_bottom_coupon);

        RelativeLayout backgoudLayout = (RelativeLayout) contentView.findViewById(R.id.rl_column_bottom_backgoud);
        backgoudLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        editLayout.setOnClickListener(this);
        invitationLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);

        popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popup_window_display_anim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets the popup react to outside touches, so together with
        // outside-touchable a tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // This runs on every close, including outside taps. The dismiss call reports the close
            // to dismissListener if that has not happened yet, and then the flag is set. For
            // example, after show the flag is false, so this path reports once and sets dismissed
            // to true.
            @Override
            public void onDismiss() {
                dismiss();
                setDismissed(true);
            }
        });

        this.clickListener = builder.getClickListener();
        this.dismissListener = builder.getDismissListener();
    }

    /**
     * Returns a builder for the given context. The constructor reads its click and dismiss
     * listeners once.
     */
    public static SharePanelBuilder newBuilder(Context context) {
        return new SharePanelBuilder(context);
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void dismiss() {

        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
        // isDismissed makes the listener fire at most once per show. After the first report the
        // flag stays true until show resets it through setShown.
        if (dismissListener == null || isDismissed()) {
            return;
        }
        dismissListener.onPanelDismiss(this);
        setDismissed(true);
    }

    @Override
    public void show() {
        // A second show while shown returns early, so the popup is not placed twice.
        if (isShown()) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
            setShown(true);
        }
    }

    public boolean isDismissed() {
        return dismissed;
    }

    /**
     * Each row tap is passed on with the tapped view, so the listener can tell edit, invitation
     * and coupon apart. The panel does not close itself here.
     */
    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            return;
        }
        clickListener.onPanelClick(this, view);
    }

    /**
     * shown and dismissed are always set as opposites here and in setDismissed. Both start false,
     * so a dismiss before any show still reports to the listener.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        this.dismissed = !shown;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
        this.shown = !dismissed;
    }
}
