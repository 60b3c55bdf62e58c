/*
 * Shows short-video search results for a keyword in a vertical list. initViews creates the search
 * model and the adapter. loadSearchResults then asks the model for one page, and if the reply
 * still matches the latest keyword, hands the page and keyword to the adapter and toggles the
 * no-data layout. The adapter turns a non-empty page into one row per video plus a trailing footer
 * row. Each video row strips tags from the title, colors matches of the keyword or of the first
 * em-tagged text, formats duration, date and view count, and opens the player activity when
 * clicked.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.utils.TimeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment supplies no presenter (createPresenter returns null); results arrive only through
 * the callbacks in loadSearchResults.
 */
public class SearchShortVideoFragemt extends BaseMvpFragment {

    /**
     * Filled by the generated binder in onCreateView; initViews reads rcList, so the binding must
     * exist before initViews runs.
     */
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.rl_data_none)
    RelativeLayout rlDataNone;
    /**
     * Shown when a response has no list or an empty list, or when the call fails; hidden when a
     * page with videos arrives.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    private SearchAdapter adapter;
    private HomeSearchMolde searchModel;
    /**
     * Overwritten on every loadSearchResults call, even while searchModel is still null and no
     * request is made.
     */
    private String keyword = "";
    /**
     * The last accepted page; it is replaced only when a response carries a non-null list.
     */
    private ShortVideoPageBean pageData;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        searchModel = new HomeSearchMolde();
        // The adapter starts with no page, so getItemCount returns 0 and the list stays empty
        // until the first accepted response.
        adapter = new SearchAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(manager);
        rcList.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes container only for layout params, with attachToRoot false, because the fragment
        // system adds the returned view itself. Binding then fills rcList, rlDataNone and
        // rlNoData.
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
     * Does nothing while searchModel is null, that is, before initViews has run. A response or
     * failure for an older call is dropped, so only the latest keyword's results are shown.
     */
    public void loadSearchResults(int page, String keyword) {
        this.keyword = keyword;
        if (searchModel != null) {
            searchModel.searchShortVideos(new Callback<ShortVideoPageBean>() {
                @Override
                public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                    // The captured parameter is compared with the field. For example, a request
                    // for 'a' is followed by one for 'ab'; when the 'a' reply arrives the field
                    // holds 'ab', so it returns.
                    if (!TextUtils.equals(keyword, SearchShortVideoFragemt.this.keyword)) {
                        return;
                    }
                    // A page is accepted only if it has a list. An accepted empty list still
                    // replaces the adapter's data, so getItemCount becomes 0 and rlNoData shows.
                    if (response.body() != null && response.body().getList() != null && adapter != null) {
                        pageData = response.body();
                        adapter.setData(pageData, SearchShortVideoFragemt.this.keyword);
                        adapter.notifyDataSetChanged();
                        if (response.body().getList().size() > 0) {
                            rlNoData.setVisibility(View.GONE);
                        } else {
                            rlNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlNoData != null) {
                            rlNoData.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onFailure(Call<ShortVideoPageBean> call, Throwable t) {
                    if (!TextUtils.equals(keyword, SearchShortVideoFragemt.this.keyword)) {
                        return;
                    }
                    if (adapter != null) {
                        // On failure the adapter's page is set to null, so getItemCount returns 0
                        // and the list clears before rlNoData is shown.
                        adapter.setData(null, SearchShortVideoFragemt.this.keyword);
                        adapter.notifyDataSetChanged();
                    }
                    if (rlNoData != null) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            }, page, keyword);

        }

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Inner adapter that keeps its own page and keyword references, set through setData, separate
     * from the fragment's fields.
     */
    public class SearchAdapter extends RecyclerView.Adapter {
        private ShortVideoPageBean pageData;
        private String keyword = "";
        private Context context;

        public SearchAdapter(Context context) {
            this.context = context;
        }

        public ShortVideoPageBean getPageData() {
            return pageData;
        }

        @Override
        public int getItemCount() {
            // Example: a page with 3 videos gives 4 rows, the last being the footer; a null or
            // empty list gives 0 rows, so no footer appears either.
            if (pageData != null && pageData.getList() != null && !pageData.getList().isEmpty()) {
                // one extra row for the footer
                int item = 1;
                return pageData.getList().size() + item;
            } else {
                return 0;
            }
        }

        // 0 = video row, 1 = footer row, -1 = no data
        @Override
        public int getItemViewType(int position) {
            // Mirrors getItemCount: with 3 videos, positions 0 to 2 are type 0 and position 3 is
            // type 1. The value -1 is returned only when there is no page, and then getItemCount
            // is already 0.
            if (pageData != null && pageData.getList() != null && !pageData.getList().isEmpty()) {
                if (position < pageData.getList().size()) {
                    return 0;
                } else {
                    return 1;
                }
            }
            return -1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Footer rows need no data, so only type-0 rows are bound. setKeyword must run before
            // bindVideo, because bindVideo reads keyword to choose what to highlight. setPageBean
            // can run after it, because the click listener reads pageBean only when the row is
            // clicked.
            if (getItemViewType(position) == 0) {
                SearchHolder holder1 = (SearchHolder) holder;
                holder1.setKeyword(keyword);
                holder1.bindVideo(pageData.getList().get(position),position);
                holder1.setPageBean(pageData);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = View.inflate(context, R.layout.item_short_video_list, null);

                return new SearchHolder(view, context);
            } else if (viewType == 1) {
                View view = View.inflate(context, R.layout.item_buttom, null);
                return new ViewHold(view);
            }
            return null;
        }

        /**
         * This only stores the two references; callers call notifyDataSetChanged afterwards to
         * redraw.
         */
        public void setData(ShortVideoPageBean pageData, String keyword) {
            this.keyword = keyword;
            this.pageData = pageData;

        }


        /**
         * Holder for one video row. ButterKnife.bind in the constructor fills its view fields, and
         * the adapter sets keyword and pageBean on every bind.
         */
        public class SearchHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_short_video_preview)
            SimpleDraweeView ivShortVideoPreview;
            @BindView(R.id.iv_short_video_lock)
            ImageView ivShortVideoLock;
            @BindView(R.id.tv_short_videos_time)
            TextView tvShortVideosTime;
            @BindView(R.id.rl_short_videos_preview)
            RelativeLayout rlShortVideosPreview;
            @BindView(R.id.cv_short_videos_card)
            CardView cvShortVideosCard;
            @BindView(R.id.tv_short_videos_item_title_name)
            TextView tvShortVideosItemTitleName;
            @BindView(R.id.tv_short_videos_item_column_label)
            ImageView tvShortVideosItemColumnLabel;
            @BindView(R.id.tv_short_videos_item_column)
            TextView tvShortVideosItemColumn;
            @BindView(R.id.ll_short_videos_item_column)
            LinearLayout llShortVideosItemColumn;
            @BindView(R.id.tv_short_videos_item_push_time)
            TextView tvShortVideosItemPushTime;
            @BindView(R.id.tv_short_videos_item_wacher_num)
            TextView tvShortVideosItemWacherNum;
            @BindView(R.id.ll_short_video_series_delete_video)
            LinearLayout llShortVideoSeriesDeleteVideo;
            @BindView(R.id.tv_short_video_publisher)
            TextView tvShortVideoPublisher;
            @BindView(R.id.iv_short_video_info_item_more_setting)
            ImageView ivShortVideoInfoItemMoreSetting;
            @BindView(R.id.ll_short_video_info_item_more_setting)
            LinearLayout llShortVideoInfoItemMoreSetting;
            @BindView(R.id.ll_short_video_info_viewer_numbers)
            LinearLayout llShortVideoInfoViewerNumbers;
            @BindView(R.id.rl_short_video_item)
            RelativeLayout rlShortVideoItem;
            private ShortVideoBean video;
            private String keyword = "";
            private ShortVideoPageBean pageBean;
            private SpannableString iconSpan;
            private Context context;

            public SearchHolder(View itemView, Context context) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The drawable's left edge is set at 8, so it is drawn from x=8 to its intrinsic
                // width; the image span then covers all four characters of its text.
                Drawable dw = ContextCompat.getDrawable(context, R.drawable.ic_new);
                dw.setBounds(8, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(dw, ImageSpan.ALIGN_BASELINE);
                iconSpan = new SpannableString("icon");

                iconSpan.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.context = context;
            }


            private void highlightKeyword(String title, String keyword) {
                SpannableString styledString = new SpannableString(title);
                // Pattern.quote makes the keyword literal, so characters such as '.' or '+' in a
                // search term match only themselves. Every occurrence gets its own span: for title
                // 'cat and cat' and keyword 'cat', ranges 0-3 and 8-11 are colored.
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                Matcher matcher = pattern.matcher(title);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    styledString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5D5C")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvShortVideosItemTitleName.setText(styledString);
            }

            public void setPageBean(ShortVideoPageBean pageBean) {
                this.pageBean = pageBean;
            }

            public void bindVideo(ShortVideoBean shortVideo, int position) {
                video = shortVideo;
                String title = shortVideo.getTitle();
                // The title is read before stripping, because the em tags are what findTagContents
                // looks for.
                List<String> emContents = findTagContents(shortVideo.getTitle(), "em");
                // strip opening and closing HTML tags from the title
                String prefix = title.replaceAll("<[a-zA-Z]+[1-9]?[^><]*>", "");
                // Example: '<em>cat</em> tricks' becomes 'cat tricks' after both replacements.
                prefix = prefix.replaceAll("</[a-zA-Z]+[1-9]?>", "");


                // The adapter's keyword wins when it appears in the stripped title. Otherwise the
                // first em-tagged fragment is highlighted, which covers titles whose tagged text
                // differs from the keyword.
                if (prefix.contains(keyword)) {
                    highlightKeyword(prefix, keyword);
                } else {
                    if (emContents.size() > 0) {
                        // The break means only the first em fragment is used: for
                        // 'a<em>b</em>c<em>d</em>' with keyword 'x', only 'b' in 'abcd' is
                        // colored.
                        for (String tightTitle : emContents) {
                            highlightKeyword(prefix, tightTitle);
                            break;
                        }

                    } else {
                        // This fallback shows the stripped title without highlighting.
                        tvShortVideosItemTitleName.setText(prefix);
                    }
                }

                // The more-settings icon is hidden on every bind, whatever state a recycled holder
                // had.
                ivShortVideoInfoItemMoreSetting.setVisibility(View.GONE);
                ivShortVideoPreview.setImageURI(shortVideo.getCover_url());
                tvShortVideosItemPushTime.setText("发布于" + TimeUtils.formatTime(shortVideo.getCreated_at()));
                tvShortVideosTime.setText(SysUtil.formatMinutesSeconds(shortVideo.getDuration()));

                // Each visibility here is set in both branches, so a recycled holder does not keep
                // the previous video's state.
                if (shortVideo.getStatus() == 1) {
                    tvShortVideoPublisher.setVisibility(View.VISIBLE);
                } else {
                    tvShortVideoPublisher.setVisibility(View.GONE);
                }

                // Counts above 10000 are shown in units of ten thousand with a W suffix, and
                // counts above 1000 in thousands with a K suffix. For example, 12345 passes 1.2345
                // to formatOneDecimal, 5300 passes 5.3, and exactly 10000 takes the K branch with
                // 10.0. A count of 1000 or less is printed as is.
                if (shortVideo.getWatch_count() > 10000) {
                    tvShortVideosItemWacherNum.setText(SysUtil.formatOneDecimal(((double) shortVideo.getWatch_count()) / 10000f).toString() + "W人次观看");
                } else if (shortVideo.getWatch_count() > 1000) {
                    tvShortVideosItemWacherNum.setText(SysUtil.formatOneDecimal(((double) shortVideo.getWatch_count()) / 1000f).toString() + "K人次观看");
                } else {
                    tvShortVideosItemWacherNum.setText(shortVideo.getWatch_count() + "次观看");
                }

                // A series_id above 0 shows the series line with its title; 0 or below hides it.
                if (shortVideo.getSeries_id() > 0) {
                    llShortVideosItemColumn.setVisibility(View.VISIBLE);
                    tvShortVideosItemColumn.setText(shortVideo.getSeries_title());
                } else {
                    llShortVideosItemColumn.setVisibility(View.GONE);
                }
                // A new listener is set on each bind, replacing the previous one, and it captures
                // this bind's position and video.
                rlShortVideoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The whole page list goes to the player activity through its static
                        // setter, not through the intent; position then indexes into that list.
                        ShortVideoPlayActivity.setVideoList(pageBean.getList());
                        intent.putExtras(bundle);
                        intent.putExtra("position", position);
                        intent.putExtra("userId", pageBean.getList().get(position).getUser_id());
                        // type is 2 when the signed-in user's id equals this video's user_id, and
                        // 4 otherwise.
                        if (AppContext.getUserId(MellavioApplication.getContext()) == shortVideo.getUser_id()) {
                            intent.putExtra("type", 2);
                        } else {
                            intent.putExtra("type", 4);
                        }
                        SysUtil.startActivityWithIntent(context, ShortVideoPlayActivity.class, intent);
                    }
                });
            }

            public List<String> findTagContents(String html, String tagName) {
                List<String> contents = new ArrayList<>();
                // The group is non-greedy, so '<em>a</em> and <em>b</em>' yields ['a', 'b']
                // instead of one long match. Tags with attributes, such as '<em class=x>', and an
                // empty '<em></em>' are not matched.
                Pattern pattern = Pattern.compile("<" + tagName + ">(.+?)</" + tagName + ">");
                Matcher matcher = pattern.matcher(html);
                while (matcher.find()) {
                    String content = matcher.group(1);
                    contents.add(content);
                }
                return contents;
            }

            /**
             * Called by the adapter before bindVideo on each bind.
             */
            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }

        /**
         * Holder for the footer row; it has no fields and is never bound, because onBindViewHolder
         * skips type 1.
         */
        public class ViewHold extends RecyclerView.ViewHolder {

            public ViewHold(View itemView) {
                super(itemView);
            }
        }

    }
}
