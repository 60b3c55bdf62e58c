/*
 * Null guards that return the reference so they can be used inline. The message variant builds its
 * text with String.valueOf, so a null message object gives the text "null".
 */
package com.mellavio.renrenjiang.utils;

import androidx.annotation.Nullable;

final class Preconditions {

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    static <T> T checkNotNullWithMessage(T reference, @Nullable Object messageObject) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(messageObject));
        } else {
            return reference;
        }
    }
}
