/*
 * Shows a vertical, selectable list of counties grouped under pinyin initial headers and reports
 * the tapped name to a listener. The county list may be set before or after the view exists:
 * setCountyList stores it, and once onCreateView has bound the views and run initView, the adapter
 * is filled from the stored list. A tap records the row index in selectedPosition and redraws
 * every row, and the adapter reads that shared index to mark one row. Taps do nothing until
 * setSelectListener has supplied a listener.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CountysBean;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.listener.RecyclerViewClickListener;
import com.mellavio.renrenjiang.utils.PinyinUtils;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountysFragment extends BaseFragment {

    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    private AddressAdapter adapter;
    private View rootView;
    /**
     * -1 means no row is selected, because adapter positions start at 0 and so no row can match
     * it.
     */
    private int selectedPosition = -1;
    private OnSelectCountysListener selectListener;
    private List<CountysBean> countyList;

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddressList.setLayoutManager(manager);
        adapter = new AddressAdapter(getContext());
        rvAddressList.setAdapter(adapter);
        // With no stored list the adapter gets an empty one, so the list stays blank until
        // setCountyList is called.
        if (countyList == null) {
            countyList = new ArrayList<>();
        }
        adapter.addAll(countyList);

        rvAddressList.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                // With no listener set, a tap neither reports a name nor changes the selection.
                if (selectListener != null) {
                    selectListener.onCountySelected(adapter.getItem(position).getName());
                    selectedPosition = position;
                    // A full refresh is needed because both the previously selected row and the
                    // new one must be redrawn.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View childView, int position) {

            }
        }));

        rvAddressList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Asks parent views not to intercept the touch whenever the manager scrolls
                // vertically; returning false leaves the event to the list's normal handling.
                if (manager.canScrollVertically() == false) {
                    rvAddressList.requestDisallowInterceptTouchEvent(false);
                } else {
                    rvAddressList.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


    }

    /**
     * Can be called before the view exists; the index is kept and applied when rows are first
     * bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_address_list, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * The stored list is used by initView if the adapter does not exist yet; otherwise the
     * adapter's contents are replaced right away.
     */
    public void setCountyList(List<CountysBean> countyList) {
        this.countyList = countyList;
        if (adapter != null) {
            adapter.setList(countyList);
        }
    }

    public void setSelectListener(OnSelectCountysListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnSelectCountysListener {
        void onCountySelected(String name);
    }

    class AddressAdapter extends BaseRecyclerAdapter<CountysBean> {

        public AddressAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder viewHolder, final CountysBean countysBean, final int position) {
            AddressViewHolder holder = (AddressViewHolder) viewHolder;
            holder.tvAddressName.setText(countysBean.getName());
            // Assumes each county name has at least one character.
            char firstSpell = countysBean.getName().charAt(0);
            // The header letter shows on the first row and wherever a row's pinyin initial differs
            // from the row above; for initials a, a, b, headers appear on rows 0 and 2 only. Since
            // only the previous row is compared, grouping holds only if the list is ordered by
            // initial. INVISIBLE rather than GONE keeps the header's space, so row height stays
            // the same.
            if (position == 0) {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(PinyinUtils.toLowerPinyin("" + firstSpell));
            } else {
                String previousFirstSpell = PinyinUtils.toLowerPinyin("" + getItem(position - 1).getName().charAt(0));
                String currentFirstSpell = PinyinUtils.toLowerPinyin("" + firstSpell);
                if (previousFirstSpell.equals(currentFirstSpell)) {
                    holder.tvLetter.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvLetter.setVisibility(View.VISIBLE);
                    holder.tvLetter.setText(PinyinUtils.toLowerPinyin("" + firstSpell));

                }
            }

            // The selected row shows the icon and the highlight color, and every other row resets
            // both, because recycled holders keep whatever state they showed before.
            if (selectedPosition == position) {
                holder.ivSelect.setVisibility(View.VISIBLE);
                holder.tvAddressName.setTextColor(Color.parseColor("#FA5D5C"));
            } else {
                holder.ivSelect.setVisibility(View.GONE);
                holder.tvAddressName.setTextColor(Color.parseColor("#202020"));
            }
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(CountysFragment.this.getContext()).inflate(R.layout.item_address, viewGroup, false);
            return new AddressViewHolder(view);
        }

        class AddressViewHolder extends BaseRecyclerViewHolder {


            @BindView(R.id.tv_letter)
            TextView tvLetter;
            @BindView(R.id.tv_address_name)
            TextView tvAddressName;
            @BindView(R.id.iv_select)
            ImageView ivSelect;

            public AddressViewHolder(View view) {

                super(view);
            }

        }

    }

}
