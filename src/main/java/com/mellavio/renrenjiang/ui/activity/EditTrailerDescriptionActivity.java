/*
 * Lets the user edit a trailer description that the caller passes in as the "editContent" extra,
 * and returns the edited text under the same key. Pressing finish with non-empty text sets result
 * code RESULT_EDIT_OK with that text. Empty text, or the back button, finishes without setting a
 * result, so the caller receives the default canceled code.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;

public class EditTrailerDescriptionActivity extends CustomStatusBarActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleName;
    private TextView finishButton;
    private EditText descriptionEdit;
    private String content = null;
    /**
     * Equals Activity.RESULT_FIRST_USER, so it does not collide with RESULT_OK (-1) or
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_EDIT_OK = 1;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_edit_trailer_description);
        backButton = (ImageView) findViewById(R.id.iv_title_back_button);
        titleName = (TextView) findViewById(R.id.tv_title_name);
        finishButton = (TextView) findViewById(R.id.tv_title_finish);
        descriptionEdit = (EditText) findViewById(R.id.et_create_trailer_description);
        titleName.setText("编辑简介");
        finishButton.setText("完成");
    }

    @Override
    protected void initData() {
        super.initData();
        readIntentContent();
        if (content != null && !content.equals("")) {
            descriptionEdit.setText(content);
        }
        bindClickListeners();
    }

    private void readIntentContent() {
        content = getIntent().getStringExtra("editContent");
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        // The title also gets this listener, but onClick has no case for its id, so tapping it
        // does nothing.
        titleName.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // Example: if the user clears the text and presses finish, no result is set, so
                // the caller sees no edit rather than an empty description.
                if (descriptionEdit.getText().toString() != null
                        && !descriptionEdit.getText().toString().equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("editContent", descriptionEdit.getText().toString());
                    setResult(RESULT_EDIT_OK, intent);
                }
                finish();
                break;
        }
    }
}
