/*
 * Callback receiving the status and message strings of a promo-code creation.
 */
package com.mellavio.renrenjiang.mvp.interfaces;

public interface ICreatePromoCode{
    void onCreateResult(String status, String msg);
}
