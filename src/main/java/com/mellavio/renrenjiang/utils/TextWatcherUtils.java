/*
 * Attaches text watchers that correct an EditText while the user types. One keeps a decimal entry
 * to two fraction digits and within optional bounds; the other caps the length. Both keep the last
 * accepted text in watcher state and write corrections with setText, which fires the same watcher
 * again, so each corrected value is checked once more before it stays.
 */
package com.mellavio.renrenjiang.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextWatcherUtils
{

    /**
     * @param editText editText
     * @param minNum   -1 代表没有最小值
     * @param maxNum   -1 代表没有最大值
     * @param error    超出范围所提示的文字
     */
    public static void limitNumberRange(EditText editText, int minNum, int maxNum, String error)
    {
        final EditText mEditText = editText;
        final String mError = error;


        TextWatcher mNumTextWatcher = new TextWatcher()
        {
            // Last value that passed the range check; it starts at "0", which is what gets
            // restored if the first entry already exceeds maxNum.
            private String lastValue = "0";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (s.toString().contains("."))
                {
                    // Keeps at most two digits after the point: "12.345" has three, so it is cut
                    // to "12.34" and the cursor is moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2)
                    {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        mEditText.setText(s);
                        mEditText.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals("."))
                {
                    s = "0" + s;
                    mEditText.setText(s);
                    mEditText.setSelection(2);
                }

                // A leading zero followed by anything but a point is reduced to "0", so "05"
                // becomes "0". Text that starts with 0, such as "0.5", takes this branch and is
                // never compared with minNum or maxNum.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1)
                {
                    if (!s.toString().substring(1, 2).equals("."))
                    {
                        mEditText.setText(s.subSequence(0, 1));
                        mEditText.setSelection(1);
                        return;
                    }
                } else
                {
                    if (start >= 0)
                    {
                        // With both bounds set to -1 there is nothing to check.
                        if (minNum==-1&&maxNum==-1)
                            return;
                        try
                        {
                            // Text that is not a number, such as empty text, throws here and is
                            // left as it is.
                            double num = Double.parseDouble(s.toString());
                            // With maxNum 100, typing "1005" after "100" puts "100" back and shows
                            // the error. With minNum 10, typing "5" replaces it with "10" and
                            // shows nothing.
                            if (maxNum != -1 && num > maxNum)
                            {

                                s = String.valueOf(lastValue);
                                mEditText.setText(s);
                                mEditText.setSelection(s.length());

                                ToastUtil.showToast(mError);

                            } else if (minNum != -1 && num < minNum)
                            {
                                s = String.valueOf(minNum);
                                mEditText.setText(s);
                                mEditText.setSelection(s.length());
                            } else
                            {
                                lastValue = s.toString();
                            }

                        } catch (NumberFormatException e)
                        {
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };
        editText.addTextChangedListener(mNumTextWatcher);
    }

    public static void limitTextLength(EditText editText, final int maxLength, String maxLengthLimitText)
    {
        /*限制长度输入*/
        final EditText mEditText = editText;
        final String mMaxLengthLimitText = maxLengthLimitText;

        TextWatcher mTextWatcher = new TextWatcher()
        {
            // Last text within maxLength; it starts empty, so an over-long change before any
            // accepted edit clears the field.
            private String lastText = "";
            private boolean isEdit = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count)
            {
                // Any change past maxLength, whether typed or pasted, is rolled back whole to the
                // previous text rather than cut: with maxLength 5, pasting into "abc" to make
                // seven characters leaves "abc".
                if (s.length() <= maxLength)
                {
                    lastText = s.toString();
                } else
                {
                    mEditText.setText(lastText);
                    ToastUtil.showToast(mMaxLengthLimitText);

                    mEditText.setSelection(lastText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };
        editText.addTextChangedListener(mTextWatcher);
    }


    /**
     * True when text holds at least 16 characters, the shortest column title allowed.
     */
    public static boolean hasMinLength(String text) {
        // A null text gives false instead of throwing.
        return text != null && text.length() >= 16;
    }
}
