/*
 * Shows the courses of one column in a swipeable, paged list and lets the user delete courses or
 * add them through a dialog. CourseInColumnPresenter holds the logic, and this activity is its
 * view. Refresh, load-more, swipe-menu taps and results of started activities are all forwarded to
 * the presenter. The presenter calls back through the ICourseInColumnEditView methods to set the
 * title, adapter, messages and loading state. initData also asks a remote switch service for a
 * flag, which is stored in wxLiteEnabled.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.PushCountBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCouserAddCouser;
import com.mellavio.renrenjiang.mvp.dialog.DialogSmartCouserAddCouser;
import com.mellavio.renrenjiang.mvp.iview.ICourseInColumnEditView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.presenter.CourseInColumnPresenter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseInsTrainEditActivity extends BaseMvpActivity<CourseInColumnPresenter> implements ICourseInColumnEditView, XListView.IXListViewListener, SwipeMenuListView.OnMenuItemClickListener {

    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.lv_course_list)
    SwipeMenuListView lvCourseList;
    @BindView(R.id.srl_course_list)
    CustomSwipeRefreshLayout srlCourseList;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    /**
     * Colour applied to the pull-to-refresh spinner in initSwipeList.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    private AlertDialog alertDialog;
    private PushCountBean pushCountBean;
    private ResultBean resultBean;
    private ColumnBean.ColumnsBean columnsBean;

    private Tencent tencent;
    private TencentUIListener tencentUiListener;
    private ContentModelimpl contentModel = new ContentModelimpl();
    /**
     * The list's own pull-to-refresh is turned off and the surrounding CustomSwipeRefreshLayout
     * does refreshing instead, while the list keeps load-more paging through onLoadMore; menu
     * index 0 from the presenter's creator is what onMenuItemClick treats as delete.
     */
    private void initSwipeList() {

        SwipeMenuCreator creator = presenter.createSwipeMenuCreator();

        // set creator
        lvCourseList.setMenuCreator(creator);

        presenter.initAdapter();
        lvCourseList.setPullRefreshEnable(false);
        lvCourseList.setPullLoadEnable(true);
        lvCourseList.setXListViewListener(this);
        lvCourseList.setOnMenuItemClickListener(this);
        srlCourseList.setColorSchemeColors(refreshRed);
        srlCourseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshCourses();
            }
        });
    }

    /**
     * The warning goes into the no-data title and errors into the no-data tip, so both can only be
     * seen while rlNoData is visible.
     */
    @Override
    public void showWarning(String msg) {
        tvNoDataTitle.setText(msg);
    }

    @Override
    public void showCourseError(String msg) {
        tvNoDataTip.setText(msg);
    }

    @Override
    public void setCourseAdapter(UserInfoCourseListViewAdapter adapter) {
        lvCourseList.setAdapter(adapter);
    }

    @Override
    public void clearCourseSelection() {
        onReloadData();
    }


    /**
     * The list calls this when the user reaches its end while load-more is enabled; setSaveEnabled
     * switches that flag.
     */
    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    protected void executeAsyncTask()
    {
        presenter.refreshCourses();
    }

    @Override
    protected void initData()
    {
        presenter.loadColumnFromIntent(getIntent());

        AppSwitchIml appSwitchIml = new AppSwitchIml();
        // The user id is sent as text, and the reply arrives asynchronously, so wxLiteEnabled
        // keeps its default false until a callback runs.
        appSwitchIml.fetchWxliteSwitchResult(AppContext.getUserId(this)+"", new Callback<WXprogramResultBean>() {
            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                // Only the exact string "1" sets the flag; a null body, a missing field or any
                // other value clears it.
                if (response.body()!=null&&response.body().getShow_wxlite_switch()!=null&&
                        "1".equals(response.body().getShow_wxlite_switch())){
                    wxLiteEnabled = true;
                }else{
                    wxLiteEnabled = false;
                }
            }

            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
                // A network failure is treated the same as a negative reply.
                wxLiteEnabled = false;
            }
        });

    }
    /**
     * Written only from the Retrofit callbacks above; false by default.
     */
    private boolean wxLiteEnabled;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 10100, only the three listed result codes are passed to the Tencent SDK
        // with tencentUiListener; any other result code for 10100 is dropped.
        if (requestCode == 10100){
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103){
                Tencent.handleResultData(data, tencentUiListener);
            }
        }else{
            // Every other request, such as 279 from AddCourseActivity, goes to the presenter
            // first, then the spinner is shown and the list reloads.
            presenter.onActivityResult(requestCode, resultCode, data);
            srlCourseList.setRefreshing(true);
            presenter.refreshCourses();
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_course_in_train_edit);
        // The instance is created against the application context rather than this activity.
        tencent = Tencent.createInstance(AppContext.qqAppId, this.getApplicationContext());
        tencentUiListener = new TencentUIListener();
        initSwipeList();
        addCourseDialog = new DialogColumnCouserAddCouser();
        // The first choice opens AddCourseActivity for a result with the current column, so its
        // return comes through onActivityResult with request code 279 and reloads the list.
        addCourseDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                if (position == DialogSmartCouserAddCouser.addCouserType) {
                    Intent intent;
                    intent = new Intent(CourseInsTrainEditActivity.this, AddCourseActivity.class);
                    intent.putExtra("columnBean", presenter.getColumn());
                    intent.putExtra("add_type", 675);
                    startActivityForResult(intent, 279);
                } else if (position == DialogSmartCouserAddCouser.createCouserType) {
                    // Without a loaded column there is no id to pass, so this choice does nothing.
                    if (presenter.getColumn() == null) {
                        return;
                    } else {
                        // The column id goes as a string extra, and this screen is started without
                        // a result, so returning from it does not trigger the onActivityResult
                        // reload.
                        String columnID = presenter.getColumn().getId()+"";
                        Intent intent;
                        intent = new Intent(CourseInsTrainEditActivity.this, TrailerCreateActivity.class);
                        intent.putExtra("isColumnCreate", true);
                        intent.putExtra("columnId", columnID);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private DialogColumnCouserAddCouser addCourseDialog;

    public void onReloadData() {
    }

    @Override
    public void onDataEmpty() {

    }


    /**
     * Shared by the three views whose listeners the binder attaches; back finishes the activity
     * and tv_add opens the add-course dialog.
     */
    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_add, R.id.tv_add})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_title_add) {


        } else if (i == R.id.iv_title_back_iv) {
            finish();

        }else if (i == R.id.tv_add){
            addCourseDialog.show(getSupportFragmentManager());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here needs the content view to be set by the time super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(String title) {
        // Setting a title also hides the add icon with INVISIBLE, which keeps its space in the
        // title bar.
        tvTitleName.setText(title);
        ivTitleAdd.setVisibility(View.INVISIBLE);
    }

    /**
     * True shows the no-data panel and stops paging; false hides the panel and allows paging
     * again.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            rlNoData.setVisibility(View.VISIBLE);
            lvCourseList.setPullLoadEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            lvCourseList.setPullLoadEnable(true);
        }
    }

    @Override
    protected CourseInColumnPresenter createPresenter() {
        return CourseInColumnPresenter.createPresenter(this);
    }


    @Override
    public void hideLoading() {
        // The null check covers calls made before binding or after the fields are cleared.
        if (llDialogLoading!=null)
        llDialogLoading.setVisibility(View.GONE);
    }

    /**
     * Hides the loading overlay and stops the swipe spinner and both list indicators; nothing
     * happens while the views are not bound.
     */
    @Override
    public void showLoading() {
        if (llDialogLoading!=null) {
            llDialogLoading.setVisibility(View.GONE);
            srlCourseList.setRefreshing(false);
            lvCourseList.stopLoadMore();
            lvCourseList.stopRefresh();
        }
    }

    @Override
    public void showItem(ItemBean item) {

    }


    /**
     * Index 0 is delete; confirmDeleteCourse can throw IndexOutOfBoundsException when the position
     * no longer matches the data, which is caught and reported with a short toast asking for a
     * refresh. Returning false lets the swipe menu close after the tap.
     */
    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:// delete video
                try {
                    presenter.confirmDeleteCourse(position);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Toastor.showShort("视频删除失败，请刷新列表后重试");
                }
                break;

        }

        return false;
    }
    /**
     * 弹出删除视频提示框
     *
     * @param position 点击再出现删除视频提示框的position
     */
    @Override
    public void updateCourseItem(final int position, String courseTitle) {
        // Only the confirm button calls presenter.deleteCourse with this position before
        // dismissing; cancel just dismisses, so nothing is deleted unless confirm is tapped.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Inflated without a parent because the dialog takes the view through setView.
        View view = getLayoutInflater().inflate(R.layout.push_notice_dialog_activity, null);
        TextView tv_push_notice_name = (TextView) view.findViewById(R.id.tv_push_notice_name);
        TextView btn_ignore_notice = (TextView) view.findViewById(R.id.btn_ignore_push_notice);
        TextView btn_confirm_delete = (TextView) view.findViewById(R.id.btn_into_push_notice);
        tv_push_notice_name.setVisibility(View.VISIBLE);
        // The course title is placed inside the message text.
        tv_push_notice_name.setText("确认删除视频『"+courseTitle+"』");
        btn_ignore_notice.setText("取消");
        btn_confirm_delete.setText("删除");
        btn_confirm_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete the video on the position
                presenter.deleteCourse(position);
                dialog.dismiss();
            }
        });
        btn_ignore_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Receives results routed through Tencent.handleResultData in onActivityResult; all three
     * callbacks have empty bodies, so those results stop here.
     */
    private class TencentUIListener implements IUiListener
    {


        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }
}
