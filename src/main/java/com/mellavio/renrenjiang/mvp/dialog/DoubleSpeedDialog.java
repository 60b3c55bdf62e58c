/*
 * Shows a dialog that lists playback speeds and reports the tapped one to a DoubleSpeedListener.
 * The speed and listener setters must be called before bindView, which copies the current speed
 * into the adapter once and builds the fixed list 0.75, 1.0, 1.25, 1.5 and 2.0. The adapter marks
 * the row equal to that speed with a check image. Tapping a row calls the listener and dismisses,
 * and the cancel text only dismisses. The views are unbound in onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoubleSpeedDialog  extends BaseDialog {

    @BindView(R.id.rv_double_speed)
    RecyclerView rvDoubleSpeed;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    Unbinder unbinder;
    private DoubleSpeedAdapter speedAdapter;
    private List<Float> speeds;
    /**
     * Defaults to 0, which matches no listed speed, so no row is checked unless setSpeed is called
     * first.
     */
    private float speed;

    private DoubleSpeedListener listener;

    /**
     * Has effect only before bindView, because bindView copies this value into the adapter once
     * and the adapter is not updated afterwards.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setListener(DoubleSpeedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_double_speed;
    }

    @Override
    public void bindView(View v) {
        // The returned unbinder is held so onDestroyView can clear the bound fields and listener.
        unbinder = ButterKnife.bind(this, v);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDoubleSpeed.setLayoutManager(mLinearLayoutManager);
        speedAdapter = new DoubleSpeedAdapter(getContext());
        speedAdapter.setSpeed(speed);
        rvDoubleSpeed.setAdapter(speedAdapter);
        speeds = new ArrayList<>();
        speeds.add(0.75f);
        speeds.add(1.0f);
        speeds.add(1.25f);
        speeds.add(1.5f);
        speeds.add(2.0f);

        speedAdapter.setList(speeds);
        speedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // With no listener set, a row tap does nothing and the dialog stays open.
                if (listener!=null){
                    listener.onSpeedSelected(speedAdapter.getItem(position));
                    dismiss();
                }
            }

        });
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView drops the view references; calling it twice throws.
        unbinder.unbind();
    }

    public interface  DoubleSpeedListener{
        void onSpeedSelected(float speed);
    }

    /**
     * Binds Float items to DoubleViewHolder rows and keeps its own copy of the selected speed.
     */
    class  DoubleSpeedAdapter extends  BaseRecyclerAdapter<Float>{
        private  float speed;
        public DoubleSpeedAdapter(Context context) {
            super(context);
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, Float item, int position) {
            DoubleViewHolder  mHolder=(DoubleViewHolder)holder;
            // Float concatenation prints, for example, "×0.75", "×1.0" and "×2.0".
            mHolder.tvDoubleSpeed.setText("×"+item);
            // The item is unboxed and compared exactly with the float, so setSpeed(1.5f) checks
            // only the 1.5 row, and a value such as 1.3f checks none.
            if (item==speed){
                mHolder.ivSelect.setVisibility(View.VISIBLE);
            }else{
                mHolder.ivSelect.setVisibility(View.GONE);
            }

        }

        @Override
        public BaseRecyclerViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with parent but not attached (false), so RecyclerView can add it
            // itself.
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_double_speed,parent,false);
            DoubleViewHolder holder=new DoubleViewHolder(view);
            return holder;
        }
    }
    class DoubleViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder{

        @BindView(R.id.tv_double_speed)
        TextView tvDoubleSpeed;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        public DoubleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
