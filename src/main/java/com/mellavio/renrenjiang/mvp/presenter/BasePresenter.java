/*
 * Keeps the view only through a weak reference, so a presenter does not keep its screen alive;
 * getView returns null after detachView or once the view has been collected, and each attachView
 * replaces the previous reference.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> implements Presenter<V> {
    protected Reference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    protected V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /** Called by the screen when it is destroyed: drops the view. */
    public void destroy() {
        detachView();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
