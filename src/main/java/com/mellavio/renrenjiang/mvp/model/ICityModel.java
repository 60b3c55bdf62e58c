/*
 * Declares a city-name lookup from a target city string, plus a nested CITY holder whose twelve
 * String fields are implicitly public static final constants.
 */
package com.mellavio.renrenjiang.mvp.model;

public interface ICityModel {

    String getCityName(String targetCity);

    interface CITY {
        String cityNameEntry1 = "";
        String cityNameEntry2 = "";
        String cityNameEntry3 = "";
        String cityNameEntry4 = "";
        String cityNameEntry5 = "";
        String cityNameEntry6 = "";
        String cityNameEntry7 = "";
        String cityNameEntry8 = "";
        String cityNameEntry9 = "";
        String cityNameEntry10 = "";
        String cityNameEntry11 = "";
        String cityNameEntry12 = "";
    }
}
