/*
 * Three outcomes of a link request: accepted, timed out or refused.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface DialogLinkResponsListenner {
    void onAccept();

    void timeout();

    void onRefuse();
}
