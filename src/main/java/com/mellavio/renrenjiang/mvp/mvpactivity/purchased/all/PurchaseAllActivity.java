/*
 * Hosts a ScheduleFragment in a container and keeps a reference to it in the field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpfragment.ScheduleFragment;

public class PurchaseAllActivity extends AppCompatActivity {
    ScheduleFragment scheduleFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.PurchasedAllTheme);
        setContentView(R.layout.activity_purchase_all);
        // On a fresh start the fragment is created and added. After recreation the fragment
        // manager has already restored it, so it is looked up by container id instead of being
        // added twice.
        if (savedInstanceState == null) {
            scheduleFragment = new ScheduleFragment();
            FragmentTransaction frg = getSupportFragmentManager().beginTransaction();
            frg.add(R.id.fl_purchased_all_container, scheduleFragment);
            frg.commit();
        } else {
            scheduleFragment = (ScheduleFragment) getSupportFragmentManager().findFragmentById(R.id.fl_purchased_all_container);
        }
    }
}
