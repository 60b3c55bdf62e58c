/*
 * Keeps one static list of activities that callers add and remove by hand, so the app can finish
 * every registered screen at once or check whether a screen of a given class is open. Lookups
 * compare simple class names only.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Title: ActivityManager
 * <p>
 * Description:管理所有Activity
 */
public class ActivityManager {
    public static final String TAG = "ActivityManager";
    /**
     * Entries stay in the order they were added. Duplicates and null entries are accepted as they
     * are.
     */
    private static final ArrayList<Activity> activities=new ArrayList<>();

    private ActivityManager() {
    }

    public static void addActivity(Activity a) {
        activities.add(a);
    }

    public static void finishAll() {
        // Removing through the iterator before calling finish() shrinks the list while it is being
        // walked without a ConcurrentModificationException. Null entries are skipped and stay in
        // the list.
        Iterator<Activity> iterator = activities.iterator();

        //循环遍历内部集合
        while(iterator.hasNext()){
            Activity activity = iterator.next();

            if(activity!=null){
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * Returns the first registered activity, in add order, whose class has the same simple name as
     * the given class, or null if there is none. Classes with the same simple name in different
     * packages therefore match each other.
     */
    public static Activity findActivity(@NonNull Class<?> activity){
        Iterator<Activity> iterator = activities.iterator();

        while (iterator.hasNext()) {
            final Activity next = iterator.next();
            if(activity.getSimpleName().equals(next.getClass().getSimpleName())){
                return next;
            }
        }

        return null;
    }

    /**
     * @param activity 待判断有无activity的类型
     * @return true--存在；false--不存在
     */
    public static boolean hasActivity(Class<?> activity){
        boolean flag=false;

        for (Activity _activity : activities) {
            // This uses the same simple-name comparison as findActivity, so it is true exactly
            // when findActivity would return a non-null result.
            if(_activity.getClass().getSimpleName().equals(activity.getSimpleName())){
                flag=true;
                break;
            }
        }

        return flag;
    }

    public static void removeActivity(Activity activity) {
        // ArrayList.remove(Object) drops only the first equal entry. If the activity was added
        // twice, one copy stays; if it is absent, nothing changes.
        activities.remove(activity);
    }

    public static int getActivityCount() {
        return activities.size();
    }
}
