/*
 * Bottom-sheet panel for adjusting beauty effects: a horizontal list of effect items, a seek bar
 * for the selected item's strength, an on/off switch and a reset action. Strengths live in an
 * activity-scoped SaveBeautyData map keyed by node id, so they outlast the dialog, while the
 * on/off flag is mirrored into the BeautyProxy singleton, which also receives each node change.
 * initView, run from onCreateView, wires everything and must run before any handler, since the
 * handlers use binding, adapter, items and saveData.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.beauty.proxy.BeautyProxy;
import com.mellavio.renrenjiang.databinding.FragmentEffectBinding;
import com.mellavio.renrenjiang.databinding.ItemBeautyBinding;
import com.mellavio.renrenjiang.model.bean.SaveBeautyData;
import com.mellavio.renrenjiang.qiniu.ButtonItem;
import com.mellavio.renrenjiang.qiniu.ItemGetPresenter;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BeautyDialog extends BaseBottomSheetDialog {

    /**
     * Fallback strength for a node with no saved value; refreshSeekBar multiplies it by 100,
     * giving a seek position of -100.
     */
    public static final float DEFAULT_PROGRESS = -1;

    /** True while a beauty dialog's view is alive (set in initView, cleared in onDestroy). */
    public static boolean isBeautyDialog;

    public interface OnChangeListener {
        void onDismiss();

        void onCancel();

    }

    /**
     * Passed to ItemGetPresenter.getButtonItems to choose which effect items the list shows.
     */
    private int itemType = 458752;

    /**
     * Index into the adapter of the item the seek bar edits; reset sets it back to 0.
     */
    private int selectedPosition = 0;

    /**
     * Local copy of the on/off state; each change also writes it to BeautyProxy, and the next
     * dialog starts from that value.
     */
    private boolean beautyEnabled = true;
    /**
     * The same list handed to the adapter, so reset walks exactly the items the adapter shows.
     */
    List<ButtonItem>items;
    /**
     * Fetched from the activity's ViewModelProvider, so saved strengths survive this dialog being
     * closed and reopened within one activity.
     */
    private SaveBeautyData saveData;

    /** Runs seek updates one at a time, in the order the seek events fired. */
    private final ExecutorService seekExecutor = Executors.newSingleThreadExecutor();

    public BeautyListAdapter adapter;
    FragmentEffectBinding binding;


    /**
     * Draws each effect item as icon plus title, with margins set by orientation and the
     * highlighted icon marking the selection.
     */
    public class BeautyListAdapter extends BaseRecyclerAdapter<ButtonItem> {

        public BeautyListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, final ButtonItem itemBean, final int position) {
            // The item binding was stored as the root view's tag in onCreateViewHolder, so it is
            // read back here instead of inflating again.
            final ItemBeautyBinding binding = (ItemBeautyBinding) holder.getView().getTag();
            int orientation = mContext.getResources().getConfiguration().orientation;

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) binding.photo.getLayoutParams();

            // Side margins are 22.7dp in landscape and 14dp otherwise, converted to pixels for the
            // current screen.
            layoutParams.leftMargin = ScreenUtil.dpToPx(orientation == Configuration.ORIENTATION_LANDSCAPE ? 22.7f : 14f, mContext);
            layoutParams.rightMargin = ScreenUtil.dpToPx(orientation == Configuration.ORIENTATION_LANDSCAPE ? 22.7f : 14f, mContext);

            binding.photo.setLayoutParams(layoutParams);

            // the selected item shows its highlighted icon only while beauty is on
            if (position == selectedPosition && beautyEnabled){
                binding.photo.setImageResource(itemBean.getSelectedIcon());
            }
            else {
                binding.photo.setImageResource(itemBean.getIcon());
            }

            binding.name.setText(itemBean.getTitle());
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemBeautyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_beauty,
                    parent,
                    false);
            // Tagging the root with its binding lets onInitView reach the child views of a
            // recycled holder.
            binding.getRoot().setTag(binding);
            return new BaseRecyclerViewHolder(binding.getRoot());
        }
    }

    private OnChangeListener changeListener;

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * One toast is shared by all dialogs, so a new message replaces the text of the one on screen
     * rather than stacking.
     */
    private static Toast toast;

    @Override
    protected int getHeight() {
        // Sheet height fixed at 280dp, converted to pixels.
        return DensityUtil.dpToPx(getContext(), 280);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is told after the base cancel handling; with no listener set nothing else
        // happens.
        if (null != changeListener) changeListener.onCancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_effect, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isBeautyDialog = false;
        // shutdown lets seek tasks already queued finish but refuses new ones.
        seekExecutor.shutdown();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != changeListener) changeListener.onDismiss();
    }

    /**
     * Turning beauty off hides the effect controls and redraws the list so the selected item loses
     * its highlighted icon.
     */
    private void disableBeauty() {
        beautyEnabled = false;
        BeautyProxy.getInstance().beautyEnabled = beautyEnabled;
        binding.beautySwitchText.setText("已关闭");
        binding.ivBeautySwitch.setImageResource(R.drawable.beauty_off);
        binding.effectContainer.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        showToast("美颜已关闭");
    }

    /**
     * Seeds default strengths for a fixed set of node ids only when the map is empty, so values
     * the user already set are kept; a node outside this set has no default.
     */
    private void initDefaultProgress(){
        if (saveData.mProgressMap.size() == 0){
            saveData.mProgressMap.put(65792, 0.48f);
            saveData.mProgressMap.put(66048, 0.5f);
            saveData.mProgressMap.put(66304, 0.39f);
            saveData.mProgressMap.put(131328, 0.50f);
            saveData.mProgressMap.put(131584, 0.38f);
            saveData.mProgressMap.put(133632, 0f);
            saveData.mProgressMap.put(133376, 0f);
            saveData.mProgressMap.put(132864, 0f);
            saveData.mProgressMap.put(134144, 0f);
            saveData.mProgressMap.put(135424, 0f);
            saveData.mProgressMap.put(136192, 0.75f);
        }
    }

    /**
     * Turning beauty on shows the controls and redraws the list so the selected item regains its
     * highlight.
     */
    private void enableBeauty() {
        beautyEnabled = true;
        BeautyProxy.getInstance().beautyEnabled = beautyEnabled;
        binding.beautySwitchText.setText("已开启");
        binding.ivBeautySwitch.setImageResource(R.drawable.beauty_on);
        binding.effectContainer.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        showToast("美颜已开启");
    }

    private void refreshSeekBar() {
        int pro;

        // Looks up the selected node's saved strength and scales it to the 0-100 seek range,
        // truncating; 0.5f becomes 50 and 0.75f becomes 75.
        pro = (int)(saveData.mProgressMap.get(adapter.getItem(selectedPosition).getNode().getId(), DEFAULT_PROGRESS) * 100);

        binding.effectSeekBar.setProgress(pro);
    }

    private static void showToast(String text) {
        // Created once from the application context, so it does not hold on to this dialog's
        // activity.
        if (toast == null) {
            toast = Toast.makeText(MellavioApplication.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定恢复全部默认效果吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reset swaps in a fresh empty map so initDefaultProgress refills it with the
                // defaults.
                if (saveData.mProgressMap != null) {
                    saveData.mProgressMap = null;
                    saveData.mProgressMap = new SparseArray<>();
                }

                initDefaultProgress();

                // Pushes each item's default strength to its node and the proxy; items with no
                // default get 0.
                for (int i = 0; i < items.size(); i++){
                    ButtonItem item = items.get(i);
                    Float progress = saveData.mProgressMap.get(item.getNode().getId());
                    item.getNode().setIntensity(progress == null? 0 : progress);
                    BeautyProxy.getInstance().updateComposerNode(item.getNode(), true);
                }

                // Selection returns to the first item and the list scrolls back to it.
                selectedPosition = 0;
                adapter.notifyDataSetChanged();
                binding.effectList.scrollToPosition(0);

                // Reset also turns beauty back on if it was off, then syncs the seek bar to the
                // first item's default.
                if (!beautyEnabled)
                    enableBeauty();

                refreshSeekBar();

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void initView(){
        isBeautyDialog = true;
        // Loaded once per dialog instance; later initView calls reuse the same ViewModel.
        if (null == saveData) saveData = new ViewModelProvider(requireActivity()).get(SaveBeautyData.class);

        initDefaultProgress();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.effectList.setLayoutManager(layoutManager);

        adapter = new BeautyListAdapter(getContext());
        binding.effectList.setAdapter(adapter);

        ItemGetPresenter itemGetPresenter = new ItemGetPresenter();

        items = itemGetPresenter.getButtonItems(itemType);

        adapter.setList(items);

        // The switch icon and effect panel start from the proxy's flag, not from the field's
        // initial true.
        beautyEnabled = BeautyProxy.getInstance().beautyEnabled;
        binding.ivBeautySwitch.setImageResource(BeautyProxy.getInstance().beautyEnabled? R.drawable.beauty_on : R.drawable.beauty_off);
        binding.effectContainer.setVisibility(BeautyProxy.getInstance().beautyEnabled? View.VISIBLE : View.GONE);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Tapping an item selects it, redraws the highlights, loads its strength into the
                // seek bar and turns beauty on if it was off.
                selectedPosition = position;

                adapter.notifyDataSetChanged();

                refreshSeekBar();

                if (!beautyEnabled)
                    enableBeauty();
            }
        });

        binding.effectSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only seek events flagged fromUser are applied; others change neither the saved
                // map nor the nodes.
                if (seekParams.fromUser){
                    // The strength is the seek value divided by 100, so 75 becomes 0.75f. The new
                    // worker thread reads selectedPosition when the task runs, not when the seek
                    // event fired.
                    seekExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            saveData.mProgressMap.put(adapter.getItem(selectedPosition).getNode().getId(), seekParams.progress / 100.0f);
                            adapter.getItem(selectedPosition).getNode().setIntensity(seekParams.progress / 100.0f);
                            // After the strength is saved and set on the node, the node goes to
                            // the proxy so the effect updates.
                            BeautyProxy.getInstance().updateComposerNode(adapter.getItem(selectedPosition).getNode(), true);
                        }
                    });
                }
            }
        });

        binding.resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResetDialog();
            }
        });

        binding.ivBeautySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch flips between the two states, each of which also updates the proxy
                // and shows a toast.
                if (beautyEnabled)
                    disableBeauty();
                else
                    enableBeauty();
            }
        });

        // Shows the strength of the initially selected item, the first one.
        refreshSeekBar();
    }

}
