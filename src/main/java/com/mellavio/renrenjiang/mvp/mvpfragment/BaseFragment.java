/*
 * Abstract fragment base that fixes a setup order for subclasses. onCreateView inflates the layout
 * from getLayoutId and binds the annotated views with ButterKnife. onActivityCreated then calls
 * initView, initData and initListener in that order.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

public
abstract
class BaseFragment<P extends BasePresenter> extends Fragment {
    public BaseFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


            // This runs after onCreateView, so the ButterKnife fields are already bound when these
            // hooks run. initData also comes before initListener, so listeners are attached only
            // after data setup.
            initView();
            initData();
            initListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutid = getLayoutId();
        View view = LayoutInflater.from(getActivity()).inflate(layoutid, null, false);
        ButterKnife.bind(this, view);
        return view;
    }
    protected abstract int getLayoutId();
    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initView();
}
