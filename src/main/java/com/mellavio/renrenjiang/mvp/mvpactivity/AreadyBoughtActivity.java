/*
 * Searches the user's bought content by keyword in one of three types and lists the results page
 * by page in a RecyclerView. A keyboard search action, a type choice in the dropdown or a
 * load-more pull calls search. search reads the keyword and the type label, then asks the
 * presenter for a page. The presenter answers through one of the three showBought callbacks. The
 * fields page, firstPage, loadingMore, currentType and lastKeyword are shared by search, the
 * callbacks and finishRefreshing. Together they decide whether a response replaces the list or is
 * appended to it.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.mvp.adapter.ScheduleAdapter;
import com.mellavio.renrenjiang.mvp.iview.AreadyBoughtView;
import com.mellavio.renrenjiang.mvp.presenter.AreadyBoughtPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

public class AreadyBoughtActivity extends BaseMvpActivity<AreadyBoughtPresenter> implements AreadyBoughtView{
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_seclect_type)
    TextView tvSeclectType;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_couser)
    TextView tvCouser;
    @BindView(R.id.tv_coulum)
    TextView tvCoulum;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.schedule_none_ic)
    ImageView scheduleNoneIc;
    @BindView(R.id.schedule_none_text)
    TextView scheduleNoneText;
    @BindView(R.id.schedule_none)
    RelativeLayout scheduleNone;
    /**
     * True while the next response should replace the list rather than append to it. search sets
     * it on a type or keyword change and onRefresh sets it too; finishRefreshing clears it.
     */
    private boolean firstPage = true;
    private ScheduleAdapter courseAdapter;
    private ScheduleAdapter serviceAdapter;
    /**
     * Next page to request, starting at 1. Each response advances it by one, except an empty first
     * page.
     */
    private int page = 1;
    /**
     * Set only by onLoadMore, so finishRefreshing knows to close the footer.
     */
    private boolean loadingMore;
    // 1 课程, 2 专栏, 3 服务
    private int currentType =0 ;
    private ScheduleAdapter columnAdapter;
    /**
     * Keyword of the previous request. search compares the current keyword with it to decide
     * whether paging starts over.
     */
    private String lastKeyword = "";

    @Override
    protected AreadyBoughtPresenter createPresenter() {
        return AreadyBoughtPresenter.create(this);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base onCreate, which has already called initViews and so
        // setContentView, so the views are already bound here.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The base setContentView binds the fields, which is why rcList can be used on the next
        // line.
        setContentView(R.layout.activity_bought_search);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        setupListeners();
    }


    private void setupListeners(){
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edSearch.getWindowToken(), 0);
                    search();
                    return true;
                }
                return false;
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        RRJHeaderView headerView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
        // Pull-down refresh is disabled here, and the header is not shown on over-scroll.
        rfInfoColumn.setEnableRefresh(false);
        rcList.setLayoutManager(new LinearLayoutManager(this));

        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // With a blank keyword, search would return without calling the presenter, so no
                // response would arrive to stop the footer. The footer is therefore finished here.
                if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // search keeps the current page when the type and keyword are unchanged, so this
                // requests the next page and its response is appended.
                loadingMore = true;
                search();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Starts over from page 1 so that the response replaces the list.
                page = 1;
                firstPage = true;
                search();
            }
        });
    }
    @OnClick({R.id.tv_cancle, R.id.rl_edit, R.id.tv_seclect_type, R.id.tv_couser,
            R.id.tv_coulum, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_seclect_type:
                // The type dropdown toggles between shown and hidden.
                if (llSelectType.getVisibility() == View.VISIBLE) {
                    llSelectType.setVisibility(View.GONE);
                }else {
                    llSelectType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_couser:
                // search picks the type by comparing this label text, so the three labels here
                // must match the strings there exactly.
                tvSeclectType.setText("课程");
                llSelectType.setVisibility(View.GONE);
                search();
                break;
            case R.id.tv_coulum:
                tvSeclectType.setText("专栏");
                llSelectType.setVisibility(View.GONE);
                search();
                break;
            case R.id.tv_service:
                tvSeclectType.setText("服务");
                llSelectType.setVisibility(View.GONE);
                search();
                break;
            case R.id.rl_edit:
                llSelectType.setVisibility(View.GONE);
                // Makes the search box editable and opens the keyboard on it.
                edSearch.setFocusable(true);
                edSearch.setFocusableInTouchMode(true);
                edSearch.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edSearch, 0);
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
    /**
     * Sends no request for a blank keyword. The type label picks the presenter call and page picks
     * which page. Example: courses for "java" have loaded pages 1 and 2, so page is 3. Typing
     * "kotlin", or switching to columns, resets page to 1 and firstPage to true before the
     * request. Repeating "java" in courses asks for page 3.
     */
    private void search(){
        if (TextUtils.isEmpty(edSearch.getText().toString().trim())) {
            return;
        }
        if ("课程".equals(tvSeclectType.getText().toString())){
            if (currentType != 1 || !lastKeyword.equals(edSearch.getText().toString().trim())) {
                firstPage = true;
                page = 1;
            }
            presenter.loadTrailers(edSearch.getText().toString().trim(),page);
        }else if ("专栏".equals(tvSeclectType.getText().toString())) {
            if (currentType != 2 || !lastKeyword.equals(edSearch.getText().toString().trim())) {
                firstPage = true;
                page = 1;
            }
            presenter.loadColumns(edSearch.getText().toString().trim(), page);
        }else if ("服务".equals(tvSeclectType.getText().toString())){
            if (currentType != 3 || !lastKeyword.equals(edSearch.getText().toString().trim())) {
                firstPage = true;
                page = 1;
            }
            presenter.loadServices(page,edSearch.getText().toString().trim());
        }
        // Stored after the request so that the next call compares against this keyword.
        lastKeyword = edSearch.getText().toString().trim();
    }

    /**
     * Runs after every response. It closes the header only for a first-page load and the footer
     * only when onLoadMore started the request, and clears each flag it acts on.
     */
    private void finishRefreshing(){
        if(firstPage){
            rfInfoColumn.finishRefreshing();
            firstPage = false;
        }

        if(loadingMore){
            loadingMore = false;
            rfInfoColumn.finishLoadmore();
        }
    }
    @Override
    public void showBoughtTrailer(ScheduleTrailerBean courses) {
        // setHasStableIds is set when the adapter is created, before it is attached, because
        // RecyclerView rejects that change once an adapter has observers. Each adapter is built
        // with 1 and gets its real view type from setViewType below.
        if(courseAdapter== null) {
            courseAdapter = new ScheduleAdapter(this,1);
            courseAdapter.setHasStableIds(true);
        }
        // The adapter is swapped only when the type changes, so paging within one type keeps the
        // attached adapter.
        if (currentType != 1 ) {
            rcList.setAdapter(courseAdapter);
        }
        currentType = 1;
        // The empty view shows only for an empty first page. Any other response, even an empty
        // later page, advances page. For example, page 1 with ten results becomes 2.
        if (page == 1 && (courses.getActivities() == null || courses.getActivities().isEmpty())) {
            scheduleNone.setVisibility(View.VISIBLE);
            scheduleNoneText.setText("没有搜索到课程");
        } else {
            page++;
            scheduleNone.setVisibility(View.GONE);
        }
        courseAdapter.setViewType(currentType);
        // A null list leaves the adapter unchanged. Otherwise firstPage decides between replacing
        // and appending.
        if (courses.getActivities() != null) {
            if(firstPage) {
                courseAdapter.setActivities(courses.getActivities());
            } else  {
                courseAdapter.appendActivities(courses.getActivities());
            }
        }
        finishRefreshing();
    }

    /**
     * Same flow as showBoughtTrailer, for columns as type 2.
     */
    @Override
    public void showBoughtColumn(ScheduleColumnBean column) {
        if(columnAdapter== null) {
            columnAdapter = new ScheduleAdapter(this,1);
            columnAdapter.setHasStableIds(true);
        }
        if (currentType != 2 ) {
            rcList.setAdapter(columnAdapter);
        }
        currentType = 2;
        if (page == 1 && (column.getColumns() == null || column.getColumns().size()==0)) {
            scheduleNone.setVisibility(View.VISIBLE);
            scheduleNoneText.setText("没有搜索到专栏");
        } else {
            page++;
            scheduleNone.setVisibility(View.GONE);
        }
        columnAdapter.setViewType(currentType);
        if (column.getColumns() != null) {
            if(firstPage) {
                columnAdapter.setColumns(column.getColumns());
            } else  {
                columnAdapter.appendColumns(column.getColumns());
            }
        }
        finishRefreshing();
    }
    /**
     * Same flow as showBoughtTrailer, for services as type 3.
     */
    @Override
    public void showBoughtService(ScheduleServiceBean service) {
        if(serviceAdapter== null) {
            serviceAdapter = new ScheduleAdapter(this,1);
            serviceAdapter.setHasStableIds(true);
        }
        if (currentType != 3 ) {
            rcList.setAdapter(serviceAdapter);
        }
        currentType = 3;
        if (page == 1 && (service.getServices() == null || service.getServices().size()==0)) {
            scheduleNone.setVisibility(View.VISIBLE);
            scheduleNoneText.setText("没有搜索到服务");
        } else {
            page++;
            scheduleNone.setVisibility(View.GONE);
        }
        serviceAdapter.setViewType(currentType);
        if (service.getServices() != null) {
            if(firstPage) {
                serviceAdapter.setServices(service.getServices());
            } else  {
                serviceAdapter.appendServices(service.getServices());
            }
        }
        finishRefreshing();
    }

}
