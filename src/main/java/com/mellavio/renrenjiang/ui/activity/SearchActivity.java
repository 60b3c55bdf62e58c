/*
 * Search screen: a typed or tapped keyword is sent by a background task to one of several
 * endpoints, chosen by the search_type intent extra, and the results fill a list through an
 * adapter that matches that type. Typed keywords are first filtered and saved to a short history.
 * The history is a LinkedList mirrored to the pref_search SharedPreferences under keys
 * history_search0 onward; initData loads it, and refreshTags redraws history and hot-word tags
 * into two FlowLayouts. In teacher mode, picking a result returns its id and name to the caller
 * with result code 17.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.ui.adapter.ChooseTeacherListViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.GlobalListViewAdapterV2;
import com.mellavio.renrenjiang.ui.adapter.SettingFavoriteListViewAdapter;
import com.mellavio.renrenjiang.ui.iview.IView;
import com.mellavio.renrenjiang.ui.widget.FlowLayout;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 */
public class SearchActivity extends CustomStatusBarActivity implements IView, View.OnClickListener {

    public static final String SEARCH_TYPE_USER = "user";
    public static final String SEARCH_TYPE_GLOBAL = "global";//搜索全网用户
    public static final String SEARCH_TYPE_CHANNEL = "channel";
    public static final String SEARCH_TYPE_TEACHER = "teacher";//选择老师

    /**
     * readSearchType replaces this with the search_type extra during initData, so the default
     * applies only until then.
     */
    private String searchType = SEARCH_TYPE_GLOBAL;

    private EditText searchInput; // 搜索栏输入
    private ImageView backButton; // 返回
    private ImageView clearButton; // 清除
    private TextView searchButton; // 搜索

    private ListView resultList; // 搜索结果栏
    private BaseAdapter adapter;
    private LinearLayout toastLayout; // 搜索不到结果提示
    private RelativeLayout hintLayout; // 历史记录和热词

    private FlowLayout historyFlow; // 搜索历史流
    private FlowLayout hotFlow; // 热词流

    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    private LinkedList<String> historyList = new LinkedList<>(); // 搜索历史列表
    private LinkedList<String> hotList = new LinkedList<>(); // 热搜列表

    /**
     * Character class matching ?, backtick, double quote, space, %, |, ^, {, }, <, > and
     * backslash. doSearch strips every match, so spaces inside a keyword are removed too, e.g. "a
     * b" becomes "ab".
     */
    private String invalidCharsRegex = "[?`\" %|^{}<>\\\\]"; // 过滤非法字符的正则
    private Random random = new Random(); // 用于随机颜色

