/*
 * Draws a round like button: a filled circle with a ring whose sweep follows a one-minute timer,
 * and each tap spends one star from a stock. bindViews must run before the first tap or timer end,
 * because onClick and the timer callback write to those views; setStarCount supplies the stock and
 * starts the timer. Each completed minute adds one star and notifies the live or on-demand
 * presenter chosen by the bound type, then starts the next minute. Taps add up in
 * pendingLikeCount, and a one-second fade that restarts on every tap passes the total to
 * LikeClickCallback once it runs to the end without being interrupted.
 */
package com.mellavio.renrenjiang.utils.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoWatchPresenter;

public class LiveClickLikeView extends View implements View.OnClickListener {
    private int fillColor;
    private int strokeColor;
    private int strokeWidth;
    private int viewHeight, viewWidth;
    private Paint fillPaint, progressPaint, backgroundPaint;
    private RectF arcRect;
    /**
     * Ring sweep in degrees, 0 to 360, driven by autoLikeAnimator through setAngle.
     */
    private int angle;
    private TextView likeCountView;
    private ImageView likeIconView;
    private TextView starCountView;
    private LinearLayout starLayout;
    private int starCount = 0;
    /**
     * Taps not yet passed to the callback; reset to 0 after each submit.
     */
    private int pendingLikeCount = 0;
    private LikeClickCallback likeClickCallback;
    private ObjectAnimator fadeAnimator;
    private boolean cancelled = false; //上一次动画已被取消，不需要执行提交操作了
    private FloatLikeView floatLikeView;
    /**
     * Size in pixels used when the parent does not fix the size exactly.
     */
    private int defaultSize = 100;
    private ObjectAnimator autoLikeAnimator;
    /**
     * When true, the full ring is drawn in the stroke color instead of the fill color; onDraw
     * resets it after one frame.
     */
    boolean showMaxRing;
    /**
     * Set when a timer minute ends and cleared on the next draw; while set, setStarCount and
     * onClick do not touch showMaxRing.
     */
    boolean animationEnded;
    private AnimatorSet animatorSet;
    private LiveVideoPlayPresenter liveVideoPlayPresenter;
    private VideoWatchPresenter videoWatchPresenter;
    int presenterType;//0 -直播 ，1-点播

    public LiveVideoPlayPresenter getLivePresenter() {
        return liveVideoPlayPresenter;
    }

    public VideoWatchPresenter getVideoWatchPresenter() {
        return videoWatchPresenter;
    }

    public void setLivePresenter(LiveVideoPlayPresenter liveVideoPlayPresenter) {
        this.liveVideoPlayPresenter = liveVideoPlayPresenter;
    }

    public void setVideoWatchPresenter(VideoWatchPresenter videoWatchPresenter) {
        this.videoWatchPresenter = videoWatchPresenter;
    }

    public LiveClickLikeView(Context context) {
        this(context, null);
    }

