/*
 * Callback that hands the entered search name to the listener for searching.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface SearchOnclickListenner{
    void onSearch(String name);
}
