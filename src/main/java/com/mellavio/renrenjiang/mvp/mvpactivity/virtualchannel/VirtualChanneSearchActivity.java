/*
 * Lets the user search for teachers in one virtual channel and hand a choice back to the caller.
 * The channel id comes from the launching intent. Typed text is checked, stripped of a set of
 * characters and sent through VirtualChannelModel. The model's callback either fills the adapter
 * or shows an empty-result panel, and a loading panel stays visible while the request runs. When
 * the adapter reports through onInvitationClick, the activity finishes with result code 34
 * carrying that choice.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VirtualSearchBean;
import com.mellavio.renrenjiang.mvp.adapter.virtualchannel.VirchualChannerSearchAdapter;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualChanneSearchActivity extends BaseMvpActivity implements VirchualChannerSearchAdapter.InvitationListener {
    @BindView(R.id.virtual_search_back)
    ImageView virtualSearchBack;
    @BindView(R.id.virtual_search_et)
    EditText virtualSearchEt;
    @BindView(R.id.virtual_search_btn)
    TextView virtualSearchBtn;
    @BindView(R.id.virtual_search_recyclearview)
    RecyclerView virtualSearchRecyclearview;
    @BindView(R.id.virtual_search_remove)
    ImageView virtualSearchRemove;
    @BindView(R.id.virtual_search_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.virtual_search_noresult)
    LinearLayout virtualSearchNoResult;
    private VirtualChannelModel model;
    private int channelId;
    private VirchualChannerSearchAdapter adapter;
    /**
     * Character class of characters removed before querying: question mark, backtick, double
     * quote, space, percent, pipe, caret, braces, angle brackets and backslash. Because space is
     * included, "li ming" is sent as "liming".
     */
    private String invalidCharRegex = "[?`\" %|^{}<>\\\\]";
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_search);
        model=new VirtualChannelModel();
        // -1 is the fallback when the extra is absent; it is passed unchanged to the adapter and
        // to every search request.
        channelId=getIntent().getIntExtra("channel_id",-1);
    }
    @Override
    public void onInvitationClick(boolean invitation, int userId) {
        Intent intent = new Intent();
        intent.putExtra("invitation",invitation);
        intent.putExtra("user_id",userId);
        // The caller receives result code 34 with the extras invitation and user_id; finish closes
        // the screen right after.
        setResult(34, intent);
        finish();
    }
    @Override
    protected void initData() {
        // Uses the channelId read in initViews, so this must run after initViews.
        adapter = new VirchualChannerSearchAdapter(channelId, this, this);
        virtualSearchRecyclearview.setLayoutManager(new LinearLayoutManager(this));
        virtualSearchRecyclearview.setAdapter(adapter);
        virtualSearchEt.setFocusable(true);
        virtualSearchEt.setFocusableInTouchMode(true);
        virtualSearchEt.requestFocus();
        virtualSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int s, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning true consumes it,
                // while other actions fall through to default handling.
                if (s == EditorInfo.IME_ACTION_SEARCH) {
                    search(virtualSearchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        virtualSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text, even spaces alone, shows the clear icon and the active
                // button color; search itself still rejects blank text.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    virtualSearchRemove.setVisibility(View.VISIBLE);
                    virtualSearchBtn.setTextColor(VirtualChanneSearchActivity.this.getResources().getColor(R.color.search_tv));
                } else {
                    virtualSearchRemove.setVisibility(View.GONE);
                    virtualSearchBtn.setTextColor(VirtualChanneSearchActivity.this.getResources().getColor(R.color.search_tv_hint));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
    private void search(String s) {

        // Empty or whitespace-only input is ignored without hiding the keyboard or showing
        // loading.
        if (!TextUtils.isEmpty(s) && s.trim().length() > 0) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View curView = this.getWindow().getDecorView();
            if (imm != null && curView != null && curView.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
            }
            // Trimming runs again after stripping, so "  %abc% " becomes "abc"; input made only of
            // stripped characters, such as "%%", reaches requestSearch as an empty string.
            s = Pattern.compile(invalidCharRegex).matcher(s).replaceAll("").trim();
            showLoading();
            requestSearch(s);
        }
    }
    private void requestSearch(String text) {
        model.searchChannelTeacher(new Callback<VirtualSearchBean>() {
            @Override
            public void onResponse(Call<VirtualSearchBean> call, Response<VirtualSearchBean> response) {
                VirtualSearchBean body = response.body();
                // A missing body or an empty user list clears the adapter and shows the no-result
                // panel; otherwise the panel is hidden and the users are handed to the adapter and
                // redrawn.
                if (body != null && body.getUsers().size() != 0) {
                    virtualSearchNoResult.setVisibility(View.GONE);
                    adapter.setUsers(body.getUsers());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.clearUsers();
                    virtualSearchNoResult.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<VirtualSearchBean> call, Throwable t) {
                hideLoading();
            }
        }, channelId, text);
    }
    public void hideLoading() {
        // The null check guards against network callbacks that arrive after unbind has cleared the
        // bound fields.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
    }
    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.virtual_search_back, R.id.virtual_search_remove, R.id.virtual_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_search_back:
                finish();
                break;
            case R.id.virtual_search_remove:
                // Setting empty text fires onTextChanged, which also resets the search button to
                // the hint color.
                virtualSearchEt.setText("");
                virtualSearchRemove.setVisibility(View.GONE);
                break;
            case R.id.virtual_search_btn:
                search(virtualSearchEt.getText().toString());
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
