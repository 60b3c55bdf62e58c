/*
 * Bottom-sheet dialog with two pages, an online-viewer list and a ranking list, held in a pager
 * with a tab label and underline for each. onCreateView inflates the layout and binds views, then
 * initView builds both fragments from the room id, flags and invite listener and picks the
 * starting page, so the setters must be called before the view is created. Tab taps and swipes
 * both change the pager's page, and its page-change callback restyles the tabs to match the
 * visible page.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.mvpfragment.OnLineCountFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.RankingFragment;
import com.mellavio.renrenjiang.ui.widget.MyViewPager;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/*********************************
 * 显示在线用户和排行榜界面
 ********************************/

public class RankingListDialog extends BaseBottomSheetDialog {

    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.tv_line_list)
    TextView tvLineList;
    @BindView(R.id.line_status1)
    View lineStatus1;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.line_status2)
    View lineStatus2;
    @BindView(R.id.vp_list)
    MyViewPager vpList;

    private View rootView;
    /**
     * Index 0 is the online list and index 1 the ranking list; onClick and updateTabStyle depend
     * on this order.
     */
    private List<Fragment> fragments;
    private int roomId;
    private boolean onlineFirst;//是否默认展现在线观众
    private RankingFragment.OnInviteListener inviteListener;
    /**
     * Passed to the ranking fragment as its hide-my-rank setting.
     */
    private boolean rankingFlag;

    /**
     * Position 0 enlarges and darkens the first label and shows the first underline; any other
     * position highlights the ranking tab instead.
     */
    private void updateTabStyle(int position) {
        if (position == 0) {
            tvLineList.setTextSize(16);
            tvLineList.setTextColor(Color.parseColor("#202020"));
            lineStatus1.setVisibility(View.VISIBLE);
            lineStatus2.setVisibility(View.GONE);
            tvRanking.setTextSize(15);
            tvRanking.setTextColor(Color.parseColor("#656565"));
        } else {
            tvLineList.setTextSize(15);
            tvLineList.setTextColor(Color.parseColor("#656565"));
            lineStatus1.setVisibility(View.GONE);
            lineStatus2.setVisibility(View.VISIBLE);
            tvRanking.setTextSize(16);
            tvRanking.setTextColor(Color.parseColor("#202020"));
        }
    }

    private void initView() {
        fragments = new ArrayList<>();
        OnLineCountFragment onLineCountFragment = new OnLineCountFragment();
        // onlineFirst is passed here as the live-started flag as well as deciding the starting
        // page.
        onLineCountFragment.setLiveStarted(onlineFirst);
        onLineCountFragment.setLiveId(roomId);
        fragments.add(onLineCountFragment);

        RankingFragment rankingFragment = new RankingFragment();
        rankingFragment.setInviteListener(inviteListener);
        // The same room id serves as the online list's live id and the ranking list's column id.
        rankingFragment.setColumnId(roomId);
        rankingFragment.setRankingDialog(this);
        rankingFragment.setHideMyRank(rankingFlag);
        fragments.add(rankingFragment);
        // The child fragment manager ties the pages' lifecycle to this dialog rather than to its
        // host.
        vpList.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        // Registered before the setCurrentItem call below, so opening on page 1 also restyles the
        // tabs through onPageSelected.
        vpList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When onlineFirst is false the dialog opens on the ranking page; otherwise the pager
        // stays on page 0.
        if (!onlineFirst) {
            vpList.setCurrentItem(1);
        }
    }

    public void setRankingFlag(boolean rankingFlag) {
        this.rankingFlag = rankingFlag;
    }

    public void setOnlineFirst(boolean onlineFirst) {
        this.onlineFirst = onlineFirst;
    }

    @Override
    protected int getHeight() {
        // Divides before multiplying, so the remainder is dropped: a 1925 px screen gives 192 * 7
        // = 1344 px.
        return ScreenUtil.getScreenHeight(getContext()) / 10 * 7;
    }

    public void refreshHeight() {
        // Does nothing while the base class's bottomSheet is null; otherwise reapplies the same
        // seven-tenths height, taking screen size from the application context.
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenHeight(MellavioApplication.getContext()) / 10 * 7;
            bottomSheet.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.ic_close, R.id.tv_line_list, R.id.tv_ranking})
    public void onClick(View view) {
        // Tab taps only move the pager; their styling follows from the page-change callback.
        switch (view.getId()) {
            case R.id.ic_close:
                dismiss();
                break;
            case R.id.tv_line_list:
                vpList.setCurrentItem(0);
                break;
            case R.id.tv_ranking:
                vpList.setCurrentItem(1);
                break;
            default:
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses vpList and the tab views.
        rootView = inflater.inflate(R.layout.dialog_ranking_list, null, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * Read only when the view is created, so it must be set before the dialog is shown.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setInviteListener(RankingFragment.OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }
}
