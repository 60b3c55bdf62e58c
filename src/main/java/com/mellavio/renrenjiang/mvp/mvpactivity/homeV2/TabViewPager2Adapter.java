/*
 * Declares an empty public class with no fields or methods.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

public class TabViewPager2Adapter {
}
