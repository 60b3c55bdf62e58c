/*
 * Shows a paged list of users fetched from HttpUtils.usersIdolsUrl, with swipe-to-refresh and
 * pull-up load-more. onCreateView binds the views, sets up the list and title bar, then requests
 * page 1. loadFavorites chooses the page, and its callback hands the result to the adapter and
 * updates currentPage, the last page loaded. The success and failure paths both hide the loading
 * overlay and stop both loading indicators. After onDestroyView the bound fields are null, so code
 * reached from callbacks checks them first.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.adapter.SettingFavoriteListViewAdapter;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.fragment.HomeFellowFragment;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import me.maxwin.view.XListView;

public class FavoriteFragment extends BaseFragment implements XListView.IXListViewListener, View.OnClickListener {
    private static final String TAG = MyFavoriteActivity.class.getSimpleName();

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_favorite_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_favorite_title_search)
    TextView search;
    @BindView(R.id.lv_my_favorite)
    SwipeMenuListView lvSettingFavorite;
    @BindView(R.id.swipe_favorite_list_refresh)
    SwipeRefreshLayout swipeMyFavoriteRefresh;
    @BindView(R.id.ll_loading_dialog)
    LinearLayout llDialogLoading;
    @BindColor(R.color.refresh_red_fa5d5c)
    int refreshRed;

    private Context context;
    private SettingFavoriteListViewAdapter adapter;
    /**
     * Page a refresh loads; a load-more asks for currentPage + 1, and currentPage only advances
     * when that page comes back non-empty.
     */
    private int currentPage = 1;
    private Unbinder unbinder;

    @Override
    public void onLoadMore() {
        // Called by the list when the user pulls up, which setPullLoadEnable(true) allows; false
        // means a next page, not page 1.
        loadFavorites(false);
    }

    /**
     * Left empty because pull-to-refresh on the list is switched off; refresh comes from the
     * SwipeRefreshLayout listener instead.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved for inflating the layout and building the adapter, both of which happen after
        // attach.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_favorite,container, false);
        // Binding must come before initListView and initTitleBar, since both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initListView();
        initTitleBar();

        // The first load counts as a refresh: page 1, and currentPage is reset on success.
        loadFavorites(true);
        // Sets HomeFellowFragment's static pendingRefresh flag each time this view is created.
        HomeFellowFragment.pendingRefresh = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, so late network callbacks find nulls; clearing unbinder
        // stops a second unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initTitleBar() {
        swipeMyFavoriteRefresh.setColorSchemeColors(refreshRed);
        tvTitleName.setText(R.string.my_favorite);
        // The text is cleared so the search control shows only the drawable set as its background
        // below.
        search.setText("");
        ivTitleBackButton.setVisibility(View.GONE);
        // The cast requires search's parent to be a RelativeLayout; any other parent gives a
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search.getLayoutParams();
        // Converts 18dp to pixels as value times density, truncated by the int cast: at density
        // 2.0 this is 36px, at 1.5 it is 27px.
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        // Only the right margin is set, 12dp; at density 2.0 that is 24px.
        layoutParams.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()), 0);
        search.setBackgroundResource(R.drawable.ic_favorite_search);
    }

    private void initListView() {
        adapter = new SettingFavoriteListViewAdapter(context,1);

        lvSettingFavorite.setMenuCreator(null);

        // This fragment receives the list's load-more callbacks.
        lvSettingFavorite.setXListViewListener(this);
        lvSettingFavorite.setPullLoadEnable(true);
        lvSettingFavorite.setPullRefreshEnable(false);

        lvSettingFavorite.setAdapter(adapter);

        lvSettingFavorite.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped and the rest are shifted down by one, so tapping position
                // 3 opens adapter item 2.
                if (position > 0) {
                    // A failed cast or lookup here is printed and the tap is ignored.
                    try {
                        UserItemBean bean = (UserItemBean) adapter.getItem(position - 1);
                        if (bean != null) {
                            Intent userInfoActivity = new Intent(MellavioApplication.getAppContext(), NewUserInfoMvpActivity.class);
                            userInfoActivity.putExtra("userBean", bean);
                            startActivity(userInfoActivity);
                            // The behavior log call is made only while the global tracking flag is
                            // on.
                            if (AppContext.behaviorTrackingEnabled) {
                                new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_follow_list_lecture", "学员讲师列表页面点击单个讲师进入讲师主页", "", bean.getNickname(), "", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        swipeMyFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads from page 1 and does not continue from currentPage.
                loadFavorites(true);
            }
        });
    }

    /**
     * 加载关注列表，刷新时请求第一页，否则请求下一页
     */
    private void loadFavorites(boolean isRefresh) {
        int page;

        // Worked example: after the first page and two non-empty load-mores currentPage is 3, so
        // the next load-more asks for page 4 and a refresh asks for page 1.
        if (!isRefresh) {
            page = currentPage + 1;
        } else {
            page = 1;

        }

        String url = HttpUtils.usersIdolsUrl(page);
        // Used by the callback to tell a refresh result from a load-more result.
        final boolean isClear = isRefresh;

        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                // The overlay is hidden before the response is checked, so it goes away even when
                // the response is null.
                hideLoading();
                if (response != null) {
                    List<UserItemBean> list = UserItemBean.getBeansFromJsonArray(response);
                    if (adapter != null && list != null) {
                        // The refresh flag is passed along so the adapter knows which kind of load
                        // produced this list.
                        adapter.setItems(list, isClear);
                    }

                    // An empty load-more page leaves currentPage unchanged, so the next pull asks
                    // for the same page again.
                    if (!isClear) {
                        if (list != null && list.size() > 0) {
                            currentPage++;
                        }
                    } else {
                        // A refresh sets the counter back to 1 however far paging had gone.
                        currentPage = 1;
                        XListView follows = lvSettingFavorite;
                        if (follows != null) {
                            follows.setAnimationController(follows);
                        }
                    }
                }

                // Runs whether or not the response was null, so neither indicator is left
                // spinning.
                stopRefreshing();
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure leaves currentPage and the adapter as they were.
                hideLoading();
                stopRefreshing();
            }
        });
    }

    private void hideLoading() {
        LinearLayout loading = llDialogLoading;
        // The null check covers a callback that arrives after onDestroyView has cleared the
        // bindings.
        if (loading != null) {
            CustomAnimationHelper.fadeOutAndHide(loading, 300);
        }
    }

    /**
     * Stops both indicators, since either a load-more or a swipe refresh could have started the
     * request.
     */
    private void stopRefreshing() {
        XListView listView = lvSettingFavorite;
        if (listView != null) {
            listView.stopLoadMore();
        }

        SwipeRefreshLayout re = swipeMyFavoriteRefresh;
        if (re != null) {
            re.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
