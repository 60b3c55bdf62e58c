/*
 * Renders a product's spec choices as a list in which each spec gets a title row, a row holding a
 * nested list of its values, and a separator row. setDetailsBean must run first: it builds the row
 * descriptors in types, one selection slot per spec in options, and a map from joined value ids to
 * SKUs. Each nested CommodityPurchaseOptionsAdapter reads and writes the shared selection slots
 * and disables values for which every matching combination has a SKU with no stock. Selection
 * changes come back to onOptionChanged, which looks up the SKU for the current selections, hands
 * it to the listener and refreshes every nested list.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.mvp.listener.OnConfigurationClickListenner;
import com.mellavio.renrenjiang.mvp.listener.OnOptionsClickListenner;
import com.mellavio.renrenjiang.ui.myview.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnOptionsClickListenner {
    public static final  String TAG = "CommodityPurchaseAdapter";

    private static final int VIEW_TYPE_SEPARATOR = 0; // 分割线
    private static final int VIEW_TYPE_TITLE     = 1; // 商品规格：标题
    private static final int VIEW_TYPE_OPTIONS   = 2; // 规格选择（嵌套的可滚动视图）

    /**
     * One descriptor per row, three per spec in title, options, separator order, so spec i's
     * options row sits at position 3*i+1.
     */
    private List<CommodityPurchaseType> types       = new ArrayList<>();
    /**
     * Indexed by spec index, not row position; each slot holds that spec's current selection and
     * the nested adapter last built for it.
     */
    private List<CommodityPurchaseOption> options   = new ArrayList<>();

    private OnConfigurationClickListenner listener;
    /**
     * Keyed by each SKU's spec_detail_ids string; lookups join selected value ids with '#' in spec
     * order, so ids 12 and 7 produce the key '12#7'.
     */
    private   HashMap<String, ServicesDetailsBean.SkusBean> skuMap = new HashMap<>(); // <key, sku>
    private   ServicesDetailsBean                                 detailsBean;

    @Override
    public int getItemViewType (int position) {
        // The row kind comes straight from the descriptors built in setDetailsBean; before that
        // call there are no rows.
        return types.get(position).viewType;
    }

    /**
     * Describes one outer row: its layout kind, the spec it belongs to, and whether its nested
     * value adapter must be rebuilt. dirty starts true so the first bind of an options row always
     * builds an adapter.
     */
    public class CommodityPurchaseType {
        int viewType = 0;
        int specIndex = 0;
        boolean dirty = true;
    }

    /**
     * Selection state for one spec, shared by the outer adapter and the nested adapters;
     * setDetailsBean sets selectedIndex to -1 so each spec starts unselected.
     */
    public class CommodityPurchaseOption {
        /**
         * selectedIndex
         *
         * index into Values of Spec[specIndex], -1 if nothing is selected
         */
        int selectedIndex = 0;
        /**
         * The value adapter most recently built for this spec; onOptionChanged refreshes it and
         * onBindViewHolder compares it with what a recycled holder shows.
         */
        CommodityPurchaseOptionsAdapter adapter;

        public int getSelectedIndex () {
            return selectedIndex;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // Separator rows bind no views, so they use the plain ViewHolder.
        if (viewType == VIEW_TYPE_SEPARATOR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_separate_item, parent, false);
            return new ViewHolder(view);
        } else if (viewType == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_option_title_item, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == VIEW_TYPE_OPTIONS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commodity_purchase_adapter_item, parent, false);
            return new OptionsViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Colour and size are set on every bind so a recycled title holder always looks the
            // same.
            titleHolder.tvTitleName.setTextColor(Color.parseColor("#202020"));
            titleHolder.tvTitleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleHolder.tvTitleName.setText(detailsBean.getSpecs().get(types.get(position).specIndex).getName());
        } else if (getItemViewType(position) == VIEW_TYPE_OPTIONS) {
            OptionsViewHolder optionsHolder = (OptionsViewHolder) holder;
            // The value adapter is rebuilt for a holder without one, a dirty row, or a holder whose
            // adapter is not this spec's. Otherwise the holder keeps the adapter it already has.
            if (optionsHolder.recyclerView.getAdapter() == null || types.get(position).dirty
                    || optionsHolder.recyclerView.getAdapter() != options.get(types.get(position).specIndex).adapter) {
                // Cleared before building so later binds of this row reuse the adapter while the
                // holder still shows it.
                types.get(position).dirty = false;
                // Value names are collected in spec order, so position j in the nested list is
                // value j of the spec, the same index selectedIndex stores.
                List<String> values = new ArrayList<>();
                for (int i = 0; i < detailsBean.getSpecs().get(types.get(position).specIndex).getValues().size(); i++) {
                    values.add(detailsBean.getSpecs().get(types.get(position).specIndex).getValues().get(i).getName());
                }
                CommodityPurchaseOptionsAdapter adapter = new CommodityPurchaseOptionsAdapter();
                adapter.setValues(values);
                adapter.setSpecIndex(types.get(position).specIndex);
                // Every nested list reports its selection changes to this outer adapter.
                adapter.setListener(CommodityPurchaseAdapter.this);
                optionsHolder.setAdapter(adapter);

                // Recording the adapter on the spec's slot lets onOptionChanged refresh it and
                // lets the check above spot a holder recycled from another spec.
                options.get(types.get(position).specIndex).adapter = adapter;

                optionsHolder.recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemCount () {
        return types.size();
    }

    public void setListener (OnConfigurationClickListenner listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder (View itemView) {
            super(itemView);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_name)
        TextView tvTitleName;

        public TitleViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        CommodityPurchaseOptionsAdapter adapter;

        public OptionsViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nested scrolling is off so the value list does not scroll separately from the outer
            // list.
            recyclerView.setLayoutManager(new FlowLayoutManager(true));
            recyclerView.setNestedScrollingEnabled(false);
        }

        public void setAdapter (CommodityPurchaseOptionsAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public ServicesDetailsBean getDetailsBean () {
        return detailsBean;
    }

    public void setDetailsBean (ServicesDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
        // Nothing is built when the bean or its spec list is null, leaving the list empty.
        if (this.detailsBean != null && this.detailsBean.getSpecs() != null) {

            for (int i = 0; i < this.detailsBean.getSpecs().size(); i++) {
                // For two specs this appends title0, options0, separator0, title1, options1,
                // separator1.
                CommodityPurchaseType typeTitle = new CommodityPurchaseType();
                typeTitle.viewType = VIEW_TYPE_TITLE;
                typeTitle.specIndex = i;
                types.add(typeTitle);

                CommodityPurchaseType typeOption = new CommodityPurchaseType();
                typeOption.viewType = VIEW_TYPE_OPTIONS;
                typeOption.specIndex = i;
                types.add(typeOption);

                CommodityPurchaseType typeLine = new CommodityPurchaseType();
                typeLine.viewType = VIEW_TYPE_SEPARATOR;
                typeLine.specIndex = i;
                types.add(typeLine);

                CommodityPurchaseOption opt = new CommodityPurchaseOption();
                opt.selectedIndex = -1;
                options.add(opt);
            }

            // A later SKU with the same spec_detail_ids replaces an earlier one in the map.
            for (int i = 0; i < this.detailsBean.getSkus().size(); i++) {
                skuMap.put(this.detailsBean.getSkus().get(i).getSpec_detail_ids(), this.detailsBean.getSkus().get(i));
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public void onOptionChanged (int specIndex, int valueIndex, boolean clicked) {
        // The key is built from the current selections alone, not from specIndex or valueIndex:
        // spec 0's value id, then '#' plus the id of each later selected spec. With spec 0 at id
        // 12 and spec 1 at id 7 it is '12#7'; with spec 0 unselected and spec 1 at 7 it is '#7'.
        String key = "";
        // sku key
        if (options.get(0).selectedIndex >= 0 && options.get(0).selectedIndex >= 0) {
            key += detailsBean.getSpecs().get(0).getValues().get(options.get(0).selectedIndex).getId();
        }
        for (int i = 1; i < options.size(); i++) {
            if (options.get(i).selectedIndex >= 0) {
                key += "#" + detailsBean.getSpecs().get(i).getValues().get(options.get(i).selectedIndex).getId();
            }
        }

        ServicesDetailsBean.SkusBean sku = skuMap.get(key);
        // The listener receives null when no SKU has this key.
        listener.onSkuSelected(sku);

        // clicked is false when a nested bind has just cleared a selection that became
        // unavailable, so the refresh below runs only for user clicks and not while a nested list
        // is binding.
        if (clicked) {
            // Every spec's list is refreshed because a change in one spec can enable or disable
            // values in all the others; slots whose row has not been bound yet have no adapter.
            for (int i = options.size() - 1; i >= 0; i--) {
                if (options.get(i).adapter != null) {
                    options.get(i).adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns the live list, so callers see the current selections.
     */
    public List<CommodityPurchaseOption> getOptions () {
        return options;
    }

    /**
     * Shows one spec's values as selectable items, reading and writing the shared selection slot
     * at specIndex and deciding on each bind whether a value can still lead to an in-stock SKU
     * given the other specs' selections.
     */
    public class CommodityPurchaseOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final String tag = CommodityPurchaseOptionsAdapter.class.getSimpleName();
        private OnOptionsClickListenner listener;
        private int               specIndex = 0;
        private List<String>      values;

        {
            values = new ArrayList<>();
        }

        /**
         * 检查是否有库存
         */
        private boolean checkStockPath (int spec, String key, int specIndex, int valueIndex) {
            // 遍历所有的指标选项，如果没有指定某一个指标的值（未选择规格），则调用自身继续向下查找
            // 从0指标向下查找
            if (spec >= options.size()) {
                // Only reached if called with a spec past the last one; recursive calls stop at
                // the last spec.
                return false;
            } else if (specIndex == spec) {
                // 已经指定了这一个指标的值，不用遍历，调用自身检查下一个指标
                key = key + "#" + detailsBean.getSpecs().get(spec).getValues().get(valueIndex).getId();
                // For the spec under test, the candidate valueIndex stands in for whatever that
                // spec currently has selected.
                if (spec >= options.size() - 1) {
                    // 已经是最后一个指标，开始检查是否有库存
                    ServicesDetailsBean.SkusBean sku = skuMap.get(key);
                    // A combination with no SKU entry counts as available; only a listed SKU whose
                    // stock is 0 or less blocks it.
                    return sku == null || sku.getStock_num() > 0;
                } else {
                    // 检查下一个指标
                    return checkStockPath(spec + 1, key, specIndex, valueIndex);
                }
            } else if (options.get(spec).selectedIndex >= 0) {
                // 当前指标：已指定指标的值，添加进key
                // 检查下一个指标的所有值（递归）
                key = key + "#" + detailsBean.getSpecs().get(spec).getValues().get(options.get(spec).selectedIndex).getId();
                if (spec >= options.size() - 1) {
                    // 当前指标：已经是最后一个指标，开始检查是否有库存
                    ServicesDetailsBean.SkusBean sku = skuMap.get(key);
                    return sku == null || sku.getStock_num() > 0;
                } else {
                    // 当前指标：已指定指标的值，检查下一个指标
                    return checkStockPath(spec + 1, key, specIndex, valueIndex);
                }
            } else {
                // 当前指标：遍历当前指标所有的值，检查下一个指标的所有值（递归）
                for (int j = 0; j < detailsBean.getSpecs().get(spec).getValues().size(); j++) {
                    // Unselected specs branch over every value depth-first, stopping at the first
                    // available full key; with spec 0 at id 12, spec 1 unselected with ids 3 and
                    // 4, and spec 2 at id 9, it tries '12#3#9' and then '12#4#9'.
                    String nextKey = key + "#" + detailsBean.getSpecs().get(spec).getValues().get(j).getId();
                    if (spec >= options.size() - 1) {
                        // 当前指标：已经是最后一个指标，开始检查是否有库存
                        ServicesDetailsBean.SkusBean sku = skuMap.get(nextKey);
                        if (sku == null || sku.getStock_num() > 0) {
                            return true;
                        }
                    } else {
                        // 检查下一个指标
                        if (checkStockPath(spec + 1, nextKey, specIndex, valueIndex)) {
                            return true;
                        }
                    }
                }
                // No value of this spec leads to an available key.
                return false;
            }
        }

        /**
         * 对选项的可用性检查
         * 在用户选择了不同指标后，可能有的选项在sku中不存在或sku中已无库存，这种选项需要被禁用
         *
         * @param specIndex  指标 - 改变的指标
         * @param valueIndex 指标值 - 改变的指标值
         * @return true 该选项可用，否则不可用
         */
        private boolean checkOptionAvailable (int specIndex, int valueIndex) {
            // A single spec needs no recursion: its key is the value id alone, with no '#',
            // matching the key onOptionChanged builds for one spec.
            if (options.size() == 1) {
                // 只有一个指标
                String key = "" + detailsBean.getSpecs().get(0).getValues().get(valueIndex).getId();
                ServicesDetailsBean.SkusBean sku = skuMap.get(key);
                return sku == null || sku.getStock_num() > 0;
            } else {
                // Spec 0 begins every key, so it is settled here as the candidate value, the
                // current selection, or each value in turn, before checkStockPath walks the specs
                // from 1.
                if (specIndex == 0) {
                    // 当前指标：0指标值改变，开始向下一个指标检查
                    return checkStockPath(1, detailsBean.getSpecs().get(0).getValues().get(valueIndex).getId() + "", specIndex, valueIndex);
                }
                if (options.get(0).selectedIndex >= 0) {
                    // 当前指标：已指定0指标的值，开始向下一个指标检查
                    return checkStockPath(1, detailsBean.getSpecs().get(0).getValues().get(options.get(0).selectedIndex).getId() + "", specIndex, valueIndex);
                }
                // 当前指标：未指定0指标的值，开始遍历0指标下的所有值，向下一个指标检查
                for (int i = 0; i < detailsBean.getSpecs().get(0).getValues().size(); i++) {
                    // One value of spec 0 leading to an available key is enough.
                    if (checkStockPath(1, detailsBean.getSpecs().get(0).getValues().get(i).getId() + "", specIndex, valueIndex)) {
                        return true;
                    }
                }
                return false;
            }
        }

        @Override
        public int getItemViewType (int position) {
            return 0;
        }

        @Override
        public int getItemCount () {
            return values.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commodity_purchase_options_adapter_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            boolean disabled = false;
            // Availability is recomputed on every bind, so disabling follows the latest selections
            // after onOptionChanged refreshes the lists.
            if (!checkOptionAvailable(specIndex, position)) {
                disabled = true;
                // A selected value that has become unavailable is cleared and reported with
                // clicked false, so the listener gets the updated SKU without starting another
                // round of refreshes.
                if (options.get(specIndex).selectedIndex == position) {
                    options.get(specIndex).selectedIndex = -1;
                    listener.onOptionChanged(specIndex, position, false);
                }
                itemHolder.tvText.setTextColor(Color.parseColor("#bababa"));
                itemHolder.tvText.setBackgroundResource(R.drawable.shape_f5f5f5_radius_5);
            } else {
                // Enabled values use the plain style unless they are this spec's current
                // selection, which gets the highlighted style.
                if (position != options.get(specIndex).selectedIndex) {
                    itemHolder.tvText.setTextColor(Color.parseColor("#202020"));
                    itemHolder.tvText.setBackgroundResource(R.drawable.shape_f5f5f5_radius_5);
                } else {
                    itemHolder.tvText.setTextColor(Color.parseColor("#FA5D5C"));
                    itemHolder.tvText.setBackgroundResource(R.drawable.bg_stroke_redfa5);
                }
            }

            itemHolder.tvText.setText(values.get(position));
            // The click handler uses this bind-time snapshot, so a value stays unclickable until
            // its list is bound again.
            final boolean isDisabled = disabled;
            itemHolder.tvText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // Clicking an enabled unselected value selects it and clicking the selected
                    // one clears it to -1; clicks on disabled values change nothing.
                    if (options.get(specIndex).selectedIndex != position && !isDisabled) {
                        options.get(specIndex).selectedIndex = position;
                        listener.onOptionChanged(specIndex, position, true);
                    } else if (options.get(specIndex).selectedIndex == position && !isDisabled) {
                        options.get(specIndex).selectedIndex = -1;
                        listener.onOptionChanged(specIndex, position, true);
                    }
                }
            });
        }

        public void setListener (OnOptionsClickListenner listener) {
            this.listener = listener;
        }

        public void setSpecIndex (int specIndex) {
            this.specIndex = specIndex;
        }

        /**
         * Redraws at once; the outer bind passes a freshly built list for the spec before setting
         * specIndex.
         */
        public void setValues (List<String> values) {
            this.values = values;
            notifyDataSetChanged();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_text)
            TextView tvText;

            public ItemViewHolder (View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
