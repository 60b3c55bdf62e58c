/*
 * Shows the screen that follows a certification application, with an OK button that closes it.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;

public class ApplyCertifiedFinishActivity extends Activity {

    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_certified_finish);
        ButterKnife.bind(this);
        // 0 is both the default and the value that keeps the layout's own text. Any other type
        // replaces it with the message about lecturer features and the review period.
        int type = getIntent().getIntExtra("type",0);
        if (type != 0){
            tvIntroduction.setText("您现在可以开始使用讲师功能,认证审核将在3个工作日内进行，感谢您的支持");
        }
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        finish();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }


}
