package com.mellavio.renrenjiang.utils;

/**
 * A condition tested against one value.
 */
public interface Conditionable<T> {
    boolean check(T t);
}
