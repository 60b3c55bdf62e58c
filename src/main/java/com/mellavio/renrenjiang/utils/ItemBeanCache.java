/*
 * Detects which list items changed between refreshes by storing, for each position, a text key
 * built from the fields that matter for the given CacheType. addBeans appends keys for items that
 * follow the ones already stored. updateBeans compares a new list with the stored keys, replaces
 * the ones that differ and returns the number of changed positions. It rebuilds the whole cache
 * when the list has shrunk.
 */
package com.mellavio.renrenjiang.utils;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 根据itemBean的值，简历一个唯一的key，如果key存在代表bean没有变化，不存在代表bean变化，
 *
 */

public class ItemBeanCache {

    /**
     * Maps a list position to the key last seen for the item at that position.
     */
    private Map<Integer, String> cache = new HashMap<>();
    /**
     * Scratch fields that buildKey overwrites on every call; their values have no meaning between
     * calls.
     */
    private VideoItemBean videoItem;
    private CacheType cacheType;
    private UserItemBean userItem;

    public enum CacheType {
        FAVORITE,
        GLOBAL,
        LIVERINFO,
        SETTING,
        MY_VIDEOS
    }

    public ItemBeanCache(CacheType cacheType) {
        super();
        this.cacheType = cacheType;

    }

    /**
     * Appends at position cache.size(), so with 3 keys stored a list of 2 is stored at positions 3
     * and 4; a null list is ignored.
     */
    public void addBeans(List<? extends ItemBean> list) {
        if (list != null) {
            Iterator<? extends ItemBean> iterator = list.iterator();
            int i = cache.size();
            while (iterator.hasNext()) {
                ItemBean next = iterator.next();
                cache.put(i, buildKey(next));
                i++;
            }
        }
    }

    //返回发生变化的条目数；列表变短时重建缓存并返回1
    public int updateBeans(List<? extends ItemBean> list) {
        int newPosition = 0;
        if (list != null) {
            Iterator<? extends ItemBean> iterator = list.iterator();
            // When the list is shorter than the cache, old positions past its end would linger, so
            // the cache is cleared and rebuilt from 0, and 1 is returned however many items
            // differ.
            if (list.size() < cache.size()) {
                cache.clear();
                int i = newPosition;
                while (iterator.hasNext()) {
                    ItemBean next = iterator.next();
                    cache.put(i, buildKey(next));
                    i++;

                }
                return 1;
            }
            // From here on the list is at least as long as the cache, so every stored position
            // gets compared. With 3 keys stored and a list of 4 whose item 1 changed, positions 1
            // and 3 count and 2 is returned.
            int i = 0;
            while (iterator.hasNext()) {
                ItemBean next = iterator.next();
                if (cache.get(i) == null || !cache.get(i).equals(buildKey(next))) {
                    newPosition++;
                    cache.put(i, buildKey(next));
                }
                i++;
            }
        }
        return newPosition;
    }

    public void clear() {
        cache.clear();
    }

    private String buildKey(ItemBean itemBean) {
        // Any CacheType with no case here, such as SETTING, keeps an empty key. Those positions
        // then count as changed only when first stored.
        String key = "";
        switch (cacheType) {
            case GLOBAL:
                // The type picks the cast, so a list whose items do not match the cache's type
                // throws ClassCastException.
                userItem = ((UserItemBean) itemBean);
                // The fields are joined with "&". A change in any of them changes the key and
                // marks the position as changed.
                key = userItem.getBackground() + "&" + userItem.getNickname() + "&" + userItem.getLiverStatus() + "&" + userItem.getInformation() + "&" +
                        userItem.isFollowed() + "&" + userItem.getAvatarUrl() + "&" + userItem.getDescription();
                break;
            case LIVERINFO:
                videoItem = (VideoItemBean) itemBean;
                key = videoItem.getPreviewUrl() + "&" + videoItem.getNickname() + "&" + videoItem.getVideoStatus() + "&" +
                        videoItem.getTitle() + "&" + videoItem.getPraiseCount() + "&" + videoItem.getNowWatchers() + "&" +
                        videoItem.getLeftTime() + "&" + videoItem.getStopTime() + "&" + videoItem.getStatus() + "&" +
                        videoItem.getAllWatchers() + "&" + videoItem.getSilence() + "&" +
                        videoItem.isLocked() + "&" + videoItem.getActivityPrice() + "&" + videoItem.getActivityReservationCount();
                break;
            case FAVORITE:
                videoItem = (VideoItemBean) itemBean;
                //缩略图preview,直播状态status,昵称nickname,视频状态video_status,
                key = videoItem.getPreviewUrl() + "&" + videoItem.getStatus() + "&" + videoItem.getNickname() + "&" + videoItem.getVideoStatus() + "&" +
                        videoItem.getDescription() + "&" + videoItem.getPraiseCount() + "&" + videoItem.getSilence() + "&" + videoItem.isLocked();
                break;
            case MY_VIDEOS:
                videoItem = (VideoItemBean) itemBean;
                //缩略图preview,昵称nickname, 视频标题，点赞数，当前观看人数，剩余时间，
                // 时长stop_time,直播状态status,总观看人数all_watchers，禁言
                key = videoItem.getPreviewUrl() + "&" + videoItem.getNickname() + "&" + videoItem.getTitle() + "&" +
                        videoItem.getPraiseCount() +
                        "&" + videoItem.getNowWatchers() + "&" + videoItem.getLeftTime() + "&" + videoItem.getStopTime()
                        + "&" + videoItem.getStatus() + "&" + videoItem.getAllWatchers() +
                        "&" + videoItem.getSilence();
                break;

        }

        return key;

    }
}
