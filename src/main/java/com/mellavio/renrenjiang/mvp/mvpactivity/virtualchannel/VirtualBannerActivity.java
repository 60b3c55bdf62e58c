/*
 * Runs the banner management screen for one channel. It loads the channel's banners through the
 * presenter into a list adapter, lets the user add or replace a banner image picked in
 * PhotoSelectActivity, and lets the user select banners to delete. Presenter callbacks and a
 * String EventBus event all end in loadBanners, so the list is fetched again after each change or
 * failure. Edit mode lives in the edit and remove views' text and visibility plus the adapter's
 * edit flag, and onClick, the dialog's cancel button and onBannerLoading each switch all of these
 * together.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerServiceBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirtualBannerListAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnTritualBannerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.VirtualBannerPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.Toastor;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirtualBannerActivity extends BaseMvpActivity<VirtualBannerPresenter> implements OnTritualBannerListener, SwipeRefreshLayout.OnRefreshListener, VirtualBannerListAdapter.BannersTouchListener {

    /**
     * Size of the last loaded banner list; onClick refuses to enter edit mode while it is 0.
     */
    private int bannerCount = 0;

    @BindView(R.id.virtual_banner_list_view)
    RelativeLayout virtualBannerListView;
    @BindView(R.id.virtual_banner_back)
    ImageView virtualBannerBack;
    @BindView(R.id.virtual_banner_name)
    TextView virtualBannerName;
    @BindView(R.id.virtual_banner_edit)
    TextView virtualBannerEdit;
    @BindView(R.id.virtual_banner_swiperefresh)
    SwipeRefreshLayout virtualBannerSwiperefresh;
    @BindView(R.id.virtual_banner_list)
    RecyclerView virtualBannerList;
    @BindView(R.id.virtual_banner_remove)
    TextView virtualBannerRemove;

    private VirtualBannerListAdapter adapter;

    private int channelId;
    /**
     * Read from the launching intent and used only by the adapter's constructor.
     */
    private boolean hasLecturer;

    private File photoFile;
    // 大于 0 时为被替换轮播图的位置 + 1，为 0 时表示新增轮播图
    private int replacePosition;
    /**
     * Server id of the banner being replaced, sent with the upload; it is set and reset together
     * with replacePosition.
     */
    private int replaceBannerId;

    /**
     * Called by the adapter for a banner row. The position is stored plus one so that position 0
     * differs from the add case: position 2 with bannerId 57 gives replacePosition 3 and
     * replaceBannerId 57. The request code and extras match onAddBanner, so only these fields tell
     * the two cases apart when the result arrives.
     */
    @Override
    public void onEditBackground(int position, int bannerId) {
        replaceBannerId = bannerId;
        replacePosition = position + 1;
        Intent intent = new Intent();
        intent.putExtra("isAddBanner", true);
        intent.setClass(this, PhotoSelectActivity.class);
        startActivityForResult(intent, 12289);
    }

    // 弹出对话框，询问是否删除
    private void showRemoveConfirmDialog(final String bannerIds) {

        // 取出“移除轮播图（N）”中的数量
        String tv = virtualBannerRemove.getText().toString();
        // Takes the characters between the full-width parentheses, e.g. "移除轮播图（3）" gives
        // "3". The text is written by onCheckedChanged.
        String subTvname = tv.substring(tv.indexOf("（") + 1, tv.length() - 1);

        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        View diglogView = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);

        TextView pushName = (TextView) diglogView.findViewById(R.id.tv_push_notice_name);

        TextView cancelButton = (TextView) diglogView.findViewById(R.id.btn_ignore_push_notice);
        TextView okButton = (TextView) diglogView.findViewById(R.id.btn_into_push_notice);

        cancelButton.setText("取消");
        okButton.setText("删除");
        pushName.setVisibility(View.VISIBLE);
        pushName.setText("确定删除这 " + subTvname + " 个轮播图吗？");

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Deletion goes to presenter.updateBannerText with the comma-joined ids; unlike
                // the cancel path, this button does not leave edit mode itself.
                presenter.updateBannerText(channelId, bannerIds);
                dlg.dismiss();

            }

        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancelling also leaves edit mode, undoing each change onClick made on entry, so
                // swipe refresh works again.
                virtualBannerSwiperefresh.setEnabled(true);
                virtualBannerEdit.setText("移除");
                virtualBannerEdit.setTextColor(getResources().getColor(R.color.text_535252));
                virtualBannerRemove.setVisibility(View.GONE);
                adapter.setEditMode(false);
                dlg.dismiss();
            }

        });

        dlg.setView(diglogView);
        dlg.show();

    }

    // 上传背景

    private void uploadBackground() {
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("background", photoFile.getName(), RequestBody.create(MediaType.parse("image/*"), photoFile))
                .build();

        presenter.updateBanner(channelId, requestBody);


    }


    private void loadBanners() {

        presenter.loadBanners(channelId);

    }

    /**
     * Joins the ids of checked entries with commas in the map's iteration order, then drops the
     * trailing comma: {4=true, 7=false, 9=true} gives "4,9," and then "4,9".
     */
    private void removeSelectedBanners() {


        Map<Integer, Boolean> items = adapter.getCheckedMap();
        String bannerIds = "";
        for (Map.Entry<Integer, Boolean> item : items.entrySet()) {
            int bannerId = item.getKey();
            boolean isChecked = item.getValue();
            if (isChecked) {
                bannerIds += bannerId + ",";
            }
        }

        // When nothing is checked the string stays empty, so the user is asked to pick one and no
        // dialog opens.
        if (TextUtils.isEmpty(bannerIds)) {
            Toastor.showShort("最少选择一个轮播图");
            return;
        }
        bannerIds = bannerIds.substring(0, bannerIds.length() - 1);

        showRemoveConfirmDialog(bannerIds);


    }

    @Override
    protected VirtualBannerPresenter createPresenter() {

        return new VirtualBannerPresenter(this, this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_banner);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the photo picker request is handled here. Any result for it, even one without data
        // or a path, ends by clearing the replace fields.
        if (requestCode == 12289) {
            if (data != null) {
                String mpath = data.getStringExtra("photoPath");


                if (!TextUtils.isEmpty(mpath)) {

                    photoFile = new File(mpath);


                    // A positive replacePosition means onEditBackground started the pick. The
                    // adapter row at replacePosition - 1 shows the new image at once and the file
                    // is sent for replaceBannerId. Otherwise the image is uploaded as a new
                    // banner.
                    if (replacePosition > 0) {
                        adapter.updateBackground(replacePosition - 1, mpath);
                        // 替换背景
                        MultipartBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("background", photoFile.getName(), RequestBody.create(MediaType.parse("image/*"), photoFile))
                                .build();

                        presenter.updateBannerForColumn(channelId, replaceBannerId, requestBody);
                    } else {
                        uploadBackground();
                    }


                }
            }

            // Reset so that a later pick started from onAddBanner is not taken as a replacement of
            // the earlier banner.
            replacePosition = 0;
            replaceBannerId = 0;

        }

    }

    @Override
    public void onInvite(int position) {
        Intent intent = new Intent(this, VirtualBannerTypeActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("banner_id", position);
        startActivity(intent);

    }

    // 更新轮播图消息

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String message) {
        // Any String posted on the default EventBus reloads the list on the main thread; the
        // message text is not read.
        loadBanners();
    }

    @Override
    protected void initData() {
        virtualBannerListView.setVisibility(View.VISIBLE);

        virtualBannerEdit.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // Missing extras give channel id -1 and no lecturer. Both values are read before the
        // adapter is built, because hasLecturer goes into its constructor.
        channelId = intent.getIntExtra("channe_id", -1);
        hasLecturer = intent.getBooleanExtra("isHaveLecturer", false);
        virtualBannerName.setText("轮播图管理");

        virtualBannerSwiperefresh.setColorSchemeColors(Color.RED);
        virtualBannerSwiperefresh.setOnRefreshListener(this);

        virtualBannerList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new VirtualBannerListAdapter(this, this, hasLecturer);
        virtualBannerList.setAdapter(adapter);

        loadBanners();


    }

    @OnClick({R.id.virtual_banner_back, R.id.virtual_banner_edit, R.id.virtual_banner_remove})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.virtual_banner_back) {
            finish();


        } else if (id == R.id.virtual_banner_edit) {
            // Edit mode needs at least one loaded banner. The current edit text sets the
            // direction: "移除" enters edit mode, disabling swipe refresh so a pull cannot reload
            // the list during a selection and resetting the remove count to zero. Any other text
            // leaves edit mode.
            if (bannerCount > 0) {
                String etText = virtualBannerEdit.getText().toString();
                if (etText.equals("移除")) {
                    virtualBannerSwiperefresh.setEnabled(false);
                    virtualBannerRemove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
                    virtualBannerRemove.setText("移除轮播图（0）");
                    virtualBannerEdit.setText("取消");
                    virtualBannerEdit.setTextColor(getResources().getColor(R.color.main_global_message));
                    virtualBannerRemove.setVisibility(View.VISIBLE);
                    adapter.setEditMode(true);
                } else {
                    virtualBannerSwiperefresh.setEnabled(true);
                    virtualBannerEdit.setText("移除");
                    virtualBannerEdit.setTextColor(getResources().getColor(R.color.text_535252));
                    virtualBannerRemove.setVisibility(View.GONE);
                    adapter.setEditMode(false);
                }
            } else {
                Toastor.showShort("请先添加至少一个轮播图！");

            }
        } else if (id == R.id.virtual_banner_remove) {
            removeSelectedBanners();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the activity's whole life and removed in onDestroy, so onEventMessage can
        // also run while the activity is stopped.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        loadBanners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from VirtualBannerTypeActivity started by
        // onInvite, fetches the list again.
        loadBanners();
    }

    @Override
    public void onAddBanner() {
        Intent intent = new Intent();
        intent.putExtra("isAddBanner", true);
        intent.setClass(this, PhotoSelectActivity.class);
        startActivityForResult(intent, 12289);

    }

    @Override
    public void onBannerLoading() {
        // Leaves edit mode the same way the cancel path does before reloading, so the new list
        // shows with edit mode off.
        virtualBannerEdit.setText("移除");
        virtualBannerEdit.setTextColor(getResources().getColor(R.color.text_535252));
        virtualBannerRemove.setVisibility(View.GONE);
        virtualBannerSwiperefresh.setEnabled(true);
        adapter.setEditMode(false);
        loadBanners();
    }

    @Override
    public void onBannersLoaded(VirtualBannersBean bean) {

        // Stops the pull-to-refresh spinner and records the count that gates edit mode;
        // bean.getBanners() is dereferenced, so it must not be null.
        virtualBannerSwiperefresh.setRefreshing(false);
        bannerCount = bean.getBanners().size();
        adapter.setBanners(bean.getBanners());
    }

    @Override
    public void onBannerLoaded() {
        loadBanners();
    }


    @Override
    public void onCheckedChanged(Map<Integer, Boolean> items) {
        // Counts the checked entries; a gray background marks zero selected. The text must keep
        // its full-width parentheses, because showRemoveConfirmDialog cuts the count out from
        // between them.
        int count = 0;
        for (Map.Entry<Integer, Boolean> item : items.entrySet()) {
            boolean isChecked = item.getValue();
            if (isChecked) {
                count++;
            }
        }

        if (count == 0) {
            virtualBannerRemove.setBackgroundColor(getResources().getColor(R.color.d4d4d4_gray));
        } else {
            virtualBannerRemove.setBackgroundColor(getResources().getColor(R.color.setting_num_fa5d5c));
        }
        virtualBannerRemove.setText("移除轮播图（" + count + "）");
    }

    /**
     * The lecturer, column, service and trailer results below are left empty on this screen.
     */
    @Override
    public void onBannerLecturersLoaded(boolean isSuccess, List<VirtualLecturerListBean.UsersBean> beans) {

    }

    @Override
    public void onBannerColumnLoaded(boolean isSuccess, VirtualBannerColumnBean bean) {

    }

    @Override
    public void onBannerServiceLoaded(boolean isSuccess, VirtualBannerServiceBean bean) {

    }

    @Override
    public void onBannerTrailerLoaded(boolean isSuccess, VirtualBannerTrailerBean bean) {

    }

    @Override
    public void onBannerFailed() {
        // A failure reloads the list so it shows the server's current state.
        loadBanners();
    }


}
