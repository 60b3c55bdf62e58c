/*
 * Keeps one app-wide map from channel names to MutableLiveData, so code that asks for the same
 * name shares one stream of values.
 */
package com.mellavio.renrenjiang.utils;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * livedata消息总线
 */

public class LiveDataBus{

    /**
     * Created when the class loads, so getInstance needs no check or lock.
     */
    private static LiveDataBus instance = new LiveDataBus();

    private Map<String, MutableLiveData<Object>> liveDataMap;

    public static LiveDataBus getInstance() {
        return instance;
    }

    private LiveDataBus() {
        liveDataMap = new HashMap<>();
    }

    /**
     * Synchronized so that two threads asking for a new name cannot each create a separate
     * LiveData. The type is used only for the unchecked cast, so asking for one name with two
     * types returns the same object.
     */
    public synchronized <T> MutableLiveData<T> getChannel(String target, Class<T> type) {
        if (!liveDataMap.containsKey(target)) {
            liveDataMap.put(target, new MutableLiveData<>());
        }
        return (MutableLiveData<T>) liveDataMap.get(target);
    }


}
