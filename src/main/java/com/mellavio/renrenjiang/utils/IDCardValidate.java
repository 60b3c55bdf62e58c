/*
 * Validates a resident ID number step by step and returns the first reason it fails, or an empty
 * string when every check passes. A 15-digit number is first widened to the 18-digit layout by
 * inserting "19" as the century, so the later checks read the same positions for both lengths.
 * Only an 18-digit number gets its last character checked against the weighted sum of the first
 * 17.
 */
package com.mellavio.renrenjiang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Checks a mainland China resident ID number: length, digits, birth date, province code and, for
 * 18-digit numbers, the check character.
 */
public class IDCardValidate {

    /**
     * Accepted values of the first two digits, the region prefix.
     */
    private static final String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
            "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};
    /** Weights of the first 17 digits; the check character is CHECK_CODES[sum % 11]. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns "" for a valid number, otherwise the reason it is not.
     */
    public static String validate(String idCard) throws ParseException {
        // Null is handled here, before any substring call.
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        // A 15-digit number has a two-digit year of the 1900s and no check character.
        String body = idCard.length() == 18 ? idCard.substring(0, 17)
                : idCard.substring(0, 6) + "19" + idCard.substring(6, 15);
        // The 18th character is not part of the body, so a trailing 'X' passes this step.
        if (!isDigits(body)) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }

        // After widening, positions 6 to 13 always hold yyyyMMdd.
        String year = body.substring(6, 10);
        String month = body.substring(10, 12);
        String day = body.substring(12, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Strict parsing rejects dates such as 1990-02-30 instead of rolling them into March.
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(year + "-" + month + "-" + day);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        GregorianCalendar calendar = new GregorianCalendar();
        // Rejects birth years more than 150 years before the current year, and birth dates later
        // than now.
        if (calendar.get(Calendar.YEAR) - Integer.parseInt(year) > 150 || birthday.after(calendar.getTime())) {
            return "身份证生日不在有效范围。";
        }

        Set<String> provinces = new HashSet<>();
        for (String code : PROVINCE_CODES) {
            provinces.add(code);
        }
        if (!provinces.contains(body.substring(0, 2))) {
            return "身份证地区编码错误。";
        }

        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 35 gives 35 % 11 = 2, so the expected character is 'X'. A
            // sum of 33 gives 0, so it expects '1'.
            char expected = CHECK_CODES[sum % 11];
            // Upper-casing lets a lowercase 'x' match.
            if (Character.toUpperCase(idCard.charAt(17)) != expected) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        // Callers treat the empty string as success.
        return "";
    }

    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
