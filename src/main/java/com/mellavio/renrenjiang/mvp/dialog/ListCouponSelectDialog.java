/*
 * Bottom dialog that shows a list of coupons, each with a use or give action, and reports the
 * chosen coupon to a CouponItemActionListen. Data given through setData is kept in dataList, so
 * coupons set before the view exists are applied in initView and later ones go to the adapter
 * directly. ListSelectAdapter builds each row through a recycled ContentViewHolder and shows
 * either a discount or an amount. A tap on use or give calls the listener, when one is set, and
 * then closes the dialog.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择对话框
 */
public class ListCouponSelectDialog extends BaseBottomDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_classify_main_list)
    ListView rvClassifyMainList;
    private ListSelectAdapter adapter;
    Unbinder unbinder;
    private CouponItemActionListen actionListener;
    private List<Double12Bean.ListBean> dataList;

    private void initView() {
        adapter = new ListSelectAdapter();
        // Covers data that arrived through setData before the view was bound.
        if (dataList != null && !dataList.isEmpty())
            this.adapter.setItems(dataList);
        rvClassifyMainList.setAdapter(adapter);
        rvClassifyMainList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    public CouponItemActionListen getActionListener() {
        return actionListener;
    }

    public void setActionListener(CouponItemActionListen actionListener) {
        this.actionListener = actionListener;
    }

    /*
    设置需要显示的数据
     */
    public void setData(List<Double12Bean.ListBean> dataList) {
        this.dataList = dataList;
        // Before bindView the adapter does not exist; the list is kept in dataList and applied by
        // initView.
        if (adapter == null) return;
        adapter.setItems(dataList);
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        initView();
    }

    @Override
    public void show(FragmentManager childFragmentManager) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in bindView; bindView must have run first, as unbinder is null
        // until then.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_coupon_select_list;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface CouponItemActionListen {
        void onUse(Double12Bean.ListBean bean);

        void onGive(Double12Bean.ListBean bean);
    }

    public class ListSelectAdapter extends BaseAdapter {
        private List<Double12Bean.ListBean> items;
        private int selectedPosition = -1;
        /**
         * One field reused by every getView call, pointing at the holder of the row being filled.
         */
        ContentViewHolder holder;

        public ListSelectAdapter() {
            this.items = new ArrayList<>();
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public Double12Bean.ListBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change when the list is replaced.
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        private void onUseClick(Double12Bean.ListBean data, View view) {
            if (actionListener != null)
                actionListener.onUse(data);
            // The dialog closes after any use tap, whether or not a listener is set.
            dismiss();
        }

        private void onGiveClick(Double12Bean.ListBean data, View view) {
            Log.d("TAG", "getView: ");
            if (actionListener != null)
                actionListener.onGive(data);
            dismiss();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its holder stored as the tag; a recycled row gets its
            // holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_coupon_select_list, null);
                holder = new ContentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ContentViewHolder) convertView.getTag();
            }
            Double12Bean.ListBean item = items.get(position);
            // An id of 0 shows only the give button; any other id shows only the use button.
            if (item.getId() == 0) {
                holder.useTv.setVisibility(View.GONE);
                holder.giveTv.setVisibility(View.VISIBLE);
            } else {
                holder.useTv.setVisibility(View.VISIBLE);
                holder.giveTv.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind so a recycled row acts on its current item,
            // not on the one it showed before.
            holder.useTv.setOnClickListener(v -> this.onUseClick(item, v));
            holder.giveTv.setOnClickListener(v -> this.onGiveClick(item, v));
            // The deadline is multiplied by 1000, so it is taken in seconds and formatted in
            // milliseconds.
            String format = DateUtil.formatWithDefaultLocale(item.getDeadline() * 1000L, "yyyy-MM-dd HH:mm");
            holder.dateTv.setText(format);
            holder.nameTv.setText(item.getTarget_title());
            double exemption_scale = item.getExemption_scale();
            if (exemption_scale > 0) {
                // A scale of 0.2 gives 10 - 2 = 8, shown with at most one decimal and followed by
                // 折.
                String prefix = SysUtil.formatDoubleMax1Decimal(10 - exemption_scale * 10) + "折";
                SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
                //设置字体大小（绝对值，单位：dip）
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);
                // Only the last character, 折, is drawn at 18 dip.
                builder.setSpan(span, prefix.length() - 1, prefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.priceTv.setText(builder);
            } else {
                // Without a discount the amount is shown with at most two decimals after ¥, and
                // only the ¥ sign gets the 25 dip size.
                String price = "¥" + SysUtil.formatDoubleMax2Decimals(item.getAmount());
                SpannableStringBuilder builder = new SpannableStringBuilder(price);
                //设置字体大小（绝对值，单位：dip）
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(25, true);
                builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.priceTv.setText(builder);
            }
            return convertView;
        }


        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setItems(List<Double12Bean.ListBean> items) {
            // The list is copied into the adapter's own list, so a null or empty argument leaves
            // the adapter empty.
            this.items.clear();
            if (items != null && items.size() > 0)
                this.items.addAll(items);
            notifyDataSetChanged();
        }

        public class ContentViewHolder {
            @BindView(R.id.use_tv)
            View useTv;
            @BindView(R.id.give_tv)
            View giveTv;
            @BindView(R.id.price_tv)
            TextView priceTv;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.date_tv)
            TextView dateTv;

            public ContentViewHolder(final View itemView) {
                // Binding happens once per inflated row view; recycled rows reuse this holder
                // through the view tag.
                ButterKnife.bind(this, itemView);
            }


        }
    }
}
