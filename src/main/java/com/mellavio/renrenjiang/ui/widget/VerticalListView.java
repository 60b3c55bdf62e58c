/*
 * Shows one titled section of short videos as a vertical list, with a control for loading another
 * batch. Construction inflates the block layout into this LinearLayout, binds its views, creates a
 * SpecialAreaPresenter with this view as its selector view, and attaches the inner adapter to a
 * vertical RecyclerView. setData supplies the section bean: it fills the list from the bean's
 * tinies and the tab from its name. A tap on either "another batch" view shows a full-size loading
 * overlay and asks the presenter for guide items for the section's tag id; guide then hides the
 * overlay and hands the new list to the adapter. Tapping a row logs an analytics event and opens
 * SpecialAreaPlayerActivity for that video.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.content.Intent;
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

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.iview.SelectorSpecialView;
import com.mellavio.renrenjiang.mvp.mvpactivity.SpecialAreaPlayerActivity;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

public class VerticalListView extends LinearLayout implements SelectorSpecialView {
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.tv_for_another_batch)
    TextView tvForAnotherBatch;
    @BindView(R.id.ll_for_another_batch)
    LinearLayout llForAnotherBatch;
    private View mView;
    private SpecialAreaPresenter specialAreaPresenter;
    /**
     * Must be set through setData before either batch view is tapped, because onClick reads its
     * tag id.
     */
    private SelectiveBean.ListBean listBean;
    private BlockListVieaAdapter blockListVieaAdapter;
    @BindView(R.id.trailer_subscribe_watch_loading_background)
    RelativeLayout trailerSubscribeWatchLoadingBackground;

    public VerticalListView(Context context) {
        this(context, null);
    }

    public VerticalListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and bound whether the view is
     * created in code or from XML.
     */
    public VerticalListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout's content is added under this view and this view is
        // returned. ButterKnife.bind then searches it for the @BindView ids.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.block_listview, this, true);
        ButterKnife.bind(this, mView);
        specialAreaPresenter = new SpecialAreaPresenter(null);
        // guide and getOverAllSuccess below are this view's SelectorSpecialView methods.
        specialAreaPresenter.setSelectorView(this);
        // initData uses rvContent, so it must run after ButterKnife.bind has filled that field.
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        blockListVieaAdapter = new BlockListVieaAdapter(getContext());
        rvContent.setAdapter(blockListVieaAdapter);
        blockListVieaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int pos) {
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click", MellavioApplication.extraParams);
                Intent intent=new Intent(getContext(), SpecialAreaPlayerActivity.class);
                // pos indexes the adapter's current list, so the vid string and the serialized
                // bean both come from the same item. The extra named form carries the constant 7.
                String vid=blockListVieaAdapter.getItem(pos).getId();
                intent.putExtra("vid",vid);
                intent.putExtra("form",7);
                Bundle mBundle = new Bundle();
                ShortVideoBean shortVideoBean = blockListVieaAdapter.getItem(pos);
                mBundle.putSerializable("shortVideoBean", (Serializable) shortVideoBean);
                intent.putExtras(mBundle);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Resizes the overlay to this view's current width and height before showing it, so it covers
     * the whole block. Before the first layout pass both sizes are 0.
     */
    private void showLoadingDialog() {
        ViewGroup.LayoutParams layoutParams = trailerSubscribeWatchLoadingBackground.getLayoutParams();
        layoutParams.width = this.getWidth();
        layoutParams.height = this.getHeight();
        trailerSubscribeWatchLoadingBackground.setLayoutParams(layoutParams);
        if (trailerSubscribeWatchLoadingBackground.getVisibility() == GONE) {//默认不显示
            trailerSubscribeWatchLoadingBackground.setVisibility(VISIBLE);
        }
    }

    private void hideLoadingDialog() {
        if (trailerSubscribeWatchLoadingBackground.getVisibility() == VISIBLE) {//默认不显示
            trailerSubscribeWatchLoadingBackground.setVisibility(GONE);
        }
    }

    /**
     * A null bean returns early and leaves the overlay as it is. Otherwise the overlay is hidden
     * and the bean's list is passed to the adapter's setList.
     */
    @Override
    public void guide(GuideListBean guideListBean) {
        if (guideListBean==null){
            return;
        }
        if(blockListVieaAdapter!=null){
            hideLoadingDialog();
            blockListVieaAdapter.setList(guideListBean.getList());
        }
    }

    /**
     * Does nothing here; overall results are ignored by this view.
     */
    @Override
    public void getOverAllSuccess(SelectiveBean selectiveBean) {

    }

    /**
     * Both ids run the same steps: log the change event, show the overlay, then request guide
     * items for the current section's tag id.
     */
    @OnClick({R.id.tv_for_another_batch, R.id.ll_for_another_batch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_for_another_batch:
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click_change", MellavioApplication.extraParams);
                showLoadingDialog();
                specialAreaPresenter.loadGuide(listBean.getTag_id());
                break;
            case R.id.ll_for_another_batch:
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click_change", MellavioApplication.extraParams);
                showLoadingDialog();
                specialAreaPresenter.loadGuide(listBean.getTag_id());
                break;
        }
    }

    /**
     * Stores the section and fills the list and the tab title from it. listBean must not be null.
     * The adapter already exists because the constructor creates it.
     */
    public void setData(SelectiveBean.ListBean listBean) {
        this.listBean = listBean;
        blockListVieaAdapter.setList(listBean.getTinies());
        tvTab.setText(this.listBean.getName());
    }

    /**
     * Adapter for ShortVideoBean rows. Each row inflates item_vertical_special_area without
     * attaching it, and the RecyclerView adds it later.
     */
    class BlockListVieaAdapter extends BaseRecyclerAdapter<ShortVideoBean> {
        @Override
        public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_vertical_special_area, parent, false);
            return new VerticalViewHolder(view);
        }

        @Override
        public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, ShortVideoBean data, int pos) {
            VerticalViewHolder verticalViewHolder = (VerticalViewHolder) holder;
            verticalViewHolder.ivShowContent.setImageURI(data.getCover_url());
            verticalViewHolder.sdvAvatar.setImageURI(data.getAvatar());
            // A video that has a course shows the course title; otherwise the video's own title is
            // shown.
            if (data.getCourse()!=null){
                verticalViewHolder.tvTitle.setText(data.getCourse().getTitle());
            }else{
                verticalViewHolder.tvTitle.setText(data.getTitle());
            }
            verticalViewHolder.tvName.setText(data.getNickname());
        }

        public BlockListVieaAdapter(Context context) {
            super(context);
        }
    }

    class VerticalViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.iv_show_content)
        com.facebook.drawee.view.SimpleDraweeView ivShowContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sdv_avatar)
        com.facebook.drawee.view.SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VerticalViewHolder(View itemView) {
            super(itemView);
        }

    }
}
