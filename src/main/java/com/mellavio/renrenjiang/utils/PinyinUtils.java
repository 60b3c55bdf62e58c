/*
 * Turns Chinese text into pinyin with pinyin4j after first stripping ASCII and full-width
 * punctuation and spaces. toLowerPinyin and toLowerPinyinString have identical bodies: each gives
 * the lowercase initial of every Han character's first reading. toUpperPinyin gives full uppercase
 * pinyin without tones, writing ü as V, and returns "*" for empty input.
 */
package com.mellavio.renrenjiang.utils;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 *
 */
public class PinyinUtils {

    /**
     * 字符串去掉所有标点符号和空格
     */
    public static String stripPunctuation(String content) {
        // The character class also covers full-width punctuation such as ，。《》【】, which the
        // ASCII-only \p{Punct} in the next step does not match.
        String regexChinese = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}<>《》【】‘；：”“’。，、？]";
        // Runs of ASCII punctuation and whitespace are removed first, then the Chinese punctuation
        // class, then trim; for example "张 三，！" becomes "张三". A null content throws
        // NullPointerException.
        return Pattern.compile(regexChinese).matcher(content.replaceAll("[\\p{Punct}\\p{Space}]+", "")).replaceAll("")
                .trim();
    }

    /**
     * 取每个汉字拼音的首字母，其他字符原样保留
     */
    public static String toLowerPinyin(String word) {
        // Punctuation is gone before the loop, so "张三-ab" gives "zsab".
        word = PinyinUtils.stripPunctuation(word);
        char[] charArray = word.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String str = "";
        for (int i = 0; i < charArray.length; i++) {
            // Only chars above 128 are looked up; ASCII letters and digits are kept with their
            // case unchanged.
            if (charArray[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat);
                    // When pinyin4j returns null, as for non-Han symbols, the char is kept. For a
                    // character with several readings, the first one's initial is used. If the
                    // format exception is thrown, that char is dropped.
                    str += pinyin != null ? pinyin[0].charAt(0) : charArray[i];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                str += charArray[i];
            }
        }
        return str;
    }

    /**
     * 取每个汉字拼音的首字母，其他字符原样保留
     */
    public static String toLowerPinyinString(String word) {
        // Same steps and result as toLowerPinyin: "张三ab" gives "zsab".
        word = PinyinUtils.stripPunctuation(word);
        char[] charArray = word.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String str = "";
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] > 128) {
                try {
                    String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat);
                    str += pinyin != null ? pinyin[0].charAt(0) : charArray[i];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                str += charArray[i];
            }
        }
        return str;
    }

    /**
     * 汉字转全拼，其他字符原样保留；空串或"null"返回"*"
     */
    public static String toUpperPinyin(String word) {
        word = PinyinUtils.stripPunctuation(word);
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        // Only the CJK range U+4E00 to U+9FA5 is converted; every other char is copied as is.
        String regex = "[\\u4E00-\\u9FA5]+";
        // The literal text "null" and a string that is empty after stripping both return "*".
        if (word != null && word.length() > 0 && !"null".equals(word)) {
            char[] charArray = word.trim().toCharArray();
            String str = "";
            try {
                for (int i = 0; i < charArray.length; i++) {
                    if (java.lang.Character.toString(charArray[i]).matches(regex)) {
                        // Uses the first reading without tone in uppercase, so "张三" becomes
                        // "ZHANGSAN".
                        str += PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat)[0];
                    } else {
                        str += java.lang.Character.toString(charArray[i]);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A format exception stops the loop, and the chars converted so far are returned.
                e.printStackTrace();
            }
            return str;
        }
        return "*";
    }
}
