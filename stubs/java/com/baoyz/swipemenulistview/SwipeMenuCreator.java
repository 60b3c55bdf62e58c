// Stand-in for com.baoyz.swipemenulistview.SwipeMenuCreator (the swipe menu library is not served).
package com.baoyz.swipemenulistview;

/** Adds the buttons to a row's menu. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