    /**
     * Caps both the in-memory history and the preference keys read back, history_search0 to
     * history_search7.
     */
    private int maxHistorySize = 8; // 历史记录上限
    private RelativeLayout historyHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds llDialogLoading; this must run once the activity_search layout is set, or the
        // required lookup fails.
        ButterKnife.bind(this);
    }



    /**
     * 判断是否不在历史列表里
     */
    private boolean isNotInHistory(String keyword) {
        // Linear scan with exact, case-sensitive equals over at most eight entries.
        for (String item : historyList) {
            if (item.equals(keyword)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 保存搜索记录
     *
     * @param keyword 关键字
     */
    private void saveHistory(String keyword) {
        if (historyList.size() < 0) {
            return;
        }

        // A keyword already in the list leaves the order and the stored preferences unchanged;
        // only new keywords are added.
        if (isNotInHistory(keyword)) {
            // At the cap, the oldest entry at the tail is dropped before the new one goes to the
            // head. With eight stored, "x" lands at index 0 and the previous index 7 is lost.
            if (historyList.size() >= maxHistorySize) {
                historyList.removeLast();
            }

            historyList.addFirst(keyword);

            SharedPreferences.Editor editor = getSharedPreferences(
                    "pref_search", MODE_PRIVATE).edit();
            // Rewrites every slot from 0 so stored keys follow list order. The list only grows up
            // to the cap, so each key written earlier is overwritten.
            for (int i = 0; i < historyList.size(); i++) {
                editor.putString("history_search" + i, historyList.get(i));
            }
            // commit writes synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * 进行搜索
     */
    private void doSearch(String keyword) {
        // Blank or whitespace-only input takes the else branch, which restores the hint panel and
        // hides both the list and the no-result message.
        if (!TextUtils.isEmpty(keyword) && keyword.trim().length() > 0) {
            // 搜索按钮操作
            MobclickAgent.onEvent(SearchActivity.this,"search_keysearch",MellavioApplication.extraParams);


            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 得到InputMethodManager的实例

            View view = getWindow().getDecorView();
            // The keyboard is hidden only when the decor view has a window token.
            if (inputMethodManager != null && view != null && view.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        view.getWindowToken(), 0);
            }

            hintLayout.setVisibility(View.GONE);
            Pattern pattern = Pattern.compile(invalidCharsRegex); // 按指定模式在字符串查找
            /*
             * 过滤掉非法字符
             */
            Matcher matcher = pattern.matcher(keyword);
            // Filtering runs after the blank check, so input such as "%%" is checked again here.
            keyword = matcher.replaceAll("").trim();
            // If filtering leaves nothing, the hint panel is shown again and no history entry or
            // request is made.
            if (keyword.length() == 0) {
                hintLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Only the filtered keyword is saved and searched, e.g. "<cat>" is stored and sent as
            // "cat".
            saveHistory(keyword);
            refreshTags(); // 刷新标签

            // The request runs off the main thread, and onPostExecute applies its result on the
            // main thread.
            new GetSearchUserTask().execute(keyword);

        } else {
            hintLayout.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            toastLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 显示老师结果
     */
    private void showTeacherResults(String result) {
        // The adapter is built here, but resultList receives it only after this returns, in
        // onPostExecute.
        final List<UserItemBean.LecturersBean> teachers = UserItemBean.getLecturersFromJsonStr(result);
        adapter = new ChooseTeacherListViewAdapter(teachers);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes the same list the adapter was built from. The click sets result
                // code 17 with teacher_id and teacher_name, then closes the screen so the caller
                // receives them.
                if (teachers != null && teachers.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("teacher_id", teachers.get(position).getId());
                    intent.putExtra("teacher_name", teachers.get(position).getNickname());
                    SearchActivity.this.setResult(17, intent);
                    SearchActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_search_back:
                finish();
                // The fade pair replaces the default exit transition; onBackPressed uses the same
                // pair.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
                break;
            // 搜索
            case R.id.tv_search_search:
                doSearch(searchInput.getText().toString());
                break;
            // 清除
            case R.id.iv_clear_search_name:
                // Clearing the text also fires the TextWatcher, which hides the clear button and
                // switches the search label to its hint colour.
                searchInput.setText("");
                hintLayout.setVisibility(View.VISIBLE);
                toastLayout.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 用于处理异步搜索
     */
    private class GetSearchUserTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Picks the endpoint by searchType. Channel and unknown types return null, which
            // onPostExecute skips, so the views stay as they were.
            if (searchType.equals(SEARCH_TYPE_GLOBAL)) {
                return HttpUtils.fetchShowersByKey(params[0]);
            } else if (searchType.equals(SEARCH_TYPE_CHANNEL)) {
                return null;
            } else if (searchType.equals(SEARCH_TYPE_USER)) {
                return HttpUtils.fetchSearchUser(params[0]);
            } else if (searchType.equals(SEARCH_TYPE_TEACHER)) {
                return HttpUtils.fetchLecturersByKey(params[0]);
            } else {
                return null;
            }
        }

        @Override
        protected void onPreExecute() {
            // Hides the hint panel and, through hideLoading, makes llDialogLoading visible while
            // the request runs.
            hintLayout.setVisibility(View.GONE);
            hideLoading();
        }

        @Override
        protected void onPostExecute(String result) {
            // showLoading sets llDialogLoading to GONE once the response arrives.
            showLoading();
            JSONObject object = null;
            if (result != null) {
                try {
                    if (searchType.equals(SEARCH_TYPE_GLOBAL)) {
                        LogUtil.logDebugWithPrefix("userList => " + result);
                        object = new JSONObject(result);
                        // Global results are a JSON object, and an empty users array shows the
                        // no-result message. getJSONArray throws JSONException if the key is
                        // missing, which lands in the catch below.
                        if (object.getJSONArray("users").length() == 0) {
                            resultList.setVisibility(View.GONE);
                            toastLayout
                                    .setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            toastLayout.setVisibility(View.GONE);
                            List<UserItemBean> globalUsers = UserItemBean.getBeansFromJsonString(result);
                            adapter = new GlobalListViewAdapterV2(SearchActivity.this, globalUsers);
                        }
                    } else if (searchType.equals(SEARCH_TYPE_CHANNEL)) {

                    } else if (searchType.equals(SEARCH_TYPE_USER)) {
                        // User and teacher responses are judged by raw length without parsing:
                        // "[]", with length 2, counts as empty.
                        if (result.length() <= 2) {
                            resultList.setVisibility(View.GONE);
                            toastLayout.setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            toastLayout.setVisibility(View.GONE);
                            List<UserItemBean> users = UserItemBean.getBeansFromJsonArray(result);
                            adapter = new SettingFavoriteListViewAdapter(SearchActivity.this, users, 3);
                        }
                    } else if (searchType.equals(SEARCH_TYPE_TEACHER)) {
                        if (result.length() <= 2) {
                            resultList.setVisibility(View.GONE);
                            toastLayout.setVisibility(View.VISIBLE);
                        } else {
                            resultList.setVisibility(View.VISIBLE);
                            toastLayout.setVisibility(View.GONE);
                            showTeacherResults(result);
                        }
                    }
                    // adapter is a field and is not reset for empty results, so in that case the
                    // previous adapter is reattached while the list stays hidden.
                    if (adapter != null) {
                        resultList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    resultList.setVisibility(View.GONE);
                    toastLayout.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // searchType and history must be loaded before refreshTags draws the tags. refreshTags
        // also needs historyFlow and hotFlow, which initViews finds.
        readSearchType();
        loadHistory();
        refreshTags();
    }

    private void readSearchType() {
        searchType = getIntent().getStringExtra("search_type");
    }

    /**
     * 重新设置标签
     */
    private void refreshTags() {
        // Both flows are emptied first, so the call after each search does not duplicate tags.
        historyFlow.removeAllViews();
        hotFlow.removeAllViews();

        for (int i = 0; i < historyList.size(); i++) {
            if (!TextUtils.isEmpty(historyList.get(i))) {
                addTag(true, historyList.get(i));
            }
        }

        // The history header is hidden only when the list has no entries at all.
        if (historyList.size() == 0) {
            historyHeader.setVisibility(View.GONE);
        }else {
            historyHeader.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < hotList.size(); i++) {
            if (!TextUtils.isEmpty(hotList.get(i))) {
                addTag(false, hotList.get(i)); // 添加标签
            }
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_search);

        searchInput = (EditText) findViewById(R.id.et_search);
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // Focus is requested so typing goes straight to the search field.
        searchInput.requestFocus();
        historyHeader = (RelativeLayout) findViewById(R.id.rl_search_history_header);
        backButton = (ImageView) findViewById(R.id.iv_search_back);
        clearButton = (ImageView) findViewById(R.id.iv_clear_search_name);
        searchButton = (TextView) findViewById(R.id.tv_search_search);
        resultList = (ListView) findViewById(R.id.lv_search);
        toastLayout = (LinearLayout) findViewById(R.id.ll_search_toast);
        hintLayout = (RelativeLayout) findViewById(R.id.rl_search_hint);
        historyFlow = (FlowLayout) findViewById(R.id.flow_search_history);
        hotFlow = (FlowLayout) findViewById(R.id.flow_search_hot);
        // refreshTags still adds hot tags to hotFlow, but this flow stays hidden.
        hotFlow.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput
                .setOnEditorActionListener(new TextView.OnEditorActionListener() { // 监听搜索按钮

                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Only the keyboard's search action triggers a search, and returning true
                        // consumes it. Other actions return false and keep their default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            doSearch(searchInput.getText().toString());
                            return true;
                        }
                        return false;
                    }
                });
        searchInput.addTextChangedListener(new TextWatcher() { // 监听输入框变化

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear button's visibility and the search label's colour track whether the
                // field has any text.
                if (!TextUtils.isEmpty(s.toString())) { // 输入时显示清除按钮
                    clearButton.setVisibility(View.VISIBLE);
                    searchButton.setTextColor(getResources().getColor(
                            R.color.search_tv));
                } else {
                    clearButton.setVisibility(View.GONE);
                    searchButton.setTextColor(getResources().getColor(
                            R.color.search_tv_hint));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 读取搜索记录
     */
    private void loadHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences("pref_search", MODE_PRIVATE);
        // Reads slots 0 to 7 in order and skips empty values, so the list keeps the order
        // saveHistory wrote, newest first.
        for (int i = 0; i < maxHistorySize; i++) {
            String text = sharedPreferences.getString("history_search" + i, "");
            if(!TextUtils.isEmpty(text)){
                historyList.addLast(text);
            }
        }

        // The four hot words are fixed here rather than read from storage.
        hotList.addLast("英语");
        hotList.addLast("健身");
        hotList.addLast("音乐");
        hotList.addLast("教学");
    }

    /**
     * 添加一个标签
     *
     * @param isHistory 是否是历史进来的关键字
     * @param tag       关键字
     */
    private void addTag(final boolean isHistory, final String tag) {
        // refreshTags already drops empty strings; this check also rejects whitespace-only tags.
        if (TextUtils.isEmpty(tag) || tag.trim().length() <= 0) {
            return;
        }

        TextView view = new TextView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top and right margins are 10dp each, converted to pixels, which spaces the tags
        // inside the flow.
        layoutParams.setMargins(0, ScreenUtil.dpToPx(10, MellavioApplication.getContext()), ScreenUtil.dpToPx(10, MellavioApplication.getContext()), 0);//4个参数按顺序分别是左上右下

        view.setLayoutParams(layoutParams);
        view.setText(tag);

        view.setTextSize(14);
        view.setTextColor(getResources().getColor(R.color.wallet_date_small));
        view.setPadding(ScreenUtil.dpToPx(15,this), ScreenUtil.dpToPx(5,this), ScreenUtil.dpToPx(15,this), ScreenUtil.dpToPx(5,this));
        view.setBackgroundResource(R.drawable.bg_tv_search_grey);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tapped tag is searched directly, bypassing doSearch, so no filtering, history
                // update or keyboard hiding happens.
                MobclickAgent.onEvent(SearchActivity.this,"search_historysearch",MellavioApplication.extraParams);

                new GetSearchUserTask()
                        .execute(tag);
            }
        });

        if (isHistory) { // 历史添加到历史流里面
            historyFlow.addView(view);
        } else { // 热词添加到热词流里面
            hotFlow.addView(view);
        }
    }

    @Override
    public void hideLoading() {
        // The null check covers calls made before ButterKnife has bound the field.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    /**
     * 随机抽取背景颜色
     */
    private int randomTagBackground() {
        // Maps nextInt(4), which yields 0 to 3, onto four coloured backgrounds.
        switch (random.nextInt(4)) {
            case 0:
                return R.drawable.bg_tv_search_red;
            case 1:
                return R.drawable.bg_tv_search_green;
            case 2:
                return R.drawable.bg_tv_search_blue;
            case 3:
                return R.drawable.bg_tv_search_yellow;
            default:
                return R.drawable.bg_tv_search_red;
        }
    }

    @Override
    public void showItem2(ItemBean item) {

    }

    @Override
    public void onBackPressed() {
        // After the base handling, the same fade transition as the back button in onClick is
        // applied.
        super.onBackPressed();

        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
    }
}
