/*
 * Full-screen popup that lists services and lets the user pick one, painting the chosen row red
 * and the others grey. The constructor inflates the layout and wires the list, the confirm button
 * and a touch handler on the content view. A Handler message, sent once from the adapter, paints
 * the first visible row red. Confirming reports true with the selected position, and lifting a
 * finger above the pop_window panel reports false with -1. Both paths dismiss the window and
 * release the handler.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ServiceBean;

import java.util.List;

public class ServiceSelectWindow extends PopupWindow {
    private TextView confirmTV;
    private View view;
    private ListView serviceLV;
    private ServiceListAdapter adapter;
    private List<ServiceBean> serviceBeanList;
    //确保pop window 打开时默认情况下选中第一行
    private int currentPosition=0;
    /**
     * The row last painted red, so it can be painted grey when another row is tapped. It starts at
     * 0 to match the default selection.
     */
    private int lastPosition=0;
    /**
     * Cleared on the first getView call, so at most one highlight message is sent per window.
     */
    private boolean firstSelect=true;
    /**
     * Uses the creating thread's looper. Child 0 is the first visible row, which is position 0
     * only while the list is unscrolled.
     */
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            View viewByPosition = serviceLV.getChildAt(0);
            RelativeLayout relativeLayout = viewByPosition.findViewById(R.id.rl_window_service_top);
            relativeLayout.setBackgroundResource(R.drawable.bg_item_stroke_red_deep_select);
        }
    };
    //选择条目后的回调接口
    public interface OnItemClickListener{
        void onItemClick(boolean openOrder,int position);
    }
    public ServiceSelectWindow() {
        initView();
        initData();
    }

    private void initData() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top edge is compared with the finger's y in the content view, so a
                // smaller y means the touch ended above the panel.
                int height = view.findViewById(R.id.pop_window).getTop();
                int top= (int) event.getY();
    	if(event.getAction()==MotionEvent.ACTION_UP){
                    //判断高度 如果手指抬起时的纵坐标在popwindow 之上 则取消掉弹窗
                    if(top<height){
                        dismiss();
                        listener.onItemClick(false,-1);
                        // Drops any pending highlight message so it cannot run against the list
                        // after dismissal.
                        handler.removeCallbacksAndMessages(null);
                        handler=null;
                    }
                }
                return true;//事件是由这里消费,同时不再向更深层次的view响应触摸事件
            }
        });
      adapter = new ServiceListAdapter();
        serviceLV.setAdapter(adapter);
        serviceLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //保存当前选中行
                currentPosition=position;
                // Here view is the tapped row, which shadows the outer content view.
                View viewByPosition = view.findViewById(R.id.rl_window_service_top);
                viewByPosition.setBackgroundResource(R.drawable.bg_item_stroke_red_deep_select);
                //lastPosition在当前列表的可见范围内 且 lastPosition!=currentPosition
                if(lastPosition<=serviceLV.getLastVisiblePosition()&&lastPosition>=serviceLV.getFirstVisiblePosition()){
                    if (lastPosition!=currentPosition) {
                        // getChildAt takes an index among the visible children. For example, with
                        // first visible 3 and lastPosition 5, the index is 2. An offscreen old row
                        // is instead reset to grey by getView when it is rebound.
                        View viewByPosition1 = parent.getChildAt(lastPosition - serviceLV.getFirstVisiblePosition());
                        View viewById = viewByPosition1.findViewById(R.id.rl_window_service_top);
                        viewById.setBackgroundResource(R.drawable.bg_item_stroke_grey);
                    }
                }
                // Updated even when the old row was offscreen, so the next tap repaints the right
                // row.
                lastPosition=position;
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // If no row was tapped, this is 0, the row highlighted by default.
                listener.onItemClick(true,currentPosition);
                handler.removeCallbacksAndMessages(null);
                handler=null;
            }
        });
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) MellavioApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.dialog_window_service_buy, null);
        serviceLV=view.findViewById(R.id.lv_window_service_list);
        confirmTV=view.findViewById(R.id.tv_window_service_buy);
    }
    private class ServiceListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A list that was never set gives an empty popup.
            return serviceBeanList == null ? 0 : serviceBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return serviceBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_window_service_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ServiceBean serviceBean = serviceBeanList.get(position);
            viewHolder.tvWindowServiceTitle.setText(serviceBean.getTitle());
            viewHolder.tvWindowServicePrice.setText(serviceBean.getPrice());
            // Recycled rows are reset to grey, and the selected row is painted red again when it is
            // bound.
            if (position != currentPosition) {
                viewHolder.rlWindow.setBackgroundResource(R.drawable.bg_item_stroke_grey);
            } else {
                viewHolder.rlWindow.setBackgroundResource(R.drawable.bg_item_stroke_red_deep_select);
            }
            //确保以下代码在适配器中只执行一次
            if(firstSelect==true){
                firstSelect=false;
                // The message targets handler, so it is queued and runs after this layout pass,
                // once the row is attached.
                Message message=Message.obtain(handler);
                message.sendToTarget();
            }
            return convertView;
        }
    }
    /**
     * Holds one row's views, filled by the generated binder at construction.
     */
    static class ViewHolder {
        @BindView(R.id.tv_window_service_title)
        TextView tvWindowServiceTitle;
        @BindView(R.id.tv_window_service_price)
        TextView tvWindowServicePrice;
        @BindView(R.id.rl_window_service_top)
        RelativeLayout rlWindow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    private OnItemClickListener listener;
    /**
     * Must be set before the user confirms or taps outside, since both paths call it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    /**
     * Stored by reference, and getView reads it for every row it binds.
     */
    public void setServiceBeanList(List<ServiceBean> serviceBeanList){
        this.serviceBeanList=serviceBeanList;
    }
    }
