/*
 * Search screen that keeps up to HISTORY_LIMIT recent keywords, newest first, in a LinkedList. The
 * list is copied to the "pref_search" preferences under the keys history_search0 to
 * history_search7. One adapter shows the history together with hot keywords fetched over the
 * network. A search typed in the field or tapped in the list is stripped of listed characters,
 * recorded, then handed to SearchPlatformShowActivity, and this screen finishes. initViews creates
 * the adapter, which removeHistoryItem, clearHistory and the hot-keyword callback all use.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.SearchHotBean;
import com.mellavio.renrenjiang.mvp.adapter.SearchPlatformAdapter;
import com.mellavio.renrenjiang.mvp.listener.SearchOnclickListenner;
import com.mellavio.renrenjiang.mvp.model.SearchPlarform;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPlatformActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.rc_history_and_hot)
    RecyclerView rcHistoryAndHot;
    @BindView(R.id.tv_search_search)
    TextView tvSearchSearch;
    private EditText searchEditText;


    private SearchPlatformAdapter adapter;
    /**
     * Index 0 is the newest keyword, and the list index matches the number in each preference key.
     */
    private LinkedList<String> searchHistory = new LinkedList<>();

    private List<String> hotKeywords = new ArrayList<>();

    /**
     * Character class of ?, backtick, double quote, space, %, |, ^, {, }, < and > plus a
     * backslash; for example "a b%c" becomes "abc".
     */
    private String illegalCharsRegex = "[?`\" %|^{}<>\\\\]";


    /**
     * Exact, case-sensitive equals over the whole list; it returns false as soon as a match is
     * found.
     */
    private boolean isNewKeyword(String keyword) {
        for (String str : searchHistory) {
            if (str.equals(keyword)) {
                return false;
            }
        }
        return true;
    }

    private void removeHistoryItem(String content) {

        if (searchHistory.size() < 0) {
            return;
        }


        // Storage is rewritten only when the keyword is actually in the history.
        if (!isNewKeyword(content)) {
            searchHistory.remove(content);

            SharedPreferences searchPref = this.getSharedPreferences("pref_search",
                    MODE_PRIVATE);

            SharedPreferences.Editor editor = searchPref.edit();

            // All HISTORY_LIMIT slots are written so the shortened list leaves no stale entries.
            // For example, removing one of three keywords writes slots 0 and 1 and blanks slots 2
            // to 7, and loadHistory skips blank slots.
            for (int j = 0; j < HISTORY_LIMIT; j++) {
                if (j < searchHistory.size()) {
                    editor.putString("history_search" + j, searchHistory.get(j));
                } else {
                    editor.putString("history_search" + j, "");
                }
            }
            editor.commit();
        }
        // The list refreshes even when nothing was removed.
        adapter.setHistoryList(searchHistory);
        adapter.notifyDataSetChanged();

    }

    /**
     * 搜索内容
     *
     * @param keyword the cleaned keyword to save and search for
     */
    private void saveHistoryAndSearch(String keyword) {

        if (searchHistory.size() < 0) {
            return;
        }
        // A repeated keyword leaves the history unchanged and is not moved to the front.
        if (isNewKeyword(keyword)) {
            // The oldest entry is dropped first, so the size never goes past HISTORY_LIMIT.
            if (searchHistory.size() >= HISTORY_LIMIT) {
                searchHistory.removeLast();
            }
            searchHistory.addFirst(keyword);//add the latest keyword to the front.

            // 保存搜索内容的关键词
            SharedPreferences searchPref = this.getSharedPreferences("pref_search",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = searchPref.edit();

            // Only slots up to the current size are written; any slots past it were already
            // blanked by removeHistoryItem or clearHistory.
            for (int j = 0; j < searchHistory.size(); j++) {
                editor.putString("history_search" + j, searchHistory.get(j));
            }

            editor.commit();
        }

        // The results screen opens for both new and repeated keywords, and finish takes this
        // screen off the back stack.
        Intent intent = new Intent(this, SearchPlatformShowActivity.class);
        intent.putExtra("searchContent", keyword);
        startActivity(intent);
        finish();


    }

    /**
     * Hides the soft keyboard, removes illegal characters from the input and starts the search.
     *
     * @param input content for search; blank input is ignored.
     */
    private void search(String input) {

        // Null, empty and all-whitespace input return before the analytics event is logged.
        if (TextUtils.isEmpty(input) || input.trim().length() <= 0) {
            return;
        }

        MobclickAgent.onEvent(this, "search_keysearch", "搜索_关键词搜索");

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().getDecorView();
        // The keyboard is hidden only when the decor view has a window token, which means it is
        // attached.
        if (imm != null && v != null && v.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        // 删除各种非法字符
        String keyword = Pattern.compile(illegalCharsRegex).matcher(input).replaceAll("").trim();
        // Input made only of stripped characters, such as "%%", ends up empty here and starts no
        // search.
        if (keyword.length() == 0) {
            return;
        }
        saveHistoryAndSearch(keyword);
    }

    /**
     * This is both the history cap and the number of preference slots that are read and blanked.
     */
    private static final int HISTORY_LIMIT = 8;

    private void clearHistory() {
        if (searchHistory.size() < 0) {
            return;
        }

        searchHistory.clear();

        SharedPreferences searchPref = this.getSharedPreferences("pref_search",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = searchPref.edit();
        // Every slot is blanked so that loadHistory finds nothing on the next start.
        for (int j = 0; j < HISTORY_LIMIT; j++) {

            editor.putString("history_search" + j, "");

        }
        editor.commit();

        adapter.setHistoryList(searchHistory);
        adapter.notifyDataSetChanged();
    }


    private void loadHotKeywords() {
        SearchPlarform searchPlarform = new SearchPlarform();

        // The request runs asynchronously, and every path ends by refreshing the adapter, so the
        // history shows even when the hot list fails.
        searchPlarform.getHotSearches(new Callback<SearchHotBean>() {
            @Override
            public void onResponse(Call<SearchHotBean> call, Response<SearchHotBean> response) {

                // Retrofit gives a null body for non-success responses, and in that case only the
                // history is shown.
                if (response.body() == null) {
                    adapter.setHistoryList(searchHistory);
                    adapter.notifyDataSetChanged();
                    return;
                }

                hotKeywords = response.body().getKeywords();

                adapter.setHistoryList(searchHistory);
                // The history and hot lists are set together before a single notify redraws the
                // list.
                adapter.setHotList(response.body().getKeywords());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<SearchHotBean> call, Throwable t) {
                adapter.setHistoryList(searchHistory);
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void loadHistory() {

        SharedPreferences searchPref = getSharedPreferences("pref_search", MODE_PRIVATE);

        // Slots are read in order, 0 to 7, and empty ones are skipped, so gaps close up while the
        // newest-first order is kept.
        for (int j = 0; j < HISTORY_LIMIT; j++) {
            String history_each = searchPref.getString("history_search" + j, "");
            if (!TextUtils.isEmpty(history_each)) {
                searchHistory.addLast(history_each);
            }
        }

    }


    @Override
    protected void initData() {


        // History is loaded before the request so that every response path can display it.
        loadHistory();
        loadHotKeywords();
    }

    @Override
    protected void initViews() {


        setContentView(R.layout.activity_new_search);

        // Binding has to follow setContentView, because the fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        adapter = new SearchPlatformAdapter(this);

        adapter.setSearchListener(new SearchOnclickListenner() {
            @Override
            public void onSearch(String content) {
                search(content);
            }
        });

        adapter.setClearHistoryListener(new SearchOnclickListenner() {
            @Override
            public void onSearch(String content) {


                // The adapter passes either this clear-all label, which wipes the whole history,
                // or an item's text, which removes just that entry.
                if ("清除历史".equals(content)) {
                    clearHistory();
                } else {
                    removeHistoryItem(content);
                }

            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcHistoryAndHot.setLayoutManager(linearLayoutManager);
        rcHistoryAndHot.setAdapter(adapter);

        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);


        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });


        tvSearchSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is switched by afterTextChanged below: with text in the field the
                // button searches, and with an empty field it closes the screen.
                if ("搜索".equals(tvSearchSearch.getText().toString().trim())) {//搜索

                    search(searchEditText.getText().toString().trim());
                } else {
                    //取消
                    finish();
                }
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field turns the button into the cancel label, and any text turns it
                // back to the search label.
                if (editable.length() == 0) {
                    tvSearchSearch.setText("取消");
                } else {
                    tvSearchSearch.setText("搜索");
                }

            }
        });


    }


}
