/*
 * Shows a vertical list whose row 0 is a header holding a four-column grid of hot cities, followed
 * by one row per province. Each province row carries a pinyin initial that is visible only when it
 * differs from the row above. The fragment owns the province and hot-city lists, which are
 * supplied through setProvinces and setHotCities. It also owns an OnHotAddressListener that
 * receives taps on either a hot city or a province row. A tapped row's adapter position becomes
 * selectedPosition and is redrawn highlighted, and that position counts the header, so the first
 * province sits at 1.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CityBean;
import com.mellavio.renrenjiang.model.bean.Provices;
import com.mellavio.renrenjiang.mvp.dialog.SelectorAddressDialog;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.listener.RecyclerViewClickListener;
import com.mellavio.renrenjiang.ui.widget.MyRecyclerView;
import com.mellavio.renrenjiang.utils.PinyinUtils;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @purpose 省列表
 */
public class ProvinceFragment extends BaseFragment {

    private View rootView;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    /**
     * The adapter's rows are this list preceded by one empty Provices item that stands for the
     * header.
     */
    private List<Provices> provinces;
    /**
     * Read each time the header row is bound, so a list set later appears only on the next bind of
     * position 0.
     */
    private List<CityBean> hotCities;
    private AddressAdapter addressAdapter;
    private OnHotAddressListener hotAddressListener;
    /**
     * Adapter position of the highlighted province, or -1 for none. Because position 0 is the
     * header, province rows start at 1.
     */
    private int selectedPosition = -1;
    /**
     * Replaced by a new adapter every time the header row binds. The hot-grid click handler reads
     * this field at tap time, so it resolves taps against the most recently built grid.
     */
    private HotAddressAdapter hotAddressAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_address_list, null);
        // Binding must happen before initView, which uses rvAddressList immediately.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Empty defaults keep the header binding and addAll from receiving null when no setter ran
        // before the view was created.
        if (hotCities == null) {
            hotCities = new ArrayList<>();
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddressList.setLayoutManager(linearLayoutManager);
        addressAdapter = new AddressAdapter(getContext());
        rvAddressList.setAdapter(addressAdapter);

        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        // position 0 holds the hot-city header
        addressAdapter.add(0, new Provices());
        // Provinces follow the header, so list index i lands at adapter position i + 1.
        addressAdapter.addAll(provinces);


        RecyclerViewClickListener recyclerViewClickListener = new RecyclerViewClickListener(getContext(), new
                RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection changes only when a listener is set. notifyDataSetChanged redraws
                // every row, so the old highlight is removed as well as the new one drawn.
                if (hotAddressListener != null) {
                    hotAddressListener.onProvinceClick(addressAdapter.getItem(position));
                    selectedPosition = position;
                    addressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerViewClickListener.setPressedPosition(0);
        rvAddressList.addOnItemTouchListener(recyclerViewClickListener);

        rvAddressList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the list cannot scroll in either direction, the parent may take the
                // gesture; otherwise the list keeps it so its own scrolling is not taken away.
                // Returning false lets the RecyclerView still handle the touch.
                if (!rvAddressList.canScrollVertically(-1) && !rvAddressList.canScrollVertically(1)) {
                    rvAddressList.requestDisallowInterceptTouchEvent(false);
                } else {
                    rvAddressList.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * Lets the host set or clear the highlight, for example -1 to clear it. Before the view exists
     * the redraw is skipped, and the value is used when rows are first bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the reference and redraws nothing, so the grid picks it up the next time the
     * header row is bound.
     */
    public void setHotCities(List<CityBean> list) {
        hotCities = list;
    }

    /**
     * Rebuilds the rows with a fresh empty Provices at index 0 so the header stays at position 0;
     * a null list leaves only the header. Before onCreateView the list is only stored, and
     * initView adds it later.
     */
    public void setProvinces(List<Provices> list) {
        provinces = list;
        if (addressAdapter != null) {
            List<Provices> rows = new ArrayList<>();
            rows.add(new Provices());
            if (list != null) {
                rows.addAll(list);
            }
            addressAdapter.setList(rows);
        }
    }

    class AddressAdapter extends BaseRecyclerAdapter<Provices> {
        /**
         * View type codes: 1 for the header at position 0 and 0 for province rows.
         * onCreateViewHolder treats any type other than 0 as the header.
         */
        private int hotViewType = 1;
        private int addressViewType = 0;

        public AddressAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, Provices provices, int position) {
            if (getItemViewType(position) == hotViewType) {
//                热门
                HotViewHolder hotViewHolder = (HotViewHolder) holder;
                // Every bind of the header builds a new grid layout, a new HotAddressAdapter and a
                // new click listener. It then fills the grid from hotCities as that list stands at
                // that moment.
                final LinearLayoutManager layoutManager = new GridLayoutManager(ProvinceFragment.this.getContext(), 4);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                hotViewHolder.rvHot.setLayoutManager(layoutManager);
                hotAddressAdapter = new HotAddressAdapter(ProvinceFragment.this.getContext());
                hotViewHolder.rvHot.setAdapter(hotAddressAdapter);
                hotAddressAdapter.setList(hotCities);
                hotViewHolder.rvHot.addOnItemTouchListener(new RecyclerViewClickListener(ProvinceFragment.this.getContext(), new
                        RecyclerViewClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (hotAddressListener != null) {
                            // This position is the index inside the hot grid, not in the outer
                            // province list.
                            hotAddressListener.onHotCityClick(hotAddressAdapter.getItem(position), position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));

            } else {
//                省
                AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                addressViewHolder.tvAddressName.setText(provices.getName());
                // charAt(0) needs a non-empty name. The empty header item is never read here
                // because position 0 always takes the header branch.
                char firstLetter = provices.getName().charAt(0);
                // The first province always shows its initial. Later rows compare their initial's
                // pinyin with the row above and hide the label on a match. For example, if rows 2
                // and 3 give the same pinyin, row 3's label becomes INVISIBLE, which keeps its
                // space so the names stay aligned.
                if (position == 1) {
                    addressViewHolder.tvLetter.setVisibility(View.VISIBLE);
                    String pinyin = PinyinUtils.toLowerPinyin(firstLetter + "");
                    addressViewHolder.tvLetter.setText(pinyin);
                } else {
                    // Position 1 is handled above, so position - 1 here is never the header item.
                    char lastFirstLetter = getItem(position - 1).getName().charAt(0);
                    final String lowerPinyin = PinyinUtils.toLowerPinyin(lastFirstLetter + "");
                    if (lowerPinyin.equals(PinyinUtils.toLowerPinyin(firstLetter + ""))) {
                        addressViewHolder.tvLetter.setVisibility(View.INVISIBLE);
                    } else {
                        addressViewHolder.tvLetter.setVisibility(View.VISIBLE);
                        String pinyin = PinyinUtils.toLowerPinyin(firstLetter + "");
                        addressViewHolder.tvLetter.setText(pinyin);
                    }
                }

                // Both branches set visibility and color because holders are recycled and may
                // still show a previous row's highlight.
                if (selectedPosition == position) {
                    addressViewHolder.ivSelect.setVisibility(View.VISIBLE);
                    addressViewHolder.tvAddressName.setTextColor(Color.parseColor("#FA5D5C"));
                } else {
                    addressViewHolder.ivSelect.setVisibility(View.GONE);
                    addressViewHolder.tvAddressName.setTextColor(Color.parseColor("#202020"));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return hotViewType;
            }
            return addressViewType;

        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder baseRecyclerViewHolder;
            // Any view type other than the province type inflates the header layout.
            if (viewType == addressViewType) {
                View view = LayoutInflater.from(ProvinceFragment.this.getContext()).inflate(R.layout.item_address, parent, false);
                baseRecyclerViewHolder = new AddressViewHolder(view);

            } else {
                View view = LayoutInflater.from(ProvinceFragment.this.getContext()).inflate(R.layout.layout_hot_address, parent, false);
                baseRecyclerViewHolder = new HotViewHolder(view);
            }
            return baseRecyclerViewHolder;
        }

        class AddressViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.tv_letter)
            TextView tvLetter;
            @BindView(R.id.tv_address_name)
            TextView tvAddressName;
            @BindView(R.id.iv_select)
            ImageView ivSelect;

            public AddressViewHolder(View itemView) {
                super(itemView);
            }
        }

        class HotViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.ll_location)
            LinearLayout llLocation;
            @BindView(R.id.rv_hot)
            MyRecyclerView rvHot;

            public HotViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    class HotAddressAdapter extends BaseRecyclerAdapter<CityBean> {
        public HotAddressAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, CityBean cityBean, int position) {
            CityNameViewHolder cityNameViewHolder = (CityNameViewHolder) holder;
            // When the city name equals this fixed string, the cell shows the name of the province
            // in SelectorAddressDialog.provinces whose value equals the city's parent.
            if (cityBean.getName().equals("\u5e02\u8f96\u533a")) {
                // show the parent province's name instead
                if (Build.VERSION.SDK_INT < 24) {
                    Provices provices = null;
                    for (int i = 0; i < SelectorAddressDialog.provinces.size(); i++) {
                        if (SelectorAddressDialog.provinces.get(i).getValue().equals(cityBean.getParent())) {
                            provices = SelectorAddressDialog.provinces.get(i);
                            break;
                        }
                    }
                    cityNameViewHolder.tvAddress.setText(provices.getName());
                } else {
                    List<Provices> onell = SelectorAddressDialog.provinces.stream().filter(e -> e.getValue().equals(
                            cityBean.getParent())).collect(Collectors.toList());
                    cityNameViewHolder.tvAddress.setText(onell.get(0).getName());
                }
            } else {
                cityNameViewHolder.tvAddress.setText(cityBean.getName());
            }

        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A single cell layout serves every hot city, so viewType is not consulted.
            View view = LayoutInflater.from(ProvinceFragment.this.getContext()).inflate(R.layout.item_hot_address, parent, false);
            CityNameViewHolder cityNameViewHolder = new CityNameViewHolder(view);
            return cityNameViewHolder;
        }

        class CityNameViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
            @BindView(R.id.tv_address)
            TextView tvAddress;

            public CityNameViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * While this is null, both hot-city and province taps are dropped, and province taps also
     * leave the selection unchanged.
     */
    public void setOnHotAddressListener(OnHotAddressListener listener) {
        hotAddressListener = listener;
    }

    /**
     * The host receives a hot city with its grid index, or the Provices item of the tapped row.
     */
    public interface OnHotAddressListener {
        void onHotCityClick(CityBean cityBean, int position);

        void onProvinceClick(Provices provices);
    }
}
