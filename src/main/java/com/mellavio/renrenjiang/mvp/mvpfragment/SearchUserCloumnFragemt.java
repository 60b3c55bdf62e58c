/*
 * Shows the column results of a user search as a vertical list with a footer row, and shows an
 * empty-state view when there is nothing to list. searchColumns stores the keyword and asks
 * HomeSearchMolde for a page of results. The Retrofit callback hands the body and keyword to
 * SearchAdapter only if the stored keyword still matches the one the request was sent with.
 * SearchAdapter makes one SearchHolder row per column plus a footer; each holder strips tags from
 * the title, highlights a match in red, fills price, count and badge views, and opens
 * UserColumnDetailActivity on click. initViews dereferences rcList, so it relies on onCreateView
 * having bound the views first.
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
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchUserCloumnFragemt extends BaseMvpFragment {
    /**
     * Created in initViews; until then it is null and searchColumns sends no request.
     */
    private HomeSearchMolde searchModel;
    private SearchAdapter adapter;
    private ColumnBean columnBean;
    private String keyword = "";
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        searchModel = new HomeSearchMolde();
        adapter = new SearchAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(manager);
        rcList.setAdapter(adapter);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container with attachToRoot false, so layout params come from the
        // container while the fragment framework attaches the view itself.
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
     * requestPage and keyword go to the model unchanged; results replace the adapter's data rather
     * than append to it, so each call shows one page.
     */
    public void searchColumns(int requestPage,String keyword) {
        // Stored before the request, so each callback can tell whether its search is still the
        // latest one. Responses to older searches are dropped.
        this.keyword = keyword;
        if (searchModel != null) {
            searchModel.searchColumns(new Callback<ColumnBean>() {
                @Override
                public void onResponse(Call<ColumnBean> call, Response<ColumnBean> response) {
                    // Example: a search for "ab" starts before the response to "a" arrives; that
                    // response compares "a" with the stored "ab" and returns without touching the
                    // list.
                    if (!TextUtils.equals(keyword, SearchUserCloumnFragemt.this.keyword)) {
                        return;
                    }
                    // A null body or null column list shows the empty state but leaves the
                    // adapter's earlier data as it was.
                    if (response.body() != null && response.body().getColumns() != null && adapter != null) {
                        columnBean = response.body();
                        adapter.setData(columnBean,SearchUserCloumnFragemt.this.keyword);
                        adapter.notifyDataSetChanged();
                        // With an empty list the adapter reports zero items, footer included, so
                        // only the empty-state view is seen.
                        if (response.body().getColumns().size() > 0){
                            rlNoData.setVisibility(View.GONE);
                        }else {
                            rlNoData.setVisibility(View.VISIBLE);

                        }
                    }else if (rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ColumnBean> call, Throwable t) {
                    if (!TextUtils.equals(keyword, SearchUserCloumnFragemt.this.keyword)) {
                        return;
                    }
                    // On failure the adapter is emptied, so the list and footer both disappear and
                    // only the empty state is visible.
                    if (adapter != null) {
                        columnBean = null;
                        adapter.setData(null, SearchUserCloumnFragemt.this.keyword);
                        adapter.notifyDataSetChanged();
                    }
                    if (rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            },requestPage,keyword);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the fragment calls HomeSearchMolde directly.
        return null;
    }

    /**
     * Holds the ColumnBean and keyword from setData; the caller must call notifyDataSetChanged
     * afterwards, as searchColumns does.
     */
    public class SearchAdapter extends RecyclerView.Adapter {
        private ColumnBean columnBean;
        private Context context;
        private String keyword = "";

        public SearchAdapter(Context context) {
            this.context = context;
        }

        public ColumnBean getColumnBean() {
            return columnBean;
        }

        @Override
        public int getItemCount() {
            if (columnBean == null || columnBean.getColumns() == null || columnBean.getColumns().isEmpty()){
                return 0;
            }
            // One extra slot for the footer: with 3 columns the count is 4, positions 0 to 2 are
            // rows of type 0 and position 3 is the footer of type 1.
            return columnBean.getColumns().size() +1;
        }

        @Override
        public int getItemViewType(int position) {
            if (columnBean == null || columnBean.getColumns() == null || columnBean.getColumns().isEmpty()){
                // Type -1 is returned only when getItemCount is already 0, so onCreateViewHolder
                // is not asked for it.
                return -1;
            }
            if (position < columnBean.getColumns().size()) {
                return 0;
            }else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only column rows get data; the type 1 footer shows its layout as inflated. The
            // keyword is set before bind because bind reads it.
            if (getItemViewType(position) == 0){
                SearchAdapter.SearchHolder searchHolder = ((SearchHolder) holder);
                searchHolder.setKeyword(keyword);
                searchHolder.bind(columnBean.getColumns().get(position),position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // Inflated with a null parent, so the root layout_width and layout_height
                // attributes of the layout file are ignored.
                View view = View.inflate(context, R.layout.item_userinfo_column, null);
                return new SearchHolder(view, context);
            } else if (viewType == 1) {
                View view = View.inflate(context, R.layout.item_buttom, null);
                return new ViewHold(view);
            }
            return null;
        }

        public void setData(ColumnBean columnBean, String keyword){
            this.keyword = keyword;
            this.columnBean = columnBean;
        }
        public class ViewHold extends RecyclerView.ViewHolder {

            public ViewHold(View itemView) {
                super(itemView);
            }
        }

        public class SearchHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_liver_info_item_background)
            SimpleDraweeView ivLiverInfoItemBackground;
            @BindView(R.id.iv_backgroud_icon_flag)
            SimpleDraweeView ivBackgroudIconFlag;
            @BindView(R.id.iv_liver_info_item_living_status)
            ImageView ivLiverInfoItemLivingStatus;
            @BindView(R.id.cv_background)
            CardView cvBackground;
            @BindView(R.id.tv_liver_info_item_title_name)
            TextView tvLiverInfoItemTitleName;
            @BindView(R.id.tv_liver_info_subscribe_count)
            TextView tvLiverInfoSubscribeCount;
            @BindView(R.id.ll_subscribe)
            LinearLayout llSubscribe;
            @BindView(R.id.tv_smart_column)
            TextView tvSmartColumn;
            @BindView(R.id.tv_liver_info_period)
            TextView tvLiverInfoPeriod;
            @BindView(R.id.tv_liver_info_price)
            TextView tvLiverInfoPrice;
            @BindView(R.id.ll_item_more)
            LinearLayout llItemMore;
            @BindView(R.id.iv_trailer_lock)
            ImageView ivTrailerLock;
            @BindView(R.id.rl_liver_info_item)
            RelativeLayout rlLiverInfoItem;

            private Context context;
            /**
             * The four characters "icon" covered by an ImageSpan of ic_new, made once per holder
             * in the constructor.
             */
            private SpannableString iconText;
            private ColumnBean.ColumnsBean item;
            private String keyword = "";

            public SearchHolder(View itemView, Context context) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_new);
                // Left bound 8 and right bound the intrinsic width, so the image is drawn from x 8
                // to the intrinsic width, 8 pixels narrower than its natural size.
                drawable.setBounds(8, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                iconText = new SpannableString("icon");
                iconText.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                this.context = context;

            }

            /**
             * Colors every match of keywords in text, found left to right without overlap, and
             * shows the result in the title view.
             */
            private void highlight(String text, String keywords) {
                SpannableString spannableString = new SpannableString(text);
                // keywords are plain text, not a regular expression
                Pattern pattern = Pattern.compile(Pattern.quote(keywords));
                Matcher matcher = pattern.matcher(text);

                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // A new span per match: one span object cannot be set at two ranges at once.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tvLiverInfoItemTitleName.setText(spannableString);
            }

            public void bind(ColumnBean.ColumnsBean item, int position) {
                this.item = item;
                String title = item.getTitle();
                // extractTags runs on the raw title, so em contents are found before the tags are
                // stripped.
                List<String> mapEm = extractTags(item.getTitle(), "em");
                // Removes opening tags such as <em> or <h1 class=x> and closing tags such as
                // </em>: "<em>Java</em>课程" becomes "Java课程".
                String replacedHtml = (title.replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "")).replaceAll("</[a-zA-Z]+[1-9]?>", "");

                // Example: keyword "java", title "<em>Java</em>课程": the case-sensitive contains
                // fails, mapEm is ["Java"], so "Java" is highlighted. An empty keyword is
                // contained in every string, so it always takes this first branch.
                if (replacedHtml.contains(keyword)) {
                    highlight(replacedHtml, keyword);
                }else if (mapEm.size() > 0){
                    highlight(replacedHtml, mapEm.get(0));
                }else {
                    // With an empty title the view keeps the text it last showed.
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        tvLiverInfoItemTitleName.setText(item.getTitle());
                    }
                }

                ivLiverInfoItemBackground.setImageURI(item.getBackground());
                // Price 99 with period 12 gives "¥ 99/12个月"; a period of 0 or less gives just "¥
                // 99".
                if (item.getPeriod() > 0) {
                    tvLiverInfoPrice.setText("¥ " + item.getPrice() + "/" + item.getPeriod() + "个月");
                } else {
                    tvLiverInfoPrice.setText("¥ " + item.getPrice());
                }
                tvLiverInfoSubscribeCount.setText(String.valueOf(item.getSubscriptions()));
                tvLiverInfoPeriod.setText("已更新" + item.getActivities_count() + "期");
                llItemMore.setVisibility(View.GONE);

                if (tvSmartColumn != null){
                    // Type 2 shows the 限额 label, 5 shows 训练营, and any other type hides it.
                    if (item.getCtype() == 2){//如果是限额课
                        tvSmartColumn.setText("限额");
                        tvSmartColumn.setVisibility(View.VISIBLE);
                    }else if(item.getCtype() == 5){
                        tvSmartColumn.setVisibility(View.VISIBLE);
                        tvSmartColumn.setText("训练营");
                    } else {
                        tvSmartColumn.setVisibility(View.GONE);
                    }
                }

                // The flag image is loaded only when the flag is set; otherwise the view is hidden
                // and keeps any earlier image.
                if (item.getIcon_flag()){
                    ivBackgroudIconFlag.setVisibility(View.VISIBLE);
                    ivBackgroudIconFlag.setImageURI(item.getIcon_flag_url());
                }else {
                    ivBackgroudIconFlag.setVisibility(View.GONE);
                }

                rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserColumnDetailActivity.class);
                        // Reads the item field at click time, so the listener sends the item this
                        // holder last bound.
                        intent.putExtra("columnBean", SearchHolder.this.item);
                        context.startActivity(intent);
                    }
                });
            }
            public List<String> extractTags(String html, String tag) {
                List<String> tags = new ArrayList<>();

                // tag is inserted into the regex unescaped; .+? stops at the first closing tag, so
                // "<em>a</em>b<em>c</em>" yields ["a", "c"].
                String regex = "<" + tag + ">(.+?)</" + tag + ">";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(html);

                while (matcher.find()) {
                    String tagContent = matcher.group(1);
                    tags.add(tagContent);
                }

                return tags;
            }

            public void setKeyword(String keyword) {
                // Set by the adapter before each bind, since bind compares the title against it.
                this.keyword = keyword;
            }
        }
    }
}
