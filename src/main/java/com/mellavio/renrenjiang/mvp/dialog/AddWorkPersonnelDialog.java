/*
 * Shows a dialog with a QR code image loaded from a URL, a title and an optional title icon, and
 * runs a save-and-copy flow from its copy icon. Callers set wxId, qrCodeUrl, title and
 * titleVisible before showing, because bindView reads them once when the view is bound. A copy tap
 * asks for storage permission. saveQrCode then downloads the image as a bitmap, writes it on a
 * worker thread and hands a message to copyHandler. copyHandler shows a toast, copies the
 * message's text to the clipboard, tries to open another app and dismisses the dialog.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

public class AddWorkPersonnelDialog extends BaseDialog {
    @BindView(R.id.sdv_wx_qr_code)
    SimpleDraweeView sdvWxQrCode;
    @BindView(R.id.iv_copy_wx_goto)
    ImageView ivCopyWxGoto;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.rl_backgroud)
    RelativeLayout rlBackgroud;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    Unbinder unbinder;
    String wxId = null;
    String qrCodeUrl = null;
    String title = null;
    boolean titleVisible = false;


    @Override
    public int getLayoutRes() {
        return R.layout.layout_add_work_personnel_dialog;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getFragmentTag());
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        if (qrCodeUrl != null) {
            sdvWxQrCode.setImageURI(qrCodeUrl);
        }
        // Both branches set the title text when one was given; only the icon differs. For example,
        // titleVisible true with title "Join" shows "Join" and the icon, while false hides the
        // icon but still shows "Join".
        if (titleVisible) {
            if (title != null) {
                tvTitle.setText(title);
            }
            ivTitle.setVisibility(View.VISIBLE);
        } else {
            if (title != null) {
                tvTitle.setText(title);
            }
            ivTitle.setVisibility(View.GONE);
        }
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void saveQrCode(final String folderName) {

        // Saving starts only when Glide delivers the bitmap, and the file write is moved to a new
        // thread so disk work stays off the thread that delivered it.
        Glide.with(getActivity())
                .load(qrCodeUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(final Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                              new Thread(new Runnable() {
                                  @Override
                                  public void run() {
                                      // Named by the current time in milliseconds plus .jpg, so
                                      // each save in a later millisecond gets a new file.
                                      String fileName = DateUtil.currentDate().getTime() + ".jpg";
                                      FrescoUtil.saveBitmapToPictures(bmp, fileName, folderName, copyHandler);
                                  }
                              }).start();
                          }
                      }
                );

    }

    /**
     * A Handler built without a looper uses the constructing thread's looper, so handleMessage
     * runs there rather than on the saving thread.
     */
    Handler copyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.showToast("已保存二维码至相册");
            String wxIdStr = (String) msg.obj;
            // A null or empty text ends the flow right after the toast: nothing is copied, nothing
            // is launched and the dialog stays open.
            if (TextUtils.isEmpty(wxIdStr)) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) MellavioApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("copy_wx_id", wxIdStr));
            try {
                // An explicit component with the main action and launcher category opens that
                // app's entry screen. Any failure, such as the app not being installed, is caught
                // and ignored, and the dialog is still dismissed.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (Exception e) {
            }
            dismiss();
        }
    };


    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public void setQrCodeUrl(String qrCode) {
        this.qrCodeUrl = qrCode;
    }

    @OnClick({R.id.iv_copy_wx_goto, R.id.rl_backgroud, R.id.ll_dialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copy_wx_goto:
                // On grant, saveQrCode runs with wxId as its folder argument; on denial nothing
                // happens and the dialog stays open.
                PermissionsUtil.requestPermissionsWithHelp(getContext(), R.string.read_write,
                        PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permissions) {
                                saveQrCode(wxId);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permissions) {

                            }
                        });
                break;
            case R.id.rl_backgroud:
                // While the title is shown, background taps leave the dialog open.
                if (!titleVisible) {
                    dismiss();
                }
                break;
            // The body has a click binding that does nothing, so taps on it are consumed without
            // dismissing.
            case R.id.ll_dialog:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the single ButterKnife.bind in bindView, since the unbinder throws if it is
        // unbound twice.
        unbinder.unbind();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
