/*
 * Shows the offers in four ViewPager pages, each a MyOfferFragment built with a different
 * argument, with a TabLayout linked to the pager. onCreate binds the views, links the tabs to the
 * pager, and then builds the fragments and the adapter. dispatchActivityResult passes activity
 * results to all four fragments, refreshFragments reloads all of them, and updateCounts changes a
 * page title through the adapter.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.adapter.MyOfferAdapter;
import com.mellavio.renrenjiang.mvp.mvpfragment.MyOfferFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOfferActivity extends FragmentActivity {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBackButton;
    @BindView(R.id.tab_my_offer_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_my_offer_list)
    ViewPager vpMyOfferList;
    @BindView(R.id.rl_create_offer)
    RelativeLayout rlCreateOffer;

    /**
     * These fields are kept so results and reloads can reach each page. They stay null until
     * initData runs, and the null checks below allow for that.
     */
    private MyOfferFragment firstFragment, secondFragment, thirdFragment,fourthFragment;
    private MyOfferAdapter offerAdapter;

    private void setupTabs() {

        tabTitle.addTab(tabTitle.newTab());
        tabTitle.addTab(tabTitle.newTab());
        tabTitle.addTab(tabTitle.newTab());
        tabTitle.addTab(tabTitle.newTab());
        tabTitle.setupWithViewPager(vpMyOfferList);
        //设置缓存数量为3页
        vpMyOfferList.setOffscreenPageLimit(3);
    }

   private void initData(){
       firstFragment = MyOfferFragment.newInstance(-1);

       secondFragment = MyOfferFragment.newInstance(0);

       thirdFragment = MyOfferFragment.newInstance(1);

       fourthFragment = MyOfferFragment.newInstance(2);

       List<MyOfferFragment> fragments = new ArrayList<>();

       // List order is pager order, so position 0 holds the fragment built with -1 and position 3
       // holds the one built with 2.
       fragments.add(firstFragment);
       fragments.add(secondFragment);
       fragments.add(thirdFragment);
       fragments.add(fourthFragment);
       offerAdapter=new MyOfferAdapter(getSupportFragmentManager(),fragments);

       vpMyOfferList.setAdapter(offerAdapter);
   };

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (firstFragment != null) firstFragment.onActivityResult(requestCode, resultCode, data);
        if (secondFragment != null) secondFragment.onActivityResult(requestCode, resultCode, data);
        if (thirdFragment != null) thirdFragment.onActivityResult(requestCode, resultCode, data);
        if (fourthFragment != null) fourthFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void refreshFragments() {
        if (firstFragment != null) firstFragment.loadOffers();
        if (secondFragment != null) secondFragment.loadOffers();
        if (thirdFragment != null) thirdFragment.loadOffers();
        if (fourthFragment != null) fourthFragment.loadOffers();
    }

    /**
     * offerAdapter is null until initData has run, so a call before onCreate finishes throws.
     */
    public void updateCounts(int position, int offerCount) {
        offerAdapter.updateTitle(position, offerCount);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the code onClick uses to open the create screen. That result also jumps to the
        // first page and then falls through to be forwarded, as 777 is. Any other code is ignored
        // here.
        switch (requestCode) {
            case 666:
                vpMyOfferList.setCurrentItem(0);
                // falls through
			case 777:
				dispatchActivityResult(requestCode, resultCode, data);
				break;
        }
    }

    @OnClick({R.id.iv_title_back, R.id.rl_create_offer})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_create_offer:
                Intent intent = new Intent(this, MyOfferCreateActivity.class);
                intent.putExtra("isCreate", true);
                startActivityForResult(intent, 666);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offer);
        ButterKnife.bind(this);
        // Both setup steps need the views bound on the line above. The tabs are linked to the
        // pager before initData installs the adapter.
        setupTabs();
        initData();
    }
}
