/*
 * Shows a ScheduleTabFragment created with type 5 inside a container, with a back view that closes
 * the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpfragment.ScheduleTabFragment;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;

public class LearningAllActivity extends BaseActivity {
    @Override
    protected void initViews() {
        setTheme(R.style.PurchasedAllTheme);
        setContentView(R.layout.activity_learning_all);
        ButterKnife.bind(this);
        // After recreation, the fragment manager has already restored the fragment into the
        // container. Adding a new one here would stack a second copy, so setup stops.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_purchased_all_container) != null) {
            return;
        }
        ScheduleTabFragment scheduleTabFragment = new ScheduleTabFragment();
        scheduleTabFragment.setType(5);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_purchased_all_container, scheduleTabFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.view_learning_all_back)
    public void onViewClicked(View view) {
        // Only the back view finishes the activity; any other view passed to this handler is
        // ignored.
        if (view.getId() == R.id.view_learning_all_back) {
            finish();
        }
    }
}
