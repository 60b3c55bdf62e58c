/*
 * Share-result screen where the user picks one of five share channels by tapping its icon.
 * ButterKnife fills the fields after setContentView, and every listed click is routed to
 * onViewClicked. A channel tap calls updateShareSelection, which leaves exactly that icon
 * highlighted. The delay label closes the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;

public class CreateShareActivity extends FragmentActivity {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.rb_share_wechat)
    ImageView rbShareWechat;
    @BindView(R.id.rb_share_circle)
    ImageView rbShareCircle;
    @BindView(R.id.rb_share_qq)
    ImageView rbShareQq;
    @BindView(R.id.rb_share_weibo)
    ImageView rbShareWeibo;
    @BindView(R.id.rb_share_wxprogram)
    ImageView rbShareWxprogram;
    @BindView(R.id.rg_share)
    RelativeLayout rgShare;
    @BindView(R.id.tv_share_delay)
    TextView tvShareDelay;
    @BindView(R.id.tv_share_to)
    TextView tvShareTo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dalog_create_activity_shareresult);
        // Must come after setContentView, because the views are looked up in the inflated layout
        // and required ones fail to bind otherwise.
        ButterKnife.bind(this);

    }
    /**
     * One value per channel icon; used only to choose which icon to highlight.
     */
    enum ShareType{
        WEIXIN,GROUP,QQ,WEIBO,WXPROGRAM
    }
    /**
     * The id list must match the switch cases below; an id left out of the annotation never
     * reaches this method.
     */
    @OnClick({R.id.rb_share_wechat, R.id.rb_share_circle, R.id.rb_share_qq, R.id.rb_share_weibo, R.id.rb_share_wxprogram, R.id.tv_share_delay, R.id.tv_share_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_share_wechat:
                updateShareSelection(ShareType.WEIXIN);
                break;
            case R.id.rb_share_circle:
                updateShareSelection(ShareType.GROUP);
                break;
            case R.id.rb_share_qq:
                updateShareSelection(ShareType.QQ);
                break;
            case R.id.rb_share_weibo:
                updateShareSelection(ShareType.WEIBO);
                break;
            case R.id.rb_share_wxprogram:
                updateShareSelection(ShareType.WXPROGRAM);
                break;
            case R.id.tv_share_delay:
                finish();
                break;
            case R.id.tv_share_to:
                break;
        }
    }

    /**
     * First resets all five icons to their unselected drawables, then sets the chosen one. Only
     * the chosen icon stays highlighted. Example: tapping QQ after WeChat turns WeChat back to
     * gray and QQ green.
     */
    private void updateShareSelection(ShareType shareType) {
        rbShareWechat.setBackgroundResource(R.drawable.ic_share_wechat_gray);
        rbShareCircle.setBackgroundResource(R.drawable.ic_share_circle_gray);
        rbShareQq.setBackgroundResource(R.drawable.ic_share_qq_gray);
        rbShareWeibo.setBackgroundResource(R.drawable.ic_share_weibo_gray);
        rbShareWxprogram.setBackgroundResource(R.drawable.ic_wxprogram_unpross);
        switch (shareType){
            case WEIXIN:
                rbShareWechat.setBackgroundResource(R.drawable.ic_share_wechat_green);
                break;
            case GROUP:
                rbShareCircle.setBackgroundResource(R.drawable.ic_share_circle_green);
                break;
            case QQ:
                rbShareQq.setBackgroundResource(R.drawable.ic_share_qq_green);
                break;
            case WEIBO:
                rbShareWeibo.setBackgroundResource(R.drawable.ic_share_weibo_pink);
                break;
            case WXPROGRAM:
                rbShareWxprogram.setBackgroundResource(R.drawable.ic_wxprogram);
                break;
        }

    }
}
