// Stand-in for the XListView sources' XListViewHeader (me.maxwin.view is not served).
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh header row of XListView: a status line and the last refresh time, shown
 * only as tall as the list is pulled. Built in code, no resources.
 */
public class XListViewHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    private final LinearLayout content;
    private final TextView hint;
    private final TextView time;
    private final int contentHeight;

    public XListViewHeader(Context context) {
        this(context, null);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        hint = new TextView(context);
        time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(hint);
        content.addView(time);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    /**
     * Only the hint text changes here; the library also turns an arrow and shows a progress bar
     * while refreshing.
     */
    void setState(int state) {
        if (state == STATE_REFRESHING) {
            hint.setText("正在刷新...");
        } else if (state == STATE_READY) {
            hint.setText("松开刷新数据");
        } else {
            hint.setText("下拉刷新");
        }
    }

    void setTime(String refreshTime) {
        time.setText(refreshTime);
    }

    int getContentHeight() {
        return contentHeight;
    }

    int getVisibleHeight() {
        return content.getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        params.height = Math.max(height, 0);
        content.setLayoutParams(params);
    }
}
