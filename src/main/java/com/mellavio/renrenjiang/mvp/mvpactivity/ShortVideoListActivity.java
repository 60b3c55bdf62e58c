/*
 * Hosts two pager pages, one listing the user's short videos and one listing video series, and
 * acts as the single click listener for both fragments and every dialog, routing each event by an
 * integer viewId in onShortVideoClick. onCreate runs initViews (layout, tabs, EventBus
 * registration), then builds the two fragments, then initData, which creates the dialogs and the
 * ShortVideoListMgr. The manager's Retrofit callbacks fill the fragments' adapters. Paging state
 * (page counters and loaded-all flags) lives here: refresh events reset it and load-more events
 * advance it. EventBus events can reload the first video page or fetch one video's details to open
 * the share dialog, which waits until onResume if the activity is not in the foreground.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mellavio.record.common.utils.FileUtils;
import com.mellavio.record.videorecord.TCVideoRecordActivity;
import com.mellavio.record.videorecord.draft.RecordDraftInfo;
import com.mellavio.record.videorecord.draft.RecordDraftMgr;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesCreateDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesMoreSettingDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesPunchSelectDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSettingDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoShareDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortViewListAddInGroupDialog;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.mvp.mvpfragment.ShortVideoListFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ShortVideoSeriesFragment;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.tencent.ugc.TXUGCRecord;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoListActivity extends CustomMvpStatusBarActivity implements OnShortVideoClickListenner {
    private ImageView backButton;
    private ImageView recordButton;
    private ImageView indicatorLine;
    private LinearLayout loadingLayout;
    private TextView classTab;
    private TextView seriesTab;
    private ViewPager viewPager;
    /**
     * Created in onCreate after initViews has already installed the pager adapter; the adapter
     * reads this field and seriesFragment when the pager asks for a page.
     */
    private ShortVideoListFragment videoListFragment;
    private ShortVideoSeriesFragment seriesFragment;

    private ShortViewListAddInGroupDialog addInGroupDialog;
    private ShortVideoSettingDialog settingDialog;
    private ShortVideoShareDialog shareDialog;
    private ShortVideoSeriesCreateDialog seriesCreateDialog;
    private ShortVideoSeriesMoreSettingDialog seriesMoreSettingDialog;
    private ShortVideoSeriesPunchSelectDialog punchSelectDialog;

    /**
     * Created in initData. Every network request in this activity goes through it, and
     * seriesFragment is handed the same instance.
     */
    private ShortVideoListMgr videoListMgr;
    /**
     * Set by a viewId 0 click or rebuilt from the fetched info in onMessageEvent. The
     * setting-dialog actions, viewId 42 and the share dialog all read it, so those paths expect it
     * to be non-null.
     */
    private ShortVideoBean selectedVideo;

    // 0: the video fragment asks for its first page as a load-more (11), which pre-increments.
    private int videoPage = 0;
    /**
     * Unlike videoPage this starts at 1, and viewId 30 sets it back to 1 on each refresh.
     */
    private int seriesPage = 1;
    /**
     * Set once the adapter holds at least as many items as the server count. While true, load-more
     * (viewId 11) only stops the refresh indicator. A refresh clears it.
     */
    private boolean videoLoadedAll = false;
    private boolean seriesLoadedAll = false;
    /**
     * Set when video info arrives while the activity is not resumed. onResume consumes it and
     * shows the share dialog once.
     */
    private boolean pendingShare = false;
    /**
     * True only between onResume and onPause. onMessageEvent uses it to choose between showing the
     * share dialog now and deferring it.
     */
    private boolean resumed = false;

    /**
     * 加载系列信息
     *
     * @param pageIndex
     */
    private void loadSeries(final int pageIndex) {
        // Success needs four things: a non-null body, result "ok", a non-null list and a positive
        // count. Any other outcome falls through to the empty-state block below.
        videoListMgr.loadSeriesInfo(pageIndex, new Callback<ShortVideoSeriesBean>() {
            @Override
            public void onResponse(Call<ShortVideoSeriesBean> call, Response<ShortVideoSeriesBean> response) {
                loadingLayout.setVisibility(View.GONE);
                // Runs before the body is checked, so the loading indicator stops on every
                // response, empty ones included.
                seriesFragment.stopListLoading();
                if (response.body() != null) {
                    ShortVideoSeriesBean result = response.body();
                    if (result.getResult().equals("ok")) {
                        if (result.getList() != null && result.getCount() > 0) {
                            seriesFragment.setNoVideoVisibility(View.GONE);
                            seriesFragment.setVideoCountText("(" + result.getCount() + ")");
                            if (pageIndex == 1) {
                                // On the first page the footer shows only when this page already
                                // holds the full count. Count 8 with 8 items gives true; count 20
                                // with 10 items gives false.
                                seriesFragment.adapter.setShowFooter(result.getCount() == result.getList().size() ? true : false);
                                seriesFragment.updateRefreshTime(SysUtil.formatDateTime(new Date(System.currentTimeMillis())));
                                seriesFragment.adapter.setItems(result.getList());
                            } else {
                                // Evaluated before addItems, so getCount is the number of items
                                // before this page. Count 20, 10 already shown, 10 received gives
                                // 20 - 10 == 10, so the footer shows.
                                seriesFragment.adapter.setShowFooter(result.getCount() - result.getList().size() == seriesFragment.adapter.getCount() ? true : false);
                                seriesFragment.adapter.addItems(result.getList());
                            }
                            // Compared after the items are added. Once true, further load-more
                            // requests are not sent until a refresh (viewId 30) clears the flag.
                            if (seriesFragment.adapter.getCount() >= result.getCount()) {
                                seriesLoadedAll = true;
                            }
                            return;
                        }
                    }
                }
                // Only a first-page miss clears the list and shows the empty notice. A failed or
                // empty later page leaves the items already shown untouched.
                if (pageIndex == 1) {
                    seriesFragment.setVideoCountText("(0)");
                    seriesFragment.setNoVideoVisibility(View.VISIBLE);
                    seriesFragment.adapter.clear();
                }
            }

            @Override
            public void onFailure(Call<ShortVideoSeriesBean> call, Throwable t) {
                // Network failure hides the overlay and the list spinner and shows a toast. The
                // list contents stay as they were.
                loadingLayout.setVisibility(View.GONE);
                seriesFragment.stopListLoading();
                ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
            }
        });
    }

    /**
     * 升级系列的dialog
     */
    private void showPunchSelectDialog() {
        // Created lazily on the first call and reused after that. Nothing is shown here; viewId 37
        // opens it.
        if (punchSelectDialog == null) {
            punchSelectDialog = new ShortVideoSeriesPunchSelectDialog();
        }
        // The dialog reports its choices back to onShortVideoClick; viewIds 101 and 102 are
        // handled there.
        punchSelectDialog.setOnShortVideoClickListener(this);
    }

    /**
     * 系列的更多设置dialog
     */
    private void showSeriesMoreSettingDialog() {
        // Reused across calls. viewId 33 shows it, and its items come back as viewIds 35, 36 and
        // 37.
        if (seriesMoreSettingDialog == null) {
            seriesMoreSettingDialog = new ShortVideoSeriesMoreSettingDialog();
        }
        seriesMoreSettingDialog.setListener(this);
    }

    /**
     * 创建系列的dialog
     */
    private void showSeriesCreateDialog() {
        // Created once. viewId 32 shows it later.
        if (seriesCreateDialog == null) {
            seriesCreateDialog = new ShortVideoSeriesCreateDialog();
        }
        // Receives the activity as well as the listener, so its results come back through
        // onShortVideoClick.
        seriesCreateDialog.setActivity(this);
        seriesCreateDialog.setListener(this);
    }

    /**
     * 初始化添加到系列dialog
     */
    private void showAddInGroupDialog() {
        // Created once. The setting dialog's add-to-series item shows it, and the chosen series
        // comes back as viewId 42 with the series id in tag.
        if (addInGroupDialog == null) {
            addInGroupDialog = new ShortViewListAddInGroupDialog();
        }
        addInGroupDialog.setContext(this);
        addInGroupDialog.setClickListener(this);
    }

    /**
     * 跳转到录制界面
     */
    private void startRecord() {
        // Reads the last saved recording draft. If that draft has at least one part, the user
        // chooses between keeping it and discarding it before the recorder opens.
        final RecordDraftMgr mgr = new RecordDraftMgr(this, 2);
        RecordDraftInfo info = mgr.getLastDraftInfo();
        if (null != info) {
            final List<RecordDraftInfo.RecordPart> partList = info.getPartList();
            if (null != partList && partList.size() > 0) {
                // Not cancelable, so the user must press one of the two buttons; either button
                // leads to the recorder.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage(R.string.record_part_exist)
                        .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            // Keeps the draft as it is and opens the recorder.
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                Intent intent = new Intent(ShortVideoListActivity.this, TCVideoRecordActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("choose_pusher", 2);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Discarding removes the draft entry, clears the recorder's part
                                // list and deletes each part file on its own background thread.
                                // The recorder is launched without waiting for those deletions to
                                // finish.
                                arg0.dismiss();
                                mgr.deleteLastRecordDraft();
                                TXUGCRecord record = TXUGCRecord.getInstance(getApplicationContext());
                                record.getPartsManager().deleteAllParts();
                                // partList is final so the inner Runnable classes can capture it.
                                // Each part's path is read inside the thread.
                                for (final RecordDraftInfo.RecordPart part : partList) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FileUtils.deleteFile(part.getPath());
                                        }
                                    }).start();
                                }

                                Intent intent = new Intent(ShortVideoListActivity.this, TCVideoRecordActivity.class);
                                intent.putExtra("choose_pusher", 2);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        })
                        .create()
                        .show();
                // Returns so the plain launch below does not run as well; the recorder is started
                // from a dialog button instead.
                return;
            }
        }

        // Reached when there is no draft or the draft has no parts. All three launches pass the
        // same "choose_pusher" extra and SINGLE_TOP, which reuses the recorder if it is already on
        // top.
        Intent intent = new Intent(this, TCVideoRecordActivity.class);
        intent.putExtra("choose_pusher", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 初始化短视频的设置dialog
     */
    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new ShortVideoSettingDialog();
        }
        settingDialog.setActivity(this);
        // Every branch acts on selectedVideo, which viewId 0 assigns just before it shows this
        // dialog.
        settingDialog.setItemClickListener(new ShortVideoSettingDialog.OnSettingDialogItemClickListener() {
            @Override
            public void onItemClick(View v) {
                int itemId = v.getId();
                switch (itemId) {
                    case R.id.ll_short_video_share_add_group://添加到系列
                        // A video with status 1, or one whose series id is positive, is rejected
                        // with a toast and the dialog stays open.
                        if (selectedVideo.getStatus() == 1) {
                            ToastUtil.showToast("\u5f53\u524d\u89c6\u9891\u672a\u53d1\u5e03");
                            return;
                        }
                        if (selectedVideo.getSeries_id() > 0) {
                            ToastUtil.showToast("\u89c6\u9891\u5df2\u6dfb\u52a0\u5230\u5176\u5b83\u7cfb\u5217");
                            return;
                        }
                        // The setting dialog closes before the add-in-group dialog opens, so only
                        // one of them is visible at a time.
                        settingDialog.dismiss();
                        addInGroupDialog.showDialog(getSupportFragmentManager(), false);
                        break;
                    case R.id.ll_short_video_share_delete://删除视频
                        // The string id is parsed with Integer.valueOf, which throws
                        // NumberFormatException for a non-numeric id. Success means the raw body
                        // contains "ok". A null body shows nothing.
                        videoListMgr.loadStringCount(Integer.valueOf(selectedVideo.getId()), new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                loadingLayout.setVisibility(View.GONE);
                                videoListFragment.stopListRefresh();
                                if (response.body() != null) {
                                    if (response.body().contains("ok")) {
                                        // The refresh reloads the video list, so the deleted item
                                        // drops out of the adapter.
                                        videoListFragment.onRefresh();
                                        settingDialog.dismiss();
                                        ToastUtil.showToast("\u5220\u9664\u89c6\u9891\u6210\u529f\uff01");
                                    } else {
                                        ToastUtil.showToast("\u5220\u9664\u89c6\u9891\u5931\u8d25\uff01");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
                            }
                        });
                        break;
                    case R.id.ll_short_video_share_delete_group://从系列移出视频
                        // Sends the video's current series id and its id as a string. On success
                        // the list refreshes so the video shows outside the series.
                        videoListMgr.loadStringByIdAndTag(selectedVideo.getSeries_id(), selectedVideo.getId() + "", new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.body() != null) {
                                    if (response.body().contains("ok")) {
                                        ToastUtil.showToast("\u4ece\u7cfb\u5217\u79fb\u51fa\u6210\u529f");
                                        settingDialog.dismiss();
                                        videoListFragment.onRefresh();
                                    } else {
                                        ToastUtil.showToast("\u4ece\u7cfb\u5217\u79fb\u51fa\u5931\u8d25");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
                            }
                        });
                        break;
                    case R.id.lv_short_video_share_push://发布视频
                        // On success the list is refreshed and the share dialog opens for the same
                        // selectedVideo bean, which still holds the fields it had before
                        // publishing.
                        videoListMgr.loadStringById(Integer.valueOf(selectedVideo.getId()), new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                loadingLayout.setVisibility(View.GONE);
                                videoListFragment.stopListRefresh();
                                if (response.body() != null) {
                                    if (response.body().contains("ok")) {
                                        videoListFragment.onRefresh();
                                        settingDialog.dismiss();
                                        ToastUtil.showToast("\u53d1\u5e03\u6210\u529f\uff01");
                                        shareDialog.showVideo(getSupportFragmentManager(), selectedVideo);
                                    } else {
                                        ToastUtil.showToast("\u53d1\u5e03\u5931\u8d25\uff01");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化短视频分享dialog
     */
    private void showShareDialog() {
        // Created once. The publish action, onResume and onMessageEvent call its showVideo.
        if (shareDialog == null) {
            shareDialog = new ShortVideoShareDialog();
        }
        shareDialog.setActivity(this);
    }

    /**
     * EventBus delivers posted Integer events here, on the posting thread by default. Only value 1
     * has an effect: paging resets and page 1 reloads with the fragment's current sort, 1 when
     * reversed and 0 otherwise.
     */
    @Subscribe
    public void getEventBus(Integer pos) {
        if (pos == 1) {
            videoPage = 1;
            videoLoadedAll = false;
            loadVideos(videoPage, videoListFragment.isSortReversed() ? 1 : 0);
        }
    }

    /**
     * Has to run after onCreate builds the fragments, because it hands videoListMgr to
     * seriesFragment. It creates every dialog that onShortVideoClick later uses.
     */
    protected void initData() {
        showAddInGroupDialog();

        showSettingDialog();

        showShareDialog();

        showSeriesMoreSettingDialog();

        showSeriesCreateDialog();

        showPunchSelectDialog();

        videoListMgr = new ShortVideoListMgr();
        seriesFragment.setListMgr(videoListMgr);
    }

    protected void initViews() {
        // Registers for the two @Subscribe methods; onDestroy unregisters. This runs before
        // setContentView, so events that arrive early find the views not yet bound.
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_short_video_list);

        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_dialog_loading);
        recordButton = (ImageView) findViewById(R.id.iv_record_video);
        classTab = (TextView) findViewById(R.id.tv_class);
        seriesTab = (TextView) findViewById(R.id.tv_series);
        viewPager = (ViewPager) findViewById(R.id.vp_fragmen_page);
        indicatorLine = (ImageView) findViewById(R.id.iv_mainfragment_line);

        // Always two pages: 0 is the video list and 1 is the series list.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                String title = new String("\u8bfe\u7a0b");
                if (position == 1) {
                    title = new String("\u7cfb\u5217");
                }
                return title;
            }

            @Override
            public Fragment getItem(int position) {
                // Only positions 0 and 1 exist because getCount returns 2, so the null default is
                // not returned in practice.
                Fragment fragment = null;

                if (position == 0) {
                    fragment = videoListFragment;
                } else if (position == 1) {
                    fragment = seriesFragment;
                }

                return fragment;
            }

        });

        // Interpolates tab styling as positionOffset goes from 0 to 1 (page 0 toward page 1). At
        // offset 0.5 both tabs are 18 sp with gray 81 (26 + 55, 136 - 55), and the indicator
        // margin is (int)(36.5 + 5) = 41 dp.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of exactly 0 (pager at rest) skips the update, so the last
                // interpolated sizes, colors and margin stay in place.
                if (0 != positionOffset) {
                    // The class tab shrinks from 20 to 16 while the series tab grows from 16 to
                    // 20.
                    classTab.setTextSize(20 - (positionOffset * 4));
                    seriesTab.setTextSize(16 + (positionOffset * 4));

                    // The two gray levels cross: series goes from 136 to 26 (darker) and class
                    // from 26 to 136 (lighter).
                    int seriesRGBVlue = (int) (136 - positionOffset * 110f);
                    int classRGBVlue = (int) (26 + positionOffset * 110f);

                    // The view's own params object is changed in place, so setting leftMargin
                    // after setLayoutParams still changes what the view uses at its next layout.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorLine.getLayoutParams();
                    indicatorLine.setLayoutParams(params);
                    // Margin goes from 5 dp at offset 0 to 78 dp at offset 1, truncated to int
                    // before the dp conversion.
                    params.leftMargin = DensityUtil.dpToPx(ShortVideoListActivity.this, (int) (73f * positionOffset + 5));

                    classTab.setTextColor(Color.argb(255, classRGBVlue, classRGBVlue, classRGBVlue));
                    seriesTab.setTextColor(Color.argb(255, seriesRGBVlue, seriesRGBVlue, seriesRGBVlue));
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the shared loading overlay when the page changes, so a spinner started for
                // one list does not stay over the other.
                loadingLayout.setVisibility(View.GONE);
            }

        });

        classTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks hide the overlay too, then switch pages; the styling follows through
                // onPageScrolled.
                loadingLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(0);
            }
        });

        seriesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // May show a draft prompt before the recorder opens.
                startRecord();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Request 100 is the series-setting launch from viewId 36. Only result code 1 refreshes
        // the series list; other results are ignored.
        if (requestCode == 100 && resultCode == 1) {
            seriesFragment.onRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initViews binds the views and the pager, the fragments are built next,
        // and initData runs last because it uses seriesFragment.
        initViews();

        videoListFragment = new ShortVideoListFragment();
        videoListFragment.setContext(this);
        videoListFragment.setListener(this);
        // Both fragments send their clicks to this activity through onShortVideoClick.
        seriesFragment = new ShortVideoSeriesFragment();
        seriesFragment.setContext(this);
        seriesFragment.setClickListener(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Cleared before super, so video info that arrives while paused is deferred rather than
        // shown.
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a share that was deferred while paused, then clears the flag so it shows once.
        // resumed is set only after this check.
        if (selectedVideo != null && pendingShare) {
            pendingShare = false;
            shareDialog.showVideo(getSupportFragmentManager(), selectedVideo);
        }
        resumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 加载视频
     *
     * @param pageIndex
     * @param sort
     */
    private void loadVideos(final int pageIndex, int sort) {
        // Sort is passed as "time:" plus the value, e.g. sort 1 gives "time:1". Response handling
        // follows loadSeries, using the video fragment's adapter and notice views instead.
        videoListMgr.loadVideoPageByQuery(pageIndex, "time:" + sort, new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                loadingLayout.setVisibility(View.GONE);
                // Stops the refresh indicator before the body is checked, so it ends on every
                // response.
                videoListFragment.stopListRefresh();
                if (response.body() != null) {
                    ShortVideoPageBean result = response.body();
                    if (result.getResult().equals("ok")) {
                        if (result.getList() != null && result.getCount() > 0) {
                            videoListFragment.setNoVideoNoticeVisibility(View.GONE);
                            videoListFragment.setVideoCount("(" + result.getCount() + ")");
                            if (pageIndex == 1) {
                                // The first page shows the footer only when it holds every item.
                                // Count 5 with 5 items gives true.
                                videoListFragment.adapter.setFooterEnabled(result.getCount() == result.getList().size() ? true : false);
                                videoListFragment.setRefreshTime(SysUtil.formatDateTime(new Date(System.currentTimeMillis())));
                                videoListFragment.adapter.setItems(result.getList());
                            } else {
                                // Uses the item count before this page is added. Count 30, 20
                                // shown, 10 received gives 30 - 10 == 20, so the footer is
                                // enabled.
                                videoListFragment.adapter.setFooterEnabled(result.getCount() - result.getList().size() == videoListFragment.adapter.getCount() ? true : false);
                                videoListFragment.adapter.addItems(result.getList());
                            }
                            // Stops further load-more requests until a refresh (viewId 10 or the
                            // Integer event) clears the flag.
                            if (videoListFragment.adapter.getCount() >= result.getCount()) {
                                videoLoadedAll = true;
                            }
                            return;
                        }
                    }
                }
                // Only page 1 clears the list and shows the empty notice with count "(0)". Later
                // pages that fail keep their items.
                if (pageIndex == 1) {
                    videoListFragment.setVideoCount("(0)");
                    videoListFragment.setNoVideoNoticeVisibility(View.VISIBLE);
                    videoListFragment.adapter.clear();
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                // Failure hides the overlay, stops the refresh indicator and shows a toast; the
                // list is unchanged.
                loadingLayout.setVisibility(View.GONE);
                videoListFragment.stopListRefresh();
                ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
            }
        });
    }

    @Override
    public void onShortVideoClick(int viewId, int tag, ShortVideoBean item) {
        // Dispatch on viewId. tag carries a sort value for 10 and 11, a series id for 42, and a
        // dialog-chosen value for 102.
        if (viewId == 0) {
            selectedVideo = item;
            settingDialog.showVideo(getSupportFragmentManager(), item);
        } else if (viewId == 10) {
            // Refresh: resets the video paging and loads page 1 with tag as the sort.
            videoPage = 1;
            videoLoadedAll = false;
            loadVideos(videoPage, tag);
        } else if (viewId == 11) {
            if (!videoLoadedAll) {
                // Pre-increment: the request uses the next page value, and the counter
                // advances whether or not the request succeeds.
                loadVideos(++videoPage, tag);
            } else {
                videoListFragment.stopListRefresh();
            }
        } else if (viewId == 30) {
            // Series refresh: resets seriesPage to 1, clears the loaded-all flag and reloads.
            seriesPage = 1;
            seriesLoadedAll = false;
            loadSeries(seriesPage);
        } else if (viewId == 31) {
            if (!seriesLoadedAll) {
                // Pre-increment as in the video list. seriesPage advances before the response
                // arrives.
                loadSeries(++seriesPage);
            } else {
                seriesFragment.stopListLoading();
            }
        } else if (viewId == 32) {
            // Opens the create-series dialog, which was prepared in initData.
            seriesCreateDialog.show(getSupportFragmentManager());
        } else if (viewId == 33) {
            // The record button is hidden while the more-setting flow is open. Branches 35, 36,
            // 101 and 102 show it again, and so does 37 when it refuses the upgrade.
            seriesMoreSettingDialog.show(getSupportFragmentManager());
            recordButton.setVisibility(View.GONE);
        } else if (viewId == 35) {
            recordButton.setVisibility(View.VISIBLE);
            // Acts on the series at seriesFragment.selectedIndex. A series with both a positive
            // price and at least one subscription is not deleted; a toast shows instead.
            if (seriesFragment.adapter.getItem(seriesFragment.selectedIndex).getPrice() > 0
                    && seriesFragment.adapter.getItem(seriesFragment.selectedIndex).getSubscriptions() > 0) {
                ToastUtil.showToast("\u4ed8\u8d39\u7cfb\u5217\u6709\u4eba\u8d2d\u4e70\u4e0b\u4e0d\u80fd\u5220\u9664");
            } else {
                // Deletes the selected series by id. On success the series list refreshes; a null
                // body shows nothing.
                videoListMgr.loadStringOnly(seriesFragment.adapter.getItem(seriesFragment.selectedIndex).getId(), new Callback<String>() {
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.body() != null) {
                            if (response.body().contains("ok")) {
                                ToastUtil.showToast("\u5220\u9664\u7cfb\u5217\u6210\u529f");
                                seriesFragment.onRefresh();
                            } else {
                                ToastUtil.showToast("\u5220\u9664\u7cfb\u5217\u5931\u8d25");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
                    }
                });
            }
        } else if (viewId == 36) {
            // Opens the series setting screen for result with request code 100, so
            // onActivityResult can refresh the series list.
            Intent intent = new Intent(this, ShortVideoSeriesSettingActivity.class);
            intent.putExtra("short_video_user_series_id", seriesFragment.adapter.getItem(seriesFragment.selectedIndex).getId());
            startActivityForResult(intent, 100);
            recordButton.setVisibility(View.VISIBLE);
        } else if (viewId == 37) {
            // Only a series whose serise_type is 1 opens the punch-select dialog; any other type
            // shows a toast and restores the record button.
            if (seriesFragment.adapter.getItem(seriesFragment.selectedIndex).getSerise_type() == 1) {
                punchSelectDialog.show(getSupportFragmentManager());
            } else {
                ToastUtil.showToast("\u5f53\u524d\u7cfb\u5217\u4e0d\u53ef\u5347\u7ea7");
                recordButton.setVisibility(View.VISIBLE);
            }
        } else if (viewId == 42) {
            // Adds selectedVideo to the series id in tag. On success the dialog closes and both
            // lists refresh, since the video and series counts both change.
            videoListMgr.loadStringWithTag(tag, selectedVideo.getId() + "", new Callback<String>() {
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.body() != null) {
                        if (response.body().contains("ok")) {
                            ToastUtil.showToast("\u6dfb\u52a0\u5230\u7cfb\u5217\u6210\u529f");
                            addInGroupDialog.dismiss();
                            videoListFragment.onRefresh();
                            seriesFragment.onRefresh();
                        } else {
                            ToastUtil.showToast("\u6dfb\u52a0\u5230\u7cfb\u5217\u5931\u8d25");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
                }
            });
        } else if (viewId == 101) {
            // The punch-select dialog closed without a choice; only the record button is restored.
            recordButton.setVisibility(View.VISIBLE);
        } else if (viewId == 102) {
            recordButton.setVisibility(View.VISIBLE);
            // Upgrades the selected series using the value the punch-select dialog returned in
            // tag. On success the series list refreshes.
            videoListMgr.loadStringRange(seriesFragment.adapter.getItem(seriesFragment.selectedIndex).getId(), tag, new Callback<String>() {
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.body() != null) {
                        if (response.body().contains("ok")) {
                            ToastUtil.showToast("\u5347\u7ea7\u7cfb\u5217\u6210\u529f");
                            seriesFragment.onRefresh();
                        } else {
                            ToastUtil.showToast("\u5347\u7ea7\u7cfb\u5217\u5931\u8d25");
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showToast("\u7f51\u7edc\u51fa\u9519\uff01");
                }
            });
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only pos 201 is handled. msg must be a numeric video id, because Integer.parseInt throws
        // on anything else.
        if (event.pos == 201) {
            videoListMgr.loadVideoInfo(Integer.parseInt(event.msg), new Callback<ShortVideoInfoBean>() {
                @Override
                public void onResponse(Call<ShortVideoInfoBean> call, Response<ShortVideoInfoBean> response) {
                    ShortVideoInfoBean result = response.body();
                    if (result != null) {
                        if (result.getResult().equals("ok")) {
                            if (result.getData() != null) {
                                // A new bean is made for sharing, so no list item's fields are
                                // overwritten.
                                selectedVideo = new ShortVideoBean();
                                selectedVideo.setShare_cover(result.getData().getCover_url());
                                selectedVideo.setMedia_url(result.getData().getMedia_url());
                                selectedVideo.setTitle(result.getData().getTitle());
                                selectedVideo.setShare_url(result.getData().getShare_url());
                                selectedVideo.setStatus(result.getData().getStatus());
                                selectedVideo.setCover_url(result.getData().getCover_url());
                                selectedVideo.setShare_cover(result.getData().getCover_url());
                                selectedVideo.setId(result.getData().getId() + "");
                                selectedVideo.setFile_id(result.getData().getFile_id());
                                // If the activity is resumed the share dialog shows now; otherwise
                                // pendingShare makes onResume show it.
                                if (resumed) {
                                    shareDialog.showVideo(getSupportFragmentManager(), selectedVideo);
                                } else {
                                    pendingShare = true;
                                }
                            }

                        }
                    }
                }

                // A failed fetch does nothing: no toast and no deferred share.
                @Override
                public void onFailure(Call<ShortVideoInfoBean> call, Throwable t) {

                }
            });
        }
    }
}
