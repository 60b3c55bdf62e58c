/*
 * Edits a rich-text description made of text fields and images, and returns it as one string with
 * embedded img tags. initData rebuilds the editor from an "editContent" extra, and the
 * insert-image button opens a photo picker after a permission request. onActivityResult compresses
 * the chosen photo, and uploadImages sends it and inserts the returned URL into the editor. Save
 * serialises the editor's blocks back into the string and returns it with result code 20485. Back
 * asks for confirmation before discarding the edit.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.GetImageUrl;
import com.mellavio.renrenjiang.mvp.model.EditTrailerDescriptionImageModel;
import com.mellavio.renrenjiang.ui.widget.richtext.ImageUtils;
import com.mellavio.renrenjiang.ui.widget.richtext.RichEditText;
import com.mellavio.renrenjiang.ui.widget.richtext.SDCardUtil;
import com.mellavio.renrenjiang.ui.widget.richtext.ScreenUtil;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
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

import rx.Subscriber;

public class EditTrailerDescriptionSynchysisActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;

    @BindView(R.id.rl_richedit_insert_image)
    RelativeLayout rlRicheditInsertImage;
    @BindView(R.id.rl_richedit_edit)
    RichEditText rlRicheditEdit;

    private String editContent;

    /**
     * Counts only images uploaded on this screen: blocks restored from editContent in initData do
     * not increment it, so the six-image cap applies to new uploads.
     */
    private int imageCount = 0;

    private EditTrailerDescriptionImageModel imageModel;
    /**
     * Created in initViews and appended to only in finishWithContent, which finishes the activity
     * right after building it.
     */
    private StringBuilder contentBuilder;// 编辑内容

    /**
     * Both are set by showUploadDialog; uploadImages writes progress into pushNumView and
     * dismisses uploadDialog, so the dialog must be shown before uploading starts.
     */
    private AlertDialog uploadDialog;
    private TextView pushNumView;


    private Subscriber<? super String> subscriber;

    /**
     * Both callers pass 0, and the confirm button acts only for that value; any other value would
     * leave the dialog open on confirm.
     */
    private void showExitDialog(final int exitType) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
        // 头部
        TextView tvHeaderTitle = (TextView) view.findViewById(R.id.tv_dialog_title);

        // 内容
        TextView tvContentNotice = (TextView) view.findViewById(R.id.tv_notice_message);
        // The shared dialog layout has a password field, which is hidden here so only the notice
        // text and two buttons show.
        EditText etContentPassword = (EditText) view.findViewById(R.id.et_dialog_password);

        // 底部
        TextView tvFooterButton = (TextView) view.findViewById(R.id.tv_card_negative_button);
        ImageView ivFooterDivider = (ImageView) view.findViewById(R.id.iv_card_dialog_divider);
        TextView tvFooterCancel = (TextView) view.findViewById(R.id.tv_card_positive_button);

        // If the string lookup fails, the notice simply stays empty and the dialog is still shown.
        try {
            String message = getResources().getString(R.string.trailer_create_edit_exit_tip);
            tvContentNotice.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvHeaderTitle.setText("提示");
        tvFooterCancel.setText("确定退出");
        tvFooterButton.setText("继续编辑");
        // The dialog is built before the listeners are attached so each listener can capture it
        // and dismiss it.
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        // 显示布局内容
        tvContentNotice.setVisibility(View.VISIBLE);
        etContentPassword.setVisibility(View.GONE);
        tvFooterButton.setVisibility(View.VISIBLE);
        tvFooterCancel.setVisibility(View.VISIBLE);
        tvFooterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvFooterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the description held in AppContext before finishing, so the abandoned
                // edit leaves it null.
                if (exitType == 0) {
                    AppContext.setTrailerDescription(null);
                    EditTrailerDescriptionSynchysisActivity.this.finish();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Asks for camera and storage permissions and, once they are granted, opens
     * PhotoSelectActivity without cropping under request code 12289, which onActivityResult
     * matches; a denial does nothing.
     */
    private void openImagePicker() {
        PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_camera_file, PermissionsUtil.PERMISSIONS_CAMERA_STORAGE, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                Intent intent = new Intent();
                intent.putExtra("isBackgournd", true);
                intent.putExtra("isCropper", false);//是否需要裁剪
                intent.setClass(EditTrailerDescriptionSynchysisActivity.this, PhotoSelectActivity.class);
                startActivityForResult(intent, 12289);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }


    /**
     * Each block adds its text if inputStr is set, otherwise an img tag built from imagePath, and
     * a block with neither adds nothing. For example, blocks "Hi", image a.jpg and "" give Hi<img
     * src="a.jpg"/>, the same tag form that initData splits on when the screen is reopened.
     */
    private void finishWithContent() {
        List<RichEditText.EditData> editList = rlRicheditEdit.buildEditData();
        for (RichEditText.EditData itemData : editList) {
            String inputStr = itemData.inputStr;
            if (inputStr != null) {
                contentBuilder.append(inputStr);
            } else if (itemData.imagePath != null) {
                contentBuilder.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        Log.d("myMessage", "stringBuilder =" + contentBuilder.toString());
        Intent intent = new Intent();
        intent.putExtra("editContent", contentBuilder.toString());
        EditTrailerDescriptionSynchysisActivity.this.setResult(20485, intent);
        EditTrailerDescriptionSynchysisActivity.this.finish();
    }


    /**
     * Non-cancelable progress dialog; a back press cannot close it, so only uploadImages dismisses
     * it.
     */
    private void showUploadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        uploadDialog = builder.create();
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_trailer_description, null);
        pushNumView = (TextView) view.findViewById(R.id.push_num);
        uploadDialog.setView(view);
        // The colour int has a zero alpha byte, so the window background is fully transparent.
        uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        uploadDialog.setCancelable(false);
        uploadDialog.show();

    }

    @Override
    protected void initData() {
        super.initData();
        editContent = getIntent().getStringExtra("editContent");
        if (!TextUtils.isEmpty(editContent)) {
            // Posting defers the rebuild to the editor view's message queue instead of running it
            // inside initData.
            rlRicheditEdit.post(new Runnable() {
                @Override
                public void run() {
                    // Existing blocks are cleared first so that the restored content replaces them
                    // rather than being appended.
                    EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.clearAllLayout();
                    List<String> textList = StringUtils.cutStringByImgTag(editContent);
                    for (String text : textList) {
                        // A segment that contains both "<img" and "src=" becomes an image at the
                        // end of the editor, and anything else becomes a text field. For example,
                        // if the split yields text, an img tag and text, the editor gets a text
                        // field, an image and a text field in that order.
                        if (text.contains("<img") && text.contains("src=")) {
                            String imagePath = StringUtils.getImgSrc(text);
                            EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.createImageView
                                (EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.getLastIndex(), imagePath);
                        } else {
                            EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.createEditText
                                (EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.getLastIndex(), text);
                        }
                    }
                    // A trailing empty text field lets the user type after the last restored
                    // block, even when that block is an image.
                    EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.createEditText
                        (EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.getLastIndex());
                    // After a one-second delay the editor scrolls to the bottom, giving the added
                    // views time to be laid out.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EditTrailerDescriptionSynchysisActivity.this.rlRicheditEdit.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 1000);
                }
            });
        }
    }

    /**
     * Creates imageModel and contentBuilder, which uploadImages and finishWithContent use without
     * null checks.
     */
    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_edit_trailer_description_synchysis);
        tvTitleName.setText("简介");
        tvTitleFinish.setText("保存");
        imageModel = new EditTrailerDescriptionImageModel();
        contentBuilder = new StringBuilder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker request (code 12289) that reports result code 1 and
        // carries data is handled.
        if (requestCode == 12289 && resultCode == 1 && null != data) {
            String file = data.getStringExtra("photoPath");
            if (null != file) {
                // The single path is wrapped in a list so the sequential uploader can handle it;
                // the screen size serves as the compression bounds.
                ArrayList<String> list = new ArrayList<>();
                list.add(file);
                int width = ScreenUtil.getScreenWidth(MellavioApplication.getContext());
                int height = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
                showUploadDialog();
                uploadImages(0, list, width, height);
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog(0);
    }

    @OnClick({R.id.iv_title_back_button, R.id
        .rl_richedit_insert_image, R.id.tv_title_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                showExitDialog(0);
                break;
            case R.id.tv_title_finish:
                finishWithContent();
                break;
            case R.id.rl_richedit_insert_image: {
                // 最多6张图片
                if (imageCount >= 6) {
                    Toastor.showShort("最多可上传 6 张图片！");
                } else {
                    openImagePicker();
                }
                break;
            }
        }
    }


    /**
     * 依次压缩并上传图片，上传成功后插入编辑器
     *
     * @param ind  当前图片下标
     * @param path 图片路径列表
     * @param w    压缩宽度
     * @param h    压缩高度
     */
    public void uploadImages(int ind, ArrayList<String> path, int w, int h) {
        // Reached after the last upload succeeds, or at once for an empty list; this is where the
        // progress dialog closes on success.
        if (ind >= path.size()) {
            uploadDialog.dismiss();
        } else {
            String originalPath = path.get(ind);
            Log.d("myMessage", "原始图片路径：" + originalPath);
            Bitmap bitmap = ImageUtils.getSmallBitmap(originalPath, w, h);
            // The compressed copy is saved to storage, and the path it returns is the file that
            // gets uploaded.
            String s = SDCardUtil.saveToSdCard(originalPath, bitmap);
            // Progress is one-based: with two paths the text reads 1/2 and then 2/2.
            pushNumView.setText("正在上传 " + (ind + 1) + "/" + path.size() + " ...");
            File file = new File(s);
            Log.d("myMessage", "压缩后图片路径：" + file.toString());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            RequestBody key = RequestBody.create(MediaType.parse("multipart/form-data"), "image");
            imageModel.uploadImage(new Callback<GetImageUrl>() {
                @Override
                public void onFailure(Call<GetImageUrl> call, Throwable t) {
                    // A failure ends the chain, so any later paths in the list are not uploaded.
                    uploadDialog.dismiss();
                    Toastor.showShort("上传失败，请检查网络！");
                }

                @Override
                public void onResponse(Call<GetImageUrl> call, Response<GetImageUrl> response) {
                    // A null body also ends the chain and closes the dialog. Retrofit returns a
                    // null body for unsuccessful HTTP responses.
                    GetImageUrl imageUrl = response.body();
                    if (imageUrl == null) {
                        uploadDialog.dismiss();
                        Toastor.showShort("上传失败！");
                        return;
                    }
                    Log.d("myMessage", "上传后的网络图片 --> " + imageUrl.getUrl());
                    // The returned network URL, not the local path, is inserted, so the saved
                    // content points to the uploaded image.
                    rlRicheditEdit.insertImage(imageUrl.getUrl());
                    imageCount++;
                    // The next upload starts only from this response, so images go up one at a
                    // time in list order. Example with two paths: ind 0 succeeds, ind 1 succeeds,
                    // then ind 2 reaches the size check and dismisses the dialog.
                    uploadImages(ind + 1, path, w, h);
                }
            }, key, MultipartBody.Part.createFormData("image", file.getName(), requestFile));

        }
    }
}
