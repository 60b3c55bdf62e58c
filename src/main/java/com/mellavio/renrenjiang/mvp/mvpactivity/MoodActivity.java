/*
 * Bottom-sheet dialog that lists poetry entries as moods and reports the chosen one to a
 * saveMoodId listener. onCreateView inflates the layout and binds its views. onActivityCreated
 * then creates the adapter, requests the saved selection and attaches the click listeners, in that
 * order because the callback and the listeners use adapter. Tapping a row moves the single check
 * mark to it. Closing passes selectedMood, with the checked row's id and text, to the listener
 * before dismissing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AchievementCardBean;
import com.mellavio.renrenjiang.model.bean.SelectorCard;
import com.mellavio.renrenjiang.mvp.adapter.MoodAdapter;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.ScheduleMode;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoodActivity extends BaseBottomSheetDialog {

    @BindView(R.id.rv_mood)
    RecyclerView rvMood;
    @BindView(R.id.mood_img_close)
    ImageView moodImgClose;
    private MoodAdapter adapter;
    /**
     * Not changed in this class; passed as the index argument whenever a mood is reported.
     */
    public int selectedMood;
    /**
     * Read here but not filled here; initData marks one entry checked and hands this same list to
     * the adapter.
     */
    public List<AchievementCardBean.PoetrysBean> poetryList = new ArrayList<>();


    public interface saveMoodId{
        void onMoodSelected(int index,int moodId, String moodText);
    }

    private saveMoodId moodListener;

    public void setMoodListener(saveMoodId moodListener) {
        this.moodListener = moodListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initData and setListeners, since both use adapter.
        initView();
        initData();
        setListeners();
    }

    private void setListeners() {


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<AchievementCardBean.PoetrysBean> ld = (List<AchievementCardBean.PoetrysBean>) adapter.getData();
                // Clears every existing check first, so the toggle below always ends with exactly
                // the tapped row checked.
                for (int i = 0; i < ld.size(); i++) {
                    if (ld.get(i).isCheck()) {
                        ld.get(i).setCheck(false);
                        ld.get(i).setTextColor("#212121");
                    }
                }
                AchievementCardBean.PoetrysBean poetrysBean = (AchievementCardBean.PoetrysBean) adapter.getItem(position);
                poetrysBean.setCheck(!poetrysBean.isCheck());
                poetrysBean.setTextColor("#FE4059");
                adapter.notifyDataSetChanged();
                // Logged only when behaviour tracking is on, and includes the chosen mood's text.
                if (AppContext.behaviorTrackingEnabled) {
                    new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_achievement_des_mood_list_click",
                            "成就详情页面更多心情列表选择心情", "",
                            "心情内容：" + poetrysBean.getPoetry(), "", "");
                }

            }
        });
        moodImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AchievementCardBean.PoetrysBean> ld = adapter.getData();
                for (int i = 0; i < ld.size(); i++) {
                    // The first checked row wins. With no listener or no checked row nothing is
                    // reported, but the dialog still closes.
                    if (ld.get(i).isCheck() && moodListener != null) {

                        moodListener.onMoodSelected(selectedMood,ld.get(i).getId(), ld.get(i).getPoetry());
                        break;
                    }
                }
                dismiss();
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarLight() {
        Window window = Objects.requireNonNull(getActivity()).getWindow();
        // Below API 23 the light status bar flag is unavailable, so the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // Replaces all system UI flags with the light status bar flag alone, then paints the
            // bar white so the dark icons stay visible.
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    private void initData() {
        new ScheduleMode().getSelectedCard(new Callback<SelectorCard>() {
            @Override
            public void onResponse(Call<SelectorCard> call, Response<SelectorCard> response) {
                // Any result other than an exact "ok" shows the list without a saved mood checked.
                if (response.body() == null || !response.body().getResult().equals("ok")) {
                    adapter.setList(poetryList);
                    return;
                }
                // Null when no mood has been saved.
                SelectorCard.PoetryBean poetry = response.body().getPoetry();

                if (poetryList != null && poetryList.size() > 0) {
                    // Highlight the saved mood, or the first one when none is saved.
                    for (int i = 0; i < poetryList.size(); i++) {
                        AchievementCardBean.PoetrysBean poetrysBean = poetryList.get(i);
                        if (poetry == null) {
                            if (i == 0) {
                                poetrysBean.setTextColor("#FE4059");
                                poetrysBean.setCheck(true);
                            } else {
                                poetrysBean.setTextColor("#212121");
                                poetrysBean.setCheck(false);
                            }
                        } else {
                            // Mood ids are read as 1-based positions: a saved id of 3 checks index
                            // 2, and an id outside the list leaves every row unchecked.
                            if (i == poetry.getId() - 1) {
                                poetrysBean.setTextColor("#FE4059");
                                poetrysBean.setCheck(true);
                            } else {
                                poetrysBean.setTextColor("#212121");
                                poetrysBean.setCheck(false);
                            }
                        }

                    }
                    // Reached only with a non-empty list; after an ok reply, an empty poetryList
                    // leaves the adapter unchanged.
                    adapter.setList(poetryList);
                }
            }

            @Override
            public void onFailure(Call<SelectorCard> call, Throwable t) {
                Log.e("成就卡", "服务器异常");
                // On failure the list is shown with whatever check state it already had.
                adapter.setList(poetryList);
            }
        });
    }

    private void initView() {
        rvMood.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MoodAdapter(R.layout.item_mood);
        rvMood.setAdapter(adapter);
    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation and needs an attached activity; requireNonNull fails otherwise.
        setStatusBarLight();
        View view = inflater.inflate(R.layout.dialog_mood, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
