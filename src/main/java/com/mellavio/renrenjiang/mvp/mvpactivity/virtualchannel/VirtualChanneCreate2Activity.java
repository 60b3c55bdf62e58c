/*
 * Form for creating a channel or, when launched with the edit flag, editing an existing one passed
 * in as a VirtualBean extra. The name and description are edited in ColumnEditActivity and the
 * logo is picked in PhotoSelectActivity; each returns through onActivityResult. In edit mode a
 * background thread downloads the current logo, and a main-thread handler saves it to a file so it
 * can be uploaded again. Save checks the fields, builds a multipart form with the name, the
 * description and the logo file, then asks the presenter to create or update.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualBean;
import com.mellavio.renrenjiang.model.bean.VirtualChanneCreateBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnVritualChanneListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ColumnEditActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannePresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.SDCardUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VirtualChanneCreate2Activity extends BaseMvpActivity<VirtualChannePresenter> implements OnVritualChanneListener {

    /**
     * True only after the picker returns a path, or when save forces it in edit mode; either way
     * logoFile is then non-null, which uploadChannel relies on.
     */
    private boolean isLogoSelected = false;

    @BindView(R.id.virtual_create1_title_back)
    ImageView virtualCreate1TitleBack;
    @BindView(R.id.virtual_create1_push_photo)
    ImageView virtualCreate1PushPhoto;
    @BindView(R.id.virtual_create1_push_background)
    SimpleDraweeView virtualCreate1PushBackground;
    @BindView(R.id.virtual_create1_nick)
    RelativeLayout virtualCreate1Nick;
    @BindView(R.id.virtual_create1_nick_name)
    TextView virtualCreate1NickName;
    @BindView(R.id.virtual_create1_description)
    LinearLayout virtualCreate1Description;
    @BindView(R.id.virtual_create1_description_text)
    TextView virtualCreate1DescriptionText;
    @BindView(R.id.virtual_create1_save)
    Button virtualCreate1Save;
    @BindView(R.id.virtual_create1_loading_background)
    ImageView virtualCreate1LoadingBackground;
    @BindView(R.id.virtual_create1_loading)
    LinearLayout llDialogLoading;

    private String imageUrl;
    private String channelName;
    private String channelDescription;
    private File logoFile;
    /**
     * Stays -1 unless edit mode copies the id from the bean; it is passed only to updateChannel,
     * which runs only in edit mode.
     */
    private int channelId=-1;
    private boolean isEditMode;
    /**
     * Written by the download thread and read by the handler once message 0xdd arrives; stays null
     * if the download or the decode fails.
     */
    private Bitmap logoBitmap;
    /**
     * 从服务器获取到bitmap后，用handler通知把它保存成文件，并关闭进度条
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 0xdd equals 221, the value the download thread sends. The no-argument Handler
                // runs on the thread that built the activity, so hideLoading may touch views here.
                // With no bitmap, logoFile keeps its previous value and only the cover is hidden.
                case 0xdd:
                    if (logoBitmap != null) {
                        // Writes to a fixed image.jpg on external storage, so each download
                        // overwrites the last one; logoFile then wraps the path string that
                        // saveToSdCard returns.
                        logoFile = new File(SDCardUtil.saveToSdCard(Environment.getExternalStorageDirectory() + "/image.jpg",logoBitmap));
                    }
                    hideLoading();
                    break;

            }
        }
    };


    /**
     * 打开图片地址的输入流，响应码不是200时返回null
     */
    private InputStream openImageStream(String haltUrl) throws Exception{

        HttpURLConnection conn = (HttpURLConnection) new URL(haltUrl).openConnection();
            // 5 * 1000 ms, so a connect that takes longer throws, and the thread's catch handles
            // it.
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestMethod("GET");
        InputStream inStream = null;
        // Only HTTP 200 yields a stream; any other code disconnects and returns null, so the
        // caller must cope with a null stream.
        if (conn.getResponseCode() == 200) {
            inStream = conn.getInputStream();
        } else {
            conn.disconnect();
        }
        return inStream;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The bean is read only in edit mode, so a create launch may leave it out.
        VirtualBean virtualBean= (VirtualBean) intent.getSerializableExtra("virtualBean");
        isEditMode = intent.getBooleanExtra("virtualEdit", false);

        // In edit mode the fields are prefilled from the bean, and the loading cover stays up
        // until the download thread reports back to the handler.
        if (isEditMode) {
            virtualCreate1Save.setText("保存我的网校");
            showLoading();
            channelId = virtualBean.getId();
            imageUrl = virtualBean.getImage();
            channelName = virtualBean.getName();
            channelDescription = virtualBean.getDescription();
            // The preview loads the remote URL directly; the separate download below exists only
            // to get a local file to upload.
            virtualCreate1PushBackground.setImageURI(imageUrl);


            virtualCreate1NickName.setText(channelName);
            virtualCreate1DescriptionText.setText(channelDescription);

            /**
             * 打开线程，联网获取bitmap，用handler通知保存文件并关闭进度条
             ***/
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream inStream = openImageStream(imageUrl);
                        try {
                            logoBitmap= BitmapFactory.decodeStream(inStream);
                        } finally {
                            // A non-200 response gives a null stream, so close is skipped for it.
                            if (inStream != null) {
                                inStream.close();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sent after the try/catch, so the cover is hidden even when the download
                    // throws.
                    handler.sendEmptyMessage(221);
                }
            }).start();

        } else {
            virtualCreate1Save.setText("创建我的网校");
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_create2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both text editors use request code 9630. The returned "type" extra is matched against
        // the two titles onClick sends to pick which text view receives the edited text; any other
        // value changes nothing.
        if(requestCode==9630){
            if (resultCode == Activity.RESULT_OK) {
                String edit_text = data.getStringExtra("edit_text");
                String title = data.getStringExtra("type");
                if (title.equals("网校名称")) {
                    virtualCreate1NickName.setText(edit_text);
                } else if (title.equals("网校简介")) {
                    virtualCreate1DescriptionText.setText(edit_text);
                }
            }
        }else if (requestCode == 12289) {
            // Null data or no path means the picker closed without a photo, so the logo counts as
            // not chosen.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("photoPath"))) {
                String logoPath = data.getStringExtra("photoPath");
                logoFile = new File(logoPath);
                Log.d("myMessage", "logo :  ----  >    " + logoFile.getName());

                isLogoSelected = true;
                if (!TextUtils.isEmpty(logoPath)) {
                    virtualCreate1PushBackground.setImageURI("file://" + logoPath);
                }
            } else {
                // Only the flag is reset and logoFile keeps any earlier pick. In create mode, save
                // then asks for a logo again; in edit mode the non-null file is still uploaded.
                isLogoSelected = false;
            }

        }
    }

    @OnClick({R.id.virtual_create1_title_back, R.id.virtual_create1_push_photo, R.id.virtual_create1_nick, R.id.virtual_create1_description, R.id.virtual_create1_save,
            R.id.virtual_create1_loading_background})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_create1_title_back:
                finish();
                break;
            case R.id.virtual_create1_push_photo:
                Intent intent = new Intent();
                // Tells the picker this is not a background photo; its result comes back under
                // request code 12289.
                intent.putExtra("isBackgournd", false);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, 12289);
                break;
            case R.id.virtual_create1_nick:
                Intent intent1 = new Intent(VirtualChanneCreate2Activity.this, ColumnEditActivity.class);
                // Both editors get edit_type 8 and request code 9630 and differ only in the title,
                // which routes the text back in onActivityResult.
                intent1.putExtra("edit_type", 8);
                intent1.putExtra("edit_virtual_channe_message", virtualCreate1NickName.getText().toString());
                intent1.putExtra("title", "网校名称");
                startActivityForResult(intent1, 9630);
                break;
            case R.id.virtual_create1_description:
                Intent intent2 = new Intent(VirtualChanneCreate2Activity.this, ColumnEditActivity.class);
                intent2.putExtra("edit_type", 8);
                intent2.putExtra("edit_virtual_channe_message", virtualCreate1DescriptionText.getText().toString());
                intent2.putExtra("title", "网校简介");
                startActivityForResult(intent2, 9630);

                break;
            case R.id.virtual_create1_save:
                // Reads the text views rather than channelName and channelDescription, so text
                // returned by the editors is what gets sent.
                String virtualName = virtualCreate1NickName.getText().toString();
                String virtualDescription = virtualCreate1DescriptionText.getText().toString();
                if (TextUtils.isEmpty(virtualName)) {
                    Toastor.showShort("请填写网校名称");
                    return;
                }
                if (TextUtils.isEmpty(virtualDescription)) {
                    Toastor.showShort("请填写网校简介");
                    return;
                }
                // Edit mode skips the logo check once logoFile holds the downloaded
                // current logo rather than one from the picker.
                if (isEditMode && logoFile != null) {
                    isLogoSelected = true;
                }
                if (isLogoSelected) {
                    // The cover is shown before the upload so it absorbs taps while the presenter
                    // works; onChannelCreated hides it.
                    showLoading();
                    uploadChannel(virtualName, virtualDescription);
                } else {
                    Toastor.showShort("请上传网校 Logo");
                }
                break;
        }
    }

    /**
     * 开始上传
     *
     * @param name        频道名称
     * @param description 频道描述
     */
    private void uploadChannel(String name, String description) {
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", name)
                .addFormDataPart("description", description)
                .addFormDataPart("logo", logoFile.getName(), RequestBody.create(MediaType.parse("image/*"), logoFile))
                .build();

        // Both paths send the same form; an update also passes the channelId copied from the bean.
        if (isEditMode) {
            presenter.updateChannel(channelId, requestBody);
        } else {
            presenter.createChannel(requestBody);
        }
    }

    @Override
    protected VirtualChannePresenter createPresenter() {
        return new VirtualChannePresenter(VirtualChanneCreate2Activity.this, this);
    }

    @Override
    public void onChannelCreated(boolean success, VirtualChanneCreateBean channel) {
        hideLoading();

        if (success) {
            //创建了网校跳转界面
            Intent intent = new Intent(VirtualChanneCreate2Activity.this, VirtualChannelActivity.class);
            intent.putExtra("virtualCreateBean", channel);
            intent.putExtra("isCreate", success);
            startActivity(intent);

        } else {
         //把结果返回给上一个界面
            Intent intent = new Intent();
            intent.putExtra("virtualCreateBean", channel);
            intent.putExtra("isCreate", success);
            // isCreate is false on this path, so the caller can tell this result from a success by
            // that extra as well as by result code 0x44.
            setResult(0x44, intent);
        }
        // Runs for both outcomes, so the form closes after any create result.
        finish();
    }

    @Override
    public void onChannelUpdated(boolean success) {

    }

    @Override
    public void onChannelStateChanged(boolean success) {
    }

    @Override
    public void onChannelLecturersLoaded(boolean success, List<VirtualLecturerListBean.UsersBean> lecturers) {
    }

    public void showLoading() {
        // Guards calls made before binding or after unbind; the two views are bound in the same
        // bind call and cleared in the same releaseViews, so checking one covers both.
        if (llDialogLoading != null) {
            virtualCreate1LoadingBackground.setVisibility(View.VISIBLE);
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (llDialogLoading != null) {
            virtualCreate1LoadingBackground.setVisibility(View.GONE);
            llDialogLoading.setVisibility(View.GONE);
        }
    }
}
