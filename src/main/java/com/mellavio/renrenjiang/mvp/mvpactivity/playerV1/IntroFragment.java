/*
 * Shows a text description in a WebView inside a fragment. onCreateView inflates the layout and
 * binds webView through Butter Knife. onActivityCreated then creates the webviewUtils helper and
 * sets up the WebView. showDescription loads content through that helper, and onDestroyView hands
 * the WebView back to the helper for teardown. The calls rely on this lifecycle order, because the
 * helper exists only after onActivityCreated.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.webviewUtils;

/**
 * ClassName: IntroFragment
 * Description: 简介Fragment
 */
public class IntroFragment extends Fragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.intro_web_view)
    WebView webView;
    /**
     * Created in onActivityCreated, so it is null before that callback.
     */
    private webviewUtils webViewHelper;

    private void initWebViewHelper() {
        webViewHelper = new webviewUtils();
        // Needs both the bound webView and a non-null activity, which holds after onCreateView and
        // during onActivityCreated.
        webViewHelper.initWebView(webView,getActivity());
    }

    public void showDescription(String description) {
        // Must be called after onActivityCreated; before that, webViewHelper is null and this
        // throws NullPointerException.
        webViewHelper.loadContent(webView, description);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebViewHelper();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_intro,null);
        // Assigns webView from the inflated view through the generated binder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on webViewHelper having been set in onActivityCreated.
        webViewHelper.destroyWebView(webView);
    }
}
