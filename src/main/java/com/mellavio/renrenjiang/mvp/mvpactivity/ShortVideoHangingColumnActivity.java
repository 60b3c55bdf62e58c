/*
 * Lets the user switch on hanging a short-video project under a column, pick that column, and
 * return the choice to the caller. The screen starts from the column and flag in the launching
 * intent; if a column arrived, the switch is turned on and the panel shows its cover, title,
 * lesson count, subscribers and price. The select button opens ShortVideoSelectColumnActivity with
 * request code 101, and an OK result from it replaces the column and redraws the panel. Save
 * writes the flag and column back onto the launching intent as an OK result, but only when a
 * column is set. Back, or save with no column, finishes without setting a result.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.zcw.togglebutton.ToggleButton;

/**
 * 短视频编辑工程专辑
 */

public class ShortVideoHangingColumnActivity extends BaseActivity {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.switch_hanging_column)
    ToggleButton switchHangingColumn;
    @BindView(R.id.lv_column_pic)
    ImageView lvColumnPic;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.tv_cloumn_subscription)
    TextView tvCloumnSubscription;
    @BindView(R.id.tv_cloumn_price)
    TextView tvCloumnPrice;
    @BindView(R.id.but_select_column)
    Button butSelectColumn;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_hanging_column)
    LinearLayout llHangingColumn;

    /**
     * Stays null until a column comes from the launching intent or the picker; save returns a
     * result only when it is non-null.
     */
    private ColumnBean.ColumnsBean column;
    /**
     * Starts from the intent extra (false if absent), then follows the switch and is forced to
     * true by a picker result.
     */
    private boolean hangingEnabled;

    private void setupColumnViews(){
        // Read with the same keys that btn_save writes back, so the caller gets its answer under
        // the keys it sent.
        column = (ColumnBean.ColumnsBean) getIntent().getSerializableExtra("curren_columns_bean");
        hangingEnabled = getIntent().getBooleanExtra("curren_columns_bool",false);
        // The switch is reset to off first, then turned on below only when a column arrived.
        switchHangingColumn.setToggleOff();
        switchHangingColumn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The flag follows the switch: on shows the panel and sets it, off hides the
                // panel and clears it.
                if (on){
                    llHangingColumn.setVisibility(View.VISIBLE);
                    hangingEnabled = true;
                }else {
                    llHangingColumn.setVisibility(View.GONE);
                    hangingEnabled = false;
                }
            }
        });
        if(column != null){
            switchHangingColumn.setToggleOn();
            llHangingColumn.setVisibility(View.VISIBLE);
            Glide.with(this).load(column.getBackground())
                    .dontAnimate().centerCrop().into(lvColumnPic);
            tvColumnTitle.setText(column.getTitle());
            // With an activities count of 12, subscriptions of 30 and a price of 9.9, the panel
            // reads "已更新12节", "30人订阅" and "¥ 9.9".
            tvClassNum.setText("已更新" + column.getActivities_count() + "节");
            tvCloumnSubscription.setText(column.getSubscriptions() + "人订阅");
            tvCloumnPrice.setText("¥ "+column.getPrice());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        this.isLight = false;
        this.statusBarColor = Color.BLACK;
        setContentView(R.layout.activity_short_video_hanging_column);
        // Must run before setupColumnViews, which reads the bound fields.
        ButterKnife.bind(this);
        setupColumnViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used by but_select_column; any other result, or a cancelled
        // pick, leaves the screen unchanged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            // Picking a column turns hanging on, whatever the switch showed before.
            hangingEnabled = true;
            switchHangingColumn.setToggleOn();
            column = (ColumnBean.ColumnsBean) data.getSerializableExtra("curren_columns_bean");
            llHangingColumn.setVisibility(View.VISIBLE);
            Glide.with(this).load(column.getBackground())
                    .dontAnimate().centerCrop().into(lvColumnPic);
            tvColumnTitle.setText(column.getTitle());
            tvClassNum.setText("已更新" + column.getActivities_count() + "节");
            tvCloumnSubscription.setText(column.getSubscriptions() + "人订阅");
            tvCloumnPrice.setText("¥ "+column.getPrice());
        }
    }

    @OnClick({R.id.back_ll, R.id.btn_save,R.id.but_select_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.but_select_column:
                Intent intent = new Intent(this,ShortVideoSelectColumnActivity.class);
                startActivityForResult(intent,101);
                break;
            case R.id.btn_save:
                if(column != null) {
                    // Reuses the launching intent, so any other extras the caller sent travel back
                    // with the two updated ones. If the switch was turned off, the flag is false
                    // but the column is still returned.
                    Intent data = getIntent();
                    data.putExtra("curren_columns_bool", hangingEnabled);
                    data.putExtra("curren_columns_bean", column);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
                break;
        }
    }
}
