/*
 * Text helpers for views and numbers: two ways to print a double with two decimals, an input
 * filter that removes newlines, and width checks that shorten text with an ellipsis so it fits a
 * number of lines. The width-based methods read the view's width and padding. They give meaningful
 * results only after layout, and ellipsizeOnLayout waits for layout with a one-shot layout
 * listener.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSettingUtils
{

    /**
     * Shared pattern with always two fraction digits and no forced integer digit, so 3 prints
     * "3.00" and 0.5 prints ".50"; rounding is DecimalFormat's default half-even.
     */
    public  static DecimalFormat decimalFormat=new DecimalFormat("#.00");

    public  static String format(double value)
    {
        return decimalFormat.format(value);
    }

    /**
     * Rounds away from zero at two decimals, then drops the fraction if the result is whole: 1.231
     * becomes 1.24, 19.999 becomes 20.00 and prints "20", and 1.5 prints "1.5".
     */
    public static String formatTwoDecimals(double value) {
        BigDecimal b = BigDecimal.valueOf(value);
        double f1 = b.setScale(2, RoundingMode.UP).doubleValue();//向上取整保留2位小数

        if(Math.round(f1) - f1 == 0) {//判断此浮点数是否为整数
            return String.valueOf((long)f1);//为整数即去掉小数点转成字符串，比如（20、30）
        }

        return String.valueOf(f1);//非整数则不需要处理
    }

    /**
     * 过滤换行符
     */
    public static void limitToSingleLine(EditText editText)
    {

        // Receives the inserted range [i, i1) of the source; returning that text with every
        // newline removed replaces the insertion, so pasted multi-line text arrives joined on one
        // line.
        InputFilter inputFilter = new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3)
            {
                Pattern pattern = Pattern.compile("[\\n]");
                Matcher matcher = pattern.matcher(charSequence.subSequence(i, i1).toString());
                if (matcher.find())
                {
                    return matcher.replaceAll("");
                }
                return null;//null代表原字符序列
            }
        };
        // Copies the current filters into an array one slot longer, so filters already set, such
        // as a length limit, keep working and this one runs last.
        InputFilter[] filters = Arrays.copyOf(editText.getFilters(), editText.getFilters().length + 1);
        filters[filters.length - 1] = inputFilter;
        editText.setFilters(filters);

    }


    /**
     * 判断文字的宽度是否可以容纳于TextView
     */

    public static boolean fitsWithin(TextView textView, int maxLine, String text, float reserveWidth)
    {
        // Null or empty text always counts as fitting.
        if (TextUtils.isEmpty(text))
        {
            return true;
        }
        int leftPadding = textView.getPaddingLeft();
        int rightPadding = textView.getPaddingRight();
        // The allowed space is the inner width times the line count minus reserveWidth: a 300px
        // view with 10px padding on each side, 2 lines and 40 reserved gives 520px. ellipsize
        // returns the text unchanged if it fits, otherwise a shorter string ending in an ellipsis,
        // so a result at least as long as the input means it fits.
        CharSequence charSequence = TextUtils.ellipsize(text, textView.getPaint(),
                (textView.getWidth() - leftPadding - rightPadding) * maxLine - reserveWidth, TextUtils.TruncateAt.END);
        return (text.length() <= charSequence.length());

    }

    /**
     * 布局完成后按最大行数以省略方式显示
     */
    public static void ellipsizeOnLayout(Context context, TextView tvShow, int maxlines, String showText, float reserveWidth, boolean ifShowAll)
    {
        final TextView textView = tvShow;
        final String text = showText;
        if (TextUtils.isEmpty(text))
        {
            return;
        }
        // Waits for a global layout pass because getWidth is zero until the view has been laid
        // out.
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout()
            {
                // ifShowAll shows the full text with no width check.
                if (ifShowAll)
                {
                    textView.setText(text);
                } else
                {
                    int leftPadding = textView.getPaddingLeft();
                    int rightPadding = textView.getPaddingRight();
                    TextPaint paint = textView.getPaint();
                    CharSequence charSequence = TextUtils.ellipsize(text, paint,
                            (textView.getWidth() - leftPadding - rightPadding) * maxlines - reserveWidth, TextUtils.TruncateAt.END);
                    SpannableStringBuilder spannable = new SpannableStringBuilder(charSequence);
                    textView.setText(spannable);
                }

                // Removes the listener after its first run so later layouts do not reset the text;
                // the API 16+ method replaces the older deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else
                {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }


    /**
     * Drops one character at a time from position lastPos until the measured width is strictly
     * below width. With 8px characters and width 30, "abcdef" measures 48, then 40, then 32, and
     * "abc" is returned at 24. Each step recurses, so the depth grows with the number of
     * characters removed.
     */
    public static String truncateToWidth(String text, int lastPos, Paint paint, int width)
    {
        String str = text.substring(0, lastPos);
        float len = paint.measureText(str);
        if (len < width)
        {
            return str;
        } else
        {
            return truncateToWidth(str, str.length() - 1, paint, width);
        }
    }

}
