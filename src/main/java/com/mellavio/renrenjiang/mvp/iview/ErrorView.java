/*
 * Single-method view contract for showing an error message string.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface ErrorView {
    void showErrorMessage(String error);
}
