/*
 * A bottom dialog lets the user pick a category, and optionally a subcategory, for one channel
 * type, then hands the chosen beans to a SelectClassCallBackListener. After the views are bound,
 * initView fetches the channel lists through the model; the response fills the main list for the
 * configured channel and re-selects any names given beforehand. In two-level mode, tapping a main
 * row fills the second list from that row's child names and shows the picks in the llSelect row.
 * The setters for channel type, two-level mode and preset names must run before binding, since
 * initView and the response handler read them.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.mvp.model.RRJModelImpl;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分类选择对话框
 */

public class ColumnClassDialog extends BaseBottomDialog {

    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_class_first)
    ImageView ivClassFirst;
    @BindView(R.id.tv_first_selected)
    TextView tvFirstSelected;
    @BindView(R.id.iv_class_second)
    ImageView ivClassSecond;
    @BindView(R.id.tv_second_selected)
    TextView tvSecondSelected;
    @BindView(R.id.rv_classify_main_list)
    ListView rvClassifyMainList;
    @BindView(R.id.rv_classify_more_list)
    ListView rvClassifyMoreList;
    @BindView(R.id.bt_sure)
    Button btSure;

    private ColumnClassAdapter mainAdapter;
    /**
     * Stays null in two-level mode until a main row is tapped or a preset subcategory name makes
     * initView create it; setupMoreAdapter replaces it each time.
     */
    private ColumnClassAdapter moreAdapter;
    private RRJModelImpl model;
    Unbinder unbinder;

    /**
     * Two-level mode: when true, the second list and the llSelect row are used and confirming
     * requires both a main and a sub pick.
     */
    private boolean isContainSecond = false;
    private SelectClassCallBackListener callBackListener;
    /**
     * 频道类型：rrj、doudian、wechat
     */
    private String channelType;
    /**
     * 选中的一级分类名称
     */
    private String firstSelectClassName = null;
    /**
     * 选中的二级分类名称
     */
    private String secondSelectClassName = null;

    /**
     * 上次选中的主分类位置
     */
    private int lastMainPosition = -1;

    /**
     * 隐藏第二级分类需要操作的布局
     */
    private void hideSecondSelection() {
        ivClassSecond.setVisibility(View.GONE);
        tvSecondSelected.setVisibility(View.GONE);
    }

    /**
     * 配置更多列表的适配器
     */
    private void setupMoreAdapter() {
        // A fresh adapter replaces the old one, so switching main rows drops the previous
        // subcategory rows and selection before the new children load.
        moreAdapter = new ColumnClassAdapter();
        rvClassifyMoreList.setAdapter(moreAdapter);
        loadSecondLevelData();
    }

    /**
     * 显示第一级分类选中图片和文字
     */
    private void showFirstSelected(int pos) {
        // The header icon and label appear only in two-level mode; the text is set only for a
        // position of 0 or more, so a -1 from a failed name match shows the header without
        // changing its text.
        if (isContainSecond) {
            ivClassFirst.setVisibility(View.VISIBLE);
            tvFirstSelected.setVisibility(View.VISIBLE);
            if (mainAdapter.getItems() != null && mainAdapter.getItems().size() > 0) {
                if (pos >= 0) {
                    tvFirstSelected.setText(mainAdapter.getItem(pos).getName());
                }

            }
        }
    }

    /**
     * 载入第二级数据
     */
    private void loadSecondLevelData() {
        // Nothing to load until a main row is selected, which is the case when initView sets up
        // the second list before the response has filled the main list.
        if (mainAdapter.getSelectedPosition() < 0) {
            return;
        }
        // Children are plain name strings, so each is wrapped in a bean carrying only its name;
        // for example children [a, b] become two rows named a and b.
        List<String> list = mainAdapter.getItem(mainAdapter.getSelectedPosition()).getChildren();
        List<ColumnTeachChannelBean.MainRecommndChannelBean> mainList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ColumnTeachChannelBean.MainRecommndChannelBean bean = new ColumnTeachChannelBean.MainRecommndChannelBean();
                bean.setName(list.get(i));
                mainList.add(bean);
            }
        }
        // With no children the adapter keeps what it held, which after setupMoreAdapter is an
        // empty list; restoreSelection runs only when rows exist, so the saved names can match
        // them.
        if (mainList.size() > 0) {
            moreAdapter.setItems(mainList);
            restoreSelection();
        }
    }

    /**
     * 显示第二级分类选中图片和文字
     */
    private void showSecondSelected(int pos) {
        if (isContainSecond) {
            ivClassSecond.setVisibility(View.VISIBLE);
            tvSecondSelected.setVisibility(View.VISIBLE);
            if (moreAdapter.getItems() != null && moreAdapter.getItems().size() > 0) {
                if (pos >= 0) {
                    tvSecondSelected.setText(moreAdapter.getItem(pos).getName());
                }

            }
        }
    }

    /**
     * 设置之前选择过的项目
     *
     * @param adapter 哪个列表需要恢复之前选中的状态？
     * @param isMain  是否主分类列表？
     */
    private void selectMatchingItem(ColumnClassAdapter adapter, boolean isMain) {
        // Selects the first row whose name equals the saved first- or second-level name and
        // redraws the list; if no row matches, the adapter's selection is left as it was.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).getName()
                        .equals(isMain ? firstSelectClassName : secondSelectClassName)) {
                    adapter.setSelectedPosition(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 恢复之前选中的分类
     */
    private void restoreSelection() {
        // In single-level mode only the main list is restored. In two-level mode with a saved
        // subcategory this runs twice per load: first from the response while the second list is
        // still empty, so the second header shows without text, then from loadSecondLevelData once
        // the children are in place and the name can match.
        if (!isContainSecond) {
            if (firstSelectClassName != null && firstSelectClassName.length() > 0) {
                selectMatchingItem(mainAdapter, true);
            }
        } else {
            if (firstSelectClassName != null && firstSelectClassName.length() > 0) {
                selectMatchingItem(mainAdapter, true);
                showFirstSelected(mainAdapter.getSelectedPosition());
            }
            if (secondSelectClassName != null && secondSelectClassName.length() > 0) {
                selectMatchingItem(moreAdapter, false);
                showSecondSelected(moreAdapter.getSelectedPosition());
            }
        }
    }

    @Override
    public void bindView(View parent) {
        // Binding comes first because initView reads the list and header fields.
        unbinder = ButterKnife.bind(this, parent);
        initView();
    }

    private void initView() {
        model = new RRJModelImpl();
        mainAdapter = new ColumnClassAdapter();
        rvClassifyMainList.setAdapter(mainAdapter);
        rvClassifyMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选中主分类
                mainAdapter.setSelectedPosition(position);
                mainAdapter.notifyDataSetChanged();
                //显示选中的主分类图片和文字
                showFirstSelected(position);

                if (isContainSecond) {
                    // The second list is made visible on every tap in two-level mode, including
                    // taps on the row already chosen.
                    rvClassifyMoreList.setVisibility(View.VISIBLE);
                    //点了同一个主分类直接返回
                    if (position == lastMainPosition) {
                        return;
                    }
                    //清空第二级和第一级选中的名称
                    firstSelectClassName = null;
                    // Clearing both names stops restoreSelection, reached through
                    // setupMoreAdapter, from re-selecting a subcategory of the previously chosen
                    // main row.
                    secondSelectClassName = null;
                    //清空第二级选择的信息
                    hideSecondSelection();
                    //配置更多列表的适配器
                    setupMoreAdapter();
                    // lastMainPosition tracks the main row whose children fill the second list; it
                    // is set after they load, so the next tap on this same row takes the early
                    // return above and keeps its subcategory pick.
                    lastMainPosition = position;
                }
            }
        });
        rvClassifyMainList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        loadData();
        rvClassifyMoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a subcategory only records, highlights and displays it; the listener is
                // called when the confirm button is pressed.
                moreAdapter.setSelectedPosition(position);
                moreAdapter.notifyDataSetChanged();
                showSecondSelected(position);
            }
        });
        // Two-level mode starts with the second list hidden and the llSelect row shown; with a
        // preset subcategory name the list is shown at once and an empty moreAdapter is created so
        // the response handler has one to fill.
        if (isContainSecond) {
            rvClassifyMoreList.setVisibility(View.GONE);
            llSelect.setVisibility(View.VISIBLE);
            if (secondSelectClassName != null && secondSelectClassName.length() > 0) {
                rvClassifyMoreList.setVisibility(View.VISIBLE);
                setupMoreAdapter();
            }
        } else {
            rvClassifyMoreList.setVisibility(View.GONE);
            llSelect.setVisibility(View.GONE);
        }
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setFirstSelectClassName(String firstSelectClassName) {
        this.firstSelectClassName = firstSelectClassName;
    }

    /**
     * Read by initView, so it takes effect only when set before the views are bound.
     */
    public void setIsContainSecond(boolean containSecond) {
        isContainSecond = containSecond;
    }

    public void setSecondSelectClassName(String secondSelectClassName) {
        this.secondSelectClassName = secondSelectClassName;
    }

    public void setCallBackListener(SelectClassCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_column_class;
    }

    @OnClick({R.id.bt_sure, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                if (isContainSecond) {
                    // Both a main and a sub row must be selected; the moreAdapter null check
                    // covers the case where no main row was tapped and no subcategory name was
                    // preset.
                    if (mainAdapter.getSelectedPosition() >= 0 && moreAdapter != null && moreAdapter.getSelectedPosition() >= 0) {
                        callBackListener.onClassSelected(mainAdapter.getItem(mainAdapter.getSelectedPosition()),
                                isContainSecond ? moreAdapter.getItem(moreAdapter.getSelectedPosition()) : null);
                        this.dismiss();
                    } else {
                        ToastUtil.showToast("请选择分类");
                    }
                } else if (mainAdapter.getSelectedPosition() >= 0) {
                    // Single-level mode passes null as the subcategory, since isContainSecond is
                    // false in the ternary.
                    callBackListener.onClassSelected(mainAdapter.getItem(mainAdapter.getSelectedPosition()),
                            isContainSecond ? moreAdapter.getItem(moreAdapter.getSelectedPosition()) : null);
                    this.dismiss();
                } else {
                    ToastUtil.showToast("请选择分类");
                }
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    public void loadData() {
        model.getTeachChannels(new Callback<ColumnTeachChannelBean>() {
            @Override
            public void onResponse(Call<ColumnTeachChannelBean> call, Response<ColumnTeachChannelBean> response) {
                // A null label means onDestroyView has already unbound the views, so a response
                // arriving after the dialog closed is dropped before it touches them.
                if (tvFirstSelected == null) {
                    return;
                }
                if (response.body() != null) {
                    ColumnTeachChannelBean teachChannelBean = response.body();
                    List<ColumnTeachChannelBean.MainRecommndChannelBean> list = null;
                    // Only these three channel names are recognised; any other value leaves list
                    // null, so the main list is not filled.
                    if (channelType.equals("rrj")) {
                        list = teachChannelBean.getRrj();
                    } else if (channelType.equals("doudian")) {
                        list = teachChannelBean.getDoudian();
                    } else if (channelType.equals("wechat")) {
                        list = teachChannelBean.getWechat();
                    }
                    if (list != null && list.size() > 0) {
                        mainAdapter.setItems(list);
                        //恢复之前选中的分类
                        restoreSelection();
                    }
                    // With a preset subcategory the restored main row's children are loaded now,
                    // and lastMainPosition is synced to that row so re-tapping it keeps the
                    // restored pick instead of clearing it.
                    if (isContainSecond) {
                        //如果包含第二级分类列表，并且已经选中过第二级的名字
                        if (secondSelectClassName != null && secondSelectClassName.length() > 0) {
                            //载入第二级数据
                            loadSecondLevelData();
                            //更新上次主分类位置
                            lastMainPosition = mainAdapter.getSelectedPosition();
                        }
                    }
                } else {
                    // A response without a body empties the main list; the second list is left as
                    // it was.
                    ToastUtil.showToast("请求出错");
                    mainAdapter.clearItems();
                }
            }

            @Override
            public void onFailure(Call<ColumnTeachChannelBean> call, Throwable t) {
                ToastUtil.showToast("请求出错");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is the condition onResponse checks before using
        // them.
        unbinder.unbind();
    }

    /**
     * Backs both the main and the second list; it owns its item list, and the selected row is kept
     * as an index where -1 means none.
     */
    public class ColumnClassAdapter extends BaseAdapter {

        private int selectedPosition = -1;
        private List<ColumnTeachChannelBean.MainRecommndChannelBean> items;
        ContentViewHolder holder;

        public ColumnClassAdapter() {
            items = new ArrayList<>();
        }

        public List<ColumnTeachChannelBean.MainRecommndChannelBean> getItems() {
            return items;
        }

        public void clearItems() {
            items.clear();
            this.notifyDataSetChanged();
        }

        /**
         * The rows are copied into the adapter's own list, so the caller's list object is not
         * kept; null or empty input leaves the adapter empty.
         */
        public void setItems(List<ColumnTeachChannelBean.MainRecommndChannelBean> items) {
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
            this.notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Does not redraw; each caller follows it with notifyDataSetChanged.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ColumnTeachChannelBean.MainRecommndChannelBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_column_class, null);
                holder = new ContentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ContentViewHolder) convertView.getTag();
            }
            ColumnTeachChannelBean.MainRecommndChannelBean bean = items.get(position);
            holder.tvClassName.setText(bean.getName());
            // Colours are reset on every bind before the highlight is applied, because a recycled
            // row may still carry the selected colours from another position.
            holder.cvContainer.setBackgroundColor(0xffe7e7e7);
            holder.tvClassName.setTextColor(0xff191919);
            if (position == selectedPosition) {
                holder.cvContainer.setBackgroundColor(0xfffce1e1);
                holder.tvClassName.setTextColor(0xfffa5d5c);
            }
            return convertView;
        }

        public class ContentViewHolder {

            @BindView(R.id.cv_container)
            CardView cvContainer;
            @BindView(R.id.tv_class_name)
            TextView tvClassName;

            public ContentViewHolder(final View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void show(FragmentManager fragmentManager) {
    }

    /**
     * Receives the confirmed pick; subBean is null in single-level mode.
     */
    public interface SelectClassCallBackListener {
        void onClassSelected(ColumnTeachChannelBean.MainRecommndChannelBean mainBean, ColumnTeachChannelBean.MainRecommndChannelBean subBean);
    }
}
