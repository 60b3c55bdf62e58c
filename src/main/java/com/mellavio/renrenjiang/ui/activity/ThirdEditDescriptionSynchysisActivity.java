/*
 * Lets the user edit a course description as a mix of text and images in a RichEditText, then
 * returns it to the caller. initData loads the incoming description bean into the editor. The
 * photo button requests the permissions in PermissionsUtil.PERMISSIONS_CAMERA_STORAGE and opens
 * PhotoSelectActivity, and onActivityResult sends the picked file through uploadImages, which
 * inserts the server URL into the editor. Submitting flattens the editor back into the bean and
 * finishes with it as the result, while closing or pressing back asks for confirmation first. The
 * upload dialog and its progress TextView are shared fields that showUploadDialog must set before
 * uploadImages reads them.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.GetImageUrl;
import com.mellavio.renrenjiang.model.bean.ThirdColumnBean;
import com.mellavio.renrenjiang.mvp.model.EditTrailerDescriptionImageModel;
import com.mellavio.renrenjiang.ui.widget.richtext.ImageUtils;
import com.mellavio.renrenjiang.ui.widget.richtext.RichEditText;
import com.mellavio.renrenjiang.ui.widget.richtext.SDCardUtil;
import com.mellavio.renrenjiang.ui.widget.richtext.ScreenUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdEditDescriptionSynchysisActivity extends CustomStatusBarActivity {

    @BindView(R.id.rl_richedit_edit)
    RichEditText rlRicheditEdit;

    /**
     * The description being edited. It is read from the launching intent under descInfo, updated
     * in saveAndFinish, and returned under desInfo.
     */
    private ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean descInfo;
    private EditTrailerDescriptionImageModel imageModel;
    private AlertDialog dialog;
    private TextView textView;

    private void selectPhoto() {
        PermissionsUtil.requestPermissionsWithHelp(this,
                R.string.permission_photo_tip,
                PermissionsUtil.PERMISSIONS_CAMERA_STORAGE,
                new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permission) {
                        Intent intent = new Intent();
                        intent.putExtra("isBackgournd", true);
                        intent.putExtra("isCropper", false);
                        intent.setClass(ThirdEditDescriptionSynchysisActivity.this, PhotoSelectActivity.class);
                        // The same request code is checked in onActivityResult, so the two must
                        // change together.
                        startActivityForResult(intent, 12289);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permission) {

                    }
                });
    }




    /**
     * Walks the editor blocks in order, concatenating every text block into one string and
     * collecting every image path separately, so their interleaving is not kept. For example,
     * blocks text a, image p1, text b give desc ab and imgs [p1]. A field is only overwritten when
     * the editor yields something for it, so an editor with no images leaves the bean's earlier
     * image list in place.
     */
    private void saveAndFinish() {

        List<RichEditText.EditData> dataList = rlRicheditEdit.buildEditData();

        StringBuffer buffer = new StringBuffer();

        List<String> imageList = new ArrayList<>();
        for (RichEditText.EditData editData : dataList) {
            if (editData.inputStr != null) {
                buffer.append(editData.inputStr);
            } else if (editData.imagePath != null) {
                imageList.add(editData.imagePath);
            }
        }
        if (imageList.size() > 0) {
            descInfo.setImgs(imageList);
        }
        if (!TextUtils.isEmpty(buffer.toString())) {
            descInfo.setDesc(buffer.toString());
        }


        Intent intent = new Intent();
        intent.putExtra("desInfo", descInfo);
        // The caller must match result code 20485 and extra key desInfo to read the edited bean.
        setResult(20485, intent);
        finish();
    }

    /**
     * Shows a two-button exit confirmation built from dialog_common_edit, with the edit field
     * hidden. tvConfirm only dismisses the dialog. tvCancel finishes the activity, but only when
     * type is 0, which is the value both callers pass.
     */
    private void showExitDialog(final int type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_common_edit, null);
        final TextView tvDialogTitle = (TextView) dialogView
                .findViewById(R.id.tv_dialog_title);
        final TextView tvContent = (TextView) dialogView
                .findViewById(R.id.tv_content);
        final EditText etContent = (EditText) dialogView
                .findViewById(R.id.et_content);
        final TextView tvConfirm = (TextView) dialogView
                .findViewById(R.id.tv_confirm);
        final ImageView ivLine = (ImageView) dialogView.findViewById(R.id.iv_line);
        final TextView tvCancel = (TextView) dialogView
                .findViewById(R.id.tv_cancel);

        // A failed string lookup is only logged, and tv_content keeps its layout text.
        try {
            tvContent.setText(getResources().getString(R.string.exit_edit_tip));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDialogTitle.setText("提示");
        tvCancel.setText("确定退出");
        tvConfirm.setText("继续编辑");

        final AlertDialog dialog = builder.create();
        dialog.setView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        tvContent.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    finish();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Creates the non-cancelable progress dialog and stores it and its tv_global label in fields
     * that uploadImages updates and dismisses. It must run before the first uploadImages call.
     */
    private void showUploadDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);
        dialog = builder.create();
        View v = this.getLayoutInflater()
                .inflate(R.layout.dialog_upload_progress, null);
        textView = (TextView) v.findViewById(R.id.tv_global);
        dialog.setView(v);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uploads images one at a time. Each step downsizes the file at index with the given width and
     * height, saves the copy, and posts it. A successful response with a non-empty URL inserts
     * that URL into the editor and calls the method again with index + 1. A null body, an empty
     * URL or a network failure dismisses the dialog and stops the chain. For one photo, index 0
     * shows 1/1 and uploads, then index 1 reaches the size check and dismisses the dialog.
     */
    public void uploadImages(final int index, final ArrayList<String> images, final int w, final int h) {
        // Past the end every image has been uploaded, so the progress dialog closes here.
        if (index >= images.size()) {
            dialog.dismiss();
            return;
        }
        String path = images.get(index);
        Log.d("myMessage", "原始图片路径：" + path);
        String smallFilePath = SDCardUtil.saveToSdCard(path, ImageUtils.getSmallBitmap(path, w, h));
        textView.setText("正在上传 " + (index + 1) + "/" + images.size() + " ...");

        File file = new File(smallFilePath);
        Log.d("myMessage", "压缩后图片路径：" + file.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/image/jpeg"), file);
        // A second part carries the literal text image as a tag, sent alongside the file part,
        // which is named image and uses the compressed file's name.
        RequestBody tag = RequestBody.create(MediaType.parse("multipart/image/jpeg"), "image");

        imageModel.uploadImage(new Callback<GetImageUrl>() {


            @Override
            public void onFailure(Call<GetImageUrl> call, Throwable t) {
                dialog.dismiss();
                Toastor.showShort("上传失败，请检查网络！");
            }

            @Override
            public void onResponse(Call<GetImageUrl> call, Response<GetImageUrl> response) {
                GetImageUrl getImageUrl = response.body();
                if (getImageUrl == null) {
                    dialog.dismiss();
                    Toastor.showShort("上传失败，请检查网络！");
                    return;
                }
                Log.d("myMessage", "上传后的网络图片 --> " + getImageUrl.getUrl());
                if (!TextUtils.isEmpty(getImageUrl.getUrl())) {
                    rlRicheditEdit.insertImage(getImageUrl.getUrl());
                    //递归，进行循环，直至从本地选取图片的上传步骤执行完毕
                    uploadImages(index + 1, images, w, h);
                } else {
                    dialog.dismiss();
                    Toastor.showShort("上传失败，请检查网络！");
                }

            }

        }, tag, MultipartBody.Part.createFormData("image", file.getName(), requestBody));
    }


    @Override
    protected void initData() {
        super.initData();

        // A missing extra is replaced with an empty bean, so descInfo is non-null from here on and
        // saveAndFinish can write into it.
        descInfo = (ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean) getIntent().getSerializableExtra("descInfo");
        if (descInfo == null) {
            descInfo = new ThirdColumnBean.ThirdColumnDataBean.ThirdColumnDesInfoBean();
        }
        if (descInfo != null) {
            if ((descInfo.getImgs() != null && descInfo.getImgs().size() > 0) ||
                    !TextUtils.isEmpty(descInfo.getDesc())) {
                // Filling is posted to the editor so it runs after the view is attached. Images
                // are laid out first, then the whole description as one text block, then an empty
                // trailing input for new text.
                rlRicheditEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        rlRicheditEdit.clearAllLayout();
                        //显示图片
                        if (descInfo.getImgs() != null) {
                            for (String imagePath : descInfo.getImgs()) {
                                if (!TextUtils.isEmpty(imagePath)) {
                                    rlRicheditEdit.createImageView(rlRicheditEdit.getLastIndex(), imagePath);
                                }
                            }
                        }
                        //显示文字

                        if (!TextUtils.isEmpty(descInfo.getDesc())) {
                            rlRicheditEdit.createEditText(rlRicheditEdit.getLastIndex(), descInfo.getDesc());
                        }
                        //在末尾追加一个输入框
                        rlRicheditEdit.createEditText(rlRicheditEdit.getLastIndex());
                        // Scrolls to the end one second later so that the trailing input is in
                        // view.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rlRicheditEdit.fullScroll(View.FOCUS_DOWN);
                            }
                        }, 1000);
                    }
                });
            } else {
                // With no saved images or text, the editor shows only the guidance as a hint.
                rlRicheditEdit.setHintContent("建议课程的详细描述信息，包含以下几类\n" +
                        "1.课程介绍: 课程亮点以及要解决的用户痛点\n" +
                        "2.讲师介绍:讲师照片、经历、成就等信息\n" +
                        "3.适合人群:课程适合什么样的人群学习\n" +
                        "4.学习收获: 用户学习完课程之后的收获");
            }
        }


    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_third_edit_description);

        // Created here and used by every uploadImages call.
        imageModel = new EditTrailerDescriptionImageModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a single picked photo is handled. Result code 1 with a photoPath extra becomes a
        // one-element list, and the screen width and height become the bounds handed to the
        // downsizing in uploadImages.
        if (requestCode == 12289 && resultCode == 1 && data != null) {
            String photoPath = data.getStringExtra("photoPath");
            if (photoPath != null) {
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(photoPath);
                int w = ScreenUtil.getScreenWidth(MellavioApplication.getAppContext());
                int h = ScreenUtil.getScreenHeight(MellavioApplication.getAppContext());
                // The dialog must be shown first because uploadImages writes to its progress label
                // and dismisses it.
                showUploadDialog();
                uploadImages(0, photoList, w, h);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it goes through the same confirmation as the close button.
        showExitDialog(0);
    }

    /**
     * All three bound views share this handler and are told apart by id.
     */
    @OnClick({R.id.tv_close, R.id.tv_submit, R.id.btn_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                saveAndFinish();
                break;
            case R.id.tv_close:
                showExitDialog(0);
                break;
            case R.id.btn_photo:
                selectPhoto();
                break;
        }
    }
}
