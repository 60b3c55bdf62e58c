/*
 * Shows a list of cities whose rows carry a letter header and a selection mark. setCities may be
 * called before or after the view exists: the list is kept in cities and copied into the adapter
 * once initView builds it. A tap passes the city to the registered listener, stores its position
 * and redraws every row so only that row is highlighted. A row shows the letter header only when
 * the pinyin of its first character differs from the previous row's.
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
import com.mellavio.renrenjiang.model.bean.CityBean;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.listener.RecyclerViewClickListener;
import com.mellavio.renrenjiang.utils.PinyinUtils;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CitysFragment extends BaseFragment {
  @BindView(R.id.rv_address_list)
  RecyclerView rvAddressList;

  private View rootView;
  /**
   * -1 matches no adapter position, so no row is highlighted until a tap or a call to
   * setSelectedPosition.
   */
  private int selectedPosition = -1;
  private OnSelectCityListener selectCityListener;
  private AddressAdapter adapter;
  private List<CityBean> cities;

  private void initView() {
    // 设置RecyclerView的布局管理器和适配器
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvAddressList.setLayoutManager(linearLayoutManager);
    adapter = new AddressAdapter(getContext());
    rvAddressList.setAdapter(adapter);
    // Cities set before the view was created are added here, and a null list becomes an empty one.
    if (cities == null) {
      cities = new ArrayList<>();
    }
    adapter.addAll(cities);
    rvAddressList.addOnItemTouchListener(new RecyclerViewClickListener(getContext(), new RecyclerViewClickListener.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        if (selectCityListener != null) {
          selectCityListener.onCitySelected(adapter.getItem(position));
        }
        selectedPosition = position;
        // Redrawing all rows clears the highlight from the previously selected row.
        adapter.notifyDataSetChanged();
      }

      @Override
      public void onItemLongClick(View view, int position) {

      }
    }));
    rvAddressList.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // With the vertical orientation set above, this is true, so the parent is asked not to
        // intercept the gesture. Returning false lets the RecyclerView still handle the event.
        if (!linearLayoutManager.canScrollVertically()) {
          rvAddressList.requestDisallowInterceptTouchEvent(false);
        } else {
          rvAddressList.requestDisallowInterceptTouchEvent(true);
        }
        return false;
      }
    });
  }

  /**
   * Only stores the value; rows change on the next rebind.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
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

  public void setCities(List<CityBean> cities) {
    this.cities = cities;
    // Before onCreateView the adapter is null, and initView picks up the stored list instead.
    if (adapter != null) {
      adapter.setList(cities);
    }
  }

  public void setOnSelectCityListener(OnSelectCityListener listener) {
    selectCityListener = listener;
  }

  public interface OnSelectCityListener {
    void onCitySelected(CityBean city);
  }

  class AddressAdapter extends BaseRecyclerAdapter<CityBean> {

    public AddressAdapter(Context context) {
      super(context);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, CityBean cityBean, int position) {
      AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
      addressViewHolder.tvAddressName.setText(cityBean.getName());
      // Reads the first character, so a city name must be non-empty.
      char pinyin1 = cityBean.getName().charAt(0);
      if (position == 0) {
        addressViewHolder.tvLetter.setVisibility(View.VISIBLE);
        addressViewHolder.tvLetter.setText(PinyinUtils.toLowerPinyin(pinyin1 + ""));
      } else {
        CityBean prev = getItem(position - 1);
        char pinyin2 = prev.getName().charAt(0);
        if (PinyinUtils.toLowerPinyin(pinyin2 + "").equals(PinyinUtils.toLowerPinyin(pinyin1 + ""))) {
          // INVISIBLE keeps the header's space, so names stay aligned with rows that show a
          // letter. Example: when two consecutive cities' first characters give the same pinyin,
          // only the first of them shows the letter.
          addressViewHolder.tvLetter.setVisibility(View.INVISIBLE);
        } else {
          addressViewHolder.tvLetter.setVisibility(View.VISIBLE);
          addressViewHolder.tvLetter.setText(PinyinUtils.toLowerPinyin(pinyin1 + ""));
        }
      }
      // Both branches set their state every time because holders are recycled and would otherwise
      // keep the previous row's look.
      if (selectedPosition == position) {
        addressViewHolder.ivSelect.setVisibility(View.VISIBLE);
        addressViewHolder.tvAddressName.setTextColor(Color.parseColor("#FA5D5C"));
      } else {
        addressViewHolder.ivSelect.setVisibility(View.GONE);
        addressViewHolder.tvAddressName.setTextColor(Color.parseColor("#202020"));
      }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // 创建ViewHolder视图
      View inflate = LayoutInflater.from(CitysFragment.this.getContext()).inflate(R.layout.item_address, parent, false);
      return new AddressViewHolder(inflate);
    }

    class AddressViewHolder extends BaseRecyclerViewHolder {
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
  }
}
