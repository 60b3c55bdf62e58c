/*
 * Lists prize services in a bottom-sheet picker and writes the chosen prize back into views that
 * belong to the host screen. The host passes its dialog and its raffle button, prize layout,
 * image, name and change views into the constructor. The adapter holds them, and each row's select
 * button mutates them directly. On selection it hides the raffle button and shows the prize layout
 * with the picked image and title. It then reports the bean through an optional ISaveSelectorPrize
 * listener and cancels the dialog. Each row also shows a service type label mapped from
 * service_mode, a price and, for mode 2 only, a stock count.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CreatePrizeBean;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class PrizeAdapter extends BaseQuickAdapter<CreatePrizeBean.ServicesBean, BaseViewHolder> implements Serializable {

    private CreatePrizeBean.ServicesBean servicesBean;
    /**
     * These views are owned by the host screen, not by the recycled rows, so every row's click
     * handler updates the same shared set.
     */
    private  BottomSheetDialog bottomSheetDialog;
    private  Button raffleButton;
    private  LinearLayout prizeLayout;
    private   SimpleDraweeView prizePicView;
    private   TextView prizeNameView;
    private   TextView changeView;

    private ISaveSelectorPrize savePrizeListener;
    private EditText prizeEditText;



    /**
     * Only stores the references; nothing is shown or hidden until a row's select button is
     * clicked.
     */
    public PrizeAdapter(int layoutResId,
                        BottomSheetDialog bottomSheetDialog,Button raffleButton, LinearLayout prizeLayout , SimpleDraweeView prizePicView,
                        TextView prizeNameView, TextView changeView, EditText prizeEditText  ) {
        super(layoutResId);

        this.bottomSheetDialog =bottomSheetDialog;
        this.raffleButton =raffleButton;
        this.prizeLayout =prizeLayout;
        this.prizePicView =prizePicView;
        this.prizeNameView =prizeNameView;
        this.changeView =changeView;
        this.prizeEditText =prizeEditText;


    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, CreatePrizeBean.ServicesBean item) {

        SimpleDraweeView sv=helper.getView(R.id.sdv_prize_cover);
        sv.setImageURI(item.getBackground());

        int service_mode = item.getService_mode();
        Log.e("mode", "convert: "+service_mode );

        // The default label matches mode 0, so any mode outside 0 to 3 also shows the
        // online-service label.
        String type="线上服务";
        if(service_mode==0){
            type="线上服务";
        }else if(service_mode==1){
            type="线下服务";

        }else if(service_mode==2){
            type="邮寄服务";

        }else if(service_mode==3){
            type="一对一服务";

        }


        helper.setText(R.id.tv_prize_service_type,type);
        // The stock count is shown only for mode 2, the mailed-service case; its text is still set
        // on every bind, so recycled rows stay consistent.
        helper.setVisible(R.id.tv_prize_stock,service_mode==2);

        helper.setText(R.id.tv_prize_stock,"库存 "+item.getTotal_number());

        helper.setText(R.id.tv_prize_title, item.getTitle());
        helper.setText(R.id.tv_entry_price, "¥"+String.valueOf(item.getPrice()));

        Button saveBtn=helper.getView(R.id.btn_prize_select);
        // The click handler captures this row's item, so a tap always selects the bean bound at
        // the time of that bind.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raffle button is swapped for the prize layout and change link, so the host
                // goes from "choose a prize" to "prize chosen" state.
                raffleButton.setVisibility(View.GONE);
                prizeLayout.setVisibility(View.VISIBLE);
                changeView.setVisibility(View.VISIBLE);
                prizePicView.setImageURI(StringUtils.getStr(item.getBackground()));
                prizeNameView.setText(StringUtils.getStr(item.getTitle()));


                //把抽奖品保存下来
                if (savePrizeListener!=null){
                    Log.e("ccc", "onClick: "+item.getTime_at());
                    savePrizeListener.savePrize(item);
                }
                // The dialog is closed only after the views and listener have been updated.
                bottomSheetDialog.cancel();

            }
        });


    }

    /**
     * Callback through which the host receives the selected prize bean.
     */
    public interface ISaveSelectorPrize{
        void savePrize(CreatePrizeBean.ServicesBean servicesBean);
    }

    // 暴露设置监听器的方法
    public void setSavePrizeListener(ISaveSelectorPrize listener) {
        // Can be set or replaced at any time; clicks read the current value when they fire.
        this.savePrizeListener = listener;
    }





}
