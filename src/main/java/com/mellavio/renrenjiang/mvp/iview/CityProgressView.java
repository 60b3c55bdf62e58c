/*
 * View contract for city selection: it shows choices as a List of Integer, receives the picker's
 * result Intent, and shows progress and a title.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.content.Intent;

import java.util.List;

public interface CityProgressView<T> {
    void showCitySelection(List<Integer> cityNames, boolean showCitys);
    void onCityResult(Intent data);
    void showCityProgress(int id);
    void setTitle(String title);
}
