/*
 * A text view that colours every character of the text that also appears in a keyword string. The
 * overridden setText keeps the plain string in the text field and displays a highlighted copy.
 * setSignText and setSignTextColor re-render by passing that stored string through setText again,
 * which reaches the override. keywordColor stays 0 until setSignTextColor is called.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignKeyWordTextView extends AppCompatTextView {

    public SignKeyWordTextView(Context context) {
        super(context);
    }

    private String keyword;
    private int keywordColor;

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
       super(context, attrs);
    }

    /**
     * Unstyled source for every re-render; the view's displayed text carries the spans.
     */
    private String text;

    public void setSignText(String keyword) {
        this.keyword = keyword;
        super.setText(text);
    }

    public void setSignTextColor(int textColor) {
        this.keywordColor = textColor;
        super.setText(text);
    }

    // colours every occurrence of each keyword character in the text
    private SpannableStringBuilder buildHighlightedText() {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }

        if (TextUtils.isEmpty(keyword)) {
            return new SpannableStringBuilder(text);
        }

        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(text);
        for (int i = 0; i < keyword.length(); i++) {
            // Each keyword character is quoted so it matches literally; keyword "a." colours every
            // 'a' and every '.', not every character.
            Pattern p = Pattern.compile(Pattern.quote(String.valueOf(keyword.charAt(i))));
            Matcher m = p.matcher(text);
            while (m.find()) {
              ForegroundColorSpan span = new ForegroundColorSpan(keywordColor);
              spannableStringBuilder.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null is stored as an empty string, which buildHighlightedText returns unstyled.
        this.text = text == null ? "" : text.toString();
        super.setText(buildHighlightedText(), type);
    }


}
