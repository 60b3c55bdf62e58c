/*
 * Contract for a presenter that binds to a view of type V and later releases it.
 */
package com.mellavio.renrenjiang.mvp.presenter;

public interface Presenter<V> {
    void attachView(V view);
    void detachView();
}
