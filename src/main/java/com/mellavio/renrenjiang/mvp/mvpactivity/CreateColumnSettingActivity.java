/*
 * Column settings screen that shows the invited lecturer and a switch for whether single lessons
 * of the column can be bought, and asks the server whether that switch should be shown at all. All
 * state lives in the shared CreateColumnMessage singleton's column bean: the toggle's start
 * position is read from it and every toggle change is written straight back, so no save step is
 * needed. The lecturer name is read back from the same bean in onResume after the edit screen
 * returns. The click and toggle listeners use the fields bound in onCreate, so binding must be
 * done before initViews wires them.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateColumnSettingActivity extends BaseMvpActivity {
    @BindView(R.id.tv_invited)
    TextView tvInvited;
    @BindView(R.id.tb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_switch_title)
    TextView tvSwitchTitle;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.rl_invited)
    RelativeLayout rlInvited;
    /**
     * Created lazily on the first loadAllowBuyState call and reused afterwards.
     */
    private AppSwitchIml switchModel;//query close/open switch
    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the screen talks to the singleton and AppSwitchIml directly.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_column_setting);
        /**
         * column invited teacher setting
         */
        rlInvited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateColumnSettingActivity.this,CreateColumnDataActivity.class);
                intent.putExtra("edit_type",17);
                startActivityForResult(intent,289);
            }
        });
        tvInvited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateColumnSettingActivity.this,CreateColumnDataActivity.class);
                intent.putExtra("edit_type",17);
                startActivityForResult(intent,289);
            }
        });

        /**
         * choice toggle button initial state
         */
        if(CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()){
            tbSwitch.setToggleOn();
            tvFlag.setText("已开启此专栏下单节课购买");
        }else{
            tbSwitch.setToggleOff();
            tvFlag.setText("已关闭此专栏下单节课购买");
        }
        /**
         * event listener
         */
        tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if(on){
                    tvFlag.setText("已开启此专栏下单节课购买");
                }else{
                    tvFlag.setText("已关闭此专栏下单节课购买");
                }
                // Written to the singleton on every change, so the choice is kept even though sure
                // and back only finish.
                CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(on);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent or saved here; the toggle state is already in the shared bean.
                finish();
            }
        });
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadAllowBuyState();
    }
    private void loadAllowBuyState() {
        if(switchModel==null){
            switchModel = new AppSwitchIml();
        }
        // The user id is joined with an empty string to turn it into the String the request takes.
        switchModel.fetchColumnAllowBuySwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>(){
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // A missing body or an empty value leaves the switch row and title with the
                // visibility they already have.
                if(response.body() == null || TextUtils.isEmpty(response.body().getColumn_allow_buy_activity()))
                    return;
                // "none" hides the switch row and its title; "show_open" and "show_close" both
                // show them, and neither value changes the toggle position.
                if("none".equals(response.body().getColumn_allow_buy_activity())){
                    rlSwitch.setVisibility(View.GONE);
                    tvSwitchTitle.setVisibility(View.GONE);
                }else if("show_open".equals(response.body().getColumn_allow_buy_activity())){
                    rlSwitch.setVisibility(View.VISIBLE);
                    tvSwitchTitle.setVisibility(View.VISIBLE);
                }else if("show_close".equals(response.body().getColumn_allow_buy_activity())){
                    rlSwitch.setVisibility(View.VISIBLE);
                    tvSwitchTitle.setVisibility(View.VISIBLE);
                }
            }
            // A failed request is ignored, so the rows keep their layout visibility.
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the view tree set by setContentView.
        ButterKnife.bind(this);
    }

    /**
     *  column invited teacher
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A missing lecturer, a null nickname or an empty one all clear the text; otherwise the
        // nickname is shown.
        if(CreateColumnMessage.getInstance().getColumnBean().getLecturer() == null||
                CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname() == null
                || "".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname()))
        {
            tvInvited.setText("");
        }else{
            tvInvited.setText(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
        }
    }
}
