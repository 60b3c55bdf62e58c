/*
 * Reports a selected shop column by its id and display name strings.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface ShoppColumnListenn{
    void onShopColumnSelected(String columnId, String columnName);
}
