/*
 * Lets the user compose a post from a title, up to nine pictures, an optional audio recording and
 * a topic, then submit it. This state lives in a PostsInfoModel ViewModel, which is published on
 * the LiveDataBus channel "SendPostsActivity" so code reading that channel gets the same instance.
 * initViews attaches observers that keep the data-bound views in step with the model. The picture
 * list starts with a single type-1 add slot, and gallery picks of type 5 are inserted before it.
 * sendPosts checks the title and calls createPost, and the mResult observer then either finishes
 * with result 102 or shows an error.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.databinding.ActivitySendPostsBinding;
import com.mellavio.renrenjiang.model.bean.PhotoBean;
import com.mellavio.renrenjiang.model.bean.PostsDetailsResult;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.model.bean.PostsRecordBean;
import com.mellavio.renrenjiang.mvp.adapter.PunchClockPhotoAdapter;
import com.mellavio.renrenjiang.mvp.dialog.AddRecordAudioDialog;
import com.mellavio.renrenjiang.mvp.dialog.SeletorTopicDialog;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.LiveDataBus;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户创建帖子页面
 */
public class SendPostsActivity extends BaseMvpActivity {

    /**
     * Single source of the post's state; every observer below reads from and writes to it.
     */
    PostsInfoModel postsInfoModel;
    ActivitySendPostsBinding binding;
    ShortVideoAudioRecordPlayerUtil audioPlayer;
    private PunchClockPhotoAdapter photoAdapter;
    public static int REQUEST_CODE_IMAGE = 101;

    /**
     * Same value that the success path passes to setResult.
     */
    public static int RESULT_CODE_POSTED = 102;
    int type;

    @Override
    protected void initData() {

    }

    public void addImage(View view) {
        // Asks the gallery for at most the remaining quota. With a max of 9 and 4 selected, up to
        // 5 pictures can be picked.
        GalleryFinal.openGalleryMuti(1001, photoAdapter.getMaxCount() - photoAdapter.getSelectedCount(),imageCallback, false,false);
    }

