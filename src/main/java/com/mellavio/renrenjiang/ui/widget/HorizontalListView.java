/*
 * Compound widget that shows one titled category as a horizontally scrolling row of short videos.
 * setData supplies the category: its name fills the tab and its video list fills the adapter.
 * Tapping an item opens SpecialAreaPlayerActivity for that video. Tapping either "another batch"
 * view shows a covering overlay and asks SpecialAreaPresenter for a new set under the category's
 * tag id. The presenter answers through guide, which hides the overlay and swaps the list.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.iview.SelectorSpecialView;
import com.mellavio.renrenjiang.mvp.mvpactivity.SpecialAreaPlayerActivity;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.utils.FrescoUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

public class HorizontalListView extends LinearLayout implements SelectorSpecialView{

    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_for_another_batch)
    TextView tvForAnotherBatch;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.ll_for_another_batch)
    LinearLayout llForAnotherBatch;
    /**
     * Root returned by inflating the layout into this view; binding uses it as the lookup source.
     */
    private View mView;
    private SpecialAreaPresenter specialAreaPresenter;
    /**
     * Category last passed to setData; its tag id drives the "another batch" request.
     */
    private SelectiveBean.ListBean listBean;
    private BlockListVieaAdapter blockListVieaAdapter;
    @BindView(R.id.trailer_subscribe_watch_loading_background)
    RelativeLayout trailerSubscribeWatchLoadingBackground;


    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and style 0 to this one, so every path ends in
     * initView.
     */
    public HorizontalListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Binding must follow inflation and precede initData, because initData uses rvContent, which
     * is null until bound.
     */
    private void initView() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.block_listview, this, true);
        ButterKnife.bind(this, mView);

        specialAreaPresenter = new SpecialAreaPresenter(null);
        // Registers this view as the receiver, so presenter results arrive in guide.
        specialAreaPresenter.setSelectorView(this);


        initData();
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvContent.setLayoutManager(manager);

        blockListVieaAdapter = new BlockListVieaAdapter(getContext());
        rvContent.setAdapter(blockListVieaAdapter);

        // Each tap logs an analytics event, then starts the player with the item's id under "vid",
        // 7 under "form", and the whole item serialized under "shortVideoBean".
        blockListVieaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                MobclickAgent.onEvent(HorizontalListView.this.getContext(), "find_selectclass_detail_click", MellavioApplication.extraParams);
                Intent intent = new Intent(HorizontalListView.this.getContext(), SpecialAreaPlayerActivity.class);
                intent.putExtra("vid", blockListVieaAdapter.getItem(position).getId());
                intent.putExtra("form", 7);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shortVideoBean",blockListVieaAdapter.getItem(position));
                intent.putExtras(bundle);
                HorizontalListView.this.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void getOverAllSuccess(SelectiveBean overVideoBean) {

    }

    /**
     * The overlay is hidden even when the response is null. In that case the current items stay.
     */
    @Override
    public void guide(GuideListBean guideListBean) {
        hideLoadingDialog();
        if (guideListBean != null && blockListVieaAdapter != null) {
            blockListVieaAdapter.setList(guideListBean.getList());
        }
    }

    /**
     * Both ids run the same steps. setData must have run first, because listBean is read for the
     * tag id.
     */
    @OnClick({
            R.id.ll_for_another_batch,
            R.id.tv_for_another_batch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_for_another_batch:
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click_change", MellavioApplication.extraParams);
                showLoadingDialog();
                specialAreaPresenter.loadGuide(listBean.getTag_id());
                break;
            case R.id.tv_for_another_batch:
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click_change", MellavioApplication.extraParams);
                showLoadingDialog();
                specialAreaPresenter.loadGuide(listBean.getTag_id());
                break;
        }
    }


    /**
     * Replaces the adapter contents with the category's videos and keeps the category for later
     * batch requests.
     */
    public void setData(SelectiveBean.ListBean listBean) {
        this.listBean = listBean;
        blockListVieaAdapter.setList(listBean.getTinies());
        tvTab.setText(listBean.getName());
    }

    class BlockListVieaAdapter extends BaseRecyclerAdapter<ShortVideoBean> {

        public BlockListVieaAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VerticalViewHolder verticalViewHolder =
                    new VerticalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_special_area, parent, false));
            return verticalViewHolder;
        }

        /**
         * Position 0 gets the animated WebP through FrescoUtil, and every other position gets the
         * static cover. The title prefers the course's title when a course is attached.
         */
        @Override
        public void onInitView(BaseRecyclerViewHolder baseHolder, ShortVideoBean item, int position) {
            VerticalViewHolder holder = (VerticalViewHolder) baseHolder;
            if (position == 0) {
                FrescoUtil.displayUri(holder.ivShowContent, Uri.parse(item.getAnimated_webp()), 0, 0);
            } else {
                holder.ivShowContent.setImageURI(item.getCover_url());
            }
            holder.sdvAvatar.setImageURI(item.getAvatar());
            if(item.getCourse()!=null) {
                holder.tvTitle.setText(item.getCourse().getTitle());
            }else {
                holder.tvTitle.setText(item.getTitle());
            }
            holder.tvName.setText(item.getNickname());
        }
    }

    class VerticalViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VerticalViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stretches the overlay to this view's current width and height before showing it. For a
     * 1080×400 px view, the overlay becomes 1080×400. Before the first layout both sizes are 0.
     */
    private void showLoadingDialog() {
        ViewGroup.LayoutParams layoutParams = trailerSubscribeWatchLoadingBackground.getLayoutParams();
        layoutParams.width = getWidth();
        layoutParams.height = getHeight();
        trailerSubscribeWatchLoadingBackground.setLayoutParams(layoutParams);

        if (trailerSubscribeWatchLoadingBackground.getVisibility() == GONE) {
            trailerSubscribeWatchLoadingBackground.setVisibility(VISIBLE);
        }
    }

    /**
     * Only a visible overlay is switched to GONE; in any other state this does nothing.
     */
    private void hideLoadingDialog() {
        if (trailerSubscribeWatchLoadingBackground.getVisibility() == VISIBLE) {
            trailerSubscribeWatchLoadingBackground.setVisibility(GONE);
        }
    }
}
