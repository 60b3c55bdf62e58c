/*
 * Shows a bottom sheet where the user picks a gift from a grid and a payment channel, then pays.
 * The view model is created in the constructor and exposed through getViewModel. Its gift list
 * LiveData feeds the adapter. selectedPosition is shared by the adapter's click handler and the
 * send button. The button passes the item at that position to pingPay and then dismisses.
 * Orientation sets the grid to 8 or 4 columns and the sheet height to 220 or 352 dp. The layout
 * manager is rebuilt when the configuration changes.
 */
package com.mellavio.renrenjiang.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.databinding.DialogHotGiftBinding;
import com.mellavio.renrenjiang.databinding.ItemHotGiftBinding;
import com.mellavio.renrenjiang.model.bean.HotGiftBean;
import com.mellavio.renrenjiang.model.bean.HotGiftBottomDialogViewModel;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HotGiftBottomDialog extends BaseBottomSheetDialog {
    public static final String TAG = "HotGiftBottomDialog";
    private HotGiftBottomDialogViewModel viewModel;
    private DialogHotGiftBinding binding;
    private HotGiftAdapter adapter;
    /**
     * Starts at 0, so the first gift is shown as selected until the user taps another.
     */
    private int selectedPosition;

    public HotGiftBottomDialog() {
        viewModel = new HotGiftBottomDialogViewModel();
    }

    private void initView() {
        setupLayoutManager();
        adapter = new HotGiftAdapter(getActivity());
        // The adapter is attached before the list is observed, so the first update has somewhere
        // to go.
        binding.giftList.setAdapter(adapter);

        // The observer is tied to this dialog's view lifecycle. Each list
        // update replaces the adapter's data.
        viewModel.getmHotGiftBeanList().observe(getViewLifecycleOwner(), new Observer<List<HotGiftBean>>() {
            @Override
            public void onChanged(List<HotGiftBean> hotGiftBeans) {
                adapter.setList(hotGiftBeans);
            }
        });
        // The observer is registered before the load is started, so the loaded list reaches the
        // adapter.
        viewModel.getGiftList();

        binding.giftTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Other ids leave the current payment channel unchanged.
            switch (checkedId){
                case R.id.rb_alipay:
                    viewModel.setPayChannel("alipay");
                    break;
                case R.id.rb_wexin:
                    viewModel.setPayChannel("wx");
                    break;
            }
            }
        });

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.pingPay(adapter.getItem(selectedPosition));
                dismiss();//关闭底部页面
            }
        });

        setFullscreen(false);
    }

    private void setupLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so one variable covers both spans. With
        // vertical orientation the span count is the number of columns.
        LinearLayoutManager layoutManager = null;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(getActivity(), 8);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 4);
        }
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.giftList.setLayoutManager(layoutManager);
    }

    @Override
    protected int getHeight() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ScreenUtil.dpToPx(220, getActivity());
        } else {
            return ScreenUtil.dpToPx(352, getActivity());
        }

    }

    public HotGiftBottomDialogViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        super.onStart();
        // Rebuilding the layout manager switches between 8 and 4 columns after rotation.
        setupLayoutManager();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_hot_gift, container, false);
        initView();
        return binding.getRoot();
    }

    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class HotGiftAdapter extends BaseRecyclerAdapter<HotGiftBean> {

        public HotGiftAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, final HotGiftBean hotGift, final int position) {
            // The tag holds the item binding stored in onCreateViewHolder, so the row is not
            // inflated again.
            final ItemHotGiftBinding itemBinding = (ItemHotGiftBinding) ((ViewHolder) holder).getView().getTag();
            itemBinding.setHotGift(hotGift);
            itemBinding.setLifecycleOwner(getActivity());
            // Rows are rebound while scrolling, so the selected flag is set again for the row at
            // selectedPosition.
            if (position == selectedPosition) {
                hotGift.setSeletor(1);
                itemBinding.setHotGift(hotGift);
            }
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //原来选中的置为false
                    getItem(selectedPosition).setSeletor(0);
                    selectedPosition = position;
                    //当前选中的置为true
                    hotGift.setSeletor(1);
                    // Setting the gift again refreshes this row so the new selection shows.
                    itemBinding.setHotGift(hotGift);
                }
            });
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemHotGiftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_hot_gift, parent, false);
            View view = binding.getRoot();
            // Stores the binding on the row view for onInitView to read back.
            view.setTag(binding);
            return new ViewHolder(view);
        }
    }
}
