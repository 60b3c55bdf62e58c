/*
 * Builds a grouped list of entries for a child channel. loadBanners resets the shared items list
 * to a single banner header entry and requests the banners. The four other loaders each fetch a
 * JSON array, wrap it in an object so Gson can map it, tag every entry with a group label, append
 * the entries to items and pass them to OnChildChannelListener. loadBanners must run first because
 * it creates items, and the listener constructor must be used because the response callbacks call
 * listener. Entries are appended as responses arrive, so group order in items follows arrival, not
 * call order. Failures are ignored.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.ChildChannelTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.mvp.listener.OnChildChannelListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.ArrayList;
import java.util.List;

public class ChildChannelPresenter extends BasePresenter {
    private Context context;
    private OnChildChannelListener listener;
    /**
     * Flat list for display. Its first element is always the banner header entry, which carries
     * only a group label.
     */
    public List<ChildChannelTrailerBean.TrailersBean> items;
    public List<ChildChannelTrailerBean.TrailersBean> trailerList;
    /**
     * Set to true when loadBanners runs on an existing list; nothing in this class sets it back to
     * false.
     */
    public boolean reloading = false;
    /**
     * Cleared by loadBanners on a reload; this class adds nothing to it.
     */
    public List<ChildChannelTrailerBean.TrailersBean> cache = new ArrayList<>();

    public ChildChannelPresenter(Context context) {
        this.context = context;
    }


    public ChildChannelPresenter(OnChildChannelListener listener) {
        this.listener = listener;
    }

    /**
     * On the first call it creates the lists. On later calls it clears items and cache instead, so
     * entries from a previous load are dropped before new responses are appended.
     */
    public void loadBanners(int id) {
        if (items == null) {
            items = new ArrayList<>();
            trailerList = new ArrayList<>();
            ChildChannelTrailerBean.TrailersBean trailersBean = new ChildChannelTrailerBean.TrailersBean();
            trailersBean.setGroup("轮播图");
            items.add(trailersBean);
        } else {
            items.clear();
            cache.clear();
            ChildChannelTrailerBean.TrailersBean trailersBean = new ChildChannelTrailerBean.TrailersBean();
            trailersBean.setGroup("轮播图");
            items.add(trailersBean);
            reloading = true;

        }
        HttpUtils.enqueueStringGet(HttpUtils.channelBannersUrl(id), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String object) {
                if (object != null) {
                    // The endpoint returns a bare array, for example [..]. Wrapping it as
                    // {"banners":[..]} lets Gson fill the bean's banners field.
                    StringBuilder json = new StringBuilder("{\"banners\":");
                    json.append(object).append("}");
                    Gson gson = new Gson();
                    VirtualBannersBean banners = gson.fromJson(json.toString(), VirtualBannersBean.class);
                    // Banners go only to the listener; items keeps just the header entry for them.
                    listener.onBannersLoaded(banners);
                }
            }

            @Override
            public void onFailure(String object) {

            }
        });

    }

    public void loadUpcoming(int channelId, int page) {
        // Requests the "prevue" range for the given page. Entries are labeled "即将开课" and go to
        // onHotTrailersLoaded.
        HttpUtils.enqueueStringGet(HttpUtils.channelActivitiesRangeUrl(channelId, "prevue", page), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String object) {
                if (object != null) {
                    StringBuilder json = new StringBuilder("{\"trailers\":");
                    json.append(object).append("}");
                    Log.d("myMessage", "即将开课 -- > " + json.toString());
                    Gson gson = new Gson();
                    ChildChannelTrailerBean trailerBean = gson.fromJson(json.toString(), ChildChannelTrailerBean.class);
                    // Each entry's group is set before it is appended, and the listener receives
                    // the same labeled objects.
                    for (ChildChannelTrailerBean.TrailersBean bean : trailerBean.getTrailers()) {
                        bean.setGroup("即将开课");
                        items.add(bean);
                    }
                    listener.onHotTrailersLoaded(trailerBean.getTrailers());
                }
            }

            @Override
            public void onFailure(String object) {

            }
        });
    }

    public void loadLatest(int channelId) {
        // Takes no page number. Entries are labeled "最新课程" and go to onRecommendTrailersLoaded.
        HttpUtils.enqueueStringGet(HttpUtils.lastActivitiesUrl(channelId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String object) {
                if (object != null) {
                    StringBuilder json = new StringBuilder("{\"trailers\":");
                    json.append(object).append("}");
                    Gson gson = new Gson();
                    ChildChannelTrailerBean trailerBean = gson.fromJson(json.toString(), ChildChannelTrailerBean.class);
                    for (ChildChannelTrailerBean.TrailersBean bean : trailerBean.getTrailers()) {
                        bean.setGroup("最新课程");
                        items.add(bean);
                    }
                    listener.onRecommendTrailersLoaded(trailerBean.getTrailers());
                }
            }

            @Override
            public void onFailure(String object) {

            }
        });
    }

    public void loadLast30Days(int channelId, int page) {
        // Requests the "last30days" range. Entries are labeled "更早" and go to onPlansLoaded.
        HttpUtils.enqueueStringGet(HttpUtils.channelActivitiesRangeUrl(channelId, "last30days", page), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String object) {
                if (object != null) {
                    StringBuilder json = new StringBuilder("{\"trailers\":");
                    json.append(object).append("}");
                    Log.d("myMessage", "过去30天 -- > " + json.toString());
                    Gson gson = new Gson();
                    ChildChannelTrailerBean trailerBean = gson.fromJson(json.toString(), ChildChannelTrailerBean.class);
                    for (ChildChannelTrailerBean.TrailersBean bean : trailerBean.getTrailers()) {
                        bean.setGroup("更早");
                        items.add(bean);
                    }
                    listener.onPlansLoaded(trailerBean.getTrailers());
                }
            }

            @Override
            public void onFailure(String object) {

            }
        });
    }


    public void loadLast7Days(int channelId, int page) {
        // Requests the "last7days" range. Entries are labeled "过去7天" and go to
        // onServiceLibsLoaded.
        HttpUtils.enqueueStringGet(HttpUtils.channelActivitiesRangeUrl(channelId, "last7days", page), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String object) {
                if (object != null) {
                    StringBuilder json = new StringBuilder("{\"trailers\":");
                    json.append(object).append("}");
                    Log.d("myMessage", "过去7天 -- > " + json.toString());
                    Gson gson = new Gson();
                    ChildChannelTrailerBean trailerBean = gson.fromJson(json.toString(), ChildChannelTrailerBean.class);
                    for (ChildChannelTrailerBean.TrailersBean bean : trailerBean.getTrailers()) {
                        bean.setGroup("过去7天");
                        items.add(bean);
                    }
                    listener.onServiceLibsLoaded(trailerBean.getTrailers());
                }
            }

            @Override
            public void onFailure(String object) {

            }
        });

    }

}
