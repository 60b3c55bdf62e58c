/*
 * Single-field editor whose title, hint and prefilled text are chosen by an integer edit type from
 * the launching Intent; it returns the trimmed text as its result. onCreate inflates the layout
 * and binds the views before calling setupFromIntent, which needs the bound views. On save,
 * onClick applies the checks that depend on the type or on the title shown, then finishes with
 * RESULT_OK plus the text and the title extra. The back button finishes without calling setResult.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.Toastor;

/**
 * 专栏编辑页面
 */

public class ColumnEditActivity  extends CustomMvpStatusBarActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.et_column_edit_item)
    EditText etColumnEditItem;

    //编辑类型
    int   editType;
    /**
     * Only set for edit type 8, from the Intent's title extra; for every other type it stays null
     * and is returned as a null type extra on save.
     */
    private String title;

    /**
     * Each type from 1 to 8 reads its own string extra. Types 1–6 and 8 also set a hint, while
     * type 7 keeps the layout's hint. An unknown type, including the default -1, leaves the
     * layout's title in place and the field empty.
     */
    private void setupFromIntent(Intent intent) {
        tvTitleFinish.setText("保存");
        if (intent != null) {
            //默认是-1
            editType=intent.getIntExtra("edit_type",-1);
            String editText=null;
            switch (editType){
                case 1:
                    editText = intent.getStringExtra("edit_title");
                    tvTitleName.setText("专栏名称");
                    etColumnEditItem.setHint("请填写专栏名称");
                    break;
                case 2:
                    editText = intent.getStringExtra("edit_introduction");
                    tvTitleName.setText("专栏简介");
                    etColumnEditItem.setHint("请填写专栏简介");
                    break;
                case 3:
                    editText = intent.getStringExtra("edit_suitable_crowds");
                    tvTitleName.setText("适合人群");
                    etColumnEditItem.setHint("请填写适合人群");
                    break;
                case 4:
                    editText = intent.getStringExtra("edit_purchase_note");
                    tvTitleName.setText("购买须知");
                    etColumnEditItem.setHint("请填写购买须知");
                    break;
                case 5:
                    editText = intent.getStringExtra("edit_column_price");
                    tvTitleName.setText("价格");
                    etColumnEditItem.setHint("请填写价格");
                    break;
                case 6:
                    editText = intent.getStringExtra("edit_column_distribution_ratio");
                    tvTitleName.setText("分销比例");
                    etColumnEditItem.setHint("请填写分销比例");
                    break;
                case 7:
                    editText = intent.getStringExtra("edit_column_course_list");
                    tvTitleName.setText("选择课程");
                    break;
                case 8:
                    editText = intent.getStringExtra("edit_virtual_channe_message");
                    title = intent.getStringExtra("title");
                    tvTitleName.setText(title);
                    etColumnEditItem.setHint("请填写"+title);
                    break;
                default:
                    break;
            }

            // An empty or missing extra leaves the field untouched, so the hint stays visible.
            if (!TextUtils.isEmpty(editText)){
                etColumnEditItem.setText(editText);
            }
        }
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // Surrounding whitespace is removed before any check, so '  12 ' is validated and
                // returned as '12'.
                String volumeText = etColumnEditItem.getText().toString().trim();
                if (TextUtils.isEmpty(volumeText)){
                    volumeText = "";
                }
                //判断收费价格不能小于0
                if (editType == 5) {
                    double price;
                    try {
                        // Non-numeric or empty text lands in the catch as 0, so 'abc', '' and '0'
                        // are rejected along with negatives, while '0.01' passes.
                        price = Double.parseDouble(volumeText);
                    } catch (NumberFormatException e) {
                        price = 0;
                    }
                    if (price <= 0) {
                        Toastor.showShort("收费价格必须大于0");
                        return;
                    }
                }

                //限制网校名字的长度
                String name= tvTitleName.getText().toString();
                // The length limits key off the displayed title text rather than editType, so they
                // apply only when the title reads exactly one of these two strings; 20 characters
                // pass and 21 are rejected.
                if (name.equals("网校名称")){
                    if (volumeText.length()>20) {
                        Toastor.showShort("网校名称需小于20字");
                        return;
                    }

                }else if(name.equals("网校简介")){
                    if (volumeText.length()>1200) {
                        Toastor.showShort("网校简介需小于1200字");
                        return;
                    }
                }



                Intent intent =new Intent();

                // Empty input is still returned, as the empty string.
                intent.putExtra("edit_text",volumeText);
                intent.putExtra("type",title);
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_column_item);
        ButterKnife.bind(this);
        setupFromIntent(getIntent());
    }

}
