/*
 * Trailer list contract grouped into plain, ended, pending and draft lists. Each group has a
 * first-load and a page-number variant that report to OnMyTrailerListLoadFinishedListener. The
 * pending and draft groups add a Retrofit Callback<String> variant, and the plain group adds
 * string variants through RequestCallbackable.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnMyTrailerListLoadFinishedListener;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import retrofit2.Callback;

public interface IMyTrailerListModel extends BaseModel {
    void loadTrailers(OnMyTrailerListLoadFinishedListener listener);

    void loadTrailersAsString(RequestCallbackable<String> requestCallbackable);

    void loadTrailersAsStringPage(RequestCallbackable<String> requestCallbackable, int page);

    void loadTrailersPage(int page, OnMyTrailerListLoadFinishedListener listener);

    void loadEndedTrailers(OnMyTrailerListLoadFinishedListener listener);

    void loadEndedTrailersPage(int page, OnMyTrailerListLoadFinishedListener listener);

    void loadPendingTrailers(final OnMyTrailerListLoadFinishedListener listener);

    void loadPendingTrailersPage(int page, OnMyTrailerListLoadFinishedListener listener);

    /**
     * Here page comes after the callback, the reverse of the listener page variants above.
     */
    void loadPendingTrailersCallback(Callback<String> callback, int page);

    void loadDraftTrailers(final OnMyTrailerListLoadFinishedListener listener);

    void loadDraftTrailersPage(int page, OnMyTrailerListLoadFinishedListener listener);

    void loadDraftTrailersCallback(Callback<String> callback, int page);
}
