/*
 * Sizes a ListView so that it shows its rows without scrolling, which is needed when it sits
 * inside another scrolling container. Each method measures the adapter's rows one by one with
 * unspecified specs and adds each row's height plus one divider. It then adds
 * dividerHeight*(getCount()-1) again, writes the sum into the layout params and can set a bottom
 * margin. The three methods differ in how the row limit is given and in what they log.
 */
package com.mellavio.renrenjiang.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewItemHeightUtil {
    /**
     * The most rows setListViewHeight will measure.
     */
    private static final int maxMeasuredItems = 15;
    public static void setListViewHeight(ListView listView, int bottomMargin) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the view's height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        if (count > maxMeasuredItems) {
            count = maxMeasuredItems;
        }
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter build a new row, so the list's visible rows are
            // not disturbed.
            View listItem = listAdapter.getView(i, null, listView);
            // 0 as a spec means UNSPECIFIED in both directions, so each row reports the size it
            // wants.
            listItem.measure(0, 0); // 计算子项View 的宽高
            LogUtil.logDebugWithPrefix("ListViewHeight=> " + listItem.getMeasuredHeight() + " listItem.getMinimumHeight()=> " + listItem.getMinimumHeight());
            totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The last term uses the full item count, not the capped count. With 20 rows of height 50
        // and divider 2, the rows give 15*(50+2) = 780, and 2*19 = 38 is added, for 818.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // The cast assumes the params are MarginLayoutParams, as the parent's layout params
        // usually are; other params throw ClassCastException.
        if (bottomMargin > 0) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, bottomMargin);
        }

        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        // requestLayout makes the new height take effect on the next layout pass.
        listView.requestLayout();
    }

    /**
     * Takes the row limit as a parameter and logs the computed height as well as each row.
     */
    public static void setListViewHeightLogged(ListView listView, int maxMeasuredItems, int bottomMargin) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        if (count > maxMeasuredItems) {
            count = maxMeasuredItems;
        }
        for (int i = 0; i <= count && i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            LogUtil.logDebugWithPrefix("ListViewHeight=> " + listItem.getMeasuredHeight() + " listItem.getMinimumHeight()=> " +
                    listItem.getMinimumHeight());
            totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // As above, this adds dividerHeight*(getCount()-1) on top of the per-row dividers.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        LogUtil.logDebugWithPrefix("params.height=> " + params.height);

        if (bottomMargin > 0) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) params;
            p.setMargins(0, 0, 0, bottomMargin);
        }

        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Same calculation with the caller's row limit and no logging.
     */
    public static void setListViewHeightForCount(ListView listView, int MaxCount, int bottomMargin) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int count = listAdapter.getCount();
        if (count > MaxCount) {
            count = MaxCount;
        }

        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With MaxCount 3, 5 rows of height 40 and divider 1, the rows give 3*41 = 123, and 1*4 =
        // 4 is added, for 127.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        if (bottomMargin > 0) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) params;
            p.setMargins(0, 0, 0, bottomMargin);
        }

        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
