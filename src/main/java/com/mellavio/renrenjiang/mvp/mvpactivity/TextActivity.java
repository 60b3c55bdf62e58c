/*
 * Hosts a layout whose ll_content container can show a fragment; initData sets nothing up, and
 * showFragment swaps whatever is in the container for the given fragment.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;

public class TextActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_text);
    }

    @Override
    protected void initData() {
    }
    /**
     * replace removes any fragment already in ll_content. commit is scheduled rather than
     * immediate, and it throws if called after the activity state has been saved.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.ll_content, fragment);
        transaction.commit();

    }
}
