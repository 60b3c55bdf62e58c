/*
 * Lets the user reorder or remove the videos picked on the choose screen, then opens the joiner
 * with them. initView puts the TCVideoFileInfo list from the multi_video extra into a MenuAdapter
 * on a swipe-menu list with long-press drag. Drag moves and deletes change the adapter's list in
 * place. A background runnable fills in each video's width and height. The joiner button runs
 * doSelect, which sends the paths on in their current order.
 */
package com.mellavio.record.videochoose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellavio.record.videojoiner.ItemView;
import com.mellavio.record.videojoiner.MenuAdapter;
import com.mellavio.record.videojoiner.TCVideoJoinerActivity;
import com.mellavio.record.videojoiner.widget.swipemenu.SwipeMenuRecyclerView;
import com.mellavio.record.videojoiner.widget.swipemenu.touch.OnItemMoveListener;
import com.mellavio.renrenjiang.R;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

/**
 *          排序
 */

public class TCVideoChooseSortActivty extends Activity implements View.OnClickListener{

    private static final String TAG = TCVideoChooseSortActivty.class.getSimpleName();
    private Button  mBtnJoinerOk;
    private LinearLayout btn_video_sort_ok, back_choose_video;
    private MenuAdapter mMenuAdapter;
    private SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    private int mActivty;
    private int m_ChoosePusher;

    /**
     * Starts the joiner with multi_video as a single String for one video, or as an ArrayList of
     * paths in list order for several. With no videos left, the screen just closes. video_joiner
     * is set to 0 only in the one-video case.
     */
    private void doSelect() {
        Intent intent = new Intent(this, TCVideoJoinerActivity.class);
        if (mMenuAdapter.getItemCount() == 1) {
            intent.putExtra("multi_video", mMenuAdapter.getAll().get(0).getFilePath());
            intent.putExtra("video_joiner", 0);
        } else if (mMenuAdapter.getItemCount() == 0) {
            finish();
            return;
        } else {
            ArrayList<String> inputList = new ArrayList<>();
            for (int i = 0; i < mMenuAdapter.getItemCount(); i++) {
                inputList.add(mMenuAdapter.getAll().get(i).getFilePath());
            }
            intent.putExtra("multi_video", inputList);
        }
        intent.putExtra("activityId", mActivty);
        intent.putExtra("choose_pusher",m_ChoosePusher);
        startActivity(intent);
        finish();
    }

    private void initView() {
        // An absent or empty list closes the screen before any view is set up, which leaves
        // mMenuAdapter null; onCreate checks for that before starting the loader.
        ArrayList<TCVideoFileInfo> getVideoFileInfo = (ArrayList<TCVideoFileInfo>) getIntent().getSerializableExtra("multi_video");
        if (getVideoFileInfo == null || getVideoFileInfo.size() == 0) {
            finish();
            return;
        }
        mActivty = getIntent().getIntExtra("activityId", 0);
        // The choose screen in this document does not put choose_pusher when opening this one, so
        // when launched from there this is 0.
        m_ChoosePusher = getIntent().getIntExtra("choose_pusher",0);
        back_choose_video = (LinearLayout) findViewById(R.id.back_choose_video);
        back_choose_video.setOnClickListener(this);
        btn_video_sort_ok = (LinearLayout)findViewById(R.id.btn_video_sort_ok);
        btn_video_sort_ok.setOnClickListener(this);
        mBtnJoinerOk = (Button) findViewById(R.id.bt_recode_joiner);
        mBtnJoinerOk.setOnClickListener(this);
        mSwipeMenuRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.swipe_menu_recycler_view);
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMenuAdapter = new MenuAdapter(this, getVideoFileInfo);
        mMenuAdapter.setOnItemDeleteListener(onItemDeleteListener);
        mSwipeMenuRecyclerView.setAdapter(mMenuAdapter);
        mSwipeMenuRecyclerView.setLongPressDragEnabled(true);
        mSwipeMenuRecyclerView.setOnItemMoveListener(onItemMoveListener);
    }

    /**
     * Disables the sort confirm button once the last video is removed; doSelect itself finishes
     * the screen when the list is empty.
     */
    private ItemView.OnDeleteListener onItemDeleteListener = new ItemView.OnDeleteListener() {
        @Override
        public void onDelete(int index) {
            mMenuAdapter.removeIndex(index);
            if (mMenuAdapter.getItemCount() <= 0) {//视频全部删除后，设置不可点
                btn_video_sort_ok.setEnabled(false);
            }

        }
    };

    private OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            Collections.swap(mMenuAdapter.getAll(), fromPosition, toPosition);
            mMenuAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 表示支持拖动。
        }

        @Override
        public void onItemDismiss(int position) {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_choose_video:
                finish();
                break;
            case R.id.bt_recode_joiner:
                doSelect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucg_choose_sort);
        initView();
        if (mMenuAdapter != null) {
            new Thread(new LoadVideoRunnable(this)).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Holds the activity only through a WeakReference, so the thread does not keep a closed screen
     * alive. The list is copied, but the copy holds the same TCVideoFileInfo objects as the
     * adapter, so the width and height written here land on the adapter's items.
     */
    private static class LoadVideoRunnable implements Runnable {
        private WeakReference<TCVideoChooseSortActivty> mWekActivity;
        private final ArrayList<TCVideoFileInfo> mItems;

        LoadVideoRunnable(TCVideoChooseSortActivty activty) {
            mWekActivity = new WeakReference<TCVideoChooseSortActivty>(activty);
            mItems = new ArrayList<>(activty.mMenuAdapter.getAll());
        }
        @Override
        public void run() {
            // The activity is checked once, before the loop. A video whose info comes back null
            // keeps its old width and height.
            if (mWekActivity == null || mWekActivity.get() == null) {
                return;
            }
            TCVideoChooseSortActivty activty = mWekActivity.get();
            for (int i = 0; i < mItems.size(); i++) {
                TXVideoInfoReader reader = TXVideoInfoReader.getInstance();
                TXVideoEditConstants.TXVideoInfo info = reader.getVideoFileInfo(mItems.get(i).getFilePath());
                if (info != null) {
                    // Width and height are stored as strings.
                    mItems.get(i).setHeight(info.height+"");
                    mItems.get(i).setWidth(info.width+"");
                }
            }
        }
    }
}
