/*
 * Bottom sheet of management actions for one column. setup supplies the column, host activity and
 * listener before the sheet is shown. bindView hides or shows rows according to the column's ctype
 * and then wires each row. Some rows open other activities directly, using extras built from the
 * column, while the push and delete rows hand a code back to the listener. Every action row
 * dismisses the sheet first, and cancel only dismisses.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateTrainingCamp2Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

public class DialogTrainingSetting extends BaseBottomDialog {

    /**
     * Row views found in bindView. Which of the two delete rows is visible depends on the column's
     * ctype.
     */
    LinearLayout activityManagerLayout;
    LinearLayout pushLayout;
    LinearLayout invitedCardLayout;
    LinearLayout youhuiLayout;
    LinearLayout deleteTrailerLayout;
    LinearLayout deleteTrailer2Layout;

    /**
     * Set by setup and read in bindView and in every row handler.
     */
    ColumnBean.ColumnsBean column;
    Activity activity;

    OnclickListenner listener;

    /**
     * Must run before the dialog is bound, because bindView reads column.getCtype() and the
     * handlers read all three fields.
     */
    public void setup(ColumnBean.ColumnsBean bean,Activity activity,OnclickListenner listener){
        this.column=bean;
        this.activity=activity;
        this.listener=listener;
    }

    @Override
    public void bindView(View v) {
        activityManagerLayout=(LinearLayout)v.findViewById(R.id.ll_activitymager);
        pushLayout=(LinearLayout)v.findViewById(R.id.ll_push);
        invitedCardLayout=(LinearLayout)v.findViewById(R.id.ll_invited_card);
        youhuiLayout=(LinearLayout)v.findViewById(R.id.ll_youhui);
        deleteTrailerLayout=(LinearLayout)v.findViewById(R.id.ll_delete_trailer);
        deleteTrailer2Layout=(LinearLayout)v.findViewById(R.id.ll_delete_trailer2);
        // For ctype 1, the activity manager row and the first delete row are hidden and the second
        // delete row is shown. For any other ctype, only the second delete row is hidden and the
        // rest keep their layout visibility.
        if (column.getCtype()==1){
            activityManagerLayout.setVisibility(View.GONE);
            deleteTrailerLayout.setVisibility(View.GONE);
            deleteTrailer2Layout.setVisibility(View.VISIBLE);
        }else {
            deleteTrailer2Layout.setVisibility(View.GONE);
        }


        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        activityManagerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, CreateTrainingCamp2Activity.class);
                intent.putExtra("columnBean", column);
                // Request code 280 identifies this result. The call is made on the dialog itself,
                // not on the stored activity.
                startActivityForResult(intent, 280);
            }
        });

        deleteTrailer2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Sends code 1, the same code as the other delete row, so the listener cannot tell
                // the two rows apart.
                listener.onClickPosition(1);
            }
        });

        deleteTrailerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClickPosition(1);
            }
        });

        pushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Code 0 is sent for the push row, and the listener decides what follows.
                listener.onClickPosition(0);
            }
        });

        invitedCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(activity, InvitingCardActivity.class);
                intent.putExtra("invitingType", "column");
                intent.putExtra("columnname", column.getTitle());
                intent.putExtra("invitionname", column.getTitle());
                // The id is passed as a String built by concatenation, while the coupon row below
                // passes it in its raw type.
                intent.putExtra("invitingId", ""+column.getId());
                intent.putExtra("columnname", column.getTitle());
                startActivity(intent);
            }
        });
        youhuiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A price equal to the empty string is treated as a free column and gets a toast
                // instead of the coupon list. For example, a price of "" shows the toast, while
                // any other price opens the coupon list with coupon=column and the column's id,
                // background, title and price.
                if (!column.getPrice().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("coupon", "column");
                    intent.putExtra("activity_id", column.getId());
                    intent.putExtra("backgroud", column.getBackground());
                    intent.putExtra("title", column.getTitle());
                    intent.putExtra("price", column.getPrice());
                    // Unlike the other rows, this one starts its screen from the stored activity
                    // through SysUtil, using the prepared intent.
                    SysUtil.startActivityWithIntent(activity, CouponCodeListActivity.class, intent);
                }else {
                    Toastor.showShort("免费专栏无需优惠");
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_training_setting;
    }
}