    public void addRecord(View view){
         new AddRecordAudioDialog().showDialog(getSupportFragmentManager());
    }
    @Override
    protected void initViews() {
        // The "type" extra defaults to 0 and is stored in the model.
        type = getIntent().getIntExtra("type" , 0);
        postsInfoModel = new ViewModelProvider(this).get(PostsInfoModel.class);
        postsInfoModel.type.setValue(type);
        // The topic id starts at 0 and is handed to SeletorTopicDialog by selectorTopic.
        postsInfoModel.topicId.setValue(0);
        LiveDataBus.getInstance().getChannel("SendPostsActivity" , PostsInfoModel.class).setValue(postsInfoModel);
        List<PhotoBean> photoBeans = new ArrayList<>();
        // The add slot: its photo path holds the drawable resource id as text, and type 1 marks it
        // as the item that opens the gallery.
        PhotoBean p = new PhotoBean();

        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(String.valueOf(R.drawable.reply_photo));
        p.setInfo(info);
        p.setType(1);
        photoBeans.add(p);

        postsInfoModel.mPostsImageContent.setValue(photoBeans);
        audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        // The layout is inflated only after the model holds its first values, so the first binding
        // already sees them.
        binding = DataBindingUtil.setContentView(this , R.layout.activity_send_posts);
        binding.setPostsInfo(postsInfoModel);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_talk);
        // setCompoundDrawables uses the bounds set here; without them the icon would not be drawn.
        drawable.setBounds(0,1,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        binding.topicIconText.setCompoundDrawables(drawable,null,null,null);
        photoAdapter = new PunchClockPhotoAdapter(this);
        binding.columnLayout.setVisibility(View.VISIBLE);
        // Matches the limit of 9 that the mResult failure branch checks.
        photoAdapter.setMaxCount(9);
        binding.setImageType(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imageList.setLayoutManager(layoutManager);
        binding.imageList.setAdapter(photoAdapter);
        postsInfoModel.mPostsTitle.observe(this , new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the title length against 20, so "hello" shows "5/20".
                binding.textCountText.setText(s.length()+"/20");
            }
        });
        // A non-null record is loaded into the player and its total duration is shown, while the
        // current time and progress are reset. A null record, as set by the close button, only
        // rebinds the model.
        postsInfoModel.mPostsRecord.observe(this, new Observer<PostsRecordBean>() {
            @Override
            public void onChanged(PostsRecordBean recordBean) {
                binding.setPostsInfo(postsInfoModel);
                if(recordBean!= null){
                    audioPlayer.setAudioFilePath(recordBean.mPath.getValue());
                    audioPlayer.prepare2();
                    binding.totalText.setText(DateUtil.formatInGmt(audioPlayer.getDuration(), "HH:mm:ss"));;
                    binding.currentTimeText.setText("00:00s");
                    binding.progressBar.setProgress(0);
                }

            }
        });
        postsInfoModel.topicName.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if(!TextUtils.isEmpty(s)) {
                    binding.topicNameText.setText(s);
                    binding.topicNameText.setVisibility(View.VISIBLE);
                }else
                    binding.topicNameText.setVisibility(View.GONE);
            }
        });
        postsInfoModel.mPostsImageContent.observe(this, new Observer<List<PhotoBean>>() {
            @Override
            public void onChanged(List<PhotoBean> iInfos) {
                if (photoAdapter == null)
                    return;
                if(iInfos == null)
                    return;
                // Rebinds first, then replaces the adapter list and scrolls to the last item,
                // which is the add slot while one is present.
                binding.setPostsInfo(postsInfoModel);
                photoAdapter.setList(iInfos);
                layoutManager.scrollToPosition(photoAdapter.getItemCount()-1);
            }
        });
        postsInfoModel.playerStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The player status drives the imageType binding variable, which starts at 0.
                binding.setImageType(status);
            }
        });
        postsInfoModel.mResult.observe(this , new Observer<PostsDetailsResult>() {
            @Override
            public void onChanged(PostsDetailsResult postsDetailsResult) {
                binding.loadingView.setVisibility(View.GONE);
                // On failure the add slot is appended to the current list, provided it has fewer
                // than 9 items; for example, 3 items become 4. The same list is then set again,
                // and LiveData's setValue notifies observers even for an unchanged reference.
                if(postsDetailsResult!= null && postsDetailsResult.getResult().equals("ok")){
                    // Tells the caller the post was created, with the same code as
                    // RESULT_CODE_POSTED.
                    setResult(102);
                    finish();
                }else{
                    ToastUtil.showToast("请求失败");
                    if(postsInfoModel.mPostsImageContent.getValue() != null && postsInfoModel.mPostsImageContent.getValue().size()<9){
                    PhotoBean p = new PhotoBean();
                    PhotoInfo info = new PhotoInfo();
                    info.setPhotoPath(String.valueOf(R.drawable.reply_photo));
                    p.setInfo(info);
                    p.setType(1);
                    postsInfoModel.mPostsImageContent.getValue().add(p);
                    postsInfoModel.mPostsImageContent.setValue(postsInfoModel.mPostsImageContent.getValue());}
                }
            }
        });
        audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
            @Override
            public void onRecordProgress(int recordStatus, long currentTime) {

            }

            @Override
            public void onPlayProgress(int playStatus, long currentTime) {
                // postValue updates the status without requiring a call from the main thread.
                postsInfoModel.playerStatus.postValue(playStatus);
                binding.currentTimeText.setText(DateUtil.formatInGmt(currentTime, "HH:mm:ss"));;
                // Percent of the duration played: at 1500 of 6000 the progress is 25.
                int progress = (int)((float)currentTime / (float)audioPlayer.getDuration()*100f);
                binding.progressBar.setProgress(progress);
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback stops before the record is cleared, so no audio keeps playing after it
                // is removed.
                if (audioPlayer != null && audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                    audioPlayer.stop();
                }
                postsInfoModel.mPostsRecord.setValue(null);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only the type-1 add slot opens the gallery; tapping a picked picture does
                // nothing.
                if(photoAdapter.getItem(position).getType()== 1)
                    GalleryFinal.openGalleryMuti(1001, photoAdapter.getMaxCount() - photoAdapter.getSelectedCount(),imageCallback, false,false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The recorded audio file is deleted when the page is destroyed. The recording does not
        // outlive this page, but stays for the page that a turn of the phone recreates.
        if (!isChangingConfigurations())
            FileUtils.deleteFile(audioPlayer.getAudioFilePath());
        super.onDestroy();
    }

    private GalleryFinal.OnHanlderResultCallback imageCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                // The selected count grows by the number of pictures returned, and this runs
                // before the max check below.
                photoAdapter.setSelectedCount(photoAdapter.getSelectedCount()+resultList.size());
                List<PhotoBean> photoBeans = new ArrayList<>();
                for(int i=0;i<resultList.size();i++){
                    PhotoBean p = new PhotoBean();
                    p.setInfo(resultList.get(i));
                    // Type 5 marks a picked picture, which the type-1 test on item clicks ignores.
                    p.setType(5);
                    photoBeans.add(p);
                }
                // Inserts before the adapter's last item, the add slot, read before the slot is
                // removed. For example, with 2 photos plus the add slot, the insert index is 2.
                int insertIndex = photoAdapter.getItemCount()-1;
                // Once the quota is full, type-1 items are removed from the adapter, since no more
                // pictures can be added.
                if(photoAdapter.getMaxCount() == photoAdapter.getSelectedCount()){
                    for(int i=0;i<photoAdapter.getItemCount();i++){
                        removePhotoAt(photoAdapter.getItem(i).getType() ,i);
                    }
                }
                // Without a list yet, one is built from the picks plus an add slot if still under
                // the max.
                if(postsInfoModel.mPostsImageContent.getValue() == null){
                    if(photoAdapter.getSelectedCount() < photoAdapter.getMaxCount()){
                        PhotoBean p = new PhotoBean();
                        PhotoInfo info = new PhotoInfo();
                        info.setPhotoPath(String.valueOf(R.drawable.reply_photo));
                        p.setInfo(info);
                        p.setType(1);
                        photoBeans.add(p);
                    }
                    postsInfoModel.mPostsImageContent.setValue(photoBeans);
                }else {
                    if(photoAdapter.getSelectedCount() > photoAdapter.getMaxCount()){
                        postsInfoModel.mPostsImageContent.getValue().remove(postsInfoModel.mPostsImageContent.getValue().size()-1);
                    }
                    // With [a, b, slot] and one new pick c, insertIndex is 2, giving [a, b, c,
                    // slot].
                    postsInfoModel.mPostsImageContent.getValue().addAll(insertIndex ,photoBeans);
                    postsInfoModel.mPostsImageContent.setValue(postsInfoModel.mPostsImageContent.getValue());
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the gallery's message; the list and count are left
            // unchanged.
            Toastor.showShort(errorMsg);
        }
    };

    /**
     * Removes only type-1 items; any other type is ignored.
     */
    private void removePhotoAt(int type , int position){
        switch (type){
            case 1:
                photoAdapter.remove(position);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the page leaves the foreground.
        if (audioPlayer != null && audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
    }

    public void selectorTopic(View view){
        // The dialog gets the current topic id so it can start from the existing choice.
        new SeletorTopicDialog(postsInfoModel.topicId.getValue()).showIn(getSupportFragmentManager());
    }

    public void sendPosts(View view) {
        // Playback stops before sending, even when validation fails.
        if (audioPlayer != null && audioPlayer.getPlayState() == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.stop();
        }
        // TextUtils.isEmpty rejects both a null and an empty title.
        if(TextUtils.isEmpty(postsInfoModel.mPostsTitle.getValue())){
            ToastUtil.showToast("请输入帖子标题！");
            return;
        }
        postsInfoModel.createPost();
        // The loading view stays visible until the mResult observer hides it.
        binding.loadingView.setVisibility(View.VISIBLE);
        TextView tv_loading_msg = binding.loadingView.findViewById(R.id.tv_loading_msg);
        tv_loading_msg.setText("上传中，请勿关闭本页面");
    }

    public void startPlayer(View view) {
        if (audioPlayer == null) {
            return ;
        }
        // Toggles playback: any state other than playing starts play, and playing pauses.
        if (audioPlayer.getPlayState() != ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
            audioPlayer.play();
        } else {
            audioPlayer.pause();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; PostsInfoModel does the work.
        return null;
    }

}
