/*
 * Empty marker interface; implementing it adds no methods.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnCityChoosedListener {
}
