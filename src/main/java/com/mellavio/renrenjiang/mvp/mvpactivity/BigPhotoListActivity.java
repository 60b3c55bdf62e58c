/*
 * Pages through a list of images full screen. onCreate reads the path list and starting position
 * from the intent, builds one BigPhotoListFragment per path with that path in its arguments, and
 * hands the list to a pager adapter that serves fragments by index. A page listener keeps the
 * label showing the one-based position over the total.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpfragment.BigPhotoListFragment;

import java.util.ArrayList;
import java.util.List;

public class BigPhotoListActivity extends AppCompatActivity {
    private static final String TAG = "BigPhotoActivity.class";

    @BindView(R.id.vp_photo_list)
    ViewPager vpPhotoList;
    @BindView(R.id.tv_current)
    TextView tvCurrent;

    private List<String> paths;
    private int currentPosition;
    /**
     * Read by both the adapter and the label, so its size is the page count and the total shown.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_photo);
        ButterKnife.bind(this);
        // The "path" extra must be present, since the loop below calls size on it.
        paths = getIntent().getStringArrayListExtra("path");
        currentPosition = getIntent().getIntExtra("position", 0);
        fragments.clear();
        for (int i = 0;i < paths.size();i++){
            BigPhotoListFragment fragment = new BigPhotoListFragment();
            Bundle args = new Bundle();
            args.putString("path",paths.get(i));
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        vpPhotoList.setAdapter(new BigImageAdapter(getSupportFragmentManager()));
        vpPhotoList.setCurrentItem(currentPosition);
        vpPhotoList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvCurrent.setText((position+1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is attached after setCurrentItem, so the starting page never triggers it;
        // this sets the first label, e.g. position 2 with 5 paths shows "3/5".
        tvCurrent.setText((currentPosition+1) + "/" + fragments.size());
    }

    /**
     * Inner class so it reads the activity's fragment list directly; each page is the prebuilt
     * fragment at that index.
     */
    class BigImageAdapter extends FragmentPagerAdapter {

        public BigImageAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public @NonNull
        Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
