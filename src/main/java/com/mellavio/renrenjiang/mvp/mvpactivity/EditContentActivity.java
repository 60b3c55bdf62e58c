/*
 * Edits one text value supplied by the caller and hands the result back as an activity result.
 * initData reads the extras "contenttext", "hittext", "title" and "text", and either prefills the
 * input or shows the hint. The back arrow and the system back key both run returnEditedContent.
 * That method returns the trimmed text under "EditContent" with RESULT_OK and then finishes.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;

/**
 * 通用文本编辑方法
 *
 */

public class EditContentActivity extends BaseMvpActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_smart_column_title)
    LinearLayout llSmartColumnTitle;
    @BindView(R.id.cv_service_info_edit)
    RelativeLayout cvServiceInfoEdit;

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter, so nothing presenter-based is available here.
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String contenttext = intent.getStringExtra("contenttext");
        String hintText = intent.getStringExtra("hittext");
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");

        // A null or empty "contenttext" falls through to the hint. For example, "" shows the
        // "hittext" hint, and "abc" shows abc as editable text.
        if(!TextUtils.isEmpty(contenttext)){
            etContent.setText(contenttext);
        }else {
            etContent.setHint(hintText);
        }

        tvTitleName.setText(title);
        tvTitle.setText(text);

        tvTitleName.setTextColor(Color.parseColor("#202020"));
        // With the finish button gone, leaving through back is the only way this screen returns
        // its content.
        tvTitleFinish.setVisibility(View.GONE);

        //文本输入框设置,最多50个字
        TextWatcherUtils.limitTextLength(etContent,50,title+"不能超过50字");
    }

    @Override
    protected void initViews() {
        // The layout set here must contain every id that ButterKnife.bind in onCreate requires, or
        // binding fails.
        setContentView(R.layout.item_create);
    }

    @OnClick(R.id.iv_title_back_button)
    public void onViewClicked() {
        returnEditedContent();
    }

    private void returnEditedContent() {
        Intent intent=new Intent();
        // Trimming turns "  abc " into "abc". Input made only of spaces comes back as an empty
        // string.
        String text = etContent.getText().toString().trim();
        intent.putExtra("EditContent",text);
        // RESULT_OK is sent even when the text was not changed, so callers cannot use the result
        // code to tell an edit from a plain exit.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen closes through the finish call inside
        // returnEditedContent, after the result has been set.
        returnEditedContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so it relies on the layout already being set by
        // then.
        ButterKnife.bind(this);
    }
}
