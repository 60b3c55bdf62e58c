/*
 * A compound view that shows one titled block of at most four short videos in a two-column grid,
 * and lets the user swap them for another batch. setData must be called first: it keeps the list
 * bean, fills the grid and sets the tab title. A tap on either "another batch" view shows a
 * loading overlay and asks the presenter for new guide data by the bean's tag id. The presenter
 * answers through guide, which hides the overlay and replaces the grid's items. Tapping an item
 * opens the player screen for that video.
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
import androidx.recyclerview.widget.GridLayoutManager;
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

import java.io.Serializable;
import java.util.List;

public class BlockListView extends LinearLayout implements SelectorSpecialView {

    private View mView;
    private BlockListVieaAdapter blockListVieaAdapter;
    private SelectiveBean.ListBean listBean;
    private SpecialAreaPresenter specialAreaPresenter;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_for_another_batch)
    TextView tvForAnotherBatch;
    @BindView(R.id.rv_content)
    MyRecyclerView rvContent;
    @BindView(R.id.ll_for_another_batch)
    LinearLayout llForAnotherBatch;
    @BindView(R.id.trailer_subscribe_watch_loading_background)
    RelativeLayout trailerSubscribeWatchLoadingBackground;

    public BlockListView(Context context) {
        this(context,null);
    }

    public BlockListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BlockListView(Context context, @Nullable AttributeSet attrs ,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       initView();
    }

    private void initView() {
        // With attachToRoot true, inflate returns this view itself, so binding against mView finds
        // the children just added.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.block_listview, this, true);
        // The presenter gets this view as its selector view, so its load results come back through
        // guide and getOverAllSuccess.
        specialAreaPresenter = new SpecialAreaPresenter(null);
        specialAreaPresenter.setSelectorView(this);
        // Binding must run before initData, which uses rvContent.
        ButterKnife.bind(this, mView);
        initData();
    }

    private void initData() {
        // Two columns and vertical orientation, so up to four items form a 2x2 grid; three items,
        // for example, fill the first row and the left cell of the second.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);

        blockListVieaAdapter = new BlockListVieaAdapter(getContext());
        rvContent.setAdapter(blockListVieaAdapter);
        blockListVieaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Logs the click, then starts the player activity with the clicked item's id under
                // "vid", the value 7 under "form", and the item itself as a serializable extra
                // under "shortVideoBean".
                MobclickAgent.onEvent(BlockListView.this.getContext(), "find_selectclass_detail_click", MellavioApplication.extraParams);
                Intent intent = new Intent(getContext(), SpecialAreaPlayerActivity.class);
                intent.putExtra("vid",  blockListVieaAdapter.getItem(position).getId());
                intent.putExtra("form", 7);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("shortVideoBean", (Serializable) blockListVieaAdapter.getItem(position));
                intent.putExtras(mBundle);
                getContext().startActivity(intent);
            }
        });
    }
    /**
     * Both ids run the same steps: log the change event, cover the block with the loading overlay,
     * then request a new batch for the stored list bean's tag id.
     */
    @OnClick({R.id.tv_for_another_batch,R.id.ll_for_another_batch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_for_another_batch://换一换
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click_change", MellavioApplication.extraParams);
                showLoadingDialog();
                specialAreaPresenter.loadGuide(listBean.getTag_id());
                break;
            case R.id.ll_for_another_batch://换一换
                MobclickAgent.onEvent(getContext(), "find_selectclass_detail_click_change", MellavioApplication.extraParams);
                showLoadingDialog();
                specialAreaPresenter.loadGuide(listBean.getTag_id());
                break;
        }
    }


    /**
     * Keeps the bean for later reloads by tag id and shows only the first four tinies. Seven items
     * show items 0 to 3, two items show both, and an empty list leaves the grid empty. subList
     * returns a view backed by tinies, not a copy.
     */
    public void setData(SelectiveBean.ListBean listBean) {
        this.listBean=listBean;
        List<ShortVideoBean> tinies = listBean.getTinies();
        List<ShortVideoBean> mList=tinies.subList(0,Math.min(4, tinies.size()));
        blockListVieaAdapter.setList(mList);
        tvTab.setText(listBean.getName());
    }

    /**
     * Stretches the overlay to this view's current width and height so it covers the whole block.
     * It is made visible only if it was GONE, so an INVISIBLE overlay stays invisible.
     */
    private void showLoadingDialog() {
        ViewGroup.LayoutParams layoutParams = trailerSubscribeWatchLoadingBackground.getLayoutParams();
        layoutParams.width = getWidth();
        layoutParams.height = getHeight();
        trailerSubscribeWatchLoadingBackground.setLayoutParams(layoutParams);
        if(trailerSubscribeWatchLoadingBackground.getVisibility() == View.GONE) {
            trailerSubscribeWatchLoadingBackground.setVisibility(VISIBLE);
        }
    }
    /**
     * Only a VISIBLE overlay is hidden, so an INVISIBLE one is left as is.
     */
    private void hideLoadingDialog() {
        if(trailerSubscribeWatchLoadingBackground.getVisibility() == View.VISIBLE) {
            trailerSubscribeWatchLoadingBackground.setVisibility(GONE);
        }
    }

    /**
     * Required by SelectorSpecialView; this view does nothing with the overall data.
     */
    @Override
    public void getOverAllSuccess(SelectiveBean bean) {

    }

    @Override
    public void guide(GuideListBean bean) {
        // The overlay is hidden before the null check, so it goes away even when the reply carries
        // no bean.
        hideLoadingDialog();
        if (bean != null && blockListVieaAdapter!=null) {
            List<ShortVideoBean> guideList = bean.getList();
            // Same four-item cap as setData. The tab title and the stored list bean stay
            // unchanged, so a later tap reloads the same tag.
            List<ShortVideoBean> list = guideList.subList(0,Math.min(4, guideList.size()));
            blockListVieaAdapter.setList(list);
        }
    }

    /**
     * Feeds the grid; each cell is inflated from item_block_special_area and wrapped in a
     * BolckViewHoldere.
     */
    class BlockListVieaAdapter extends BaseRecyclerAdapter<ShortVideoBean> {

        public BlockListVieaAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_block_special_area, parent, false);
            return new BolckViewHoldere(view);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, ShortVideoBean bean, int position) {
            BolckViewHoldere bolckViewHoldere= (BolckViewHoldere) holder;
            // The first cell shows the animated WebP through FrescoUtil, passing 0 and 0 as sizes;
            // every other cell shows the static cover URL.
            if (position == 0) {
                FrescoUtil.displayUriResized(bolckViewHoldere.ivShowContent, Uri.parse(bean.getAnimated_webp()), 0, 0);
            } else {
                bolckViewHoldere.ivShowContent.setImageURI(bean.getCover_url());
            }
            bolckViewHoldere.sdvAvatar.setImageURI(bean.getAvatar());
            // A linked course's title takes priority over the video's own title.
            if (bean.getCourse() != null) {
                bolckViewHoldere.tvTitle.setText(bean.getCourse().getTitle());
            } else {
                bolckViewHoldere.tvTitle.setText(bean.getTitle());
            }
            bolckViewHoldere.tvName.setText(bean.getNickname());

        }
    }
    class BolckViewHoldere extends BaseRecyclerAdapter.BaseRecyclerViewHolder{

        @BindView(R.id.iv_show_content)
        SimpleDraweeView ivShowContent;
        @BindView(R.id.rectangle)
        View rectangle;
        @BindView(R.id.rl_special)
        RelativeLayout rlSpecial;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        public BolckViewHoldere(View view) {
            super(view);
        }
    }
}
