package com.mellavio.renrenjiang.utils;

/**
 * Callback that receives one result.
 */
public interface Executable<T> {
    void execute(T t);
}
