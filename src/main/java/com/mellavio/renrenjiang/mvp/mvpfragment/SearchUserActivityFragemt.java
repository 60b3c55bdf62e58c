/*
 * Shows trailer search results in a vertical list inside a fragment, with a no-data view when
 * nothing comes back. A host calls search with an id and a keyword, and the fragment asks
 * HomeSearchMolde for matching trailers. It hands the response and the keyword to SearchAdapter,
 * which lays out one SearchHolder row per activity plus a single footer row. Each row strips tags
 * from the title, colors the matched keyword, and fills the price, lock, column and badge views. A
 * tap fetches the activity's details to choose the lecturer screen or the watch screen. The
 * keyword travels from fragment to adapter to holder.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * searchModel, adapter and keyword are the state shared between search and the callbacks it
 * creates.
 */
public class SearchUserActivityFragemt extends BaseMvpFragment {


    /**
     * Created in initViews; until then search does nothing, because it checks for null before
     * sending a request.
     */
    private HomeSearchMolde searchModel;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private SearchAdapter adapter;
    /**
     * Keyword of the newest search. Callbacks compare their own k against it and return early on a
     * mismatch.
     */
    private String keyword = "";
    /**
     * Last successful response body; the adapter holds its own reference, which is set through
     * setData.
     */
    private MyTrailerListBean trailerList;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; searches go straight through searchModel.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // rcList must already be bound by onCreateView at this point, or setLayoutManager throws
        // NullPointerException.
        searchModel = new HomeSearchMolde();
        adapter = new SearchAdapter(getContext());
        // 设置RecyclerView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here fills rcList, rlDataNone and rlNoData before the view is returned.
        // attachToRoot is false because the fragment's container adds the view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends a trailer search for pid and keyword k. Results arrive later on the callback and
     * replace the adapter's rows.
     */
    public void search(int pid, String k) {
        // Stored before the request starts, so each callback can tell whether its search is still
        // the latest one. Responses to older searches are dropped.
        this.keyword = k;
        if (searchModel != null) {
            searchModel.searchTrailers(new Callback<MyTrailerListBean>() {
                @Override
                public void onResponse(Call<MyTrailerListBean> call, Response<MyTrailerListBean> response) {
                    if (!TextUtils.equals(k, keyword)) {
                        return;
                    }
                    // A missing body, a missing activity list or no adapter shows the no-data
                    // view. The adapter's current rows are left as they were.
                    if (response.body() == null || response.body().getActivities() == null || adapter == null) {
                        if (rlNoData != null) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                        return;
                    }

                    trailerList = response.body();
                    // The keyword is passed along so that each row can highlight it.
                    adapter.setData(trailerList, keyword);
                    adapter.notifyDataSetChanged();
                    // An empty list still reaches the adapter, whose getItemCount then returns 0,
                    // so only the no-data view remains visible.
                    if (response.body().getActivities().size() > 0) {
                        rlNoData.setVisibility(View.GONE);
                    } else {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<MyTrailerListBean> call, Throwable t) {
                    if (!TextUtils.equals(k, keyword)) {
                        return;
                    }
                    // On failure the list is emptied: null data makes getItemCount return 0.
                    if (adapter != null) {
                        adapter.setData(null, keyword);
                        adapter.notifyDataSetChanged();
                    }
                    if (rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            }, pid, k);
        }
    }

    /**
     * Lays out one row per activity followed by one footer row. With no activities it shows
     * nothing at all, not even the footer.
     */
    public class SearchAdapter extends RecyclerView.Adapter {

        private Context context;
        private MyTrailerListBean data;
        /**
         * Set together with data in setData and pushed into each SearchHolder before that holder
         * binds.
         */
        private String keyword = "";

        public SearchAdapter(Context context) {
            this.context = context;
        }


        public MyTrailerListBean getData() {
            return data;
        }

        @Override
        public int getItemCount() {
            // Row count is the number of activities plus one footer. For example, 3 activities
            // give 4 rows, while null or empty data gives 0.
            if (data == null || data.getActivities() == null || data.getActivities().isEmpty()) {
                return 0;
            }
            return data.getActivities().size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is an activity row and type 1 is the footer at position size (position 3 for
            // 3 activities). -1 is returned only when there is no data, and getItemCount already
            // turns that case into zero rows.
            if (data == null || data.getActivities() == null || data.getActivities().isEmpty()) {
                return -1;
            }
            if (position >= data.getActivities().size()) {
                return 1;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows have nothing to bind. setKeyword must come before bind, because bind
            // reads the holder's keyword to choose what to highlight.
            if (getItemViewType(position) == 0) {
                SearchHolder searchHolder = (SearchHolder) holder;
                searchHolder.setKeyword(keyword);
                searchHolder.bind(data.getActivities().get(position), position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 gets an activity row and type 1 the footer; any other type returns null.
            if (viewType == 0) {
                View view = View.inflate(context, R.layout.item_userinfo, null);
                return new SearchHolder(view, context);
            } else if (viewType == 1) {
                View view = View.inflate(context, R.layout.item_buttom, null);
                return new ViewHold(view);
            }
            return null;
        }

        /**
         * Replaces data and keyword without notifying, so callers must call notifyDataSetChanged
         * afterwards, as search does.
         */
        public void setData(MyTrailerListBean data, String k) {
            keyword = k;
            this.data = data;

        }


        /**
         * Holder for the footer row; it carries no fields and binds nothing.
         */
        public class ViewHold extends RecyclerView.ViewHolder {

            public ViewHold(View itemView) {
                super(itemView);
            }
        }


        /**
         * Fills one activity row. Its views are bound in the constructor, and keyword must be set
         * through setKeyword before each bind.
         */
        public class SearchHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_liver_info_item_background)
            SimpleDraweeView ivLiverInfoItemBackground;
            @BindView(R.id.iv_liver_info_item_living_status)
            ImageView ivLiverInfoItemLivingStatus;
            @BindView(R.id.tv_liver_info_item_title_name)
            TextView tvLiverInfoItemTitleName;
            @BindView(R.id.tv_column_description)
            TextView tvColumnDescription;
            @BindView(R.id.tv_liver_info_subscribe_count)
            TextView tvLiverInfoSubscribeCount;
            @BindView(R.id.tv_liver_info_start_time)
            TextView tvLiverInfoStartTime;
            @BindView(R.id.iv_trailer_lock)
            ImageView ivTrailerLock;
            @BindView(R.id.tv_liver_info_price)
            TextView tvLiverInfoPrice;
            @BindView(R.id.rl_liver_info_item)
            RelativeLayout rlLiverInfoItem;
            @BindView(R.id.tv_try_it)
            TextView tvTryIt;
            @BindView(R.id.cv_background)
            CardView cvBackground;
            @BindView(R.id.ll_subscribe)
            LinearLayout llSubscribe;
            @BindView(R.id.tv_smart_column)
            TextView tvSmartColumn;


            private MyTrailerListBean.ActivitiesBean activity;
            private Context context;
            private String keyword = "";
            /**
             * A four-character spannable whose whole text is covered by an image span showing the
             * ic_new drawable.
             */
            private SpannableString titleIcon;

            public SearchHolder(View itemView, Context c) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                Drawable vipDrawable = ContextCompat.getDrawable(c, R.drawable.ic_new);
                // A left bound of 8 with the right bound at the intrinsic width leaves an 8-pixel
                // gap before the image inside its span.
                vipDrawable.setBounds(8, 0, vipDrawable.getIntrinsicWidth(), vipDrawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(vipDrawable, ImageSpan.ALIGN_BASELINE);

                titleIcon = new SpannableString("icon");
                titleIcon.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                context = c;
            }

            /**
             * Colors every literal occurrence of keyword in content and shows the result in the
             * title view. Pattern.quote makes regex characters in the keyword match as plain text,
             * so a keyword such as "C++" cannot break the pattern. Matching is case-sensitive.
             */
            private void highlightKeyword(String content, String keyword) {
                SpannableString spannableString = new SpannableString(content);
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                Matcher matcher = pattern.matcher(content);

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // 设置关键字字体颜色
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tvLiverInfoItemTitleName.setText(spannableString);
            }

            /**
             * Fills the row from activity and replaces the click handler on each call, so a
             * recycled holder opens the item it shows now.
             */
            public void bind(final MyTrailerListBean.ActivitiesBean activity, int position) {
                this.activity = activity;

                String content = activity.getTitle();
                List<String> findTags = findTags(activity.getTitle(), "em");
                // Strips opening tags such as <em> or <h1 class=x> and closing tags such as </em>,
                // leaving plain text. A tag name may end in one digit from 1 to 9.
                String aa = content.replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "").replaceAll("</[a-zA-Z]+[1-9]?>", "");
                // Traced for the title "Learn <em>Java</em>" and keyword "java": aa is "Learn
                // Java", which does not contain "java" because matching is case-sensitive, so the
                // first <em> contents, "Java", are highlighted instead. If neither case applies,
                // the raw title is shown with its tags included.
                if (aa.contains(keyword)) {
                    highlightKeyword(aa, keyword);
                } else if (findTags.size() > 0) {
                    highlightKeyword(aa, findTags.get(0));
                } else {
                    if (!TextUtils.isEmpty(activity.getTitle())) {
                        tvLiverInfoItemTitleName.setText(activity.getTitle());
                    }
                }
                ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                ivLiverInfoItemBackground.setImageURI(activity.getBackground());
                // Shows the reservation count followed by the sign-up text.
                tvLiverInfoSubscribeCount.setText(activity.getReservation_count() + "人已报名");
                tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime(activity.getStarted_at()));
                // The price arrives as text. Above zero it is shown as "¥ " plus the parsed
                // double, so "12" becomes "¥ 12.0". Zero or less shows the free label, which is
                // replaced by the lock icon when the item is locked.
                if (!TextUtils.isEmpty(activity.getPrice())) {
                    double mPrice = Double.parseDouble(activity.getPrice());
                    if (mPrice > 0) {
                        tvLiverInfoPrice.setText("¥ " + mPrice);
                        ivTrailerLock.setVisibility(View.GONE);
                        tvLiverInfoPrice.setVisibility(View.VISIBLE);
                    } else {
                        tvLiverInfoPrice.setText("免费");
                        if (activity.isLocked()) {
                            ivTrailerLock.setVisibility(View.VISIBLE);
                            tvLiverInfoPrice.setVisibility(View.GONE);
                        } else {
                            ivTrailerLock.setVisibility(View.GONE);
                            tvLiverInfoPrice.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Prefixes the column title with the column label; an empty title clears the text.
                if (!TextUtils.isEmpty(activity.getColumn().getTitle())) {
                    try {
                        tvColumnDescription.setText("专栏：" + activity.getColumn().getTitle());
                    } catch (NullPointerException e) {
                        tvColumnDescription.setText("");
                    }
                } else {
                    tvColumnDescription.setText("");
                }

                if (tvSmartColumn != null) {
                    // A non-empty pt_id shows "班". Otherwise a column with ctype 2 shows "限", and
                    // any other ctype hides the badge.
                    if (activity.getPt_id() == null || "" .equals(activity.getPt_id())) {
                        if (activity.getColumn().getCtype() == 2) {
                            tvSmartColumn.setText("限");
                            tvSmartColumn.setVisibility(View.VISIBLE);
                        } else {
                            tvSmartColumn.setVisibility(View.GONE);
                        }
                    } else {
                        tvSmartColumn.setText("班");
                        tvSmartColumn.setVisibility(View.VISIBLE);
                    }
                }

                // Always hidden in search rows, as is the living-status icon above.
                tvTryIt.setVisibility(View.GONE);
                rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder's current activity when tapped, fetches its detail JSON
                        // and parses it with Gson. A failed request is ignored, so the tap then
                        // does nothing visible.
                        HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(SearchHolder.this.activity.getId()), new RequestCallbackable<String>() {
                            @Override
                            public void onSuccess(String json) {
                                if (json != null) {
                                    WatchActivityBean watchActivityBean = new Gson().fromJson(json, WatchActivityBean.class);

                                    // If the signed-in user's id equals the activity's user_id,
                                    // the lecturer screen opens; any other user gets the watch
                                    // screen. Both screens receive the id from the detail response
                                    // as activity_id.
                                    if (AppContext.getUserId(MellavioApplication.getContext()) == watchActivityBean.getActivity().getUser_id()) {
                                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                                        intent.putExtra("activity_id", watchActivityBean.getActivity().getId());
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                                        intent.putExtra("activity_id", watchActivityBean.getActivity().getId());
                                        context.startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                            }
                        });
                    }
                });

            }

            /**
             * Returns the inner text of each <tag>...</tag> pair in order: tag "em" on "<em>a</em>
             * b <em>c</em>" gives ["a", "c"]. The lazy .+? stops at the first closing tag after at
             * least one character. tag is inserted into the regex unquoted.
             */
            public List<String> findTags(String str, String tag) {
                List<String> list = new ArrayList<String>();
                Pattern pattern = Pattern.compile("<" + tag + ">(.+?)</" + tag + ">");
                Matcher matcher = pattern.matcher(str);
                while (matcher.find()) {
                    list.add(matcher.group(1));
                }
                return list;
            }


            /**
             * Must be called before bind for each row; onBindViewHolder does this with the
             * adapter's keyword.
             */
            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }

    }
}
