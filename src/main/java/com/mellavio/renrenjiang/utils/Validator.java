package com.mellavio.renrenjiang.utils;

import java.util.regex.Pattern;

/**
 * Recognises the comment texts that reply to someone: "$nickname$@text".
 */
public class Validator {

    private static final Pattern REPLY_CONTENT = Pattern.compile("^\\$[^$]+\\$@[\\s\\S]*$");

    public static boolean isReplyContent(String content) {
        return content != null && REPLY_CONTENT.matcher(content).matches();
    }
}
