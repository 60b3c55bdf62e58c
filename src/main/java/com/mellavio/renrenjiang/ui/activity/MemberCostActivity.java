/*
 * Screen where the user sets a membership price, a validity period in months, a description and
 * rules, and saves them to the server. On every resume it posts to the member settings URL with no
 * parameters and fills the form from the returned MemberBean; saving posts the form through the
 * same helper. The finish button saves and closes on success. The preview icon saves and
 * immediately opens MemberApplyActivity in preview mode, and the always-valid checkbox stands for
 * a period of 0. The finish button is disabled while a save is pending and is re-enabled by the
 * callback or when enqueuing throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.utils.DecimalDigitsInputFilter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;

/**
 * 设置会员价格页面
 */
public class MemberCostActivity extends CustomStatusBarActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.et_member_cost_money)
    EditText etMemberCostMoney;
    @BindView(R.id.et_member_period)
    EditText etMemberPeriod;
    @BindView(R.id.rb_always_valid)
    CheckBox rbAlwaysValid;
    @BindView(R.id.et_memeber_description)
    EditText etMemeberDescription;
    @BindView(R.id.et_member_rule)
    EditText etMemberRule;
    @BindView(R.id.tv_member_setting_month)
    TextView tvMemberSettingMonth;
    @BindView(R.id.iv_member_preview)
    ImageView ivMemberPreview;
    @BindView(R.id.tv_member_benefit_percent)
    TextView tvMemberBenefitPercent;

    @Override
    protected void initViews() {
        // setContentView must run before ButterKnife.bind, otherwise the lookups find no views and
        // binding fails.
        super.initViews();
        setContentView(R.layout.activity_member_info_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitleName.setText("设置金额");
        tvTitleFinish.setText("保存");
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
        tvTitleFinish.setTextColor(getResources().getColor(R.color.text_color_deep_red));
        // setFilters replaces the money field's whole filter array with this single
        // DecimalDigitsInputFilter built with 6 and 2.
        etMemberCostMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});
        // A period of 0 means always valid. Checking the box writes "0" into the period field,
        // strikes it through, disables it and hides it with its month label, so "0" is what a
        // later save sends. Unchecking clears the text and restores an editable numeric field.
        rbAlwaysValid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etMemberPeriod.setText("0");
                    etMemberPeriod.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    etMemberPeriod.setEnabled(false);
                    etMemberPeriod.setInputType(InputType.TYPE_NULL);
                    etMemberPeriod.setVisibility(View.INVISIBLE);
                    tvMemberSettingMonth.setVisibility(View.INVISIBLE);
                } else {
                    etMemberPeriod.setText(null);
                    etMemberPeriod.setEnabled(true);
                    etMemberPeriod.getPaint().setFlags(0);
                    etMemberPeriod.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etMemberPeriod.setVisibility(View.VISIBLE);
                    tvMemberSettingMonth.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @OnClick({R.id.iv_title_back_button, R.id.iv_member_preview, R.id.tv_title_finish})
    @Override
    public void onClick(View v) {
        // The back icon only closes the page. The two save paths differ in whether the page closes
        // after a successful save and whether the preview opens.
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.iv_member_preview:
                saveMemberSettings(false, true);
                break;

            case R.id.tv_title_finish:
                saveMemberSettings(true, false);
                break;
        }
    }

    /**
     * 保存并发送网络请求
     */

    private void saveMemberSettings( boolean finishAfterSave, boolean preview) {
        // Checks run in order: price, period, description, rules. The first failure shows a toast
        // and returns without sending anything.
        String memberPrice = etMemberCostMoney.getText().toString();
        if (memberPrice.length() < 1) {
            Toastor.showShort("请设置会员价格");
            return;
        }
        // Parsing and then String.valueOf normalises the sent price, e.g. input "12" is posted as
        // "12.0" and "8.50" as "8.5".
        double price = Double.parseDouble(memberPrice);


        String period = etMemberPeriod.getText().toString();
        String rules = etMemberRule.getText().toString();
        String desc = etMemeberDescription.getText().toString();
        if (price < 0) {
            Toastor.showShort("请输入正确的金额");
            return;
        } else if (TextUtils.isEmpty(period)) {
            period = "0";
        }
        if (TextUtils.isEmpty(desc)) {
            Toastor.showShort("会员简介不能为空");
            return;
        }
        if (TextUtils.isEmpty(rules)) {
            Toastor.showShort("会员规则不能为空");
            return;
        }
        //发送请求
        tvTitleFinish.setEnabled(false);
        // The finish button was disabled just above so repeated taps cannot start overlapping
        // saves. This call re-enables it on failure, on a non-closing success, or if enqueuing
        // throws. Parameters alternate key then value.
        requestMemberSettings(finishAfterSave,
                "price", String.valueOf(price),
                "period", period,
                "rules", rules,
                "description", desc);

        // The preview opens right after the request is enqueued, without waiting for the save to
        // complete.
        if (preview) {
            Intent intent = new Intent(this, MemberApplyActivity.class);
            intent.putExtra("member_preview", true);//是否预览
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including on return from the preview, so the form shows what
        // the server holds.
        super.onResume();
        // Passing no key/value pairs makes this a fetch. finishAfterSave is false, so a successful
        // reply is parsed into the form.
        requestMemberSettings(false);
    }

    /**
     * 请求或保存会员设置
     *
     * @param params          请求参数，按键值交替排列
     * @param finishAfterSave 保存成功后是否关闭当前页面
     */
    private void requestMemberSettings(final boolean finishAfterSave, String... params) {
        // One callback serves both fetching and saving, and finishAfterSave decides how each
        // outcome is handled.
        RequestCallbackable<String> listener = new RequestCallbackable<String>() {
            @Override
            public void onFailure(String string) {
                // Only a closing save reports failure to the user; a failed fetch or preview save
                // stays silent.
                if (finishAfterSave)
                    Toastor.showShort("会员设置保存失败，请重试");
                tvTitleFinish.setEnabled(true);
            }

            @Override
            public void onSuccess(String result) {
                // After a successful closing save, the button stays disabled because the activity
                // is finishing.
                if (finishAfterSave) {
                    Toastor.showShort("会员设置保存成功");
                    MemberCostActivity.this.finish();
                } else {
                    tvTitleFinish.setEnabled(true);
                    // Any other success, including the save made for preview, is read as
                    // MemberBean JSON and copied into the form.
                    if (!TextUtils.isEmpty(result)) {
                        MemberBean memberBean = JSON.parseObject(result, MemberBean.class);
                        if (memberBean != null) {
                            // A price of 0 or less is not written, so the money field keeps its
                            // current text.
                            if (memberBean.getPrice() > 0) {
                                etMemberCostMoney.setText(String.valueOf(memberBean.getPrice()));
                            }
                            etMemberPeriod.setText(String.valueOf(memberBean.getPeriod()));
                            etMemberRule.setText(memberBean.getRules());
                            etMemeberDescription.setText(memberBean.getDescription());
                            // This only ever checks the box, which runs the checkbox listener and
                            // hides the period. A nonzero period leaves the box as it was.
                            if (memberBean.getPeriod() == 0) {
                                rbAlwaysValid.setChecked(true);
                            }
                        }
                    }
                }
            }
        };

        try {
            String url = HttpUtils.membersSettingUrl("");
            HttpUtils.enqueueStringPost(url, listener, params);
        } catch (Exception e) {
            // If building the URL or enqueuing throws, the button is re-enabled here so the user
            // can try again.
            tvTitleFinish.setEnabled(true);
            e.printStackTrace();
        }
    }

}
