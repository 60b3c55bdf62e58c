/*
 * Shows a course's chapters in a panel that slides in from the right. Each row lists a title, and
 * the chapter whose id equals playActivityId is marked in red with a playing icon. onCreate builds
 * the adapter and loads both slide animations, so setChapters works only after the dialog has been
 * shown. setPlayActivityId must come before setChapters, because setChapters copies the id into
 * the adapter. Choosing a chapter (when a listener is set) or touching outside the panel slides
 * the panel out and then dismisses.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1.courseList;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CourseBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerSidebar extends Dialog {

    private int playActivityId;
    private List<CourseBean.ListBean> chapters;
    private OnItemClickListener itemClickListener;
    private Context context;
    private ListView chapterList;
    private CourseAdapter adapter;
    /**
     * Both animations are loaded once in onCreate and reused, so every dismiss restarts the same
     * hideAnimation instance.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    public interface OnItemClickListener {
        void onItemClick(CourseBean.ListBean chapter);
    }

    public PlayerSidebar(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    private void dismissWithAnimation() {
        // The end listener is attached just after the animation starts. It still takes effect
        // because onAnimationEnd arrives on a later frame, and the dismiss waits for it so the
        // slide-out stays visible.
        findViewById(R.id.view_player_sidebar_panel).startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            // With no listener set, the tap is ignored and the panel stays open.
            itemClickListener.onItemClick(chapters.get(position));
            dismissWithAnimation();
        }
    }

    public void setChapters(List<CourseBean.ListBean> chapters) {
        this.chapters = chapters;
        // Copies the current playActivityId into the adapter before redrawing. A later
        // setPlayActivityId call alone never re-highlights rows.
        adapter.setPlayActivityId(playActivityId);
        adapter.setChapters(chapters);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlayActivityId(int playActivityId) {
        this.playActivityId = playActivityId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_player_sidebar);

        chapterList = (ListView) findViewById(R.id.lv_chapter_list);

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right);

        adapter = new CourseAdapter();
        chapterList.setAdapter(adapter);
        chapterList.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });

        findViewById(R.id.view_player_sidebar_panel).startAnimation(showAnimation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down touch outside the panel's hit rectangle closes the sidebar and is consumed;
        // anything else goes to the default Dialog handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View container = findViewById(R.id.view_player_sidebar_panel);

            Rect rect = new Rect();
            container.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismissWithAnimation();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private static class CourseAdapter extends BaseAdapter {
        /**
         * Starts empty rather than null. setChapters may replace it with null, which getCount
         * reports as zero rows.
         */
        public List<CourseBean.ListBean> chapters = new ArrayList<>();
        private int playActivityId;

        public CourseAdapter() {
        }

        public List<CourseBean.ListBean> getChapters() {
            return chapters;
        }

        public void setChapters(List<CourseBean.ListBean> chapters) {
            this.chapters = chapters;
        }

        public void setPlayActivityId(int playActivityId) {
            this.playActivityId = playActivityId;
        }

        @Override
        public int getCount() {
            if (chapters == null) {
                return 0;
            }
            return chapters.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView that is passed in is reused, so only new row views inflate the layout.
            if (convertView == null) {
                convertView = View.inflate(MellavioApplication.getAppContext(), R.layout.item_player_sidebar_chapter, null);
            }
            CourseBean.ListBean chapter = chapters.get(position);
            TextView chapterNameText = convertView.findViewById(R.id.tv_sidebar_chapter_name);
            ImageView playingIcon = convertView.findViewById(R.id.iv_sidebar_chapter_playing);

            chapterNameText.setText(chapter.getTitle());

            // Both branches set the color and the icon visibility, so a recycled row does not keep
            // the highlight of the chapter it showed before.
            if (chapter.getId() == playActivityId) {
                chapterNameText.setTextColor(Color.parseColor("#F5333F"));
                playingIcon.setVisibility(View.VISIBLE);
            } else {
                chapterNameText.setTextColor(Color.parseColor("#989898"));
                playingIcon.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}
