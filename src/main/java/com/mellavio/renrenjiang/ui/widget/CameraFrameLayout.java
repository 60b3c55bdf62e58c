/*
 * A frame layout that the user can drag as a floating video window. While dragging is enabled,
 * onInterceptTouchEvent tracks raw screen touch coordinates, moves the window by each move delta,
 * and keeps it on screen using a small-window size that depends on whether the video is
 * horizontal. On release, the final y is compared with the barrage height; below it, touch
 * handling on the attached list and bullet chat views is switched off. The owner must set the
 * sizes, flags and collaborators through the setters before touches arrive.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nineoldandroids.view.ViewHelper;
import com.mellavio.renrenjiang.utils.ScreenUtil;

public class CameraFrameLayout extends FrameLayout {

    //控制视频悬浮窗移动
    private int x, y;
    private int lastX;
    private int lastY;
    // 获得屏幕的宽高
    private int screenWidth;
    private int screenHeight;
    private boolean isHorizontal;//视频是否是横向的
    // 小窗口的宽高
    int smallwidth;
    int smallHeight;

    private boolean isclick = false;
    private boolean isMoveToBottom = false;
    private long startTime;// 记录开始时间
    private long endTime;// 记录结束时间
    private boolean isOpenPainter = false;
    private TouchListView touchListView;
    private BulletChatView bulletChatView;
    private int barrageheight;//查出了这个高度就滑到底部
    private boolean ismove=false;
    private int mViewBottom;
    private int mViewTop;
    private Context mContext;
    private GLSurfaceView surfaceview;

    public CameraFrameLayout(Context context) {
        this(context,null);
    }

    public CameraFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CameraFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the current position from getX, not the lastX field; setLastX writes only that
     * field.
     */
    public int getLastX() {
        return (int) getX();
    }

    public int getLastY() {
        return (int) getY();
    }

    public TouchListView getTouchListView() {
        return touchListView;
    }

    public int getmViewBottom() {
        return mViewBottom;
    }

    public int getmViewTop() {
        return mViewTop;
    }

    public boolean isIsmove() {
        return ismove;
    }

    public boolean isMoveToBottom() {
        return isMoveToBottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When dragging is off, no coordinates are tracked and the last isclick value is returned
        // unchanged.
        if(ismove){
        x = (int) ev.getRawX();
        y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isclick=false;
                startTime = System.currentTimeMillis();// 动作按下时获取时间
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken against the previous event's raw coordinates. lastX and lastY
                // are updated after the switch for every action, so the first MOVE measures from
                // the DOWN point.
                int dx =x - lastX;
                int dy = y - lastY;
                //以下是新的坐标位置相对于原来位移的距离
                int l = (int) (ViewHelper.getX(CameraFrameLayout.this) + dx);
                int t = (int) (ViewHelper.getY(CameraFrameLayout.this) + dy);
                screenWidth = ScreenUtil.getScreenWidth(getContext());
                screenHeight = ScreenUtil.getScreenHeight(getContext());
                if (isHorizontal) {
                    smallwidth = ScreenUtil.dpToPx(177, getContext());
                    smallHeight = ScreenUtil.dpToPx(100, getContext());
                    // A horizontal window is 177 by 100 dp, and its x limit also subtracts 2 *
                    // mViewTop. For a 1920 px wide screen, a 531 px window and mViewTop 20, l is
                    // capped at 1920 - 531 - 40 = 1349.
                    if (l < 0) {
                        l = 0;
                    } else if (l > screenWidth - smallwidth - 2 * mViewTop) {
                        l = screenWidth - smallwidth - 2 * mViewTop;
                    }
                    if (t < 0) {
                        t = 0;
                    } else if (t > screenHeight - smallHeight) {
                        t = screenHeight - smallHeight;
                    }
                } else {
                    // A vertical window swaps the sizes to 100 by 177 dp, and the 2 * mViewTop
                    // margin moves to the y limit. For a 1920 px tall screen, a 531 px window and
                    // mViewTop 0, t is capped at 1389.
                    smallHeight = ScreenUtil.dpToPx(177, getContext());
                    smallwidth = ScreenUtil.dpToPx(100, getContext());
                    if (l < 0) {
                        l = 0;
                    } else if (l > (screenWidth - smallwidth)) {
                        l = screenWidth - smallwidth;
                    }
                    if (t < 0) {
                        t = 0;
                    } else if (t > screenHeight - smallHeight - 2 * mViewTop) {
                        t = screenHeight - smallHeight - 2 * mViewTop;
                    }
                }
                ViewHelper.setX(this, l);
                ViewHelper.setY(this, t);
                break;
            case MotionEvent.ACTION_UP:
                endTime = System.currentTimeMillis();// 动作抬起时获取时间
                // A press held longer than 200 ms sets isclick, and since that is the return
                // value, this UP is intercepted from the children. A shorter press leaves the UP
                // to them. The value stays until the next DOWN resets it.
                if ((endTime - startTime) > 200) {
                    isclick = true;
                } else {
                    isclick = false;
                }
                // y is the raw screen y of the release. Past barrageheight, child touch is turned
                // off and the window counts as moved to the bottom. Otherwise touch is turned back
                // on only when the painter is closed; with the painter open, nothing changes.
                if(y > barrageheight){
                    if (touchListView != null) {
                        touchListView.setTouch(false);
                    }
                    if (bulletChatView != null) {
                        bulletChatView.setTouch(false);
                    }
                    isMoveToBottom=true;
                }else if(!isOpenPainter){
                    if (touchListView != null) {
                        touchListView.setTouch(true);
                    }
                    if (bulletChatView != null) {
                        bulletChatView.setTouch(true);
                    }
                    isMoveToBottom=false;
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        }
        return isclick;
    }

    public void setBarrageheight(int barrageheight) {
        this.barrageheight = barrageheight;
    }

    public void setBulletChatView(BulletChatView bulletChatView) {
        this.bulletChatView = bulletChatView;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public void setIsmove(boolean ismove) {
        this.ismove = ismove;
    }

    public void setLastX(int lastX) {
        this.lastX = lastX;
    }

    public void setLastY(int lastY) {
        this.lastY = lastY;
    }

    public void setOpenPainter(boolean openPainter) {
        isOpenPainter = openPainter;
    }

    /**
     * Places the window directly, without the clamping applied while dragging.
     */
    public void setPPXY(int X, int Y) {
        ViewHelper.setX(this, X);
        ViewHelper.setY(this, Y);
    }


    public void setSurfaceview(GLSurfaceView surfaceview) {
        this.surfaceview = surfaceview;
    }

    public void setTouchListView(TouchListView touchListView) {
        this.touchListView = touchListView;
    }

    public void setmViewBottom(int mViewBottom) {
        this.mViewBottom = mViewBottom;
    }

    public void setmViewTop(int mViewTop) {
        this.mViewTop = mViewTop;
    }
}
