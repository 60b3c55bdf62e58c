/*
 * Base fragment whose startActivity override just delegates to Fragment's own implementation.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
