/*
 * Screen for editing a virtual channel that shows either a single lecturer page or a lecturer page
 * and an agent page, in a ViewPager linked to tabs. initViews sets the layout and reads the
 * channel id and the invitation and role flags from the launching Intent. initData depends on
 * those values: it decides on one or two pages, styles the tabs, installs the adapter and a page
 * listener, and picks the starting page. Leaving through the ok view or the back key sets result
 * code 119, while the on-screen back view finishes without setting a result.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.VirtualEditAgentFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.VirtualEditLecturerFragment;
import com.mellavio.renrenjiang.mvp.presenter.VirtualChannelPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟直播间管理
 */

public class VirtualChannelEditActivity extends BaseMvpActivity<VirtualChannelPresenter>{

    @BindView(R.id.virtual_channel_editor_tablayout)
    TabLayout virtualChannelEditorTablayout;
    @BindView(R.id.virtual_channel_editor_viewpager)
    ViewPager virtualChannelEditorViewpager;

    /**
     * Read from the "channel_id" extra, which defaults to -1, and passed to every page fragment.
     */
    private int channelId;

    private boolean lecturerInvited;
    private boolean agentInvited;
    /**
     * Makes the agent page the starting page, but only when isCommon is false, because common mode
     * has no second page.
     */
    private boolean isAgent;
    /**
     * When true, only the lecturer page is built; it defaults to false, which gives two pages.
     */
    private boolean isCommon;

    private VirtualEditLecturerFragment lecturerFragment;
    private VirtualEditAgentFragment agentFragment;

    private String[] tabTitles;
    private List<BaseMvpFragment> fragments;

    /**
     * Shows s in a dialog with a single button, using the push notice layout: the ignore button is
     * hidden and the other button is relabelled so that it just dismisses the dialog.
     */
    private void showMessageDialog(String s) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final View myView = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView tv_push_notice_name = (TextView) myView.findViewById(R.id.tv_push_notice_name);
        TextView ig_btn = (TextView) myView.findViewById(R.id.btn_ignore_push_notice);
        ig_btn.setVisibility(View.GONE);
        TextView ok_btn = (TextView) myView.findViewById(R.id.btn_into_push_notice);
        ok_btn.setText("确认");
        tv_push_notice_name.setVisibility(View.VISIBLE);
        tv_push_notice_name.setText(s);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(myView);
        dialog.show();
    }

    /**
     * agentFragment stays unset here, which is acceptable because it is only used on page 1 and
     * that page does not exist in this mode.
     */
    private void setupSingleTab() {
        fragments = new ArrayList<>();
        lecturerFragment = new VirtualEditLecturerFragment();
        lecturerFragment.setChannelId(channelId);
        fragments.add(lecturerFragment);
        tabTitles = new String[]{"讲师"};
    }

    /**
     * Page order must match tabTitles and the position checks in onPageSelected: lecturer at 0,
     * agent at 1.
     */
    private void setupTwoTabs() {
        fragments = new ArrayList<>();
        lecturerFragment = new VirtualEditLecturerFragment();
        lecturerFragment.setChannelId(channelId);
        agentFragment = new VirtualEditAgentFragment();
        agentFragment.setChannelId(channelId);
        fragments.add(lecturerFragment);
        fragments.add(agentFragment);
        tabTitles = new String[]{"讲师", "代理"};
    }

    @Override
    protected void initData() {
        if (isCommon) {
            // In common mode the indicator colour and both text colours are set so that the single
            // tab is not shown as selected.
            virtualChannelEditorTablayout.addTab(virtualChannelEditorTablayout.newTab());
            virtualChannelEditorTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.material_light_white));
            virtualChannelEditorTablayout.setTabTextColors(ContextCompat.getColor(this, R.color.main_pager_recommend_text), ContextCompat.getColor(this, R.color.main_pager_recommend_text));
        } else {
            virtualChannelEditorTablayout.addTab(virtualChannelEditorTablayout.newTab());
            virtualChannelEditorTablayout.addTab(virtualChannelEditorTablayout.newTab());
            virtualChannelEditorTablayout.setTabTextColors(ContextCompat.getColor(this, R.color.watch_dark_grey), ContextCompat.getColor(this, R.color.watch_pink));
        }

        // fragments and tabTitles are filled next, before the adapter that reads them is set.
        virtualChannelEditorTablayout.setupWithViewPager(virtualChannelEditorViewpager);
        if (isCommon) {
            setupSingleTab();
        } else {
            setupTwoTabs();
        }
        virtualChannelEditorViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Both branches return fragments.size(), which is 1 in common mode and 2
                // otherwise.
                return fragments.size() == 0 ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // tabTitles is built together with fragments, so every position has a title.
                return tabTitles[position];
            }
        });

        virtualChannelEditorViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to a page whose role has nobody invited shows a notice and sends the user
                // to the other page when that page's role has someone invited. Otherwise that
                // page's fragment resets its state.
                if (position == 0) {
                    if (lecturerInvited) {
                        lecturerFragment.resetState();
                    } else {
                        showMessageDialog("请先邀请至少一位讲师！");
                        // Example: with lecturerInvited false and agentInvited true, selecting
                        // page 0 shows the lecturer notice and moves to page 1, whose selection
                        // then resets the agent fragment. If neither role is invited, only the
                        // notice appears and the page stays.
                        if (agentInvited) {
                            virtualChannelEditorTablayout.getTabAt(1).select();
                            virtualChannelEditorViewpager.setCurrentItem(1);
                        }
                    }

                } else if (position == 1) {
                    if (agentInvited) {
                        agentFragment.resetState();
                    } else {
                        showMessageDialog("请先邀请至少一位代理人！");
                        if (lecturerInvited) {
                            virtualChannelEditorTablayout.getTabAt(0).select();
                            virtualChannelEditorViewpager.setCurrentItem(0);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getTabAt(1) exists only when there are two tabs, which is why the !isCommon check is
        // needed.
        if (isAgent && !isCommon) {
            virtualChannelEditorTablayout.getTabAt(1).select();
            virtualChannelEditorViewpager.setCurrentItem(1);
        } else {
            virtualChannelEditorTablayout.getTabAt(0).select();
            virtualChannelEditorViewpager.setCurrentItem(0);
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_editor);
        Intent intent = getIntent();
        channelId = intent.getIntExtra("channel_id", -1);
        lecturerInvited = intent.getBooleanExtra("lecturer", false);
        agentInvited = intent.getBooleanExtra("agent", false);
        isAgent = intent.getBooleanExtra("isAgent", false);
        isCommon = intent.getBooleanExtra("common", false);
    }

    @OnClick({R.id.virtual_channel_editor_back, R.id.virtual_channel_editor_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_channel_editor_back:
                finish();
                break;
            case R.id.virtual_channel_editor_ok:
                // Code 119 is also set by the back key; the on-screen back view above finishes
                // without any result.
                setResult(119);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key reports 119 just like the ok view and consumes the event; every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(119);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected VirtualChannelPresenter createPresenter() {
        return new VirtualChannelPresenter(this);
    }
}
