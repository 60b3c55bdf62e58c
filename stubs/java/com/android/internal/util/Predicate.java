// Stand-in for the framework's internal Predicate interface (gone from Android's class library after
// API 25), which Fresco 1.1's memory caches name; the app's host here runs a newer Android.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
