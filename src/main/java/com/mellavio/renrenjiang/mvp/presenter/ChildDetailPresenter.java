/*
 * Relays four channel-detail queries (teachers, watched lives, upcoming activities and columns)
 * from ChildDetailModelimpl to a ChildChannelDetailView through Retrofit callbacks. setView must
 * be called before any response arrives, because each onResponse calls the view. Failures are
 * dropped with nothing shown. Only loadActivities checks for a null body; the other three pass
 * response.body() straight to the view, and Retrofit gives a null body for non-2xx responses.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;

import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.mvp.iview.ChildChannelDetailView;
import com.mellavio.renrenjiang.mvp.model.ChildDetailModelimpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildDetailPresenter extends BasePresenter {
    private ChildChannelDetailView view;
    private final ChildDetailModelimpl model;
    private Context context;

    public ChildDetailPresenter(Context context) {
        this.context = context;
        model = new ChildDetailModelimpl();
    }

    public void setView(ChildChannelDetailView view) {
        this.view = view;
    }

    public void loadTeachers(String channel_id) {
        // The model takes the callback first and the channel id after it.
        model.loadTeachers(new Callback<ChannelTeachersResult>() {
            @Override
            public void onResponse(Call<ChannelTeachersResult> call, Response<ChannelTeachersResult> response) {
                ChannelTeachersResult result = response.body();
                view.showTeachers(result);
            }

            @Override
            public void onFailure(Call<ChannelTeachersResult> call, Throwable t) {

            }
        }, channel_id);
    }

    public void loadLiveSeen(String channel_id, String page, String page_size) {
        // page and page_size are passed through as strings, unparsed.
        model.loadLiveSeen(new Callback<LiveSeenResult>() {
            @Override
            public void onResponse(Call<LiveSeenResult> call, Response<LiveSeenResult> response) {
                view.showLiveSeen(response.body());
            }

            @Override
            public void onFailure(Call<LiveSeenResult> call, Throwable t) {

            }
        }, channel_id, page, page_size);
    }

    public void loadActivities(String channel_id, String page, String page_size) {
        // Uses the model's prevue query. A null body is skipped, so the view is not called at all
        // in that case.
        model.loadPrevueActivities(new Callback<ChannelActivitysResult>() {
            @Override
            public void onResponse(Call<ChannelActivitysResult> call, Response<ChannelActivitysResult> response) {
                if (response.body() != null) {
                    view.showActivities(response.body());
                }
            }

            @Override
            public void onFailure(Call<ChannelActivitysResult> call, Throwable t) {

            }
        }, channel_id, page, page_size);
    }

    public void loadColumns(String channel_id, String page, String page_size) {
        // The body is passed to the view even when it is null.
        model.loadColumns(new Callback<ChannelColumnsResult>() {
            @Override
            public void onResponse(Call<ChannelColumnsResult> call, Response<ChannelColumnsResult> response) {
                view.showColumns(response.body());
            }

            @Override
            public void onFailure(Call<ChannelColumnsResult> call, Throwable t) {

            }
        }, channel_id, page, page_size);
    }
}
