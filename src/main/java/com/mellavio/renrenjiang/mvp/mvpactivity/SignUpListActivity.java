/*
 * Shows a paged list of the people signed up for one activity, whose id comes from the intent
 * extra "activity_id", with a running total in the header. initViews sets up the model, the
 * adapter and the list, then links pull-to-refresh and load-more to loadSignUpList. Refresh resets
 * the page to 1 and load-more advances it. loadSignUpList asks the model for that page and, in its
 * callback, replaces the adapter rows for page 1 or appends them for later pages. The shared page
 * field is shared by the listeners and the callback, and it is rolled back when a later page
 * fails, so the next load asks for the same page again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesReservationBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.iview.OnLoadListener;
import com.mellavio.renrenjiang.ui.iview.OnRefreshListener;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpListActivity extends BaseMvpCustomStatusBarActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.rrv_recycler_view)
    RefreshRecyclerView rrvRecyclerView;
    @BindView(R.id.ll_data_default)
    LinearLayout llDataDefault;
    ActivityMoldeImp model;
    SignUpListAdapter adapter;
    /**
     * This is 0 when the intent carries no "activity_id" extra.
     */
    int activityId;
    /**
     * The 1-based page that the next request fetches; it is changed before loadSignUpList runs,
     * not after a response arrives.
     */
    int page = 1;

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_sign_up_list);
        activityId = getIntent().getIntExtra("activity_id", 0);
        model = new ActivityMoldeImp();
        adapter = new SignUpListAdapter();
        rrvRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rrvRecyclerView.setAdapter(adapter);
        rrvRecyclerView.setRefreshEnable(true);
        // llDataDefault is handed to the list as its empty view.
        rrvRecyclerView.setEmptyView(llDataDefault);
        rrvRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadSignUpList();
            }
        });
        rrvRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad(int page) {
                // The outer-class prefix is needed because the parameter named page shadows the
                // field; the counter stays with this activity.
                SignUpListActivity.this.page++;
                loadSignUpList();

            }
        });
        // The first load runs with page still at 1, so its result replaces the adapter's empty
        // contents.
        loadSignUpList();

    }

    public void loadSignUpList() {
        model.getReservation(activityId, page,
                new Callback<ActivitiesReservationBean>() {
                    @Override
                    public void onFailure(Call<ActivitiesReservationBean> call, Throwable t) {
                        ToastUtil.showToast("网络出错!");
                        // Example: a load-more request for page 3 fails, so page drops back to 2
                        // and the next load-more asks for 3 again; page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        rrvRecyclerView.refreshComplete();
                        // Reporting zero loaded items ends the load-more state without adding
                        // rows.
                        rrvRecyclerView.insertLoadedItems(0);
                    }

                    @Override
                    public void onResponse(Call<ActivitiesReservationBean> call, Response<ActivitiesReservationBean> response) {
                        if (response.body() != null) {
                            ActivitiesReservationBean activitiesReservationBean = response.body();
                            tvSignUpNum.setText("累计" + activitiesReservationBean.getMember_count() + "人报名");
                            // Page 1 covers both the first load and every pull-to-refresh, so old
                            // rows are dropped instead of repeated.
                            if (page == 1) {
                                adapter.replaceItems(activitiesReservationBean.getMembers());
                            } else {
                                adapter.appendItems(activitiesReservationBean.getMembers());
                                // An empty or missing later page is taken as the end of the list.
                                if (activitiesReservationBean.getMembers() == null || activitiesReservationBean.getMembers().size() <= 0) {
                                    rrvRecyclerView.showNoMoreData();
                                }
                            }
                            // The count passed is the number of rows just received, for example 10
                            // for a ten-member page, or 0 when members is null.
                            rrvRecyclerView.insertLoadedItems(activitiesReservationBean.getMembers() != null ? activitiesReservationBean.getMembers().size() : 0);
                        } else {
                            ToastUtil.showToast("请求出错！");
                            if (page > 1) {
                                page--;
                            }
                            rrvRecyclerView.insertLoadedItems(0);
                        }
                        // Both the success and the empty-body branches end the refresh indicator
                        // here.
                        rrvRecyclerView.refreshComplete();

                    }
                });
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    public class SignUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String tag = SignUpListAdapter.class.getSimpleName();
        /**
         * The list is created with the adapter and only cleared or added to, so the holder always
         * reads the current rows from it.
         */
        private List<ActivitiesReservationBean.MembersBean> members = new ArrayList<>();

        public void clearItems() {
            members.clear();
            notifyDataSetChanged();
        }

        public void replaceItems(List<ActivitiesReservationBean.MembersBean> items) {
            members.clear();
            // With a null or empty list the rows stay cleared, so a refresh that returns nobody
            // empties the display.
            if (items != null && items.size() > 0) {
                members.addAll(items);
            }
            notifyDataSetChanged();
        }

        public void appendItems(List<ActivitiesReservationBean.MembersBean> items) {
            // A null or empty list leaves the rows unchanged, but the adapter is still notified.
            if (items != null && items.size() > 0) {
                members.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only one view type exists, so every holder comes from onCreateViewHolder as an
            // ItemViewHolder, which the cast in onBindViewHolder relies on.
            return 0;
        }

        @Override
        public int getItemCount() {
            return members == null ? 0 : members.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The bounds check skips binding if a position is past the current list.
            if (position < members.size()) {
                itemHolder.ivItemAvatarBackground.setImageURI(members.get(position).getAvatar());
                itemHolder.tvItemName.setText(members.get(position).getNickname());
                itemHolder.tvItemId.setText("ID：" + members.get(position).getUid());
                // A missing phone number sets empty text, so a recycled holder does not keep the
                // previous member's number.
                if (!TextUtils.isEmpty(members.get(position).getPhone_number())) {
                    itemHolder.tvItemPhone.setText("联系方式：" + members.get(position).getPhone_number());
                } else {
                    itemHolder.tvItemPhone.setText("");
                }

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_sign_up_list_adapter_item, parent, false);
            return new ItemViewHolder(itemView);
        }
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_item_avatar_background)
            SimpleDraweeView ivItemAvatarBackground;
            @BindView(R.id.tv_item_name)
            TextView tvItemName;
            @BindView(R.id.tv_item_id)
            TextView tvItemId;
            @BindView(R.id.tv_item_phone)
            TextView tvItemPhone;

            public ItemViewHolder(View itemView) {
                super(itemView);
                // Binding here fills the four view fields once per holder, so onBindViewHolder can
                // reuse them for each row it shows.
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
