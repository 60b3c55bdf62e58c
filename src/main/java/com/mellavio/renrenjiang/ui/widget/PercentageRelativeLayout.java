/*
 * Does for a RelativeLayout what the linear percentage layout does: before the normal relative
 * measurement, each child whose params are this class's own has its fractional width, height and
 * margins converted to pixels against this layout's spec sizes. The child's height scale divides
 * its height fractions and is also copied to the params of its own children, whether they belong
 * to this layout type or the linear one. As a result, a nested percentage layout reads that scale
 * when super.onMeasure measures it.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mellavio.renrenjiang.R;

public class PercentageRelativeLayout extends RelativeLayout {
    private int width;
    private int height;
    private Context mContext;
    public PercentageRelativeLayout(Context context){
        this(context,null);
    }

    public PercentageRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, so every fraction below is a share of these two
        // numbers.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                float bottomMarginProportion = params.bottomMarginProportion;
                float leftMarginProportion = params.leftMarginProportion;
                float topMarginProportion = params.topMarginProportion;
                float rightMarginProportion = params.rightMarginProportion;

                float heightScale=params.mHeightScale;

                float widthProportion = params.proportionWidth;
                float heightProportion = params.proportionHeight;
                // With scale 1, the default, the height fraction stays as written; scale 4 turns
                // 0.8 into 0.2.
                heightProportion= heightProportion/heightScale;
                float widthAndHeightProportion = params.widthAndHeightProportion;
                widthAndHeightProportion = widthAndHeightProportion/heightScale;

                // The cap keeps width plus left and right fractions at or below 1: with 0.3 and
                // 0.2 margins, a width fraction of 0.7 drops to 0.5, so width 600 yields 300
                // pixels.
                if (widthProportion > 0f) {
                    widthProportion = widthProportion > 1.0f - leftMarginProportion - rightMarginProportion
                            ? 1.0f - leftMarginProportion - rightMarginProportion : widthProportion;
                    params.width = (int) (width * widthProportion);
                }
                if (heightProportion > 0f) {
                    heightProportion = heightProportion > 1.0f - topMarginProportion - bottomMarginProportion
                            ? 1.0f - topMarginProportion - bottomMarginProportion : heightProportion;
                    params.height = (int) (height * heightProportion);
                }

                // Overrides any height set just above, deriving height from this layout's width:
                // width 720 and a ratio of 1.5 give 480.
                if (widthAndHeightProportion > 0f) {
                    params.height = (int) (width / widthAndHeightProportion);
                }
                // A zero fraction leaves the existing margin alone, so only fractions above 0
                // replace pixel margins.
                if (leftMarginProportion > 0f) {
                    params.leftMargin = (int) (width * leftMarginProportion);
                }
                if (topMarginProportion > 0f) {
                    params.topMargin = (int) (height * topMarginProportion);
                }
                if (rightMarginProportion > 0f) {
                    params.rightMargin = (int) (width * rightMarginProportion);
                }
                if (bottomMarginProportion > 0f) {
                    params.bottomMargin = (int) (height * bottomMarginProportion);
                }
                // Setting the params again makes the child request a fresh layout with the new
                // values.
                child.setLayoutParams(params);
                // Handing the scale to grandchildren before super.onMeasure means nested
                // percentage layouts already hold it when they are measured.
                if(child instanceof  ViewGroup){
                    ViewGroup v= (ViewGroup) child;
                    int childCount1 = v.getChildCount();
                    for (int j = 0; j <childCount1 ; j++) {
                        View child1 = v.getChildAt(j);
                        if(child1.getLayoutParams() instanceof PercentageLinearLayout.LayoutParams){
                            PercentageLinearLayout.LayoutParams params2= (PercentageLinearLayout.LayoutParams) child1.getLayoutParams();
                            params2.setmHeightScale(params.mHeightScale);
                        }
                        if(child1.getLayoutParams() instanceof PercentageRelativeLayout.LayoutParams){
                            PercentageRelativeLayout.LayoutParams params2= (PercentageRelativeLayout.LayoutParams) child1.getLayoutParams();
                            params2.setmHeightScale(params.mHeightScale);
                        }
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(mContext,attrs);
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        private float topMarginProportion;
        private float leftMarginProportion;
        private float rightMarginProportion;
        private float bottomMarginProportion;
        private float proportionHeight;
        private float proportionWidth;
        private float widthAndHeightProportion;
        private float mHeightScale;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // The attributes are read by index in this styleable, and the TypedArray is recycled
            // once the reads are done.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentageRelativeLayout);
            leftMarginProportion = a.getFloat(2, 0.0f);
            topMarginProportion = a.getFloat(5, 0.0f);
            rightMarginProportion = a.getFloat(4, 0.0f);
            bottomMarginProportion = a.getFloat(0, 0.0f);

            widthAndHeightProportion = a.getFloat(6, 0.0f);
            proportionHeight = a.getFloat(1, 0.0f);
            proportionWidth = a.getFloat(7, 0.0f);
            mHeightScale= a.getFloat(3, 1.0f);
            a.recycle();
        }



        /**
         * Used by an enclosing percentage layout to pass down its child's scale.
         */
        public void setmHeightScale(float mHeightScale) {
            this.mHeightScale = mHeightScale;
        }
    }
}
