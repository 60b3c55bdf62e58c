/*
 * Declares start and stop callbacks that implementers receive.
 */
package com.mellavio.renrenjiang.utils;

public interface IActivityLifiCycle {
    void onStart();

    void onStop();
}
