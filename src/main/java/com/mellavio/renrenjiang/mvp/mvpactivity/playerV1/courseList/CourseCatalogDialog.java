/*
 * Shows a course's chapter catalog as a bottom sheet. Each row gives the title, the length and a
 * progress label, and the chapter whose id equals playActivityId is highlighted. The size setters
 * only store values; onCreate applies them to the window, so they must be called before the first
 * show. setChapters needs the adapter that onCreate builds, so it must be called after showing,
 * and after setPlayActivityId because it copies that id into the adapter. Picking a chapter (when
 * a listener is set), the close icon or a touch outside the panel slides the panel down and then
 * dismisses.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1.courseList;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.utils.TimeConverter;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogDialog extends Dialog {

    private List<CourseBean.ListBean> chapterCache;
    /**
     * WRAP_CONTENT also works as the marker for "no height chosen", which onCreate checks. Each
     * size setter overwrites it, so the last call wins.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int playActivityId;
    /**
     * Kept so that onItemClick can map a clicked position back to a chapter. It is the same list
     * the adapter renders.
     */
    private List<CourseBean.ListBean> chapters;
    private List<CourseBean.ListBean> chapterBackup;
    private OnItemClickListener itemClickListener;
    private Context context;
    private ListView chapterList;
    private ChapterAdapter adapter;
    /**
     * When true, onCreate ignores height and fills the screen vertically.
     */
    private boolean fullScreen = false;

    public interface OnItemClickListener {
        void onItemClick(CourseBean.ListBean chapter);
    }

    public static class Chapter {
        public String title;
        boolean playing;
        String type;
        String duration;
        String progress;

        public Chapter(String title, String type, String duration, String progress, boolean playing) {
            this.title = title;
            this.type = type;
            this.duration = duration;
            this.progress = progress;
            this.playing = playing;
        }
    }

    public CourseCatalogDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    /**
     * dismiss is deferred to onAnimationEnd so the slide-out is seen before the window goes away.
     */
    private void dismissWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
        findViewById(R.id.view_catalog_container).startAnimation(animation);
    }

    private void onCloseClick(View view) {
        dismissWithAnimation();
    }

    /**
     * Without a listener, the click is ignored and the dialog stays open.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(chapters.get(position));
            dismissWithAnimation();
        }
    }

    public void setChapters(List<CourseBean.ListBean> chapters) {
        this.chapters = chapters;
        // Pushes the current playActivityId first so the rows redrawn by notifyDataSetChanged
        // highlight the right chapter. A later setPlayActivityId call alone never reaches the
        // adapter.
        adapter.setPlayActivityId(playActivityId);
        adapter.setChapters(chapters);
        adapter.notifyDataSetChanged();
    }

    public CourseCatalogDialog setHeightDp(int heightDp) {
        // Converts dp to pixels with the display density: 300 dp at density 3.0 gives 900 px. The
        // cast drops any fraction.
        float scale = context.getResources().getDisplayMetrics().density;
        this.height = (int) (heightDp * scale);
        return this;
    }

    public CourseCatalogDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public CourseCatalogDialog setHeightPercent(float percent) {
        // 设置高度占比（0-1）
        if (percent > 0 && percent <= 1) {
            Resources resources = context.getResources();
            int screenHeight = resources.getDisplayMetrics().heightPixels;
            this.height = (int) (screenHeight * percent);
        }
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlayActivityId(int playActivityId) {
        this.playActivityId = playActivityId;
    }

    public CourseCatalogDialog setMarginTop(double margin) {
        Resources resources = context.getResources();
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        // Turns a top margin in pixels into a height fraction. A 500 px margin on a 2000 px screen
        // gives 0.75, so height becomes 1500 px. A margin of 0 gives the full screen. A negative
        // margin, or one at least as large as the screen height, puts f outside (0, 1] and leaves
        // height unchanged.
        float f = ((float) (screenHeight - margin)) / screenHeight;
        // 高度占比须在（0-1）之间
        if (f > 0 && f <= 1) {
            this.height = (int) (screenHeight * f);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_catalog);

        chapterList = (ListView) findViewById(R.id.lv_chapter_list);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            // 设置宽度（始终铺满屏幕）
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;


            // fullScreen takes priority over any height set through the other setters.
            if (fullScreen) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                // 使用设定的高度
                if (this.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    lp.height = this.height;
                } else {
                    // 自适应内容
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }

            dialogWindow.setAttributes(lp);
            // Bottom gravity keeps a window shorter than the screen anchored to its lower edge,
            // where the slide-in animation starts.
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        ImageView iconClose = (ImageView) findViewById(R.id.iv_catalog_close);
        iconClose.setOnClickListener(this::onCloseClick);

        adapter = new ChapterAdapter();
        chapterList.setAdapter(adapter);
        chapterList.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom);
        findViewById(R.id.view_catalog_container).startAnimation(animation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down touch outside the container's hit rectangle closes the dialog, and that
        // touch is consumed. Other touches go to the default Dialog handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View container = findViewById(R.id.view_catalog_container);

            Rect rect = new Rect();
            container.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismissWithAnimation();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private static class ChapterAdapter extends BaseAdapter {
        public List<CourseBean.ListBean> chapters = new ArrayList<>();
        private int playActivityId;

        public ChapterAdapter() {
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
            if (convertView == null) {
                convertView = View.inflate(MellavioApplication.getAppContext(), R.layout.item_course_chapter, null);
            }
            CourseBean.ListBean chapter = chapters.get(position);
            TextView chapterNameText = convertView.findViewById(R.id.tv_chapter_name);
            TextView chapterDurationText = convertView.findViewById(R.id.tv_chapter_duration);
            LinearLayout chapterRoot = convertView.findViewById(R.id.ll_chapter_item);
            ImageView playingIcon = convertView.findViewById(R.id.iv_chapter_playing);

            String progressText = "";
            // Example: a duration of 300 with a video_length of 1000 gives a ratio of 0.3.
            // Math.ceil returns a double, so the label reads 已学30.0%. A duration of 850 of 1000 is
            // past 0.8 and reads 已学完. A duration of zero or less, or a video_length of zero or
            // less, reads 未学习.
            if (chapter.getDuration() > 0 && chapter.getVideo_length() > 0
                    && (double) chapter.getDuration() / (double) chapter.getVideo_length() <= 0.8) {
                progressText = "已学" + Math.ceil((double) chapter.getDuration() * 100 / (double) chapter.getVideo_length()) + "%";
            } else if (chapter.getVideo_length() > 0 && (double) chapter.getDuration() / (double) chapter.getVideo_length() > 0.8) {
                progressText = "已学完";
            } else {
                progressText = "未学习";
            }

            String durationText = "";
            // With no positive length the duration part is dropped, so the label has only two
            // parts.
            if (chapter.getVideo_length() > 0) {
                durationText = TimeConverter.formatDuration(chapter.getVideo_length());
            }

            chapterNameText.setText(chapter.getTitle());
            if (durationText.isEmpty()) {
                chapterDurationText.setText("视频 | " + progressText);
            } else {
                chapterDurationText.setText("视频 | " + durationText + " | " + progressText);
            }

            // Each branch sets every color and the icon visibility, because a recycled convertView
            // keeps the look of the row it showed before.
            if (chapter.getId() == playActivityId) {
                chapterNameText.setTextColor(Color.parseColor("#F5333F"));
                chapterDurationText.setTextColor(Color.parseColor("#989898"));
                chapterRoot.setBackgroundColor(Color.argb(5, 245, 51, 63));
                playingIcon.setVisibility(View.VISIBLE);
            } else {
                chapterNameText.setTextColor(Color.parseColor("#0E0D0D"));
                chapterDurationText.setTextColor(Color.parseColor("#989898"));
                chapterRoot.setBackgroundColor(Color.argb(100, 255, 255, 255));
                playingIcon.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
}
