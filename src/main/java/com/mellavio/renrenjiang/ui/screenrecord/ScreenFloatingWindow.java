/*
 * The whole view tree is built in code: the speed and state lines, a comment list taking the
 * leftover height, a tool row and a finish bar. The status setters share paused, muted and
 * recording, and each one redraws the state line through showState. Dragging depends on setParams:
 * the owner hands in the WindowManager.LayoutParams the view was added with, and touch handling
 * rewrites their x and y and pushes them with updateViewLayout. The camera and painter buttons act
 * through MyWindowManager.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mellavio.renrenjiang.model.bean.CommentBean;

import java.util.List;

/**
 * Small floating window shown over other apps during a screen-recording live: the upload speed,
 * the recording state, the latest comments, the camera and painter switches and a finish button.
 * It can be dragged around; the finish button calls the OnFinishListener.
 */
public class ScreenFloatingWindow extends LinearLayout implements IScreenRecordFloatingWIndow {

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * setDataToList trims the list from the front so it keeps at most this many rows.
     */
    private static final int MAX_COMMENTS = 50;

    /** Size of the window in pixels, known once a window has been made. */
    public static int windowWidth;
    /**
     * Every constructor rewrites both statics from the density. At density 2.0, 140 dp gives 280
     * px wide and 200 dp gives 400 px high.
     */
    public static int windowHeight;

    private final int recordStyle;
    private final TextView speedView;
    private final TextView stateView;
    private final ArrayAdapter<String> comments;
    private WindowManager.LayoutParams params;
    private OnFinishListener finishListener;
    private boolean paused;
    private boolean muted;
    /**
     * Starts true so a new window shows the third, live text of showState before any setter runs.
     */
    private boolean recording = true;
    /**
     * Raw screen coordinates of the finger at touch down. The window's x and y at that moment are
     * kept in downX and downY.
     */
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;

    public ScreenFloatingWindow(Context context, int recordStyle) {
        super(context);
        this.recordStyle = recordStyle;
        float density = context.getResources().getDisplayMetrics().density;
        windowWidth = (int) (140 * density);
        windowHeight = (int) (200 * density);
        setOrientation(VERTICAL);
        setBackgroundColor(0xB3000000);
        int pad = (int) (6 * density);
        setPadding(pad, pad, pad, pad);

        speedView = new TextView(context);
        speedView.setTextColor(Color.WHITE);
        speedView.setText("0kb/s");
        addView(speedView);

        stateView = new TextView(context);
        stateView.setTextColor(0xFFFF3D53);
        addView(stateView);

        ListView list = new ListView(context);
        list.setDividerHeight(0);
        // Every row, new or recycled, is restyled; zero min height and padding make the rows
        // compact.
        comments = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.WHITE);
                view.setTextSize(11);
                view.setMinHeight(0);
                view.setPadding(0, 0, 0, 0);
                return view;
            }
        };
        list.setAdapter(comments);
        // Height 0 with weight 1 gives the list all the vertical space the other rows leave.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // the camera over the shared screen and the painter on it, each in a floating window of its own
        LinearLayout tools = new LinearLayout(context);
        tools.addView(tool(context, "摄像头", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the camera window: the same button both opens and closes it.
                if (MyWindowManager.isCameraWindowShowing()) {
                    MyWindowManager.removeCameraWindow(getContext());
                } else {
                    MyWindowManager.createCameraWindow(getContext(), true);
                }
            }
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tools.addView(tool(context, "画笔", new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWindowManager.createPainterWindow(getContext());
            }
        }), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView finish = new TextView(context);
        finish.setText("结束直播");
        finish.setTextColor(Color.WHITE);
        finish.setGravity(Gravity.CENTER);
        finish.setBackgroundColor(0xFFFF3D53);
        finish.setPadding(0, pad, 0, pad);
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
        addView(finish, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Fills the state line once, so it has text before any setter is called.
        showState();
    }

    private static TextView tool(Context context, String text, OnClickListener listener) {
        TextView tool = new TextView(context);
        tool.setText(text);
        tool.setTextColor(Color.WHITE);
        tool.setGravity(Gravity.CENTER);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        tool.setPadding(0, pad, 0, pad);
        tool.setOnClickListener(listener);
        return tool;
    }

    public int getRecordStyle() {
        return recordStyle;
    }

    /** The window's layout params, which dragging moves. */
    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public void setFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    /** Upload speed in kb/s. */
    public void setSpeed(String speed) {
        speedView.setText(speed + "kb/s");
    }

    /** Adds comments at the end of the list (the oldest go when there are too many). */
    public void setDataToList(List<CommentBean> list) {
        if (list == null) {
            return;
        }
        for (CommentBean bean : list) {
            // Each comment becomes one row of the nickname, a full-width colon and the text.
            comments.add(bean.getNickname() + "：" + bean.getComment());
        }
        // Example: 45 rows plus 10 new make 55; five removals at index 0 leave the newest 50.
        while (comments.getCount() > MAX_COMMENTS) {
            comments.remove(comments.getItem(0));
        }
    }

    @Override
    public void release() {
        // Once released, later drags have no params to move and finish taps do nothing.
        finishListener = null;
        params = null;
        comments.clear();
    }

    @Override
    public void setVisibility(boolean visible) {
        // Maps the interface's boolean onto the View visibility: hidden means GONE, so it takes no
        // space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPaused(boolean isPausing) {
        paused = isPausing;
        showState();
    }

    @Override
    public void setMuted(boolean isMuted) {
        muted = isMuted;
        showState();
    }

    @Override
    public void setRecording(boolean bRecording) {
        recording = bRecording;
        showState();
    }

    private void showState() {
        // Not recording wins over paused. The muted mark is appended to whichever of the three
        // states applies.
        String state = !recording ? "未直播" : paused ? "已暂停" : "直播中";
        stateView.setText(muted ? state + " · 静音" : state);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The down is recorded here as well, since a child such as a button or the list may
        // consume it before onTouchEvent sees it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            remember(event);
        }
        // Intercepts only once a move passes the slop, so taps still reach the buttons. After
        // that, the rest of the gesture comes to onTouchEvent.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && moved(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                remember(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (params != null) {
                    // Raw coordinates are used because the view itself moves under the finger.
                    // Example: down at raw (100, 300) with params at (20, 50), then a move to
                    // (130, 280), puts the window at (50, 30).
                    params.x = downX + (int) (event.getRawX() - downRawX);
                    params.y = downY + (int) (event.getRawY() - downRawY);
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    // The window manager rejects updates for a view it has not added, so the
                    // update waits until the view is attached.
                    if (wm != null && isAttachedToWindow()) {
                        wm.updateViewLayout(this, params);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void remember(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        // Without params a drag starts from 0, 0.
        downX = params == null ? 0 : params.x;
        downY = params == null ? 0 : params.y;
    }

    private boolean moved(MotionEvent event) {
        // The slop is 8 dp: at density 3.0 that is 24 px.
        float slop = 8 * getResources().getDisplayMetrics().density;
        return Math.abs(event.getRawX() - downRawX) > slop || Math.abs(event.getRawY() - downRawY) > slop;
    }
}
