/*
 * Shows one tab's short videos in a two-column staggered grid with pull-to-refresh and load-more,
 * and opens a player when a row is tapped. onCreateView binds the views, builds the grid, adapter
 * and refresh listeners, then starts a refresh. The refresh listener sets page and asks the
 * presenter for that page. The presenter answers through showSpecialArea, which replaces the list
 * on page 1 and appends on later pages. page is the state shared between the listener and that
 * callback, and a failed load-more rolls it back.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;
import com.mellavio.renrenjiang.mvp.iview.SpecialAreaView;
import com.mellavio.renrenjiang.mvp.mvpactivity.SpecialAreaPlayerActivity;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.net.NetContext;

public class SpecialAreaFragment extends BaseFragment implements SpecialAreaView {


    private View rootView;
    private SpecialAreaPresenter presenter;

    /**
     * Read from the arguments in initView and passed with every page request.
     */
    public int tabId;
    @BindView(R.id.recommended_short_video_list)
    RecyclerView recommendedShortVideoList;
    private String tabName;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    /**
     * Created in initView before the first refresh starts, so showSpecialArea and the click
     * listener can use it.
     */
    public SpecialAreaAdapter adapter;
    /**
     * Page of the last request. onRefresh resets it to 1 and onLoadMore increments it.
     * showSpecialArea reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Holds the result of ButterKnife.bind from onCreateView; it is released in onDestroyView,
     * which nulls the two bound view fields.
     */
    Unbinder unbinder;

    @Override
    public void showSpecialArea(SpecialAreaEntity specialAreaEntity) {

        // A null entity or a null list counts as a failure. An empty list does not, so an empty
        // page 1 clears the grid.
        if (specialAreaEntity != null &&specialAreaEntity.getList()!=null) {
            if(rfInfoColumn!=null) {
                // Load-more is turned back on after every successful answer, undoing the
                // switch-off made when a later page came back empty.
                rfInfoColumn.setEnableLoadmore(true);
            }
            if(page == 1){
                adapter.setList(specialAreaEntity.getList());
                // The rfInfoColumn checks cover a response that arrives after onDestroyView has
                // unbound the views.
                if(rfInfoColumn !=null&&rfInfoColumn.isNestedScrollingEnabled())
                    rfInfoColumn.finishRefreshing();
            }else{
                adapter.addAll(specialAreaEntity.getList());
                // An empty later page means there are no more rows, so load-more stays disabled
                // until the next successful answer re-enables it.
                if(specialAreaEntity.getList().size()==0){
                    // 没有更多了
                    if(rfInfoColumn!=null) {
                        rfInfoColumn.setEnableLoadmore(false);
                    }
                    ToastUtil.showToast("到底了~");
                }


                if(rfInfoColumn !=null&&rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishLoadmore();
                }
            }

        } else {
            ToastUtil.showToast("网络繁忙，请稍后重试");
            if(page == 1){
                if(rfInfoColumn !=null&&rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishRefreshing();
                }
            }else{
                // Rolls back the increment from onLoadMore, so the next load-more asks for the
                // same page again. For example, a failure on page 3 leaves page at 2, and the
                // retry requests 3.
                page--;
                if(rfInfoColumn !=null&&rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishLoadmore();
                }
            }
        }


    }

    @Override
    public void showTabs(TabsBean tabsBean) {

    }

    @Override
    public void cancelLikeSuccess() {

    }

    @Override
    public void confirmLikeSuccess() {

    }

    @Override
    public void onRequestSuccess() {

    }

    /**
     * Holder for rows of view type 0, inflated from item_special_area; onInitView fills its views.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.sdv_portrait)
        SimpleDraweeView sdvPortrait;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.rl_special)
        RCRelativeLayout rlSpecial;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_formulation)
        TextView tvFormulation;
        @BindView(R.id.tv_vocal_music)
        TextView tvVocalMusic;
        @BindView(R.id.sdv_curriculum)
        SimpleDraweeView sdvCurriculum;
        @BindView(R.id.rectangle)
        View rectangle;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for rows whose item type is not 0, inflated from item_no_data; onInitView leaves it
     * untouched.
     */
    class NoDataViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.tv_no_data)
        TextView tvNoData;

        public NoDataViewHolder(View itemView) {
            super(itemView);
        }
    }


    class SpecialAreaAdapter extends BaseRecyclerAdapter<ShortVideoBean> {
        private String tag = "RecommendedShortVideoAdapter";
        /**
         * Item types map to these two codes, and both onCreateViewHolder and onInitView branch on
         * them.
         */
        private int videoViewType = 0;
        private int noDataViewType = 1;

        public SpecialAreaAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            ShortVideoBean item = getItem(position);
            // Only an mType of 0 is a video row. Every other value, not just 1, gets the no-data
            // layout.
            if (item.getmType() == 0) {
                return videoViewType;
            }
            return noDataViewType;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder viewHolder;
            if (viewType == videoViewType) {
                //创建ViewHolder
                View view = mInflater.inflate(R.layout.item_special_area, parent, false);
                viewHolder = new ViewHolder(view);
            } else {
                View view = mInflater.inflate(R.layout.item_no_data, parent, false);
                viewHolder = new NoDataViewHolder(view);
            }
            return viewHolder;
        }


        @Override
        public void onInitView(BaseRecyclerViewHolder holder, ShortVideoBean item, final int position) {
            // Recomputes the view type from the item before casting the holder. Non-video rows are
            // left as inflated.
            if ( getItemViewType(position) == videoViewType) {
                ViewHolder viewHolder = (ViewHolder) holder;
                float rat;
                float coverrat = item.getHeight() / item.getWidth();
                // Clamps the cover's height-to-width ratio to between 3/4 and 4/3. A tall 720x1280
                // cover (1.78) becomes 4/3, a wide 1280x720 one (0.56) becomes 3/4, and ratios
                // already inside that range stay as they are.
                if(item.getHeight()>=item.getWidth()){
                     rat=4f/3f;
                    if(coverrat >rat){
                        coverrat=4f/3f;}
                }else{
                    rat=3f/4f;
                    if(coverrat <rat){
                        coverrat=3f/4f;
                    }
                }
                // Each of the two columns is half the screen width after a 15 dp allowance. For
                // example, a 1080 px screen with a 45 px allowance gives a column about 517 px
                // wide, and at ratio 4/3 a height of about 690 px.
                float height = ((ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dpToPx(15,mContext))/2)*(coverrat);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivShowContent.getLayoutParams();
                params.height = (int) height;
                viewHolder.ivShowContent.setLayoutParams(params);

                // The overlay rectangle gets the same height, so it stays the size of the cover.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewHolder.rectangle.getLayoutParams();
                params1.height = (int) height;
                viewHolder.rectangle.setLayoutParams(params1);


                // On Wi-Fi, a cover status of "1" shows the still cover, and any other status
                // loads the animated image at a third of the item's width and height. Off Wi-Fi,
                // the still cover is always used.
                if (NetContext.isWifiConnected(mContext)) {
                    if (item.getCover_status().equals("1")){
                        viewHolder.ivShowContent.setImageURI(item.getCover_url());
                    }
                    else {

                        FrescoUtil.displayUrl(viewHolder.ivShowContent, "" + item.getAnimated_webp(), (int) item.getWidth()/3,
                                (int) item.getHeight()/3);
                    }

                } else {
                    viewHolder.ivShowContent.setImageURI(item.getCover_url());
                }

                viewHolder.sdvPortrait.setImageURI(item.getAvatar());
                viewHolder.tvAuthor.setText(item.getNickname());
                viewHolder.tvLikeCount.setText(StringUtils.getLikeCount(item.getPraise_count()));
                viewHolder.ivLike.setSelected(item.isIs_praise());
                viewHolder.tvTitle.setText(item.getTitle());
                // getCourse() must be non-null here, since both this line and the curriculum image
                // dereference it.
                viewHolder.tvFormulation.setText(item.getCourse().getTitle());
                viewHolder.tvVocalMusic.setText(item.getTag_name());
                viewHolder.sdvCurriculum.setImageURI(item.getCourse().getBackground());

            }
        }
    }

    private void initView() {
        // getArguments() must be set, as newInstance does; a fragment created without arguments
        // fails here.
        tabId = getArguments().getInt("tab_id");
        tabName = getArguments().getString("tab_name");
        presenter = new SpecialAreaPresenter(this);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recommendedShortVideoList.setLayoutManager(mStaggeredGridLayoutManager);
        adapter = new SpecialAreaAdapter(getContext());
        recommendedShortVideoList.setAdapter(adapter);

        // Both callbacks share page with showSpecialArea. Refresh resets it to 1, and load-more
        // increments it before the request, so the response sees the page that was asked for.
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                presenter.loadSpecialArea(tabId, page);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                presenter.loadSpecialArea(tabId, page);
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                Intent play = new Intent(getContext(), SpecialAreaPlayerActivity.class);
                play.putExtra("vid", adapter.getItem(position).getId());
                // Five known tab names map to form codes 11 through 15. Any other name sends no
                // form extra.
                if(tabName.equals("推荐")){
                    play.putExtra("form",  11);
                }else if(tabName.equals("歌唱")){
                    play.putExtra("form",  12);
                }else if(tabName.equals("器乐")){
                    play.putExtra("form",  13);
                }else if(tabName.equals("美术")){
                    play.putExtra("form",  14);
                }else if(tabName.equals("形体")){
                    play.putExtra("form",  15);
                }
                Bundle mBundle = new Bundle();
                // The whole item is also passed as a serializable extra, alongside its id.
                mBundle.putSerializable("shortVideoBean", adapter.getItem(position));
                play.putExtras(mBundle);
                // Request code 101 is the code that onActivityResult reacts to.
                startActivityForResult(play, 101);
            }
        });

        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        rfInfoColumn.setHeaderView(headerView);
        rfInfoColumn.setBottomView(bottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
    }

    public void initData() {
        // Triggers the refresh layout's refresh, whose listener sets page to 1 and loads it.
        rfInfoColumn.startRefresh();
    }

    /**
     * Stores the tag's id and name as arguments, which initView reads back; the bare constructor
     * leaves them unset.
     */
    public static SpecialAreaFragment newInstance(TabsBean.TagsBean tagsBean) {
        SpecialAreaFragment fragment = new SpecialAreaFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tagsBean.getId());
        args.putString("tab_name", tagsBean.getTag_name());
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_special_area, container, false);
        // Binding must come before initView, which uses both bound views at once.
        unbinder = ButterKnife.bind(this, rootView);

        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rfInfoColumn is null, which the checks in showSpecialArea handle.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==101){
            // Redraws every row when the player started with code 101 returns, whatever the result
            // code.
            adapter.notifyDataSetChanged();
        }
    }
}
