/*
 * Shows one text field for typing a line of text and hands it back to the caller as an activity
 * result. Text leaves by two paths, the send button or the keyboard's send action. Both put it
 * under the extra "edit" with RESULT_OK and finish. Tapping the root layout, or the soft keyboard
 * closing as reported by SoftKeyBoardListener, finishes without calling setResult. createPresenter
 * returns null, so no presenter backs this screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpFragmentActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.listener.SoftKeyBoardListener;

public class InputActivity extends BaseMvpFragmentActivity implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rl_activity_input)
    ConstraintLayout rlActivityInput;

    @Override
    protected void applyStatusBarTint() {
        // Swaps the translucent status bar for a solid black one.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
        // that method exists only from API level 21.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    protected void initData() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the send action returns text. Returning true for every action consumes the
                // others too, so keys such as done or next have no effect here.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("edit", etInput.getText().toString());
                    setResult(RESULT_OK, intent2);
                    finish();
                }
                return true;
            }
        });

        etInput.requestFocus();
        // The keyboard is requested after a 1000 ms delay instead of immediately. The runnable
        // checks etInput for null because unbinding clears that field if the screen has gone away
        // in the meantime.
        etInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (etInput != null) {
                    etInput.requestFocus();

                    InputMethodManager imm = (InputMethodManager)
                            (etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));

                    if (imm != null) {
                        imm.showSoftInput(etInput, 0);
                    }
                }
            }
        }, 1000);

        //监听键盘
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(this);
        // Keyboard show and hide events arrive in onKeyBoardShow and onKeyBoardHide below.
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(this);
    }

    @Override
    protected void initStatusBarColor() {
        setStatusBarColor3(R.color.transparent);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_input);

        // Fullscreen is chosen from the orientation when the views are built: on in landscape,
        // cleared in portrait.
        if (this.getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onKeyBoardHide(int height) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llInput.getLayoutParams();
        layoutParams.bottomMargin = 0;
        llInput.setLayoutParams(layoutParams);
        finish();
    }

    @OnClick({R.id.rl_activity_input, R.id.ll_input, R.id.btn_send})
    public void onViewClicked(View view) {
        // The empty ll_input case still consumes taps on the input row. Without it, the tap would
        // not land on the root layout, whose click finishes the activity.
        switch (view.getId()) {
            case R.id.rl_activity_input:
                finish();
                break;
            case R.id.ll_input:
                break;
            case R.id.btn_send:
                // Same result as the editor's send action. An empty field is still returned, as an
                // empty string.
                Intent intent = new Intent();
                intent.putExtra("edit", etInput.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onKeyBoardShow(int height) {
        int keyHeight = 0;
        // Landscape only: the keyboard height is the root view's height minus the bottom of the
        // visible frame. For example, a 1080 px root with the frame ending at 600 gives 480, and
        // the decor view scrolls up that far to keep the field visible. In portrait nothing moves.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup view = (ViewGroup) getWindow().getDecorView();
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            keyHeight = view.getRootView().getHeight() - rect.bottom;
            view.scrollTo(0, keyHeight);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
