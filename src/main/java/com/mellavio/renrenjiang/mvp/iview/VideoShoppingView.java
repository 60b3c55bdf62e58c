/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface VideoShoppingView {
}
