/*
 * Shows one virtual channel as a tab strip over a pager. The pager holds a lecturer fragment, and
 * also an agent fragment when the channel's status is 3. initViews sets the layout, has the
 * presenter read the channel from the intent, and loads the channel image into a string for
 * sharing. initData builds the tabs and pages from the status and requests income, which returns
 * through onIncomeLoaded into the fragments. Toolbar clicks open edit, operation and management
 * screens; their results in onActivityResult reload the channel or restart the fragments' lists.
 * Leaving by back button or back key finishes with result 2533.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VirtualChannelIncomeBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualLecturerListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.VirtualAgentFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.VirtualLecturerFragment;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.ui.widget.VirtualChannePopUpWindow;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class VirtualChannelActivity extends BaseMvpActivity<VirtualChannelPresenter> implements VirtualLecturerFragment.ReturnIsAdding, OnVirtualLecturerListener {

    @BindView(R.id.virtual_channel_tablayout)
    TabLayout virtualChannelTablayout;
    @BindView(R.id.virtual_channel_viewpager)
    ViewPager virtualChannelViewpager;
    @BindView(R.id.virtual_channel_bar_remove)
    TextView remove;
    /**
     * tabTitles and fragments are read in parallel by the adapter at the same position, so both
     * setup methods keep their lengths equal.
     */
    private String[] tabTitles;
    private List<BaseMvpFragment> fragments;
    private VirtualLecturerFragment lecturerFragment;
    /**
     * Follows the pager: false on page 0, true on page 1. It starts false and stays false when
     * there is only one page.
     */
    private boolean isAgentTab = false;
    /**
     * True for status 2 (lecturer page only), false for status 3 (lecturer and agent pages).
     */
    private boolean isCommonChannel;
    /**
     * Holds the latest value reported through onAddingStateChanged; showOperationPopup passes it
     * on as "isHaveLecturer".
     */
    private boolean hasLecturer = false;
    private VirtualAgentFragment agentFragment;
    private Tencent tencent;
    private Bundle shareParams;
    private TencentUIListener tencentListener;
    private WXAndWeiboShare shareHelper;
    /**
     * String form of the channel image from ImageTools.bitmapToString. It stays null until the
     * loader delivers a non-null bitmap, so a share made before then passes null.
     */
    private String shareImageData;

    /**
     * Single-page layout: one title and the lecturer fragment. The fragment receives
     * presenter.getVirtualBean(), so the presenter must already hold the channel.
     */
    private void setupLecturerTab() {
        tabTitles = new String[]{"讲师"};
        fragments = new ArrayList<>();
        lecturerFragment = new VirtualLecturerFragment();
        lecturerFragment.setVirtualBean(presenter.getVirtualBean());
        lecturerFragment.setAddingListener(this);
        fragments.add(lecturerFragment);
    }

    /**
     * 讲师和代理
     */
    public void setupLecturerAndAgentTabs() {
        // The lecturer is at index 0 and the agent at index 1; the page listener relies on this
        // order to set isAgentTab.
        tabTitles = new String[]{"讲师", "代理"};
        fragments = new ArrayList<>();
        lecturerFragment = new VirtualLecturerFragment();
        lecturerFragment.setVirtualBean(presenter.getVirtualBean());
        lecturerFragment.setAddingListener(this);
        fragments.add(lecturerFragment);
        agentFragment = new VirtualAgentFragment();
        agentFragment.setChannel(presenter.getVirtualBean());
        fragments.add(agentFragment);
    }

    @Override
    public void onAddingStateChanged(boolean isLecturerAdding) {
        // Only stored here; it is read later when the operation popup builds its intents.
        this.hasLecturer = isLecturerAdding;
    }

    @Override
    protected void initData() {
        // The model and lecturer listener are set up first so the presenter can report back
        // through this activity, including the onIncomeLoaded call triggered at the end.
        presenter.createModel();
        presenter.setLecturerListener(this);
        // Status 2 adds one tab, a white indicator and the same text color for both states; status
        // 3 adds two tabs with grey normal text and pink selected text.
        if (presenter.getVirtualBean().getStatus() == 2) {
            virtualChannelTablayout.addTab(virtualChannelTablayout.newTab());
            virtualChannelTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.material_light_white));
            virtualChannelTablayout.setTabTextColors(ContextCompat.getColor(this, R.color.main_pager_recommend_text), ContextCompat.getColor(this, R.color.main_pager_recommend_text));
        } else if (presenter.getVirtualBean().getStatus() == 3) {
            virtualChannelTablayout.addTab(virtualChannelTablayout.newTab());
            virtualChannelTablayout.addTab(virtualChannelTablayout.newTab());
            virtualChannelTablayout.setTabTextColors(ContextCompat.getColor(this, R.color.watch_dark_grey), ContextCompat.getColor(this, R.color.watch_pink));
        }
        virtualChannelTablayout.setupWithViewPager(virtualChannelViewpager);
        // The status check repeats the one above: status 2 gives one page, status 3 gives two.
        if (presenter.getVirtualBean().getStatus() == 2) {
            isCommonChannel = true;
            setupLecturerTab();
        } else if (presenter.getVirtualBean().getStatus() == 3) {
            isCommonChannel = false;
            setupLecturerAndAgentTabs();
        }
        virtualChannelViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count is simply fragments.size(), so it matches tabTitles for both
                // layouts.
                return fragments.size() == 0 ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        virtualChannelViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so these two branches cover every page.
                if (position == 0) {
                    isAgentTab = false;
                } else if (position == 1) {
                    isAgentTab = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Requested after the fragments exist, because onIncomeLoaded writes into lecturerFragment
        // and, for status 3, agentFragment.
        presenter.loadChannelIncome();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_channel);
        // The Tencent instance and its listener are kept for shareToQq and for passing QQ results
        // to Tencent.handleResultData in onActivityResult.
        tencent = Tencent.createInstance(AppContext.QQ_APP_ID, getApplicationContext());
        tencentListener = new TencentUIListener();
        // Must run before getVirtualBean is used, both below for the image and in initData.
        presenter.loadFromIntent(getIntent());
        shareHelper = new WXAndWeiboShare();
        CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap bitmap) {
                if (bitmap != null) {
                    if (MellavioApplication.getAppContext() == null)
                        throw new RuntimeException("VirtualChanneActivity, application context is null!!");
                    // Only a non-null bitmap replaces shareImageData; a null one leaves the
                    // previous value.
                    String imageData = ImageTools.bitmapToString(bitmap);
                    shareImageData = imageData;
                }
            }

        });
        // The channel image is requested at 400 by 400.
        imageLoader.loadImage(presenter.getVirtualBean().getImage(), 400, 400);
    }

    // 处理QQ分享、频道编辑和讲师/代理编辑的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code accepts only specific result codes; others are ignored. Code 10100
        // hands data to the Tencent SDK with tencentListener.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, tencentListener);
            }
        } else if (requestCode == 51) {
            // 51 is the request code of the operation screen; result 68 makes the presenter reload
            // the channel.
            if (resultCode == 68) {
                presenter.loadVirtualBean();
            }
        } else if (requestCode == 102) {
            // 102 is the request code of the edit screen; result 119 resets each existing fragment
            // to page 0 and asks for the next page, so both lists reload from the start.
            if (resultCode == 119) {
                if (lecturerFragment != null) {
                    lecturerFragment.page = 0;
                    lecturerFragment.requestNextPage();
                }
                if (agentFragment != null) {
                    agentFragment.page = 0;
                    agentFragment.loadNextPage();
                }
            }
        }
    }

    @OnClick({R.id.virtual_channel_back, R.id.virtual_channel_share, R.id.virtual_bar_edit, R.id.virtual_bar_admin, R.id.virtual_bar_operation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.virtual_channel_back:
                // Uses the same result code as onKeyDown, so the caller sees one outcome for
                // either way of leaving.
                setResult(2533);
                finish();
                break;
            case R.id.virtual_channel_share:
                showSharePopup(v);
                break;
            case R.id.virtual_bar_edit:
                // The check depends on the current tab: the agent fragment on page 1, the lecturer
                // fragment otherwise. Either branch can stop with a toast before the edit screen
                // opens.
                if (isAgentTab) {
                    if (!agentFragment.isAdapterEmpty()) {
                        Toastor.showShort("至少邀请一个代理！");
                        return;
                    }
                } else {
                    if (!lecturerFragment.hasItems()) {
                        Toastor.showShort("至少邀请一位讲师！");
                        return;
                    }
                }
                Intent viEdit = new Intent(this, VirtualChannelEditActivity.class);
                viEdit.putExtra("channel_id", presenter.getVirtualBean().getId());
                viEdit.putExtra("isAgent", isAgentTab);
                viEdit.putExtra("common", isCommonChannel);
                // Besides the channel id, the edit screen gets which tab is active, whether the
                // channel is common, and the lecturer fragment's hasItems result.
                viEdit.putExtra("lecturer", lecturerFragment.hasItems());
                // Only non-common channels have an agentFragment, so the "agent" extra is added
                // just for them.
                if (!isCommonChannel) {
                    viEdit.putExtra("agent", agentFragment.isAdapterEmpty());
                }
                // Request 102 matches the branch in onActivityResult that reloads the fragment
                // lists.
                startActivityForResult(viEdit, 102);
                break;
            case R.id.virtual_bar_admin:
                if (!lecturerFragment.hasItems()) {
                    Toastor.showShort("至少邀请一位讲师！");
                    return;
                }
                // The lecturer fragment is asked for its adding state before the popup opens; the
                // popup's intents carry hasLecturer, which only onAddingStateChanged updates.
                lecturerFragment.notifyAddingState();
                showOperationPopup(v);
                break;
            case R.id.virtual_bar_operation:
                Intent intent = new Intent(this, VirtualChanneCreate2Activity.class);
                intent.putExtra("virtualBean", presenter.getVirtualBean());
                intent.putExtra("virtualEdit", true);
                // Request 51 lets a result of 68 trigger presenter.loadVirtualBean in
                // onActivityResult.
                startActivityForResult(intent, 51);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2533);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showOperationPopup(View anchor) {
        // The popup is built against this activity's window and shown anchored to the clicked
        // view.
        final VirtualChannePopUpWindow.Builder builder = new VirtualChannePopUpWindow.Builder();
        builder.setWindow(getWindow());
        final VirtualChannePopUpWindow checkout = builder.create();
        checkout.setOnItemClickListener(new VirtualChannePopUpWindow.OnOperationItemClickListener() {
            @Override
            public void onItemClick(PopupWindow window, View view) {
                Intent intent = new Intent();
                // Every item's intent carries the channel id and hasLecturer; the switch only
                // chooses the target screen by the clicked item's id.
                intent.putExtra("channe_id", presenter.getVirtualBean().getId());
                intent.putExtra("isHaveLecturer", hasLecturer);
                switch (view.getId()) {
                    case R.id.ll_virtual_popup_banner://banner
                        intent.setClass(VirtualChannelActivity.this, VirtualBannerActivity.class);
                        break;
                    case R.id.ll_virtual_popup_column://栏目管理
                        intent.setClass(VirtualChannelActivity.this, VirtualColumnActivity.class);
                        break;
                    case R.id.ll_virtual_popup_trailer://预告
                        intent.setClass(VirtualChannelActivity.this, VirtualTrailerActivity.class);
                        break;
                }
                startActivity(intent);
                // The popup is dismissed after the screen is started.
                checkout.dismiss();
            }
        });
        checkout.show(anchor);
    }

    @Override
    protected VirtualChannelPresenter createPresenter() {
        return new VirtualChannelPresenter(this);
    }

    @Override
    public void onLecturersLoaded(boolean hasMemders, List<VirtualLecturerListBean.UsersBean> usersBeen) {

    }

    @Override
    public void onLecturerStateChanged(boolean success) {

    }

    @Override
    public void onIncomeLoaded(VirtualChannelIncomeBean bean) {
        // Status 2 has only the lecturer fragment, and status 3 has both; each receives total and
        // today income. Other statuses leave the fragments unchanged.
        if (presenter.getVirtualBean().getStatus() == 2) {
            lecturerFragment.onScrollOffsetChanged(bean.getTotal_income(), bean.getToday_income());
        } else if (presenter.getVirtualBean().getStatus() == 3) {
            lecturerFragment.onScrollOffsetChanged(bean.getTotal_income(), bean.getToday_income());
            agentFragment.updateAdapterSize(bean.getTotal_income(), bean.getToday_income());
        }
    }

    private void showSharePopup(final View anchor) {
        final ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(getWindow());
        final ShareBottomPopUpWindow shareWindow = builder.create();
        shareWindow.setNetWorkSchoolModel();
        shareWindow.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {

            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_share_qq:
                        // The QQ item copies the channel's share URL to the clipboard instead of
                        // calling shareToQq, and shows a toast for success or failure.
                        if (SysUtil.copyToClipboard(presenter.getVirtualBean().getShare_url())) {
                            Toastor.showShort("链接复制成功");
                        } else {
                            Toastor.showShort("链接复制失败，请重试！");
                        }
                        break;
                    case R.id.ll_share_wechat:
                        // Both WeChat items first check that the "com.tencent.mm" package is
                        // installed. They then share the presenter's share JSON with the stored
                        // image string and differ only in platform.
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            shareToPlatform(SHARE_MEDIA.WEIXIN, presenter.getShareJson(), shareImageData);
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                        break;
                    case R.id.ll_share_group:
                        if (SysUtil.isAppInstalled("com.tencent.mm")) {
                            shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, presenter.getShareJson(), shareImageData);
                        } else {
                            Toastor.showShort("抱歉，您暂未安装该应用！");
                        }
                        break;
                }
                // Reached for every item, so the window closes whether or not an id matched.
                shareWindow.dismiss();
            }
        });
        shareWindow.show(anchor);
    }

    private void shareToPlatform(SHARE_MEDIA platform, String shareStr, String shareImageData) {
        // Maps the platform to the tag string passed to shareWebpage. Any platform other than
        // these three returns without sharing.
        switch (platform) {
            case WEIXIN_CIRCLE:
                shareHelper.shareWebpage(this, shareStr, "group", shareImageData);
                break;
            case WEIXIN:
                shareHelper.shareWebpage(this, shareStr, "wechat", shareImageData);
                break;
            case SINA:
                shareHelper.shareWebpage(this, shareStr, "weibo", shareImageData);
                break;
            default:
                return;
        }
    }

    /**
     * Type 1 sends an image URL, title, summary and target URL; type 5 sends a local image path
     * with cflag 2; any other type sends only req_type.
     */
    public void shareToQq(int shareType, String title, String summary, String mTargetUrl, String imagePath) {
        shareParams = new Bundle();
        shareParams.putInt("req_type", shareType);
        if (shareType == 1) {
            shareParams.putString("imageUrl", imagePath);
            shareParams.putString("appName", "人人讲");
            shareParams.putString("title", title);
            shareParams.putString("summary", summary);
            shareParams.putString("targetUrl", mTargetUrl);
        } else if (shareType == 5) {
            shareParams.putString("imageLocalUrl", imagePath);
            shareParams.putString("appName", "人人讲");
            shareParams.putInt("cflag", 2);
        }
        // The call is posted to the Tencent SDK's main handler, so tencent.shareToQQ runs on the
        // main thread whatever thread calls shareToQq.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(VirtualChannelActivity.this, shareParams, tencentListener);
            }
        });
    }

    /**
     * One instance receives QQ share outcomes both from shareToQQ and from
     * Tencent.handleResultData in onActivityResult.
     */
    private class TencentUIListener implements IUiListener {
        @Override
        public void onComplete(Object response) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

    }
}
