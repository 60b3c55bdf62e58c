/*
 * Wraps an EditText and a counter TextView, caps input at maxLength characters, and shows either
 * the characters left or a used/max count. init reads the styled attributes, inflates the layout,
 * and installs both a LengthFilter and a TextWatcher. After each edit, the watcher trims excess
 * characters before the cursor and calls updateCount to refresh the counter.
 */
package com.mellavio.renrenjiang.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;

/**
 * 可限制长度，并能显示字符数目的编辑框
 */
public class CountEditText extends RelativeLayout {

    /**
     * 统计模式
     */
    public static final int MODE_REMAINING = 1;
    /**
     * If no mode attribute is given, mode stays 0 and matches neither constant, so the counter
     * text is never written.
     */
    public static final int MODE_COUNT = 2;
    private TextWatcher textWatcher = new TextWatcher() { //监听key
        private int selectionStart;
        private int selectionEnd;

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // The watcher detaches itself while deleting, because each delete would otherwise fire
            // afterTextChanged again inside this call.
            editText.removeTextChangedListener(textWatcher);
            // Each pass removes one character before the cursor. With maxLength 5, six characters
            // and the cursor at 6, delete(5, 6) leaves five and the loop ends.
            while (getCharCount(s.toString()) > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }
            editText.addTextChangedListener(textWatcher);
            updateCount();
        }
    };
    private String hint;
    private int maxLength = 100;
    private float hintTextSize = 15f;
    private float countTextSize = 10f;
    private EditText editText;
    private TextView countView;
    private int textColor = Color.BLACK;
    private int mode;

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CountEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * 统计字符数，每个字符计为一个
     */
    public static long getCharCount(CharSequence chars) {
        // Every char adds one, so the result equals chars.length(), and a surrogate pair counts as
        // two.
        double count = 0;
        for (int i = 0; i < chars.length(); i++) {
            count += 1;
        }
        return Math.round(count);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CountEditText);
        maxLength = a.getInt(5, maxLength);
        if (a.hasValue(0)) {
            mode = a.getInt(0, MODE_COUNT);
        }
        hint = a.getString(4);
        // The defaults are given in sp and converted to pixels to match the pixel value
        // getDimension returns. That is why setTextSize below uses COMPLEX_UNIT_PX, so the size is
        // not scaled twice.
        hintTextSize = a.getDimension(3, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                hintTextSize, getResources().getDisplayMetrics()));
        textColor = a.getColor(2, textColor);
        countTextSize = a.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                countTextSize, getResources().getDisplayMetrics()));
        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.layout_count_edit_text, this, true);
        editText = (EditText) findViewById(R.id.et_count_input);
        countView = (TextView) findViewById(R.id.tv_input_count);
        if (mode == MODE_REMAINING) {
            countView.setText(String.valueOf(maxLength));
        } else if (mode == MODE_COUNT) {
            countView.setText("0/" + maxLength);
        }
        editText.setHint(hint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        editText.setTextColor(textColor);
        // The filter already refuses typed input beyond maxLength, so the watcher's trimming acts
        // as a second guard.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        editText.setFilters(filters);
        editText.addTextChangedListener(textWatcher);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, countTextSize);
    }

    private void updateCount() {
        long currentCount = getCharCount(editText.getText().toString());
        if (mode == MODE_REMAINING) {
            // Remaining mode shows maxLength minus the count, for example 93 when 7 of 100
            // characters are used.
            countView.setText(String.valueOf((maxLength - currentCount)));
        } else if (mode == MODE_COUNT) {
            // The expression reduces to currentCount: 100 - (100 - 7) is 7, so seven characters
            // show as 7/100.
            countView.setText((maxLength - (maxLength - currentCount)) + "/" + maxLength);
        }
    }
}
