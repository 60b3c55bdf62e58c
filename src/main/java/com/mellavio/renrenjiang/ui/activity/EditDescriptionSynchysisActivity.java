/*
 * Edits a description as a rich text block list. Incoming text is split at <img> tags and rebuilt
 * as text and image blocks. The user can insert images through the photo picker, up to a limit of
 * six. Each picked photo is compressed, uploaded, and its returned URL is inserted into the
 * editor. Saving serializes the blocks back into text with <img src> tags and returns it to the
 * caller with result code 20485. Back and the title back button open a confirm dialog whose exit
 * option clears AppContext's edit content.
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

/**
 * 编辑简介界面
 */

public class EditDescriptionSynchysisActivity extends CustomStatusBarActivity {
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
  @BindView(R.id.tv_sava)
  TextView tvSava;

  private String editContent;//编辑内容
  private AlertDialog uploadDialog; //上传时提示
  private EditTrailerDescriptionImageModel imageModel; //图片上传
  /**
   * Created once in initViews and only appended to in submitContent.
   */
  private StringBuilder contentBuilder; //新内容
  /**
   * Assigned in showUploadDialog and written by uploadImages, so the dialog must be shown before
   * any upload starts.
   */
  private TextView progressText;//上传进度
  /**
   * Counts picked photos; it is incremented when a photo comes back from the picker, not when its
   * upload succeeds, and is checked against 6 in onClick.
   */
  private int imageCount = 0;
  private Subscriber<? super String> subscriber;

  /**
   * Only exitType 0 is handled by the positive button; any other value makes that button do
   * nothing.
   */
  private void showExitDialog(final int exitType) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View dailogView = getLayoutInflater().inflate(R.layout.dialog_video_card_notice, null);
    TextView dialog_title = (TextView) dailogView.findViewById(R.id.tv_dialog_title);
    TextView dailog_msg = (TextView) dailogView.findViewById(R.id.tv_notice_message);
    EditText dailog_pwd = (EditText) dailogView.findViewById(R.id.et_dialog_password);
    TextView dailog_neg_btn = (TextView) dailogView.findViewById(R.id.tv_card_negative_button);
    ImageView dividerLine = (ImageView) dailogView.findViewById(R.id.iv_card_dialog_divider);
    TextView dailog_pos_btn = (TextView) dailogView.findViewById(R.id.tv_card_positive_button);

    // If the string lookup throws, the message keeps the layout's default text.
    try {
      dailog_msg.setText(getResources().getString(R.string.trailer_create_edit_exit_tip));
    } catch (Exception e) {
      e.printStackTrace();
    }

    dialog_title.setText("提示");
    dailog_pos_btn.setText("确定退出");
    dailog_neg_btn.setText("继续编辑");

    // The custom view is set on the created dialog rather than on the builder.
    final AlertDialog dialog = builder.create();
    dialog.setView(dailogView);
    dialog.setCanceledOnTouchOutside(false);

    dailog_msg.setVisibility(View.VISIBLE);
    // The shared layout has a password field that this prompt does not need, so it is hidden.
    dailog_pwd.setVisibility(View.GONE);
    dailog_neg_btn.setVisibility(View.VISIBLE);
    dailog_pos_btn.setVisibility(View.VISIBLE);

