/*
 * Shows a drawable in an ImageView that can be pinch-zoomed, dragged and double-tapped, using the
 * image matrix. Touch events go first to a ScaleGestureDetector, and to a GestureDetector for
 * drags and double taps only while no pinch is in progress. Every path writes the shared scale,
 * translateX and translateY fields, then pushes them to the view through applyMatrix. When a pinch
 * ends, and on a double tap, a target is handed to TransformAnimator instead; it interpolates
 * linearly over 150 ms, stepping once per onDraw. Scale bounds and offsets are recomputed from
 * drawable and view sizes whenever either changes.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ScaleAnimationImageView extends ImageView {
    /**
     * 最大缩放系数
     */
    private static final float MAX_SCALE = 5.0f;

    /**
     * 默认缩放系数
     */
    private static final float DEFAULT_SCALE = 1.0f;

    /**
     * 缩放超出范围时的阻尼系数
     */
    private static final float SCALE_DAMPING = 0.3f;

    /**
     * 缩放动画时长(毫秒)
     */
    private static final long ANIMATION_DURATION = 150;

    /**
     * 图片矩阵
     */
    private final Matrix imageMatrix = new Matrix();

    /**
     * 当前图片缩放系数
     */
    float scale;

    /**
     * 当前图片X轴偏移量
     */
    float translateX;
    /**
     * 当前图片Y轴偏移量
     */
    float translateY;

    /**
     * 图片宽度
     */
    private int drawableWidth;

    /**
     * 图片高度
     */
    private int drawableHeight;

    /**
     * 图片适应屏幕时的缩放系数
     */
    private float fitScale;

    /**
     * 图片缩放最大值，下限为fitScale
     */
    private float maxScale;

    /**
     * 图片缩放最小值，上限为fitScale
     */
    private float minScale;

    /**
     * 图片水平展示方式
     */
    private FitType horizontalFitType = FitType.CENTER;

    /**
     * 图片垂直展示方式
     */
    private FitType verticalFitType = FitType.CENTER;

    /**
     * 变换动画处理器
     */
    private final TransformAnimator animator = new TransformAnimator();

    /**
     * 手势处理器
     */
    private final GestureDetector gestureDetector;

    private Context context;

    /**
     * 缩放手势处理器
     */
    private final ScaleGestureDetector scaleDetector;


    public ScaleAnimationImageView(Context context) {
        this(context, null);
    }

    public ScaleAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the super method because the override below ignores every scale type. Without
        // MATRIX mode the ImageView would not use the matrix set in applyMatrix.
        super.setScaleType(ScaleType.MATRIX);
        this.context = context;
        // Both listeners are inner classes that read and write this view's scale and offset fields
        // directly.
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable gives -1 for both sizes, as does a drawable with no intrinsic size.
        // updateScaleBounds then falls back to DEFAULT_SCALE for fitScale.
        this.drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : -1;
        this.drawableHeight = drawable != null ? drawable.getIntrinsicHeight() : -1;

        // If this runs from inside the super constructor, field initializers have not run yet, so
        // imageMatrix is still null and the update is skipped. onSizeChanged recomputes everything
        // once the view has a size.
        if (this.imageMatrix != null) {
            updateScaleBounds();
            updateTranslationBounds();
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // getWidth and getHeight are 0 before the first layout, so bounds computed earlier give a
        // fitScale of 0. This call replaces them with real values.
        super.onSizeChanged(w, h, oldw, oldh);
        updateScaleBounds();
        updateTranslationBounds();
        applyMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Advances the animation before drawing, so this frame already uses the matrix set by
        // stepAnimation. stepAnimation invalidates again to request the next frame.
        animator.stepAnimation();
        super.onDraw(canvas);
    }

    /**
     * Ignores every requested scale type, including any set from XML attributes, so the MATRIX
     * mode set in the constructor stays in effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it can track all pointers. Returning true keeps
        // the rest of the event stream coming to this view.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        return true;
    }

    /**
     * 应用当前偏移量和缩放系数到Matrix，然后由ImageView绘制
     */
    private void applyMatrix() {
        // setScale resets the matrix, and the translation is added after scaling, so translateX
        // and translateY are screen offsets of the drawable's top-left corner. For example, with
        // scale 2 and translateX -100, drawable x 50 maps to screen x 0.
        this.imageMatrix.setScale(scale, scale);
        this.imageMatrix.postTranslate(translateX, translateY);
        setImageMatrix(imageMatrix);
    }

    /**
     * 更新缩放系数
     */
    private void updateScaleBounds() {

        //计算能使图片完全显示到屏幕上的缩放比例
        if (this.drawableWidth > 0 && this.drawableHeight > 0) {
            // Takes the smaller axis ratio so the whole drawable fits. For a 1080x1920 view and a
            // 2160x1000 drawable, min(0.5, 1.92) gives 0.5.
            fitScale = Math.min(
                    this.getWidth() / (float) this.drawableWidth,
                    this.getHeight() / (float) this.drawableHeight);
        } else {
            fitScale = DEFAULT_SCALE;
        }

        // maxScale is at least 5 and at least fitScale; minScale is at most 1 and at most
        // fitScale. With fitScale 0.5 the range is 0.5 to 5; with fitScale 8 (a tiny image) it is
        // 1 to 8.
        maxScale = Math.max(fitScale, MAX_SCALE);
        minScale = Math.min(fitScale, DEFAULT_SCALE);

        // scale starts at 0, so the first call takes fitScale. If the view still has no size,
        // fitScale is 0 and this branch runs again on the next call. Later calls keep the user's
        // zoom, clamped into the new range.
        if (scale <= 0) {
            scale = fitScale;
        } else {
            scale = clampValue(scale, minScale, maxScale);
        }
    }

    /**
     * 更新偏移值
     * 用于确保图片偏移不会超过一个范围。
     * 如果图片大于容器，图片不会超出容器或为容器留出空白。
     * 如果图片小于容器，图片会按FitType的方式对齐。
     */
    private void updateTranslationBounds() {
        // Runs after updateScaleBounds in both callers, because it aligns against the
        // already-updated scale.
        this.translateX = alignAxis(
                this.translateX, this.scale, this.drawableWidth, this.getWidth(), this.horizontalFitType);
        this.translateY = alignAxis(
                this.translateY, this.scale, this.drawableHeight, this.getHeight(), this.verticalFitType);
    }

    /**
     * 轴对齐
     *
     * @param value       原值
     * @param scale       缩放系数
     * @param contentSize 内容尺寸
     * @param viewSize    容器尺寸
     * @param fitType     对齐类型
     * @return 对齐后的值
     */
    private static float alignAxis(float value, float scale, int contentSize, int viewSize, FitType fitType) {
        // space is the room left on this axis at the given scale. A negative space means the
        // content overflows, and the old value is clamped to [space, 0]. For example, a 1080 view
        // with 2000 of content gives space -920, so the offset stays between -920 and 0 and no gap
        // appears at either edge.
        float offset;

        //计算空白区域
        float space = viewSize - contentSize * scale;

        //如果允许留出空白
        if (space >= 0) {
            // When the content fits, the incoming value is discarded and the position depends only
            // on fitType, so drags do nothing on this axis. For example, CENTER with view 1080 and
            // scaled content 800 gives 0.5 * 280 = 140.
            switch (fitType) {
                case START:
                    offset = 0;
                    break;
                case CENTER:
                    offset = 0.5f * space;
                    break;
                case END:
                    offset = space;
                    break;
                default:
                    // Cannot be reached with the three current FitType constants.
                    throw new IllegalArgumentException();
            }
        } else {
            // 如果不允许留出空白，将值限定在闭区间范围内
            offset = clampValue(value, space, 0);
        }

        return offset;
    }

    /**
     * 指定值变换范围
     *
     * @param value   原值
     * @param minimum 限定最小值
     * @param maximum 限定最大值
     * @return 变换后的值
     */
    private static float clampValue(float value, float minimum, float maximum) {
        float resultValue;

        // Checks minimum first, so if minimum exceeded maximum the result would be minimum. Both
        // callers pass ordered bounds: space < 0 in alignAxis, and minScale <= fitScale <=
        // maxScale.
        if (value <= minimum) {
            resultValue = minimum;
        } else if (value >= maximum) {
            resultValue = maximum;
        } else {
            resultValue = value;
        }

        return resultValue;
    }

    /**
     * 变换动画处理器
     * 用于处理缩放和平移动画
     */
    private class TransformAnimator {
        /**
         * 动画初始值
         */
        private float startScale;
        private float startX;
        private float startY;

        /**
         * 动画结束值
         */
        private float targetScale;
        private float targetX;
        private float targetY;

        /**
         * 动画变化值
         */
        private float deltaScale;
        /**
         * Each delta is target minus start, so each frame is start + delta * ratio.
         */
        private float deltaX;
        private float deltaY;

        /**
         * 动画开始时间
         */
        private long startTime;

        /**
         * 动画执行中
         */
        private boolean animating;

        /**
         * 动画时长
         */
        private long duration = ANIMATION_DURATION;

        /**
         * 以中心为基准缩放
         *
         * @param scale  新的缩放系数
         * @param centerImageX 缩放中心横坐标
         * @param centerImageY 缩放中心纵坐标
         */
        void zoomTo(float scale, float centerImageX, float centerImageY) {
            //按新的缩放系数计算需要变化的倍数
            float deltaScale = scale / ScaleAnimationImageView.this.scale - 1;
            //计算以中心点缩放后的偏移
            float px = ScaleAnimationImageView.this.translateX + (ScaleAnimationImageView.this.translateX - centerImageX) * deltaScale;
            // Keeps the image point under the center fixed: t + (t - c)(s'/s - 1) equals c + (t -
            // c)s'/s. For example, t = 0, c = 500 and scale 1 to 2 gives -500, so the point at 500
            // stays at 500.
            float py = ScaleAnimationImageView.this.translateY + (ScaleAnimationImageView.this.translateY - centerImageY) * deltaScale;

            //对新的偏移值做处理
            px = ScaleAnimationImageView.alignAxis(
                    px, scale, ScaleAnimationImageView.this.drawableWidth, ScaleAnimationImageView.this.getWidth(), ScaleAnimationImageView.this.horizontalFitType);

            // Aligned against the target scale, not the current one, so the animation ends at a
            // valid position.
            py = ScaleAnimationImageView.alignAxis(
                    py, scale, ScaleAnimationImageView.this.drawableHeight, ScaleAnimationImageView.this.getHeight(), ScaleAnimationImageView.this.verticalFitType);
            //开始动画
            startAnimation(scale, px, py);
        }

        /**
         * 开始动画
         *
         * @param scale 动画结束 时的缩放系数
         * @param x     动画结束时的X偏移量
         * @param y     动画结束时的Y偏移量
         */
        void startAnimation(float scale, float x, float y) {
            //如果已经开始动画或动画前后的值相同则返回
            if (animating || scale == ScaleAnimationImageView.this.scale && x == ScaleAnimationImageView.this.translateX && y == ScaleAnimationImageView.this.translateY) {
                // A request that arrives while an animation runs is dropped, not queued. An
                // unchanged target also skips the invalidate.
                return;
            }

            //记录动画初始值
            startScale = ScaleAnimationImageView.this.scale;
            // Start values come from the live fields, which stepAnimation overwrites on every
            // frame.
            startX = ScaleAnimationImageView.this.translateX;
            startY = ScaleAnimationImageView.this.translateY;

            //记录动画结束值
            targetScale = scale;
            targetX = x;
            targetY = y;

            //计算动画中需要变换的值
            deltaScale = targetScale - startScale;
            deltaX = targetX - startX;
            deltaY = targetY - startY;

            //记录开始时间
            startTime = System.currentTimeMillis();
            //标记执行中
            animating = true;
            //刷新UI
            ScaleAnimationImageView.this.invalidate();
        }

        /**
         * 执行一次动画的步进
         */
        void stepAnimation() {
            // Only does work while animating. The final invalidate causes one more onDraw, in
            // which this branch is skipped.
            if (animating) {
                //根据动画执行的时间动态计算相应变化值
                long time = System.currentTimeMillis() - startTime;

                // time can exceed duration, and ratio would then pass 1 and overshoot, so the last
                // step snaps to the exact targets.
                if (time >= duration) {
                    animating = false;
                    //直接给定新值
                    ScaleAnimationImageView.this.scale = targetScale;
                    ScaleAnimationImageView.this.translateX = targetX;
                    ScaleAnimationImageView.this.translateY = targetY;
                } else {
                    // Linear interpolation: with duration 150 and time 75, ratio is 0.5, so scale
                    // going from 1 to 2 is 1.5.
                    float ratio = (float) time / duration;
                    ScaleAnimationImageView.this.scale = startScale + deltaScale * ratio;
                    ScaleAnimationImageView.this.translateX = startX + deltaX * ratio;
                    ScaleAnimationImageView.this.translateY = startY + deltaY * ratio;
                }
                //应用新的变换
                applyMatrix();
                //刷新UI
                ScaleAnimationImageView.this.invalidate();
            }
        }
    }

    /**
     * 图片展示方式
     */
    public enum FitType {
        /**
         * Used by alignAxis only on an axis where the scaled content is no larger than the view.
         */
        START,
        CENTER,
        END
    }

    /**
     * 缩放手势捕捉器
     */
    private class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Focus from the previous scale event, so each onScale applies only the change since then.
         */
        private float lastFocusX;
        private float lastFocusY;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Seeds the focus so the first onScale computes its translation from the right point.
            this.lastFocusX = detector.getFocusX();
            this.lastFocusY = detector.getFocusY();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous scale event, which is why the code multiplies
            // scale by it.
            float scaleFactor = detector.getScaleFactor();

            //如果缩放系数已经大于最大值，对缩放进行阻尼处理
            if (ScaleAnimationImageView.this.scale >= ScaleAnimationImageView.this.maxScale) {
                // Past the limit, the factor's distance from 1 shrinks by maxScale/scale*0.3, and
                // pulls in either direction are damped. With maxScale 5 and a raw factor of 1.1,
                // scale 5 gives 1.03 and scale 10 gives 1.015, so resistance grows further out.
                scaleFactor = 1 + (scaleFactor - 1) * ScaleAnimationImageView.this.maxScale / ScaleAnimationImageView.this.scale * ScaleAnimationImageView.SCALE_DAMPING;
            } else if (ScaleAnimationImageView.this.scale <= ScaleAnimationImageView.this.minScale) {
                //如果缩放系数已经小于最小值，对缩放进行阻尼处理
                scaleFactor = 1 + (scaleFactor - 1) * ScaleAnimationImageView.this.scale / ScaleAnimationImageView.this.minScale * ScaleAnimationImageView.SCALE_DAMPING;
            }

            //计算缩放系数
            ScaleAnimationImageView.this.scale *= scaleFactor;

            //记录当前缩放的手指中心
            float nowFocusX = detector.getFocusX();
            float nowFocusY = detector.getFocusY();

            //根据缩放的差值计算偏移量
            ScaleAnimationImageView.this.translateX = nowFocusX + (ScaleAnimationImageView.this.translateX - this.lastFocusX) * scaleFactor;
            // Moves the image point that was under the last focus to the new focus, so moving two
            // fingers also pans. Offsets are not clamped here; onScaleEnd's animation brings them
            // back into bounds.
            ScaleAnimationImageView.this.translateY = nowFocusY + (ScaleAnimationImageView.this.translateY - this.lastFocusY) * scaleFactor;

            //应用新的矩阵值
            applyMatrix();

            //更新上一次缩放中心的位置
            this.lastFocusX = nowFocusX;
            this.lastFocusY = nowFocusY;

            return true;
        }

        /**
         * If scale is already in range, zoomTo's ratio is 1 and only the offsets are realigned.
         * startAnimation skips the call when nothing changes.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            //根据最大与最小缩放值，更新缩放比例
            float currentScale = ScaleAnimationImageView.clampValue(
                    ScaleAnimationImageView.this.scale, ScaleAnimationImageView.this.minScale, ScaleAnimationImageView.this.maxScale);

            //以最后的手指中心开始缩放动画
            ScaleAnimationImageView.this.animator.zoomTo(
                    currentScale, this.lastFocusX, this.lastFocusY);
        }
    }

    /**
     * 手势捕捉器，用于处理拖动和双击手势
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * distanceX is the previous position minus the current one, hence the subtraction. On an
         * axis where the image fits, alignAxis discards the drag.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //根据图片拖动方向，更新偏移量
            ScaleAnimationImageView.this.translateX -= distanceX;
            ScaleAnimationImageView.this.translateY -= distanceY;

            //对新的偏移量进行边界限制
            ScaleAnimationImageView.this.translateX = ScaleAnimationImageView.alignAxis(
                    ScaleAnimationImageView.this.translateX, ScaleAnimationImageView.this.scale, ScaleAnimationImageView.this.drawableWidth, ScaleAnimationImageView.this.getWidth(), ScaleAnimationImageView.this.horizontalFitType);

            ScaleAnimationImageView.this.translateY = ScaleAnimationImageView.alignAxis(
                    ScaleAnimationImageView.this.translateY, ScaleAnimationImageView.this.scale, ScaleAnimationImageView.this.drawableHeight, ScaleAnimationImageView.this.getHeight(), ScaleAnimationImageView.this.verticalFitType);

            //应用新的偏移量
            applyMatrix();

            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            //当前为适应屏幕的缩放系数时缩放到默认系数，否则恢复为适应屏幕的缩放系数
            float targetScale;

            // Exact float comparison. It holds after the animator snaps to fitScale, or after
            // setup. After a pinch ending at any other scale, a tap returns to fitScale. For
            // example, with fitScale 0.5 a tap zooms to 1 and the next tap goes back to 0.5. When
            // fitScale is 1, both branches give 1.
            if (ScaleAnimationImageView.this.scale == ScaleAnimationImageView.this.fitScale) {
                targetScale = DEFAULT_SCALE;
            } else {
                targetScale = ScaleAnimationImageView.this.fitScale;
            }

            //以双击的点为中心开始动画
            ScaleAnimationImageView.this.animator.zoomTo(targetScale, e.getX(), e.getY());
            return true;
        }
    }

}
