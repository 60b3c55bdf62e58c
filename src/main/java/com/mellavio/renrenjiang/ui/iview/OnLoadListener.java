/*
 * Callback for a load request, passed the total item count.
 */
package com.mellavio.renrenjiang.ui.iview;

public interface OnLoadListener {

	public void onLoad(int totalItemsCount);

}
