/*
 * Fixes the order in which subclass hooks run. createPresenter runs before super.onCreate, and
 * initData runs right after it. initViews runs once the view exists. onResumed and onStopped
 * follow onResume and onStop. On destroy, release runs first and the presenter, if there is one,
 * is destroyed after it. Every hook except createPresenter defaults to doing nothing.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.mvp.iview.ErrorView;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

public abstract  class BaseMvpFragment<P extends BasePresenter> extends Fragment implements ErrorView {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists when initData runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        // createPresenter may return null, so destroy is called only when a presenter was made.
        if(presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();

    }

    @Override
    public void onStop() {
        super.onStop();
        onStopped();

    }

    protected void initListeners() {

    }

    protected void onPresenterReady(){

    }

    protected abstract P createPresenter();

    protected void initViews() {

    }

    protected void initData() {

    }

    protected void release() {

    }

    protected void onResumed() {

    }

    protected void onStopped(){

    }
}