    public LiveClickLikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClickLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A view built from code skips this block and keeps zero for both colors and the stroke
        // width.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LiveClickLikeView);
            fillColor = ta.getColor(R.styleable.LiveClickLikeView_fillColor, Color.parseColor("#FCEFE5"));
            strokeColor = ta.getColor(R.styleable.LiveClickLikeView_strokeColor, Color.parseColor("#EA2F1E"));
            strokeWidth = ta.getDimensionPixelSize(R.styleable.LiveClickLikeView_stroke_width, 10);
            ta.recycle();
        }
        // Paints are built after the attributes are read so they pick up the chosen colors and
        // width.
        initPaints();
        setOnClickListener(this);
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        arcRect = new RectF();
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(strokeColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(fillColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle's radius is a fixed 45 px whatever the view size, centred in the view.
        canvas.drawCircle(viewWidth >> 1, viewHeight / 2, 45, fillPaint);
        RectF rectF = new RectF();
        rectF.left = 5;
        rectF.bottom = 90;
        rectF.right = 90;
        rectF.top = 5;
		// The full ring is drawn first as a track, then the progress arc on top, starting at
		// twelve o'clock (-90 degrees) and sweeping clockwise by angle.
		canvas.drawArc(arcRect,-90,360,false,showMaxRing?progressPaint:backgroundPaint);
        canvas.drawArc(arcRect, -90, angle, false, progressPaint);
        showMaxRing = false;
        animationEnded = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // The arc box is inset by half the stroke so the stroke stays inside the bounds; for
        // example a 100 by 100 view with stroke 10 gives a box from 5 to 95.
        arcRect.left = strokeWidth >> 1;
        arcRect.right = viewWidth - (strokeWidth >> 1);
        arcRect.top = strokeWidth >> 1;
        arcRect.bottom = viewHeight - (strokeWidth >> 1);
    }

    /**
     * ObjectAnimator finds this setter by reflection from the property name "angle", so it must
     * keep its name and not be removed during shrinking.
     */
    @Keep
    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    @Override
    public void onClick(View view) {
        if (!animationEnded) {
            showMaxRing = false;
            invalidate();
        }
        if (starCount <= 0) {
            Toast.makeText(getContext(), "马上就有星星啦~", Toast.LENGTH_SHORT).show();
        }
        // The star layout is hidden whenever the stock is empty and shown otherwise.
        starLayout.setVisibility(starCount <= 0 ? GONE : VISIBLE);
        if (starCount > 0) {
            // Example: with 1 star, a tap makes pendingLikeCount 1 and starCount 0, so the icon
            // switches to bg_start_zero.
            pendingLikeCount++;
            starCount--;
            likeCountView.setText(pendingLikeCount + "");
            starCountView.setText(starCount + "");
            likeIconView.setImageResource(starCount > 0 ? R.drawable.bg_start : R.drawable.bg_start_zero);
            bounceIcon(likeIconView);
            showLikeCountAnimation(likeCountView, starLayout);
            floatLikeView.addFloatLike();
            // Starts the timer only if it is not already running, so repeated taps do not reset
            // the ring.
            startAutoLike();
        } else {
            starCount = 0;
            starCountView.setText(starCount + "");
            likeIconView.setImageResource(R.drawable.bg_start_zero);
        }
    }

    public void setLikeClickCallback(LikeClickCallback likeClickCallback) {
        this.likeClickCallback = likeClickCallback;
    }

    public interface LikeClickCallback {
        void onLikeSubmit(int count);
    }

    /**
     * 图标弹跳动画
     * 原理：图标在横向和纵向同时放大到1.5倍后还原
     */
    private void bounceIcon(ImageView iconIv) {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(iconIv, "scaleX", 1.0F, 1.5F, 1.0F);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(iconIv, "scaleY", 1.0F, 1.5F,
                1.0F);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(objectAnimator1, objectAnimator2);
        animSet.setDuration(300);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.start();
    }

    private int measureSize(int measureSpec) {
        int measureSize = 0;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY uses the given size; AT_MOST caps defaultSize, so a limit of 80 gives 80 and 120
        // gives 100; UNSPECIFIED gives 100.
        if (mode == MeasureSpec.EXACTLY) {
            measureSize = size;
        } else {
            measureSize = defaultSize;
            if (mode == MeasureSpec.AT_MOST) {
                measureSize = Math.min(measureSize, size);
            }
        }
        return measureSize;
    }

    /**
     * 显示Like+1动画
     * 原理：布局的透明度逐渐降为0，同时数字纵向放大后还原；动画结束时提交累计的点赞数
     */
    private void showLikeCountAnimation(TextView likeCountView, LinearLayout childView) {
        // Setting cancelled before cancel() makes the old listener's end callback return without
        // submitting, so quick taps merge into one submit; three taps within a second give a
        // single onLikeSubmit(3).
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            cancelled = true;
            fadeAnimator.cancel();
            fadeAnimator.removeAllListeners();
            fadeAnimator = null;
        }
        fadeAnimator = ObjectAnimator.ofFloat(childView, "alpha", 1.0F, 0.0F);
        fadeAnimator.setDuration(1000);
        fadeAnimator.setInterpolator(new AccelerateInterpolator());
        fadeAnimator.start();

        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled) return;
                if (likeClickCallback != null) {
                    likeClickCallback.onLikeSubmit(pendingLikeCount);
                    // The count resets only when a callback received it; with no callback, taps
                    // keep adding up.
                    pendingLikeCount = 0;
                }
            }
        });

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(likeCountView, "scaleY", 1F, 2.0F, 1F);
        objectAnimator2.setDuration(500);
        objectAnimator2.setInterpolator(new AccelerateInterpolator());
        objectAnimator2.start();
        // Reset after the new fade starts, so only a later interruption can stop this fade's
        // submit.
        cancelled = false;
    }

    private void startAutoLike() {
        // With no callback or with 999 or more stars, no timer runs.
        if (likeClickCallback == null) return;
        if (starCount >= 999) return;
        if (autoLikeAnimator == null || !autoLikeAnimator.isRunning()) {
            // Animates angle from 0 to 360 over 60 seconds, so the ring fills once per minute.
            autoLikeAnimator = ObjectAnimator.ofInt(this, "angle", 0, 360);
            autoLikeAnimator.setDuration(60*1000);
            autoLikeAnimator.start();
            autoLikeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    Log.e("eee", "onAnimationEnd: ");
                    animationEnded = true;
                     // The timer's end awards one star and then calls startAutoLike, which finds
                     // the animator stopped and starts a fresh minute.
                     starCount++;
                    starCountView.setText(starCount + "");
                    likeIconView.setImageResource(starCount > 0 ? R.drawable.bg_start : R.drawable.bg_start_zero);
                    // Type 0 notifies the live presenter and type 1 the on-demand one; any other
                    // value notifies neither.
                    if (presenterType==0){
                        liveVideoPlayPresenter.addStartGift();
                    }else if (presenterType==1){
                        videoWatchPresenter.addStartGift();
                    }
                    startAutoLike();
                }
            });
        }
    }

    public void cancelAutoLike() {
        if (autoLikeAnimator != null) {
            // Listeners are removed before cancel() because cancelling fires onAnimationEnd, which
            // would otherwise award a star and start a new timer.
            autoLikeAnimator.removeAllListeners();
            autoLikeAnimator.cancel();
            autoLikeAnimator = null;
            if (starCountView != null) {
                starCountView.setText("");
            }
            Log.e("清除", "animatorDestory: ");
        }
    }

    public void bindViews(FloatLikeView floatLikeView, TextView likeCountView, ImageView likeIconView,
                          TextView starCountView, LinearLayout starLayout, int type) {
        this.floatLikeView = floatLikeView;
        this.likeCountView = likeCountView;
        this.likeIconView = likeIconView;
        this.starCountView = starCountView;
        this.starLayout = starLayout;
        this.presenterType = type;
    }

    /**
     * At 999 or more stars the full ring is requested, unless a minute has just ended, and
     * startAutoLike then starts no timer.
     */
    public void setStarCount(int starCount) {
        this.starCount = starCount;
        if (!animationEnded) {
            if (this.starCount >= 999) {
                showMaxRing = true;
                invalidate();
            }
        }
        startAutoLike();
    }
}
