/*
 * Edits a list of punch items shown in a RecyclerView and returns the edited list to the caller.
 * The list comes from the "punch_bean_list" extra and goes into a ShortVideoPunchViewAdapter,
 * which reports actions through onPunch. Type 0 puts the adapter's beans under "punch_list" as an
 * OK result and finishes. Type 1 remembers the item index and opens the GalleryFinal multi-picker.
 * Photos picked there are appended as new items by resultCallback, while a photo path delivered to
 * onActivityResult is written into the item at the remembered index. Back leaves without a result
 * and is ignored while the adapter reports audio as busy.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoPunchBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoPunchViewAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoPunchListenner;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description  短视频编辑工程-打孔编辑界面
 */
public class ShortVideoPunchSettingActivity extends BaseActivity implements OnShortVideoPunchListenner{

    private static final int REQUEST_CODE_PICK_PHOTO = 12289;
    private static final int REQUEST_CODE_SHOT = 0x2001;
    private static final int RESULT_PHOTO_PATH = 1;
    /**
     * Index of the item that last asked for a photo. It is set by onPunch type 1, read by
     * onActivityResult, and starts at 0.
     */
    private int selectedPosition = 0;

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.rv_punch_add_view)
    RecyclerView rvPunchAddView;
    @BindView(R.id.rl_favorite_fragment)
    RelativeLayout rlFavoriteFragment;

    private ShortVideoPunchViewAdapter adapter;
    /**
     * Ignores the request code. A null or empty result adds nothing. Entries whose getPhotoPath() is null are
     * skipped with a toast, and the rest are appended as type 2 beans in one addItems call.
     */
    private GalleryFinal.OnHanlderResultCallback resultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                List<ShortVideoPunchBean> list = new ArrayList<>();
                for (PhotoInfo info : resultList) {
                    if (info.getPhotoPath() != null){
                        ShortVideoPunchBean bean = new ShortVideoPunchBean();
                        bean.type = 2;
                        bean.setPath(info.getPhotoPath());
                        list.add(bean);
                    }else {
                        ToastUtil.showToast("path is null");
                    }
                }
                adapter.addItems(list);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's error message is shown to the user as it is.
            ToastUtil.showToast(errorMsg);
        }
    };

    /**
     * RecyclerView增加点击空白处隐藏键盘的功能
     * @param resid
     */
    protected void hideKeyboardOnTouch(int resid) {
        findViewById(resid).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both down and move hide the keyboard, so a tap or a scroll on the list closes
                // it. Returning false lets the RecyclerView still handle the touch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        SysUtil.hideKeyboardForActivity(ShortVideoPunchSettingActivity.this);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        SysUtil.hideKeyboardForActivity(ShortVideoPunchSettingActivity.this);
                        break;
                }
                return false;
            }
        });
    }

    void setupRecyclerView(){
        // Unchecked cast. A missing extra gives null, and the adapter then keeps whatever list it
        // starts with.
        List<ShortVideoPunchBean> list = (List<ShortVideoPunchBean>) getIntent().getSerializableExtra("punch_bean_list");
        adapter = new ShortVideoPunchViewAdapter(this);
        // The listener is set before any data, so every item click reaches onPunch.
        adapter.setListener(this);
        if(list != null) {
            adapter.setList(list);
        }
        rvPunchAddView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPunchAddView.setAdapter(adapter);
        hideKeyboardOnTouch(R.id.rv_punch_add_view);
    }


    @Override
    protected void initViews() {
        this.isLight = false;
        this.statusBarColor = Color.BLACK;
        setContentView(R.layout.activity_short_video_punch_setting);
        // Must run before setupRecyclerView, which uses rvPunchAddView.
        ButterKnife.bind(this);
        setupRecyclerView();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_PICK_PHOTO with result code RESULT_PHOTO_PATH is handled; any other
        // pair, or a null intent, changes nothing.
        if (requestCode == REQUEST_CODE_PICK_PHOTO) {
            switch (resultCode) {
                case RESULT_PHOTO_PATH:
                    if (data == null)
                        return;
                    String path = data.getStringExtra("photoPath");
                    if(path!=null) {
                        // Replaces the path of the item at selectedPosition rather than adding a
                        // new item.
                        adapter.setItemPath(selectedPosition, path);
                    }else {
                        ToastUtil.showToast("path is null");
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back_ll})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.back_ll:
                    // While the adapter's audio is busy, the back click is dropped, not queued;
                    // the user must tap again.
                    if(adapter.isAudioBusy()) {
                        return;
                    }
                    // Stops the adapter's audio before the activity finishes.
                    adapter.releaseAudio();
                    // 直接关闭，不进行返回保存
                    finish();
                    break;
                default:
                    break;
            }

    }

    @Override
    public void onPunch(int type,int index) {
        if(type == 0){
            // Reuses the launching intent and adds the edited list under "punch_list", a different
            // key from the "punch_bean_list" it was read from.
            Intent intent = getIntent();
            Bundle b = new Bundle();
            b.putSerializable("punch_list", (Serializable) adapter.getPunchBeans());
            intent.putExtras(b);
            setResult(RESULT_OK,intent);
            finish();
        }else if(type == 1){
            selectedPosition = index;
            // Picked photos come back through resultCallback, which appends them as new items.
            // selectedPosition is not used on that path.
            GalleryFinal.openGalleryMuti(1001, 9, resultCallback, false, false);
        }
    }
}
