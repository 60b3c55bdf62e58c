/*
 * Shows a screen whose vertical RecyclerView lists sections, each drawn as a block, horizontal or
 * vertical list widget according to the section's layout value. initData registers the activity
 * with a SpecialAreaPresenter, shows a loading dialog, requests the data, and then sets up the
 * list and its adapter. getOverAllSuccess later hides the dialog and hands the bean's list to the
 * adapter. In SelectiveCourseAdapter, getItemViewType returns each item's layout value,
 * onCreateViewHolder builds the matching holder, and onInitView casts the holder back by the same
 * value to pass the item to its widget.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;
import com.mellavio.renrenjiang.mvp.iview.SelectorSpecialView;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.widget.BlockListView;
import com.mellavio.renrenjiang.ui.widget.HorizontalListView;
import com.mellavio.renrenjiang.ui.widget.VerticalListView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

/**
 * Implements SelectorSpecialView so that the presenter can call back into getOverAllSuccess and
 * guide.
 */
public class NewSelectiveCourseAreaActivity extends BaseActivity implements SelectorSpecialView {


    // Values of ListBean.getLayout() that select the item layout
    private static final int blockViewType     = 1;
    private static final int horizontalViewType = 2;
    private static final int verticalViewType   = 3;
    /**
     * Created in initData, and it reports results back through the SelectorSpecialView methods
     * below.
     */
    private SpecialAreaPresenter presenter;
    public static final boolean enabled = true;


    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.rl_layout_user4statusbar) RelativeLayout rlLayoutUser4statusbar;

    @BindView(R.id.iv_title_back_button) ImageView ivTitleBackButton;

    @BindView(R.id.rv_select_list) RecyclerView rvSelectList;

    private SelectiveCourseAdapter adapter;

    @Override
    public void getOverAllSuccess(SelectiveBean bean) {
        // The dialog is hidden whether or not data arrived, and a null bean leaves the list as it
        // was.
        DialogUtil.hideLoading();
        if (bean != null) {
            adapter.setList(bean.getList());
        }
    }

    @Override
    public void guide(GuideListBean bean) {

    }

    @Override
    protected void initData() {
        // The presenter gets no constructor argument here and is linked to this view through
        // setSelectorView instead.
        presenter = new SpecialAreaPresenter(null);
        presenter.setSelectorView(this);
        // The dialog shown here stays up until getOverAllSuccess hides it.
        DialogUtil.showLoading(this);
        presenter.loadOverAll();

        // A vertical linear layout stacks the sections one under another.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectList.setLayoutManager(manager);
        adapter = new SelectiveCourseAdapter(this);
        rvSelectList.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        // Sets the layout whose ids the binder looks up, so it must be in place before
        // ButterKnife.bind runs.
        setContentView(R.layout.activity_new_selective_course_area);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four view fields and the back-button click, and each id must exist in the
        // content view at this point or the binder fails.
        ButterKnife.bind(this);
    }

    /**
     * Closes the screen, and the binder calls it through a debouncing click listener.
     */
    @OnClick(R.id.iv_title_back_button) public void onClick() {
        finish();
    }


    /**
     * Its items are SelectiveBean.ListBean sections, whose getLayout value also serves as the
     * RecyclerView view type.
     */
    class SelectiveCourseAdapter extends BaseRecyclerAdapter<SelectiveBean.ListBean> {

        public SelectiveCourseAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, SelectiveBean.ListBean data, int position) {

            // Example: an item whose getLayout returns 3 got a VerticalViewHolder from
            // onCreateViewHolder, so the cast in the matching branch succeeds.
            if (getItemViewType(position) == blockViewType) {
                ((BlockViewHolder) holder).blockList.setData(data);
            } else if (getItemViewType(position) == verticalViewType) {
                ((VerticalViewHolder) holder).verticalListView.setData(data);
            } else if (getItemViewType(position) == horizontalViewType) {
                ((HorizontalViewHolder) holder).verticalListView.setData(data);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Because the raw layout value is returned, onCreateViewHolder and onInitView must
            // both test the same three constants.
            return getItem(position).getLayout();
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder viewHolder = null;

            View view;
            switch (viewType) {
                case blockViewType:
                    // Passing false for attachToRoot lets the RecyclerView add the item itself
                    // while still applying the parent's layout params.
                    view = LayoutInflater.from(mContext).inflate(R.layout.selective_block, parent, false);
                    viewHolder = new BlockViewHolder(view);
                    break;

                case horizontalViewType:
                    view = LayoutInflater.from(mContext).inflate(R.layout.selective_horizontal, parent, false);
                    viewHolder = new HorizontalViewHolder(view);
                    break;

                case verticalViewType:
                    view = LayoutInflater.from(mContext).inflate(R.layout.selective_vertical, parent, false);
                    viewHolder = new VerticalViewHolder(view);
                    break;

            }

            return viewHolder;
        }
    }

    /**
     * Holder for layout value 1, inflated from selective_block, whose blockList receives the whole
     * section in onInitView.
     */
    class BlockViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.block_list) BlockListView blockList;
        public BlockViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for layout value 2, inflated from selective_horizontal, whose field is typed
     * HorizontalListView and bound from the vertical_list id.
     */
    class HorizontalViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.vertical_list) HorizontalListView verticalListView;
        public HorizontalViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for layout value 3, inflated from selective_vertical, whose VerticalListView receives
     * the whole section.
     */
    class VerticalViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.vertical_list) VerticalListView verticalListView;
        public VerticalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
