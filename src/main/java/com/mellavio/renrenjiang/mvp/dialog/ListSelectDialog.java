/*
 * A dialog that lists id/title items, lets the user pick one row and, on confirm, passes the
 * chosen item to a callback. setDataSource may run before or after the view is bound: it stores
 * the items and a selected position, and bindView then runs initView to build the adapter from
 * them, while a later call updates the existing adapter in place. The selection lives both in the
 * dialog's selectedPosition and in the adapter's selectedIndex, and the confirm button reads only
 * the adapter's index. Items count as equal when their ids match.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ListSelectDialog extends BaseBottomDialog {


    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.rv_classify_main_list) ListView rvClassifyMainList;
    @BindView(R.id.bt_sure) Button btSure;

    private SelectClassCallBackListener callBackListener;

    private ListSelectAdapter adapter;
    private ListSelectItem selectedItem = null;
    /**
     * Index into items, with -1 meaning nothing chosen; it is copied to the adapter in initView
     * and setDataSource.
     */
    private int selectedPosition = -1;
    Unbinder unbinder;
    private List<ListSelectItem> items;

    // Marks the adapter row that equals the currently selected item.
    private void highlightItem(ListSelectAdapter adapter, boolean isFirst) {

        // A null or empty list leaves the adapter's selection unchanged.
        if (adapter.getItems() == null || adapter.getItems().size() <= 0){
            return;
        }


        // With duplicate ids, the first matching row is the one selected.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            ListSelectItem item = adapter.getItems().get(i);
            if (item.equals(selectedItem)) {
                adapter.setSelectedIndex(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    private void highlightSelected() {
        if (selectedItem != null) {
            highlightItem(adapter, true);
        }
    }

    @Override public void show(FragmentManager childFragmentManager) {

    }

    private void initView() {
        adapter = new ListSelectAdapter( );
        // With a null or empty list the adapter keeps its own empty list.
        if (items != null && !items.isEmpty()){
            adapter.setItems(items);
        }
        // Applies a selection stored by setDataSource before the view existed.
        adapter.setSelectedIndex(selectedPosition);
        rvClassifyMainList.setAdapter(adapter);
        rvClassifyMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is updated before the early return, so tapping the current row
                // still redraws it. Example: selectedPosition 2, tap row 2 → adapter index 2,
                // return; tap row 4 → adapter index 4 and selectedPosition 4.
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                if (position == selectedPosition)return;
                selectedItem = null;
                selectedPosition = position;

            }
        });
        rvClassifyMainList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);


    }

    public void setDataSource(List<ListSelectItem> dataSource, ListSelectItem selectItem) {
        this.items = dataSource;
        // contains and indexOf use the id-based equals. dataSource must be non-null when
        // selectItem is given. If selectItem is absent, the previous selectedPosition is kept
        // while it is still inside the new list, and is cleared otherwise.
        if (selectItem != null && dataSource.contains(selectItem)){
            selectedPosition = dataSource.indexOf(selectItem);
        } else if (dataSource == null || selectedPosition >= dataSource.size()) {
            selectedPosition = -1;
        }
        // Before bindView there is no adapter; the stored values are applied later by initView.
        if (adapter == null)return;
        // The index is set before setItems because setItems calls notifyDataSetChanged, so the
        // redraw already uses the new index.
        adapter.setSelectedIndex(selectedPosition);
        adapter.setItems(dataSource);
        highlightSelected();
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_listclass ;
    }

    @Override public void bindView(View v) {
        // Must come before initView, which uses rvClassifyMainList.
        unbinder = ButterKnife.bind(this, v);
        initView();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in bindView, so this relies on bindView having run.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_close, R.id.bt_sure}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_sure:

                // With index -1 a toast is shown and the dialog stays open; with index 3 the
                // callback, if set, gets getItem(3) and the dialog closes.
                if (adapter.getSelectedIndex() >= 0) {
                    if (callBackListener != null){
                        callBackListener.onClassSelected(adapter.getItem(adapter.getSelectedIndex()));
                    }
                    dismiss();
                } else {
                    ToastUtil.showToast("请选择分类");
                }
                break;
        }
    }


    public void setCallBackListener(SelectClassCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public class ListSelectAdapter extends BaseAdapter {

         /**
          * Scratch holder for getView; each row's own holder lives in its view tag.
          */
         ContentViewHolder holder;
        private int selectedIndex = -1;
        /**
         * The adapter owns this list; setItems copies into it, so later changes to the caller's
         * list are not seen.
         */
        private List<ListSelectItem> items = new ArrayList<>();


        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override public ListSelectItem getItem(int position) {
            return items.get(position);
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public List<ListSelectItem> getItems() {
            return items;
        }

        public void setItems(List<ListSelectItem> data) {
            items.clear();
            if (data != null && data.size() > 0) {
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        /**
         * Does not notify; callers follow it with notifyDataSetChanged or setItems.
         */
        public void setSelectedIndex(int position) {
            this.selectedIndex = position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled row views carry their holder in the tag, so inflating and binding happen
            // once per row view.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_listclass, null);
                holder = new ContentViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ContentViewHolder) convertView.getTag();
            }

            ListSelectItem item = items.get(position);

            holder.tvClassName.setText(item.title);
            // Colors are reset on every call because a recycled view may still show the selected
            // colors of another row.
            holder.cvContainer.setBackgroundColor(0xFFE7E7E7);
            holder.tvClassName.setTextColor(0xFF191919);

            // Only the row at selectedIndex gets the selected colors; -1 matches no row.
            if (position == selectedIndex) {
                holder.cvContainer.setBackgroundColor(0xFFFCE1E1);
                holder.tvClassName.setTextColor(0xFFFA5D5C);
            }

            return convertView;
        }



        public  class ContentViewHolder {
            @BindView(R.id.cv_container)CardView cvContainer;
            @BindView(R.id.tv_className)TextView tvClassName;
            public ContentViewHolder(final View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }


    }

    public interface SelectClassCallBackListener {
        void onClassSelected(ListSelectItem listSelectItem);
    }

    public static class ListSelectItem {
        private String id;
        private String title;

        public ListSelectItem(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Only id is compared, so items with the same id and different titles are equal; contains,
         * indexOf and highlightItem rely on this.
         */
        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListSelectItem that = (ListSelectItem) o;
            return id.equals(that.id);
        }
    }

}
