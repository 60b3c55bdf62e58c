/*
 * Plugs into the SwipeMenuCreator callback: each call to create builds a fresh item from the
 * stored context and appends it to the menu it is given, so every row gets its own identical
 * delete button.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.mellavio.renrenjiang.utils.ScreenUtil;

/**
 * The swipe menu of a row of the trailer list: one red "删除" (delete) button, index 0.
 */
public class TrailerMenuCreator implements SwipeMenuCreator {

    private final Context context;

    public TrailerMenuCreator(Context context) {
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        // The 90 goes through ScreenUtil.dpToPx with the stored context before it reaches
        // setWidth, so the button width follows the screen density.
        deleteItem.setWidth(ScreenUtil.dpToPx(90, context));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }
}
