/*
 * Shows a course description in a WebView and a lecturer block with a nickname, counts and a
 * follow icon. Taps on the lecturer block and the follow icon are reported to a callback set by
 * the host. onCreateView inflates and binds the views each time it runs, onActivityCreated then
 * creates the WebView helper and applies the stored subscribe visibility, and onDestroyView tears
 * the WebView down. Most setters write straight to the bound views, so they need the view to exist
 * first.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.webviewUtils;

public class CourseDetailBriefFragment extends Fragment {
    private static final String TAG = "CourseDetailBriefFragment";
    private View rootView;


    @BindView(R.id.wv_course_brief_description)
    WebView wvTrilerSubscribe;
    @BindView(R.id.tv_course_brief_lecturer_person_count)
    TextView trilerSubscribeWatchLecturer2Person;
    @BindView(R.id.view_course_brief_lecturer)
    View trilerSubscribeWatchLecturer2;
    @BindView(R.id.iv_course_brief_lecturer_follow)
    ImageView trilerSubscribeWatchLecturer2Attention;
    @BindView(R.id.tv_course_brief_lecturer_nickname)
    TextView trilerSubscribeWatchLecturer2Nickname;
    @BindView(R.id.tv_course_brief_lecturer_watch_num)
    TextView trilerSubscribeWatchLecturer2Num;
    @BindView(R.id.view_course_brief_lecturer_title)
    View lecturerTitleView;

    private CourseDetailBriefFragmentCallback callback;
    private webviewUtils webUtils;

    /**
     * Stored rather than applied directly: initWebView copies it onto the lecturer block, so it
     * only takes effect if set before onActivityCreated.
     */
    private int subscribeVisibility = View.VISIBLE;

    private void initWebView() {
        webUtils = new webviewUtils();
        webUtils.initWebView(wvTrilerSubscribe, getActivity());
        trilerSubscribeWatchLecturer2.setVisibility(subscribeVisibility);
    }
    public void setDescription(String description){
        // Requires onActivityCreated to have run, since webUtils is only created in initWebView.
        webUtils.loadContent(wvTrilerSubscribe, description);
    }
    public void setNickname(String nickname){
        trilerSubscribeWatchLecturer2Nickname.setText(nickname);
    }
    public void setFollowed(boolean followed){
        if (followed) {
            trilerSubscribeWatchLecturer2Attention.setImageResource(R.drawable.triler_subscribe_watch_followed);
        } else {
            trilerSubscribeWatchLecturer2Attention.setImageResource(R.drawable.triler_subscribe_watch_follow);
        }
    }
    public void setCallback(CourseDetailBriefFragmentCallback callback) {
        this.callback = callback;
    }
    public void setSubscribeVisibility(int visibility){
        subscribeVisibility = visibility;
    }
    @SuppressLint("SetTextI18n")
    public void setPersonCount(int personCount){
        // Concatenating with an empty string turns the count into its decimal text, so 42 becomes
        // "42".
        trilerSubscribeWatchLecturer2Person.setText(personCount + "");
    }
    @SuppressLint("SetTextI18n")
    public void setWatchNum(int watchNum){
        trilerSubscribeWatchLecturer2Num.setText(watchNum + "");
    }

    public void setLecturerTitleVisible(boolean visible){
        // This is the only view setter that tolerates being called before the view is bound; in
        // that case it does nothing.
        if (lecturerTitleView == null) {
            return;
        }
        if(visible){
            lecturerTitleView.setVisibility(View.VISIBLE);
        }else{
            lecturerTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWebView();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_detail_brief, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the WebView through the same helper that set it up.
        webUtils.destroyWebView(wvTrilerSubscribe);
    }

    @OnClick({R.id.view_course_brief_lecturer, R.id.iv_course_brief_lecturer_follow})
    public void onViewClicked(View view) {
        Log.e(TAG, "onViewClicked: "+view.toString() );
        // Dispatches by view id, and without a callback both taps do nothing.
        switch (view.getId()) {
            case R.id.view_course_brief_lecturer:
                if(callback != null){
                    callback.onLecturerClick();
                }
                break;
            case R.id.iv_course_brief_lecturer_follow:
                if(callback != null){
                    callback.onAttentionClick();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Implemented by the host and passed in through setCallback: onLecturerClick handles the
     * lecturer block and onAttentionClick handles the follow icon.
     */
    public interface CourseDetailBriefFragmentCallback{
       void onLecturerClick();
       void onAttentionClick();
    }
}
