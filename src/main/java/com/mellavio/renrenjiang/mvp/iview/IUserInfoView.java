/*
 * Callbacks for the older user homepage. The presenter sets each profile field, counter and
 * section visibility one by one, and installs the list adapters for columns, courses, course
 * history, purchases and services. Counters take ints, apart from setPeopleCount, which takes a
 * preformatted String. Loading shows in three ways: the showLoading and hideLoading pair,
 * setLoading and setRefreshing.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnRecyclerViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserServiceListAdapter;

/**
 * The older user homepage: profile fields, counters, section visibility and the section
 * adapters.
 */
public interface IUserInfoView {
    void hideLoading();

    void setAvatarEnabled(boolean boolValue);

    void setBirthday(String style);

    void setCertified(boolean boolValue);

    void setColumnCount(int i);

    /**
     * The column section uses a recycler adapter type, while the course, history and purchased
     * lists share UserInfoCourseListViewAdapter.
     */
    void setColumnRecyclerAdapter(UserInfoColumnRecyclerViewAdapter adapter);

    void setColumnsVisible(boolean boolValue);

    void setCourseCount(int i);

    void setCourseHistoryAdapter(UserInfoCourseListViewAdapter adapter);

    void setCourseListAdapter(UserInfoCourseListViewAdapter adapter);

    void setCoursesVisible(boolean boolValue);

    void setCreateServiceVisible(boolean boolValue);

    /**
     * One flag for edit mode, separate from the visibility setters for each section.
     */
    void setEditMode(boolean boolValue);

    void setFollowVisible(boolean boolValue);

    void setFollowerCount(int i);

    void setFollowing(boolean boolValue);

    void setGiftVisible(boolean boolValue);

    void setJob(String job);

    void setLiveCount(int i);

    void setLoading(boolean b);

    void setLocation(String location);

    void setMessageBadge(boolean boolValue);

    void setNickname(String nickname);

    void setNote(String background);

    void setOnlineStatus(boolean boolValue);

    /**
     * A String, unlike the int counters, so the screen shows it as given.
     */
    void setPeopleCount(String peopleCount);

    void setPrivacyEnabled(boolean boolValue);

    void setPurchasedAdapter(UserInfoCourseListViewAdapter adapter);

    void setRecordingListVisible(boolean boolValue);

    void setRefreshing(boolean boolValue);

    void setSchool(String school);

    /**
     * The service section has its own adapter type, apart from the course and column adapters.
     */
    void setServiceAdapter(UserServiceListAdapter adapter);

    void setSettingsVisible(boolean boolValue);

    void setSignature(String signature);

    void setStarVisible(boolean boolValue);

    void setSubscribeCount(int i);

    void setTitle(String title);

    void setVerified(boolean boolValue);

    void setVipVisible(boolean boolValue);

    void showItem2(ItemBean item2);

    void showLoading();
}
