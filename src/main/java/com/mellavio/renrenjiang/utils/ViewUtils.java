/*
 * Enlarges a view's touch area by setting a TouchDelegate on its parent, which must be a View.
 */
package com.mellavio.renrenjiang.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ViewUtils {
    public static void expandTouchArea(final View view, final int expandSize) {
        final View parent = (View) view.getParent();
        // Posting defers the work until after layout, when the hit rectangle in parent coordinates
        // is valid.
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                view.getHitRect(rect); // 获取View的点击区域

                // 扩展点击区域
                rect.top -= expandSize;
                // Each side grows by expandSize. A 10x10 view at the origin with a size of 20
                // becomes (-20,-20)-(30,30).
                rect.bottom += expandSize;
                rect.left -= expandSize;
                rect.right += expandSize;

                // 设置新的点击区域
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
