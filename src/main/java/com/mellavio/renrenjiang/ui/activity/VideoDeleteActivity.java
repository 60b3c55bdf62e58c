/*
 * Confirmation screen for deleting a recording: its cancel and confirm texts set a result code for
 * the starting activity and close the screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;

public class VideoDeleteActivity extends Activity implements View.OnClickListener{
    /**
     * These custom result codes are distinct from RESULT_OK (-1) and RESULT_CANCELED (0). A back
     * press without tapping either text returns RESULT_CANCELED instead of either code.
     */
    public static final int RESULT_CONFIRM = 12289;
    public static final int RESULT_CANCEL = 12290;

    private TextView cancelView;
    private TextView confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_delete);
        cancelView = (TextView)findViewById(R.id.tv_record_delete_cancel);
        confirmView = (TextView)findViewById(R.id.tv_record_delete_confim);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            /* 取消删除*/
            case R.id.tv_record_delete_cancel:
                /* 设置返回值RESULT_CANCEL = 12290*/
                setResult(RESULT_CANCEL);
                finish();
                break;
                /* 确认删除*/
            case R.id.tv_record_delete_confim:
                /* 设置返回值RESULT_CONFIRM = 12289*/
                setResult(RESULT_CONFIRM);
                finish();
                break;
            default:
                break;

        }
    }
}
