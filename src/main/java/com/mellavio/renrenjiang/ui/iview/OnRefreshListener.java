/*
 * Callback with no arguments, invoked when a refresh is requested.
 */
package com.mellavio.renrenjiang.ui.iview;

public interface OnRefreshListener {

	public void onRefresh();
}
