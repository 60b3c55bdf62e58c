/*
 * Runs a search screen with a query box, a list of recent searches and a ViewPager of six result
 * fragments linked to a TabLayout. initViews builds the views, fragments, tabs and listeners, and
 * creates searchAdapter last. initData then reads user_id and loads saved history into that
 * adapter, so it works only after initViews. A query from the keyboard action, the search label or
 * a history tap goes through search(), which cleans it, adds it to a history of at most eight
 * entries, shows the loading panel and passes userId and the key to each fragment. The history is
 * saved in SharedPreferences "pref_search" under keys history_search0 to history_search7.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.mellavio.renrenjiang.mvp.adapter.SearchPlatformAdapter;
import com.mellavio.renrenjiang.mvp.listener.SearchOnclickListenner;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchPrivateEducationFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchServiceFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchShortVideoFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserActivityFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserCloumnFragemt;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserComprehensiveFragemt;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUserInfoActivity extends BaseMvpActivity {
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
     * fragments and tabTitles are parallel lists: index i of one is the page and the title of the
     * other. Both hold six items after initViews.
     */
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles;
    private SearchUserComprehensiveFragemt comprehensiveFragment;
    private SearchUserCloumnFragemt columnFragment;
    private SearchUserActivityFragemt activityFragment;
    private SearchShortVideoFragemt shortVideoFragment;
    private SearchPrivateEducationFragemt privateEducationFragment;
    private SearchServiceFragemt serviceFragment;
    private SearchPlatformAdapter searchAdapter;
    /**
     * Characters removed from every query: question mark, backtick, double quote, space, percent,
     * pipe, caret, braces, angle brackets and backslash. For example, "java %web" becomes
     * "javaweb".
     */
    private String specialCharsRegex = "[?`\" %|^{}<>\\\\]";

    /**
     * Inflates tab_item and fills its text from tabTitles, so position must be a valid index into
     * the filled list.
     */
    private View createTabView(int position) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tab_item_textview = inflate.findViewById(R.id.tab_item_textview);
        tab_item_textview.setText(tabTitles.get(position));
        return inflate;
    }

    /**
     * Newest entry first. Index i matches the preference key history_search plus i.
     */
    private LinkedList<String> historyList = new LinkedList<>();

    /**
     * Linear, case-sensitive scan with equals. The list holds at most eight entries.
     */
    private boolean isNotInHistory(String key) {
        for (String item : historyList) {
            if (item.equals(key))
                return false;
        }
        return true;
    }

    /**
     * Removes the first entry equal to key, then rewrites all eight slots. Slots past the new size
     * are blanked so loadHistory skips them. For example, if three entries remain, slots 0–2 are
     * filled and slots 3–7 are set to "". The adapter is refreshed even when key was not present.
     */
    private void removeFromHistory(String key) {
        if (historyList.size() < 0) return;
        if (!isNotInHistory(key)) {
            historyList.remove(key);
            SharedPreferences.Editor editor = getSharedPreferences("pref_search", MODE_PRIVATE).edit();
            for (int i = 0; i < HISTORY_INT_LIMIT; i++) {
                if (i < historyList.size()) {
                    editor.putString("history_search" + i, historyList.get(i));
                } else {
                    editor.putString("history_search" + i, "");
                }
            }
            editor.commit();
        }
        searchAdapter.setHistoryList(historyList);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * A key that is already present stays where it is and is not moved to the front. A new key
     * goes first, and the oldest entry is dropped once the list is at eight, so eight entries plus
     * "x" becomes "x" followed by the first seven. Only slots 0 to size-1 are written, which
     * covers every earlier slot because this path never shrinks the list.
     */
    private void addToHistory(String key) {
        if (historyList.size() < 0) return;
        if (isNotInHistory(key)) {
            if (historyList.size() >= HISTORY_INT_LIMIT) {
                historyList.removeLast();
            }
            historyList.addFirst(key);
            SharedPreferences.Editor editor = getSharedPreferences("pref_search", MODE_PRIVATE).edit();
            for (int i = 0; i < historyList.size(); i++) {
                editor.putString("history_search" + i, historyList.get(i));
            }
            editor.commit();
        }
        searchAdapter.setHistoryList(historyList);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Rejects null, empty or whitespace-only input. Input that becomes empty only after cleaning,
     * such as "%%", still hides the keyboard before returning.
     */
    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        } else {
            if (key.trim().length() == 0)
                return;
        }
        // Hides the soft keyboard using the decor view's window token. This is skipped when there
        // is no token yet.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().getDecorView();
        if (imm != null && view != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Pattern p = Pattern.compile(specialCharsRegex);
        Matcher m = p.matcher(key);
        key = m.replaceAll("").trim();
        if (key.length() == 0)
            return;
        // The cleaned key is recorded and written back into the box with the cursor at its end, so
        // the box shows exactly what was searched.
        addToHistory(key);
        llDialogLoading.setVisibility(View.VISIBLE);
        rlHistoryAndHot.setVisibility(View.GONE);
        etSearch.setText(key);
        etSearch.setSelection(key.length());
        // Each fragment receives the same userId and key. The null checks skip fragments not yet
        // created by initViews.
        if (comprehensiveFragment != null) {
            comprehensiveFragment.loadData(userId,key);
        }
        if (columnFragment != null) {
           columnFragment.searchColumns(userId,key);
        }
        if (activityFragment != null) {
          activityFragment.search(userId,key);
        }
        if (shortVideoFragment != null) {
           shortVideoFragment.loadSearchResults(userId,key);
        }
        if (privateEducationFragment != null) {
           privateEducationFragment.search(userId,key);
        }
        if (serviceFragment != null) {
            serviceFragment.loadServices(userId,key);
        }

    }

    /**
     * Blanks all eight slots, not only the occupied ones, so nothing reloads later.
     */
    private void clearHistory() {
        if (historyList.size() < 0) return;
        historyList.clear();
        SharedPreferences.Editor editor = getSharedPreferences("pref_search", MODE_PRIVATE).edit();
        for (int i = 0; i < HISTORY_INT_LIMIT; i++) {
            editor.putString("history_search" + i, "");
        }
        editor.commit();
        searchAdapter.setHistoryList(historyList);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Reads slots 0 to 7 in order and appends each non-blank one, keeping the newest-first order.
     * It appends to the existing list, so a second call would duplicate entries.
     */
    private void loadHistory() {
        SharedPreferences pref = getSharedPreferences("pref_search", MODE_PRIVATE);
        for (int i = 0; i < HISTORY_INT_LIMIT; i++) {
            String key = pref.getString("history_search" + i, "");
            if (!TextUtils.isEmpty(key))
                historyList.addLast(key);
        }
        searchAdapter.setHistoryList(historyList);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * One callback runs a search with the tapped key. The other clears all history when given the
     * fixed label string, and otherwise removes just that entry.
     */
    private void initHistoryAndHotList() {
        searchAdapter = new SearchPlatformAdapter(this);
        searchAdapter.setSearchListener(new SearchOnclickListenner() {
            @Override
            public void onSearch(String key) {
                search(key);
            }
        });
        searchAdapter.setClearHistoryListener(new SearchOnclickListenner() {
            @Override
            public void onSearch(String key) {
                if ("清除历史".equals(key)) {
                    clearHistory();
                } else {
                    removeFromHistory(key);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcHistoryAndHot.setLayoutManager(linearLayoutManager);
        rcHistoryAndHot.setAdapter(searchAdapter);
    }

    /**
     * Stays 0 when the launching intent carries no user_id.
     */
    private int userId = 0;
    /**
     * Caps both the length of historyList and the number of preference slots read and written.
     */
    private final int HISTORY_INT_LIMIT = 8;

    /**
     * Type 9 selects page index 1 and type 6 selects page index 2. Any other value leaves the
     * current page unchanged.
     */
    public void selectPageByType(int type) {
        if (type == 9) {
            vpShowfragment.setCurrentItem(1);
        } else if (type == 6) {
            vpShowfragment.setCurrentItem(2);
        }
    }

    /**
     * Hides the loading panel that search() shows.
     */
    public void hideLoading() {
        llDialogLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("user_id", 0);
        loadHistory();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_show);
        // Must follow setContentView, because the bindings look up views in the layout just set.
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        comprehensiveFragment = new SearchUserComprehensiveFragemt();
        fragments.add(comprehensiveFragment);
        columnFragment = new SearchUserCloumnFragemt();
        fragments.add(columnFragment);
        activityFragment = new SearchUserActivityFragemt();
        fragments.add(activityFragment);
        shortVideoFragment = new SearchShortVideoFragemt();
        fragments.add(shortVideoFragment);
        privateEducationFragment = new SearchPrivateEducationFragemt();
        fragments.add(privateEducationFragment);
        serviceFragment = new SearchServiceFragemt();
        fragments.add(serviceFragment);
        tabTitles = new ArrayList<>();
        tabTitles.add("综合");
        tabTitles.add("专栏");
        tabTitles.add("课程");
        tabTitles.add("短视频");
        tabTitles.add("私教");
        tabTitles.add("服务");
        // With six pages, a limit of 6 keeps every fragment retained once created, so search() can
        // update pages that are not on screen.
        vpShowfragment.setOffscreenPageLimit(6);
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        tbTablaView.addTab(tbTablaView.newTab());
        //给tab设置颜色
        tbTablaView.setTabTextColors(ContextCompat.getColor(this, R.color.watch_dark_grey), ContextCompat.getColor(this, R.color.watch_pink));

        //给TableLayout选中指定的界面title
        tbTablaView.getTabAt(0).select();
        // Serves the prebuilt fragment instances by index, and titles come from tabTitles at the
        // same index.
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

        // Links the tabs to the pager: the tabs are rebuilt from the adapter's page titles, and
        // tab selection and swiping stay in sync.
        tbTablaView.setupWithViewPager(vpShowfragment);
        vpShowfragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        etSearch.setHint("搜索课程｜专栏｜私教｜服务｜短视频");
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Only the keyboard's search action triggers a search and is consumed. Other actions
        // return false and fall through to default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Tapping the box or the header shows the history panel again after search() has hidden
        // it.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHistoryAndHot.setVisibility(View.VISIBLE);
            }
        });
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHistoryAndHot.setVisibility(View.VISIBLE);
            }
        });
        // Passes the raw text, and search() applies its own whitespace and character checks.
        tvSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    search(etSearch.getText().toString());
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last and creates searchAdapter, which loadHistory in initData depends on.
        initHistoryAndHotList();

    }

    /**
     * Reads TabLayout's private slidingTabIndicator field by reflection and lays out its tab
     * children. Dips are converted to pixels by density, so with a density of 3 and leftDip 4 the
     * left margin is 12 px. Each child gets zero padding, a width of 0 with weight 1 for equal
     * widths, and the given margins.
     */
    public static void setTabPadding(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Fills the metrics from the default display of the context's window manager. The context must
     * be a SearchPlatformShowActivity for the cast to succeed.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((SearchPlatformShowActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * This activity uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