    dailog_neg_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    dailog_pos_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Exit clears the shared edit content and then closes the editor without returning a
        // result.
        switch (exitType) {
          case 0:
            //退出编辑
            AppContext.setEditContent(null);
            finish();
            dialog.dismiss();
            break;
        }
      }
    });
    dialog.show();
  }

  private void openPhotoSelect() {
    // Permissions are requested first. Only when they are granted is the picker started. A denial
    // does nothing.
    PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_camera_file, PermissionsUtil.PERMISSIONS_CAMERA_STORAGE, new PermissionListener() {
      @Override
      public void permissionGranted(@NonNull String[] permissions) {
        Intent intent = new Intent();
        intent.putExtra("isBackgournd", true);
        intent.putExtra("isCropper", false);
        intent.setClass(EditDescriptionSynchysisActivity.this, PhotoSelectActivity.class);
        // Request code 12289 is the one onActivityResult matches to read the chosen photo path.
        startActivityForResult(intent, 12289);
      }

      @Override
      public void permissionDenied(@NonNull String[] permissions) {

      }
    });
  }

  /**
   * Each block contributes its text, or an <img src="..."/> tag if it has no text. For example,
   * the blocks "Hi", image u and "" produce Hi<img src="u"/>.
   */
  private void submitContent() {
    List<RichEditText.EditData> editList = rlRicheditEdit.buildEditData();
    for (RichEditText.EditData itemData : editList) {
      if (itemData.inputStr != null) {
        contentBuilder.append(itemData.inputStr);
      } else if (itemData.imagePath != null) {
        contentBuilder.append("<img src=\"").append(itemData.imagePath).append("\"/>");
      }
    }
    Log.d("myMessage", "stringBuilder =" + contentBuilder.toString());
    //将新内容返回给编辑框
    Intent intent = new Intent();
    intent.putExtra("editContent", contentBuilder.toString());
    // The caller reads the serialized content from the editContent extra under result code 20485.
    setResult(20485, intent);
    finish();
  }

  /**
   * The dialog cannot be dismissed by the user; only uploadImages closes it, on completion or
   * failure.
   */
  private void showUploadDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    uploadDialog = builder.create();
    View view = getLayoutInflater().inflate(R.layout.dialog_edit_trailer_description, null);
    progressText = (TextView) view.findViewById(R.id.push_num);
    uploadDialog.setView(view);
    // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
    uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    uploadDialog.setCancelable(false);
    uploadDialog.show();
  }

  @Override
  public void onBackPressed() {
    showExitDialog(0);
  }

  @Override
  protected void initViews() {
    // The custom status bar is turned off before super.initViews so the base setup sees the flag.
    setCustomStatusBarEnabled(false);
    super.initViews();
    setContentView(R.layout.activity_edit_description_synchysis);
    tvTitleName.setText("简介");
    tvTitleFinish.setText("保存");
    tvTitleFinish.setVisibility(View.GONE);
    imageModel = new EditTrailerDescriptionImageModel();
    // Must exist before submitContent appends to it.
    contentBuilder = new StringBuilder();
  }

  @Override
  protected void initData() {
    super.initData();
    editContent = getIntent().getStringExtra("editContent");
    if (!TextUtils.isEmpty(editContent)) {

      // Posting defers the rebuild until the editor is attached and laid out.
      rlRicheditEdit.post(new Runnable() {
        @Override
        public void run() {
          rlRicheditEdit.clearAllLayout();
          // Each piece containing both "<img" and "src=" becomes an image block at the end; every
          // other piece becomes a text block.
          List<String> textList = StringUtils.cutStringByImgTag(editContent);

          for (String text : textList) {
            if (text.contains("<img") && text.contains("src=")) {
              String imagePath = StringUtils.getImgSrc(text);
              rlRicheditEdit.createImageView(rlRicheditEdit.getLastIndex(), imagePath);
            } else {
              rlRicheditEdit.createEditText(rlRicheditEdit.getLastIndex(), text);
            }
          }
          // A trailing empty text block lets the user keep typing after a final image.
          rlRicheditEdit.createEditText(rlRicheditEdit.getLastIndex());

          // Scrolling waits one second so the newly created blocks have been measured first.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              rlRicheditEdit.fullScroll(View.FOCUS_DOWN);
            }
          }, 1000);
        }
      });
    }
  }

  @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish, R.id.rl_richedit_insert_image, R.id.tv_sava})
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.iv_title_back_button:
      showExitDialog(0);
      break;

    case R.id.rl_richedit_insert_image:
      // With 6 images already picked, only a toast is shown and the picker does not open.
      if (imageCount >= 6) {
        Toastor.showShort("最多可上传 6 张图片！");
      } else {
        openPhotoSelect();
      }
      break;

    case R.id.tv_sava:
      submitContent();
      break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
    case 12289:
      // Result code 1 is the picker's success code; any other code ignores the result.
      if (resultCode == 1) {
        if (data != null) {
          String path = data.getStringExtra("photoPath");
          if (path != null) {
            // A one-item list is fed to uploadImages, which walks any list in order.
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            imageCount++;
            int widthPixels = ScreenUtil.getScreenWidth(MellavioApplication.getContext());
            int heightPixels = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
            // The dialog is shown first because uploadImages writes progress into its text view.
            showUploadDialog();
            uploadImages(0, paths, widthPixels, heightPixels);
          }
        }
      }
      break;
    default:
      break;
    }
  }

  /**
   * Uploads run one at a time, and each success triggers the next index. With one path, index 0
   * uploads and inserts its URL, then index 1 reaches this check and closes the dialog.
   */
  public void uploadImages(final int index, final ArrayList<String> paths, final int widthPixels, final int heightPixels) {
    if (index >= paths.size()) {
      //上传完毕，关闭上传窗口
      uploadDialog.dismiss();
      return;
    }
    String filePath = paths.get(index);
    Log.d("myMessage", "原始图片路径：" + filePath);
    // A copy scaled to the screen size is saved and uploaded in place of the original.
    String path = SDCardUtil.saveToSdCard(filePath, ImageUtils.getSmallBitmap(filePath, widthPixels, heightPixels));
    // Progress counts from 1. For example, the first of three files shows 1/3.
    progressText.setText("正在上传 " + (index + 1) + "/" + paths.size() + " ...");
    File file = new File(path);
    Log.d("myMessage", "压缩后图片路径：" + file.toString());
    // The file and a type field set to "image" are sent as multipart form parts.
    RequestBody requestFildes = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "image");
    imageModel.uploadImage(new Callback<GetImageUrl>() {
      @Override
      public void onFailure(Call<GetImageUrl> call, Throwable t) {
        // A failure closes the dialog and stops the chain, so later paths are not uploaded.
        uploadDialog.dismiss();
        Toastor.showShort("上传失败，请检查网络！");
      }

      @Override
      public void onResponse(Call<GetImageUrl> call, Response<GetImageUrl> response) {
        GetImageUrl getImageUrl = response.body();
        // A missing body is treated the same as a network failure.
        if (getImageUrl == null) {
          uploadDialog.dismiss();
          Toastor.showShort("上传失败，请检查网络！");
          return;
        }
        Log.d("myMessage", "上传后的网络图片 --> " + getImageUrl.getUrl());
        // The server URL, not the local path, is inserted, so saved content points at the uploaded
        // image.
        rlRicheditEdit.insertImage(getImageUrl.getUrl());
        //上传下一张图片
        uploadImages(index + 1, paths, widthPixels, heightPixels);
      }
    }, type, MultipartBody.Part.createFormData("image", file.getName(), requestFildes));
  }
}
