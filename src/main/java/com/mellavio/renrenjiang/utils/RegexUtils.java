package com.mellavio.renrenjiang.utils;

import java.util.regex.Pattern;

/**
 * Format checks by regular expression.
 */
public class RegexUtils {

    /** 15 digits, or 17 digits and a digit or X; the date part must look like a date. */
    private static final Pattern ID_CARD = Pattern.compile(
            "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}$"
                    + "|^[1-9]\\d{5}(18|19|20)\\d{2}((0\\d)|(1[0-2]))(([0-2]\\d)|3[0-1])\\d{3}[0-9Xx]$");

    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }
}
