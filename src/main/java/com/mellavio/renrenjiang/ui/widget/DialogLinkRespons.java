/*
 * A bottom dialog with accept and refuse buttons and a timer tied to a time label. bindView
 * creates the timer, wires the buttons and starts the timer. The acceptAndrefuse flag records a
 * button press, so the timer's finish callback reports a timeout only when neither button was
 * pressed. setlistenner must be called before any tap or timer finish, because each callback calls
 * the listener directly.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.DialogLinkResponsListenner;
import com.mellavio.renrenjiang.mvp.listener.OnEventListenner;
import com.mellavio.renrenjiang.utils.DialogLinkTimerUtils;

public class DialogLinkRespons extends BaseBottomDialog{

    private DialogLinkTimerUtils countDownTimerUtils;//计时器
    //监听用户点击还是超时
    private boolean acceptAndrefuse = false;
    private DialogLinkResponsListenner listenner;
    @Override
    public void bindView(View v) {
        TextView tv_time = v.findViewById(R.id.tv_link_time);

        // The timer gets the time label plus the values 12000L and 1000L.
        countDownTimerUtils = new DialogLinkTimerUtils(tv_time, 12000L, 1000L);

        v.findViewById(R.id.iv_link_audience_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptAndrefuse = true;
                listenner.onRefuse();
            }
        });
        v.findViewById(R.id.iv_link_audience_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptAndrefuse = true;
                listenner.onAccept();
            }
        });
        countDownTimerUtils.setListener(new OnEventListenner() {
            @Override
            public void setEventListenner() {
                // The flag is cleared after each finish, so a restarted timer begins without a
                // recorded press.
                if (!acceptAndrefuse) {
                    listenner.timeout();
                }
                acceptAndrefuse = false;
            }
        });
        startTime();
    }

    public void startTime() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.start();
        }
    }

    /**
     * Marking the request as handled makes the next finish skip the timeout report.
     */
    public void setAcceptAndrefuse(boolean acceptAndrefuse) {
        this.acceptAndrefuse = acceptAndrefuse;
    }

    public void setlistenner(DialogLinkResponsListenner listenner) {
        this.listenner = listenner;
    }

    public void setfinishTimeout() {
        // Detaches the finish callback so no timeout is reported; bindView must have run, since
        // the timer is null until then.
        countDownTimerUtils.setListener(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_link_respons;
    }
}
