/*
 * Shows a non-cancelable share dialog with five target icons and two text buttons, and reports the
 * chosen target to a listener. The constructor inflates the layout, binds it through ViewHolder,
 * routes all seven clickable views to onClick and shows the dialog at once. Tapping an icon goes
 * through selectShareType, which highlights that icon and records its index in selectedIndex;
 * tv_share_to dismisses and passes that index to the listener, and tv_share_delay only dismisses.
 */
package com.mellavio.renrenjiang.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

public class ShareUiDialog implements View.OnClickListener {


    private AlertDialog dialog;


    private ViewHolder viewHolder;
    private OnclickListenner listener;
    /**
     * Index reported on confirm: 0 WEIXIN, 1 GROUP, 2 QQ, 3 WEIBO, 4 WXPROGRAM. It starts at 0, so
     * confirming without tapping an icon reports 0.
     */
    private int selectedIndex = 0;

    public ShareUiDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // With both this and setCanceledOnTouchOutside(false), the back key and outside taps do
        // not close the dialog; only the two text buttons handled in onClick dismiss it.
        builder.setCancelable(false);

        dialog = builder.create();

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dalog_create_activity_shareresult, null);
        // ViewHolder binds its fields in its own constructor, so the listener calls below can use
        // them directly.
        viewHolder = new ViewHolder(dialogView);

        viewHolder.rbShareWechat.setOnClickListener(this);
        viewHolder.rbShareCircle.setOnClickListener(this);
        viewHolder.rbShareQq.setOnClickListener(this);
        viewHolder.rbShareWeibo.setOnClickListener(this);
        viewHolder.rbShareWxprogram.setOnClickListener(this);
        viewHolder.tvShareDelay.setOnClickListener(this);
        viewHolder.tvShareTo.setOnClickListener(this);
        dialog.setView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //使dialog背景透明
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is already visible when the constructor returns, so setListener is called on
        // a showing dialog.
        dialog.show();
    }

    enum ShareType {
        WEIXIN,
        GROUP,
        QQ,
        WEIBO,
        WXPROGRAM
    }

    /**
     * Last icon tapped; null until the first tap. selectedIndex, not this field, is what the
     * listener receives.
     */
    ShareType shareType;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rb_share_wechat:
                shareType = ShareType.WEIXIN;
                selectShareType(shareType);
                break;
            case R.id.rb_share_circle:
                shareType = ShareType.GROUP;
                selectShareType(shareType);
                break;
            case R.id.rb_share_qq:
                shareType = ShareType.QQ;
                selectShareType(shareType);
                break;
            case R.id.rb_share_weibo:
                shareType = ShareType.WEIBO;
                selectShareType(shareType);
                break;
            case R.id.rb_share_wxprogram:
                shareType = ShareType.WXPROGRAM;
                selectShareType(shareType);
                break;
            // Dismisses before notifying, and needs setListener to have been called, since
            // listener is dereferenced here. Example: after tapping rb_share_qq this calls
            // onClickPosition(2).
            case R.id.tv_share_to:
                dialog.dismiss();
                listener.onClickPosition(selectedIndex);
                break;
            case R.id.tv_share_delay:
                dialog.dismiss();
                break;
        }

    }


    /**
     * Holds the dialog's views; ButterKnife fills the annotated fields from the given view through
     * the matching ViewBinder, and every listed id must exist in the layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_dialog_title)
        TextView tvDialogTitle;
        @BindView(R.id.tv_dialog_msg)
        TextView tvDialogMsg;
        @BindView(R.id.rb_share_wechat)
        ImageView rbShareWechat;
        @BindView(R.id.rb_share_circle)
        ImageView rbShareCircle;
        @BindView(R.id.rb_share_qq)
        ImageView rbShareQq;
        @BindView(R.id.rb_share_weibo)
        ImageView rbShareWeibo;
        @BindView(R.id.rb_share_wxprogram)
        ImageView rbShareWxprogram;
        @BindView(R.id.rg_share)
        RelativeLayout rgShare;
        @BindView(R.id.tv_share_delay)
        TextView tvShareDelay;
        @BindView(R.id.tv_share_to)
        TextView tvShareTo;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Resets all five icons to their unselected drawables first, then highlights only the chosen
     * one, so exactly one icon looks selected after each call.
     */
    private void selectShareType(ShareType type) {
        viewHolder.rbShareWechat.setBackgroundResource(R.drawable.ic_share_wechat_gray);
        viewHolder.rbShareCircle.setBackgroundResource(R.drawable.ic_share_circle_gray);
        viewHolder.rbShareQq.setBackgroundResource(R.drawable.ic_share_qq_gray);
        viewHolder.rbShareWeibo.setBackgroundResource(R.drawable.ic_share_weibo_gray);
        viewHolder.rbShareWxprogram.setBackgroundResource(R.drawable.ic_wxprogram_unpross);
        switch (type) {
            case WEIXIN:
                viewHolder.rbShareWechat.setBackgroundResource(R.drawable.ic_share_wechat_green);
                selectedIndex = 0;
                break;
            case GROUP:
                viewHolder.rbShareCircle.setBackgroundResource(R.drawable.ic_share_circle_green);
                selectedIndex = 1;

                break;
            case QQ:
                viewHolder.rbShareQq.setBackgroundResource(R.drawable.ic_share_qq_green);
                selectedIndex = 2;
                break;
            case WEIBO:
                viewHolder.rbShareWeibo.setBackgroundResource(R.drawable.ic_share_weibo_pink);
                selectedIndex = 3;
                break;
            case WXPROGRAM:
                viewHolder.rbShareWxprogram.setBackgroundResource(R.drawable.ic_wxprogram);
                selectedIndex = 4;
                break;
        }

    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    /**
     * Sets the WeChat icon to its selected look and the index back to 0. The other icons are
     * grayed.
     */
    public void resetSelection() {
        selectShareType(ShareType.WEIXIN);
    }

    public void attachActivity(Activity activity) {}
}
