/*
 * Shows a paged list of lecturers and returns the one the user taps: teacher_id and teacher_name
 * are set with result code 17, and the screen closes. loadTeachers requests one page through
 * HttpUtils. Its callback appends the lecturers to the shared lecturers list, passes the new batch
 * to the adapter, and stops both loading indicators. Swipe-down reloads page 1 and replaces the
 * list, while the list's load-more asks for page + 1, and page advances only when a load-more
 * returns at least one lecturer. The search icon opens SearchActivity for a result, and a result
 * 17 that comes back with data is passed on unchanged.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.ui.adapter.ChooseTeacherListViewAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ChooseTeacherActivity extends CustomStatusBarActivity implements View.OnClickListener, XListView.IXListViewListener {
    private static final String TAG = ChooseTeacherActivity.class.getSimpleName();

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView search;
    @BindView(R.id.lv_setting_favorite)
    SwipeMenuListView lvSettingFavorite;
    /**
     * Color used for the swipe-refresh spinner, applied in initViews.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.swipe_my_favorite_refresh)
    SwipeRefreshLayout swipeMyFavoriteRefresh;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    private ChooseTeacherListViewAdapter adapter;
    /**
     * This one list is passed to the adapter, filled by the network callback and read by the
     * item-click handler, so all three see the same entries.
     */
    private List<UserItemBean.LecturersBean> lecturers = new ArrayList<>();
    /**
     * Number of the last page loaded successfully; a load-more requests the page after it.
     */
    private int page = 1;
    private void initListView() {
        adapter = new ChooseTeacherListViewAdapter(lecturers);
        lvSettingFavorite.setMenuCreator(null);
        //设置监听器
        lvSettingFavorite.setXListViewListener(ChooseTeacherActivity.this);
        // Pull-up load-more is handled by the list, while pull-down refresh is left to the
        // SwipeRefreshLayout, which is why the list's own refresh is disabled and onRefresh is
        // empty.
        lvSettingFavorite.setPullLoadEnable(true);
        lvSettingFavorite.setPullRefreshEnable(false);
        lvSettingFavorite.setAdapter(adapter);

        lvSettingFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one for the list's header row at position 0, so tapping
                // the first lecturer gives position 1 and index 0.
                if (lecturers != null && lecturers.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("teacher_id", lecturers.get(position-1).getId());
                    intent.putExtra("teacher_name", lecturers.get(position-1).getNickname());
                    setResult(17, intent);
                    finish();
                }
            }
        });

        // 下拉刷新
        swipeMyFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe-down reloads from page 1, and the callback clears the list before adding
                // the results.
                loadTeachers(true);
            }
        });
    }

    private void initTitle() {
        tvTitleName.setText(R.string.choose_teacher);
        search.setText("");
    }

    /**
     * Called on both success and failure, so neither the load-more footer nor the refresh spinner
     * is left running.
     */
    private void finishLoading() {
        lvSettingFavorite.stopLoadMore();
        swipeMyFavoriteRefresh.setRefreshing(false);
    }

    /**
     * Example: with page 3, a load-more requests page 4, and page becomes 4 only if that response
     * yields at least one lecturer; a refresh always requests page 1.
     */
    private void loadTeachers(final boolean refresh) {
        // 加载更多时请求下一页, page 只在成功后更新
        int requestPage = 1;
        if (!refresh) {
            requestPage = page + 1;
        }

        String url = HttpUtils.lecturersPage(requestPage);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String responseInfo) {
                LogUtil.logDebugWithPrefix("idolsInfo=> " + responseInfo);
                // The null check covers the field having been cleared by the unbinder before the
                // response arrives.
                if (llDialogLoading != null) llDialogLoading.setVisibility(View.GONE);
                if (responseInfo != null) {
                    // On a refresh the old entries are dropped before the new page is appended, so
                    // no duplicates appear.
                    if (refresh) {
                        lecturers.clear();
                    }
                    // 解析Json字符串
                    List<UserItemBean.LecturersBean> teacherList = UserItemBean.getLecturersFromJsonStr(responseInfo);
                    lecturers.addAll(teacherList);
                    adapter.refreshTeachers(teacherList, refresh);
                    // An empty load-more leaves page unchanged, so the next load-more requests the
                    // same page again; a refresh resets page to 1.
                    if (!refresh && teacherList.size() > 0) {
                        page++;
                    } else if (refresh) {
                        page = 1;
                        lvSettingFavorite.setAnimationController(lvSettingFavorite);
                    }
                }
                finishLoading(); // 停止刷新动画
            }

            @Override
            public void onFailure(String error) {
                if (llDialogLoading != null) llDialogLoading.setVisibility(View.GONE);
                finishLoading();
            }
        }, new String[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Any returning screen that sets result 17 with data has that
        // data passed up as result 17, and this screen closes.
        if (null != data && resultCode == 17) {
            setResult(17, data);
            finish();
        }
    }

    @Override
    protected void initData() {
        // The first page is requested as a refresh, so page starts over at 1.
        loadTeachers(true);
        initListView();
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        // The bound fields are used right after this call, so they must already be populated when
        // setContentView returns.
        setContentView(R.layout.favorite_activity);
        swipeMyFavoriteRefresh.setColorSchemeColors(refreshRed);
        initTitle();

        // The cast requires the title-finish view's parent to be a RelativeLayout. The view is
        // resized to an 18dp square icon with a 12dp right margin; at a density of 2.0 that is
        // 36px and 24px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search.getLayoutParams();
        layoutParams.width  = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
        layoutParams.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()));
        layoutParams.setMargins(0, 0, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics())), 0);
        search.setBackgroundResource(R.drawable.ic_search_v2);

        // setOnClickListener replaces any listener set earlier on these views, including a
        // debouncing one from binding, so clicks reach onClick directly.
        ivTitleBackButton.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish: // 搜索
                Intent intent = new Intent();
                intent.setClass(this, SearchActivity.class);
                intent.putExtra("search_type", "teacher");
                // Request code 8193 is not checked on return; onActivityResult reacts to result
                // code 17 alone.
                startActivityForResult(intent, 8193);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last page that loaded.
        loadTeachers(false);
    }
}
