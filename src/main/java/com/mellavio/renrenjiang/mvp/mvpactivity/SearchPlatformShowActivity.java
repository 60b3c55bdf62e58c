/*
 * Runs a search screen where a query typed into the header field, or reported by the history and
 * hot-keyword list, is filtered and recorded in a history of at most eight entries kept in the
 * pref_search preferences. The query is then passed to the presenter. When showSearchResult
 * receives the result, it caches it in searchBean and pushes it, with the current query text, into
 * four fragments shown in a ViewPager under a TabLayout; switching pages pushes the cached result
 * again. historyList is shared by the add, remove, clear and load paths, and each change to it is
 * mirrored into the adapter and the history_search preference keys.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.SearchHotBean;
import com.mellavio.renrenjiang.mvp.adapter.SearchPlatformAdapter;
import com.mellavio.renrenjiang.mvp.iview.SearchComprehensiveView;
import com.mellavio.renrenjiang.mvp.listener.SearchOnclickListenner;
import com.mellavio.renrenjiang.mvp.model.SearchPlarform;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchActivityFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchColumnFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchComprehensiveFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchTeacherFragemt;
import com.mellavio.renrenjiang.mvp.presenter.SearchComprehensivePresenter;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPlatformShowActivity extends BaseMvpCustomStatusBarActivity<SearchComprehensivePresenter> implements SearchComprehensiveView {
    @BindView(R.id.iv_search_search)
    ImageView ivSearchSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search_name)
    ImageView ivClearSearchName;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    @BindView(R.id.rl_search_header)
    RelativeLayout rlSearchHeader;
    @BindView(R.id.tb_tabla_view)
    TabLayout tbTablaView;
    @BindView(R.id.vp_showfragment)
    ViewPager vpShowfragment;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.rc_history_and_hot)
    RecyclerView rcHistoryAndHot;
    @BindView(R.id.rl_history_and_hot)
    RelativeLayout rlHistoryAndHot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The history methods and the hot-keyword callback all call into this adapter, so they rely on
     * initSearchList having run.
     */
    private SearchPlatformAdapter adapter;
    private List<String> tabTitles;
    private SearchComprehensiveFragemt comprehensiveFragment;
    private ArrayList<Fragment> fragments;
    /**
     * Newest search first, oldest last; the entry at index i is stored under the key
     * history_search followed by i.
     */
    private LinkedList<String> historyList = new LinkedList<>();
    private List<String> hotKeywords = new ArrayList<>();
    /**
     * Matches each of ? ` " space % | ^ { } < > and backslash; performSearch deletes every match,
     * so "a b?c" becomes "abc".
     */
    private String invalidCharsRegex = "[?`\" %|^{}<>\\\\]"; // 非法字符过滤正则表达式
    /**
     * 当前search的结果
     */
    private HomeSearchBean searchBean;
    private SearchTeacherFragemt teacherFragment;
    private SearchColumnFragemt columnFragment;
    private SearchActivityFragemt activityFragment;

    /**
     * Inflates the tab_item layout and labels it with the title at the same index in tabTitles, so
     * position must be below four.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null, false);
        TextView tab_item = (TextView) view.findViewById(R.id.tab_item_textview);
        tab_item.setText(tabTitles.get(position));
        return view;
    }

    /**
     * Linear scan with equals, so matching is exact and case-sensitive; a null argument never
     * matches and yields true.
     */
    private boolean isNotInHistory(String s) {
        for (String one : historyList) {
            if (one.equals(s)) {
                return false;
            }
        }
        return true;
    }

    private void removeHistory(String s) {
        if (historyList.size() < 0)
            return;
        if (!isNotInHistory(s)) {
            // LinkedList.remove drops the first entry equal to the argument.
            historyList.remove(s);
            SharedPreferences sp = getSharedPreferences("pref_search", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // All eight slots are rewritten so later entries shift down and the freed tail slots
            // are blanked, which loadHistory skips; removing b from [a, b, c] writes a, c and six
            // empty strings.
            for (int i = 0; i < 8; i++) {
                if (i < historyList.size()) {
                    editor.putString("history_search" + i, historyList.get(i));
                } else {
                    editor.putString("history_search" + i, "");
                }
            }
            editor.commit();
        }
        // The adapter is refreshed even when the entry was not found.
        adapter.setHistoryList(historyList);
        adapter.notifyDataSetChanged();
    }

    private void addHistory(String s) {
        if (historyList.size() < 0)
            return;
        // A repeated query is not moved to the front; the list keeps its order and only the
        // adapter is refreshed.
        if (isNotInHistory(s)) {
            // Drops the oldest entry when eight are already held, before the new one is added.
            if (historyList.size() >= 8) {
                historyList.removeLast();
            }
            historyList.addFirst(s);
            SharedPreferences sp = getSharedPreferences("pref_search", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // Only slots 0 to size minus one are written; with [a..h] held, adding x gives [x,
            // a..g] and rewrites all eight slots.
            for (int i = 0; i < historyList.size(); i++) {
                editor.putString("history_search" + i, historyList.get(i));
            }
            editor.commit();
        }
        adapter.setHistoryList(historyList);
        adapter.notifyDataSetChanged();
    }

    private void performSearch(String searchText) {
        // Whitespace-only input is rejected here, before any event is logged or the keyboard is
        // hidden.
        if (!TextUtils.isEmpty(searchText)) {
            if (searchText.trim().length() > 0) {
                MobclickAgent.onEvent(SearchPlatformShowActivity.this,
                        "search_keysearch",
                        MellavioApplication.extraParams);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View view = getWindow().getDecorView();
                // The keyboard is hidden only when the window has a token, since
                // hideSoftInputFromWindow needs it.
                if (imm != null && view != null && view.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // 过滤非法字符
                Pattern pattern = Pattern.compile(invalidCharsRegex);
                Matcher matcher = pattern.matcher(searchText);
                searchText = matcher.replaceAll("");
                searchText = searchText.trim();
                // Filtering can leave nothing, as with "%%" or " ? ", and such a query is dropped
                // here without touching history or the loading view.
                if (searchText.length() == 0) {
                    return;
                }
                // 添加到历史记录
                addHistory(searchText);
                llDialogLoading.setVisibility(View.VISIBLE);
                rlHistoryAndHot.setVisibility(View.GONE);
                // Writing the filtered text back matters because showSearchResult and
                // onPageSelected read the query from etSearch, not from this argument; the cursor
                // is then moved to the end.
                etSearch.setText(searchText);
                etSearch.setSelection(searchText.length());
                // showSearchResult and hideLoading are the two paths here that hide the loading
                // view shown above.
                presenter.search(searchText);
                MobclickAgent.onEvent(SearchPlatformShowActivity.this,
                        "search_finish",
                        MellavioApplication.extraParams);
            }
        }
    }

    private void clearHistory() {
        if (historyList.size() < 0)
            return;
        // 清空历史记录
        historyList.clear();
        SharedPreferences sp = getSharedPreferences("pref_search", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // All eight slots are blanked rather than removed; loadHistory treats a blank slot as
        // empty.
        for (int i = 0; i < 8; i++) {
            editor.putString("history_search" + i, "");
        }
        editor.commit();
        adapter.setHistoryList(historyList);
        adapter.notifyDataSetChanged();
    }

    private void loadHotKeywords() {
        SearchPlarform searchPlarform = new SearchPlarform();
        searchPlarform.getHotSearches(new Callback<SearchHotBean>() {
            @Override
            public void onResponse(Call<SearchHotBean> call, Response<SearchHotBean> response) {
                // The result is applied only when a body arrives; on failure or a missing body the
                // hot list stays as it was.
                if (response.body() != null) {
                    hotKeywords = response.body().getKeywords();
                    // Both lists are handed over again so the adapter redraws history and hot
                    // keywords together.
                    adapter.setHistoryList(historyList);
                    adapter.setHotList(response.body().getKeywords());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<SearchHotBean> call, Throwable t) {

            }
        });
    }

    // 加载历史搜索记录到历史列表
    private void loadHistory() {
        SharedPreferences sp = getSharedPreferences("pref_search", Context.MODE_PRIVATE);
        // Slots are read in order and appended, so slot 0 becomes the newest entry, and blank
        // slots are skipped so gaps produce no empty rows.
        for (int i = 0; i < 8; i++) {
            String histStr = sp.getString("history_search" + i, "");
            if (!TextUtils.isEmpty(histStr)) {
                historyList.addLast(histStr);
            }
        }
    }

    private void initSearchList() {
        adapter = new SearchPlatformAdapter(this);
        adapter.setHistoryList(historyList);
        // 设置搜索监听器
        adapter.setSearchListener(new SearchOnclickListenner() {
            @Override
            public void onSearch(String content) {
                performSearch(content);
            }
        });
        // Deletions arrive through this second listener: one fixed label clears the whole history,
        // and any other string removes that single entry.
        adapter.setClearHistoryListener(new SearchOnclickListenner() {
            @Override
            public void onSearch(String content) {
                if ("清除历史".equals(content)) {
                    clearHistory();
                } else {
                    removeHistory(content);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcHistoryAndHot.setLayoutManager(manager);
        rcHistoryAndHot.setAdapter(adapter);
    }

    /**
     * Maps a result type code to a page: 3 to page 1, 9 to page 2 and 6 to page 3, each with its
     * own analytics event; any other code leaves the current page.
     */
    public void jumpToFragment(int type) {
        if (type == 3) {
            vpShowfragment.setCurrentItem(1);
            MobclickAgent.onEvent(this,
                    "search_comprehensive_more_lecture",
                    MellavioApplication.extraParams);
        } else if (type == 9) {
            MobclickAgent.onEvent(this,
                    "search_comprehensive_more_column",
                    MellavioApplication.extraParams);
            vpShowfragment.setCurrentItem(2);
        } else if (type == 6) {
            MobclickAgent.onEvent(this,
                    "search_comprehensive_more_activity",
                    MellavioApplication.extraParams);
            vpShowfragment.setCurrentItem(3);
        }
    }

    @Override
    public void hideLoading() {
        llDialogLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loadHistory();
        loadHotKeywords();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_show);
        ButterKnife.bind(this);
        // The fragment order here must match tabTitles and the page indices used in jumpToFragment
        // and onPageSelected.
        fragments = new ArrayList<>();
        comprehensiveFragment = new SearchComprehensiveFragemt();
        fragments.add(comprehensiveFragment);
        teacherFragment = new SearchTeacherFragemt();
        fragments.add(teacherFragment);
        columnFragment = new SearchColumnFragemt();
        fragments.add(columnFragment);
        activityFragment = new SearchActivityFragemt();
        fragments.add(activityFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("综合");
        tabTitles.add("讲师");
        tabTitles.add("专栏");
        tabTitles.add("课程");
        // With four pages, a limit of three keeps every page's fragment attached whichever page is
        // shown.
        vpShowfragment.setOffscreenPageLimit(3);

        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.setTabTextColors
                (ContextCompat.getColor(this, R.color.watch_dark_grey), ContextCompat.getColor(this, R.color.watch_pink));
        tbTablaView.getTabAt(0).select();

        vpShowfragment.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        tbTablaView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab gets the tab_item custom view on its first selection or deselection, and
                // is then recoloured and relabelled from its own text.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
                textView.setTextColor(Color.parseColor("#fa5d5c"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                View view = tab.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
                textView.setTextColor(Color.parseColor("#535252"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This call rebuilds the tabs from the adapter's page titles, so their text comes from
        // tabTitles.
        tbTablaView.setupWithViewPager(vpShowfragment);
        vpShowfragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page receives the cached result only after a search has produced one; before
                // that, switching pages only changes the view.
                if (position == 0) {
                    if (searchBean != null) {
                        comprehensiveFragment.setSearchData(searchBean, etSearch.getText().toString().trim());
                        MobclickAgent.onEvent(SearchPlatformShowActivity.this,
                                "search_comprehensive_tab",
                                MellavioApplication.extraParams);
                    }
                } else if (position == 1) {
                    if (searchBean != null) {
                        teacherFragment.updateData(searchBean, etSearch.getText().toString().trim());
                        MobclickAgent.onEvent(SearchPlatformShowActivity.this,
                                "search_lecture_tab",
                                MellavioApplication.extraParams);
                    }
                } else if (position == 2) {
                    if (searchBean != null) {
                        columnFragment.setSearchData(searchBean, etSearch.getText().toString().trim());
                        MobclickAgent.onEvent(SearchPlatformShowActivity.this,
                                "search_column_tab",
                                MellavioApplication.extraParams);
                    }
                } else {
                    // Position 3 and any other value land here.
                    if (searchBean != null) {
                        activityFragment.setSearchData(searchBean, etSearch.getText().toString().trim());
                        MobclickAgent.onEvent(SearchPlatformShowActivity.this,
                                "search_activity_tab",
                                MellavioApplication.extraParams);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setupWithViewPager so the tab views it resizes already exist.
        SearchPlatformShowActivity.setTabIndicatorPadding(this, tbTablaView, 20, 20);

        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field or the header brings back the history panel that performSearch
                // hid.
                rlHistoryAndHot.setVisibility(View.VISIBLE);
            }
        });
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHistoryAndHot.setVisibility(View.VISIBLE);
            }
        });

        tvSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored here; whitespace-only text is rejected later inside
                // performSearch.
                if (!TextUtils.isEmpty(etSearch.getText().toString()))
                    performSearch(etSearch.getText().toString());
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initSearchList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected SearchComprehensivePresenter createPresenter() {
        return SearchComprehensivePresenter.create(this, this);
    }

    /**
     * Reaches TabLayout's private slidingTabIndicator field by reflection, treats it as the
     * LinearLayout holding one view per tab, and gives each tab equal width with weight 1 plus the
     * given side margins in dp. At density 3, a margin of 20 dp becomes 60 pixels on each side.
     */
    public static void setTabIndicatorPadding(Context context, TabLayout tabLayout, int sv_margin_left, int sv_margin_right) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout tabStripLayout = null;
        try {
            tabStripLayout = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels by multiplying by density and truncating, so 20 at density 1.5
        // gives 30.
        int dp10 = (int) (getDisplayMetrics(context).density * sv_margin_left);
        int dp_right = (int) (getDisplayMetrics(context).density * sv_margin_right);


        for (int i = 0; i < tabStripLayout.getChildCount(); i++) {
            View tabView = tabStripLayout.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = dp10;
            params.rightMargin = dp_right;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }

    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The context is cast to this activity, so only an instance of it may be passed.
        SearchPlatformShowActivity activity = (SearchPlatformShowActivity) context;
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    @Override
    public void showSearchResult(HomeSearchBean searchBean) {
        llDialogLoading.setVisibility(View.GONE);
        this.searchBean = searchBean;
        if (comprehensiveFragment != null) {
            comprehensiveFragment.setSearchData(searchBean,
                    etSearch.getText().toString().trim());
        }
        if (teacherFragment != null) {
            teacherFragment.updateData(searchBean, etSearch.getText().toString().trim());
        }
        if (columnFragment != null) {
            columnFragment.setSearchData(searchBean, etSearch.getText().toString().trim());
        }
        if (activityFragment != null) {
            activityFragment.setSearchData(searchBean, etSearch.getText().toString().trim());
        }
    }
}
