/*
 * Lists course documents with a thumbnail, a name and a creation time. Tapping a row downloads and
 * opens the file, and the more button opens a SaveFileDialog whose save and WeChat choices both
 * lead to downloadFile. downloadFile refuses documents whose getView() is below 1, asks for
 * storage permission, shows one non-cancelable progress dialog and hands the transfer to
 * DownloadUtil. Progress and the result are posted back to the UI thread. The progressDialog field
 * also acts as a busy flag: while it is non-null, new downloads are ignored.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThreadUtils;
import com.connectsdk.service.webos.lgcast.common.utils.AppUtil;
import com.connectsdk.service.webos.lgcast.common.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.common.widget.CustomProgressDialog;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.DocumentSourceBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.ui.widget.SaveFileDialog;
import com.mellavio.renrenjiang.utils.DownloadUtil;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    private static final String TAG = "FileListAdapter";
    /**
     * The adapter owns this list; setDocuments copies into it instead of keeping the caller's
     * list.
     */
    private ArrayList<DocumentSourceBean.Document> documents = new ArrayList<>();
    /**
     * Default text for documents the user may not view; setNoPermissionMessage replaces it.
     */
    private String noPermissionMessage = "订阅课程后才可预览资料哦";
    private Context context;
    /**
     * Non-null only while a download is running; handleError and handleSuccess reset it to null.
     */
    CustomProgressDialog progressDialog;
    SaveFileDialog saveDialog;
    FragmentManager fragmentManager;
    public FileListAdapter(FragmentManager fragmentManager, Context mContext) {
        this.fragmentManager = fragmentManager;
        context = mContext;
    }

    private void onFileClick(DocumentSourceBean.Document document, View view) {
        downloadFile(document,false);
    }

    private void onMoreClick(DocumentSourceBean.Document document, View view) {
        showSaveDialog(document);
    }

    /**
     * Only empties the document list and redraws the rows; no bitmaps are handled here.
     */
    public void clearAllBitmap() {
        documents.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }
    /**
     * The document is always appended at the end; position is used only for the insert
     * notification.
     */
    public void addItem(int position,DocumentSourceBean.Document document){
        documents.add(document);
        notifyItemInserted(position);
    }
    /**
     * wxShare chooses the action after the download: true shares the file to WeChat and false
     * opens it. If permission is denied, nothing happens.
     */
    void downloadFile(DocumentSourceBean.Document document,boolean wxShare){
        if(document.getView()<1){
            AppUtil.showToast(context, noPermissionMessage, Toast.LENGTH_SHORT);
            return;
        }
        PermissionsUtil.requestPermissionsWithHelp(context, R.string.permission_storage_hint, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                FileListAdapter self = FileListAdapter.this;

                // A second tap during a download returns here, so only one transfer and one dialog
                // exist at a time.
                if (self.progressDialog != null) {
                    return;
                }
                self.progressDialog = new CustomProgressDialog();

                self.progressDialog.createLoadingDialog(self.context, "");
                self.progressDialog.setCancelable(false);
                self.progressDialog.setCanceledOnTouchOutside(false);

                self.progressDialog.show();
                // The folder comes from the MIME type. A type containing "audio", "video" or
                // "image" goes to the app's external Music, Movies or Pictures directory. Any
                // other type leaves type null and saves under ImageTools.getStoragePath() plus
                // "/人人讲/".
                String documnetType = MineType.getMimeType(document.getName());
                String type = null;
                if (documnetType.contains("audio")){
                    type = Environment.DIRECTORY_MUSIC;
                }else if (documnetType.contains("video")) {
                    type = Environment.DIRECTORY_MOVIES;
                }else if (documnetType.contains("image")) {
                    type = Environment.DIRECTORY_PICTURES;
                }
                String saveFilePath = null;
                if(type==null){
                    saveFilePath=ImageTools.getStoragePath() + "/人人讲/";
                }else{
                    saveFilePath = (MellavioApplication.getAppContext().getExternalFilesDir(type)).getAbsolutePath();
                }
                MellavioApplication.getAppContext().getExternalFilesDir(type);
                // An effectively final copy so that the download callback can read the chosen
                // type.
                String finalType = type;
                DownloadUtil.getInstance().download(self.context, document.getFile_url(), saveFilePath,document.getName(), new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Download callbacks may arrive off the main thread, so each one moves to
                        // the UI thread before it touches the dialog.
                        ThreadUtils.runOnUiThread(()->{
                            updateProgress(progress);
                        });
                    }
                    @Override
                    public void onError() {
                        ThreadUtils.runOnUiThread(()->{
                            handleError();
                        });
                    }
                    @Override
                    public void onSuccess(File file) {
                        ThreadUtils.runOnUiThread(()->{
                            handleSuccess(finalType,file,wxShare);
                        });
                    }
                    private void updateProgress(int progress){
                        self.progressDialog.setMsg(progress + "%");
                    }
                    private void handleError(){
                        self.progressDialog.dismiss();
                        self.progressDialog = null;
                        AppUtil.showToast(context, "下载失败", Toast.LENGTH_SHORT);
                    }
                    // Clearing the dialog field first lets a later download start. A media-scan
                    // broadcast is sent for the saved file, and then the file is shared or opened.
                    private void handleSuccess(String type,File file,boolean wxShare){
                        self.progressDialog.dismiss();
                        self.progressDialog = null;
                        if(type!="assets"){
                            Uri uri = Uri.fromFile(file);
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }
                        if(wxShare) {
                            WXAndWeiboShare.shareFileToWeChat(context,file);
                        }else{
                            MineType.openFile(context,file);
                        }
                    }
                });
            }
            @Override
            public void permissionDenied(@NonNull String[] permissions) {}
        });
    }
    /**
     * Applies the same view check as downloadFile. "Save" downloads and opens the file, a hasSave
     * of false does nothing, and the WeChat item downloads and then shares. A tracking event is
     * logged each time the dialog is shown, if tracking is on.
     */
    void showSaveDialog(DocumentSourceBean.Document document){
        if(document.getView()<1){
            AppUtil.showToast(context, noPermissionMessage, Toast.LENGTH_SHORT);
            return;
        }
        saveDialog = new SaveFileDialog();
        saveDialog.setOnItemClickListener(new SaveFileDialog.OnItemClickListener() {
            @Override
            public void onItemClick(boolean hasSave) {
                Log.d(TAG, "onItemClick: "+hasSave);
                if(hasSave){
                    downloadFile(document,false);
                }
            }
            @Override
            public void onItemWxClick() {
                downloadFile(document,true);
            }
        });
        saveDialog.show(fragmentManager, "save_dialog");
        if (AppContext.behaviorTrackingEnabled) {
            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_logout"
                    , "学员我的页面点击退出登录"
                    , "", "",
                    "", "");
        }
    }

    /**
     * 获取扩展名
     * @param path 文件路径
     * @return 扩展名
     */
    public String getFileExtension(String path) {
        String[] str = path.split("/");
        String filename = str[str.length - 1];
        int index = filename.lastIndexOf(".");

        if (index < 0) {
            return "*/*";
        }

        String ext = filename.substring(index + 1, filename.length()).toLowerCase();

        if (TextUtils.isEmpty(ext)) {
            return "*/*";
        }
        return ext;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentSourceBean.Document document = documents.get(position);
        holder.fileName.setText(document.getName());
        // The creation value is passed straight to Date, which reads it as milliseconds since the
        // epoch.
        String filemtime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(document.getCreated_at()));
        // Without an icon URL, a local drawable is chosen: the PDF icon for a "pdf" extension,
        // otherwise the generic file icon.
        if(StringUtil.empty(document.getIcon())){
            if(getFileExtension(document.getName()).equals("pdf")){
                holder.thumb.setImageResource(R.drawable.ic_file_pdf);
            }else{
                holder.thumb.setImageResource(R.drawable.ic_file_default);
            }
        }else{
            holder.thumb.setImageURI(document.getIcon());
        }
        // Click listeners are set on each bind so that a recycled row acts on its current
        // document.
        holder.itemView.setOnClickListener(view -> onFileClick(document, view));
        holder.fileDate.setText(filemtime);
        holder.moreButton.setOnClickListener(view -> onMoreClick(document, view));
    }

    @Override
    public FileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Its fields are package-private so the generated ViewBinder can assign them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file_thumb)
        SimpleDraweeView thumb;
        @BindView(R.id.tv_file_name)
        TextView fileName;
        @BindView(R.id.tv_file_date)
        TextView fileDate;
        @BindView(R.id.iv_more)
        ImageView moreButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The given list is copied in, so later changes by the caller do not affect the rows; it must
     * not be null.
     */
    public void setDocuments(List<DocumentSourceBean.Document> documents) {
        this.documents.clear();
        this.documents.addAll(documents);
        notifyDataSetChanged();
    }

    public void setNoPermissionMessage(String message) {
        this.noPermissionMessage = message;
    }
}
