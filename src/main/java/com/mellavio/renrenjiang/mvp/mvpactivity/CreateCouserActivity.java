/*
 * Screen for starting a live course: it fills in a title from the user's nickname and the next
 * half-hour slot, lets the user choose free or paid with three preset prices, pick a start time,
 * and choose a column. Clicks reach onViewClicked through the binder's listeners; the time picker
 * and the column chooser report back through their own callback and onActivityResult, and both
 * only update on-screen text. The time picker is built in initViews, and initData uses the bound
 * fields, so binding must come before those calls.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.Calendar;
import java.util.Date;

public class CreateCouserActivity extends BaseMvpActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.iv_create_couse_free)
    ImageView ivCreateCouseFree;
    @BindView(R.id.iv_create_couse_all)
    ImageView ivCreateCouseAll;
    @BindView(R.id.tv_create_couse_tittle)
    TextView tvCreateCouseTittle;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.rb_select1)
    RadioButton rbSelect1;
    @BindView(R.id.rb_select2)
    RadioButton rbSelect2;
    @BindView(R.id.rb_select3)
    RadioButton rbSelect3;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.tv_create_couse_column)
    TextView tvCreateCouseColumn;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;

    /**
     * Built by initTimePicker; the tv_create_time click assumes it already exists.
     */
    private TimePickerView timePicker;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // For example, a current time of 3,700,000 ms becomes 5,400,000 ms, the next half-hour
        // mark.
        long openedTime = roundUpToHalfHour(System.currentTimeMillis());
        // The trailing space separates the time from the words that follow it in the title.
        String time = SysUtil.formatDateTime(new Date(openedTime)) + " ";
        // Title is nickname, then time, then the words for live course.
        tvCreateCouseTittle.setText(AppContext.getNickName(MellavioApplication.getApplication()) + time + "直播课程");
        tvCreateTime.setText(time);
        // The first price is checked before the listener is attached, so this initial check does
        // not rewrite tvPrice.
        rgSelect.check(R.id.rb_select1);
        // Each radio id sets its fixed price text: 9.9, 19.9 or 29.9.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_select1) {
                    tvPrice.setText("9.9");
                }else if (checkedId == R.id.rb_select2) {
                    tvPrice.setText("19.9");
                }else if (checkedId == R.id.rb_select3) {
                    tvPrice.setText("29.9");
                }

            }
        });
    }

    @Override
    protected void initViews() {
        // The picker is created right after the layout so it is ready before any click.
        setContentView(R.layout.activity_create_couser1);
        initTimePicker();
    }

    /**
     * Handles the five views that the binder gave listeners.
     */
    @OnClick({R.id.iv_title_back_button, R.id.iv_create_couse_free, R.id.iv_create_couse_all, R.id.tv_create_time, R.id.tv_create_couse_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.iv_create_couse_free:
                // Free swaps both icons and hides the price input, its title and the preset
                // prices; paid below does the reverse.
                ivCreateCouseFree.setImageResource(R.drawable.ic_create_couse_free_press);
                ivCreateCouseAll.setImageResource(R.drawable.ic_create_couse_price_nomal);
                tvPrice.setVisibility(View.GONE);
                tvPriceTitle.setVisibility(View.GONE);
                rgSelect.setVisibility(View.GONE);
                break;
            case R.id.iv_create_couse_all:
                ivCreateCouseFree.setImageResource(R.drawable.ic_create_couse_free_nomal);
                ivCreateCouseAll.setImageResource(R.drawable.ic_create_couse_price_press);
                tvPrice.setVisibility(View.VISIBLE);
                tvPriceTitle.setVisibility(View.VISIBLE);
                rgSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_create_time:
                timePicker.show();
                break;
            case R.id.tv_create_couse_column:
                // The chosen column comes back in onActivityResult under REQUEST_SELECT_COLUMN.
                startActivityForResult(new Intent(this,ColumnSelectActivity.class),REQUEST_SELECT_COLUMN);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Integer division drops the part of the current half hour and the +1 moves to the next mark,
     * so an exact mark also moves forward: 3,600,000 / 1,800,000 = 2, then (2 + 1) * 1,800,000 =
     * 5,400,000.
     */
    public static long roundUpToHalfHour(long openedTime) {
        return (openedTime / (1000 * 60 * 30) + 1) * (1000 * 60 * 30);
    }

    /**
     * A picked date replaces the time text in the same format and trailing space as initData.
     */
    private void bindTimeSelectListener() {
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvCreateTime
                        .setText(
                                SysUtil.formatDateTime(
                                        date
                                )
                                        + " "
                        );

            }
        });
    }
    public void initTimePicker() {
        timePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar instance = Calendar.getInstance();
        // Allows years from 20 before to 2 after the current year.
        timePicker.setRange(instance.get(Calendar.YEAR) - 20, instance.get(Calendar.YEAR) + 2);
        timePicker.setTime(new Date());
        // Non-cyclic wheels stop at their ends instead of wrapping.
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        bindTimeSelectListener();
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // A result without an Intent changes nothing; resultCode and requestCode are not checked.
        if(data == null){
            return;
        }
        // When the unbind extra is true the column text stays as it was.
        if(!data.getBooleanExtra("unbind",false)){
            //selected column returned in the result
            ColumnBean.ColumnsBean seletedBindColumnBean = (ColumnBean.ColumnsBean) data.getSerializableExtra("columnBean");
            tvCreateCouseColumn.setText(seletedBindColumnBean.getTitle());
        }

    }
    /**
     * Request code for the column chooser, matched against the result only through the presence of
     * data.
     */
    public static final int REQUEST_SELECT_COLUMN = 359;

}
