/*
 * Serves as the bottom view of a pull-to-refresh layout, a footer made of a hint text and a
 * progress view. The refresh layout calls onPullingUp while the user drags, which shows the ready
 * hint, and startAnim when loading begins, which swaps the hint for the progress view. setState
 * drives both cases by first hiding the two pieces and then showing the one the state needs; other
 * public methods resize the content area or change its bottom margin.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.mellavio.renrenjiang.R;

public class RecycFootLoadingView extends LinearLayout  implements IBottomView {

    //内容View： mContentView
    //正在加载View：mProgressBar
    //提示View： mHintView
    private Context mContext;
    private View mContentView;
    private View mProgressBar;
    private TextView mHintView;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    public RecycFootLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public RecycFootLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflating with no root drops the root's XML layout params, so full width and wrap
        // content are set after it is added.
        LinearLayout moreView = ( LinearLayout )LayoutInflater.from(mContext).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        mProgressBar = moreView.findViewById(R.id.ll_xlistview_footer_progress_view);
        mHintView = ( TextView )moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void loading() {
        mHintView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void normal() {
        mHintView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }


    public void hide() {
        // Collapses the content to zero height rather than changing its visibility, and show
        // undoes this by going back to wrap content. The cast throws if the content's params are
        // not LinearLayout params.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        mContentView.setLayoutParams(lp);
    }

    public void show() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mContentView.setLayoutParams(lp);
    }




    @Override
    public View getView() {
        return this;
    }

    public void setState(int state) {
        // Both pieces are hidden first so only what the state needs ends up visible; any value
        // other than ready or loading collapses the whole content with GONE.
        mHintView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mHintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            mContentView.setVisibility(View.VISIBLE);
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == STATE_LOADING) {
            mContentView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mContentView.setVisibility(View.GONE);
        }
    }




    @Override public void startAnim(float maxHeadHeight, float extendHeight) {
        // loading() hides the hint with GONE, but setState then makes it INVISIBLE, so in the end
        // the content and progress are visible and the hint keeps its space.
        loading();
        setState(STATE_LOADING);
    }

    /**
     * Releasing, finishing and reset leave the footer in whatever state was last set.
     */
    @Override public void onPullReleasing(float moveY, float headHeight, float extendHeight) {

    }

    @Override public void onPullingUp(float overScrollHeight, float headHeight, float holdHeight) {
        setState(STATE_READY);
    }

    @Override public void onFinish() {

    }

    /**
     * 获取底部外边距
     */
    public int getBottomMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 设置底部外边距
     */
    public void setBottomMargin(int height) {
        // Negative margins are ignored, leaving the current margin in place.
        if (height < 0) return ;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
        lp.bottomMargin = height;
        mContentView.setLayoutParams(lp);
    }





    @Override
    public void reset() {

    }
}
