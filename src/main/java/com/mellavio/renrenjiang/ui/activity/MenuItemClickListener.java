/*
 * Deletes a swiped row when the first menu button is tapped. The list is looked up by id in the
 * activity on every tap. Other buttons, non-array adapters and positions outside the adapter are
 * ignored.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;

/**
 * Swipe menu of the trailer list (TrailerMenuCreator): button 0 deletes the row from the list.
 */
public class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    private final Activity activity;

    public MenuItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        ListView listView = (ListView) activity.findViewById(R.id.lv_my_trailer);
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        // Adapter wrappers, such as the one a ListView adds for headers or footers, are peeled off
        // until the ArrayAdapter that owns the rows is reached.
        while (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (index == 0 && adapter instanceof ArrayAdapter && position >= 0 && position < adapter.getCount()) {
            ArrayAdapter<Object> items = (ArrayAdapter<Object>) adapter;
            items.remove(items.getItem(position));
        }
        return false;
    }
}
