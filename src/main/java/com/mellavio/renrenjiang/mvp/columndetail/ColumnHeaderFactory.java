/*
 * Maps integer header types to IColumnHeader implementations and creates a fresh instance on
 * request. registerHeaders must run before createHeader, because the map starts empty. Types 0 to
 * 5 map to time-limit, cost, special, live-change, haggle and smart headers.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import java.util.HashMap;
import java.util.Map;

public class ColumnHeaderFactory {
    /**
     * Holds the registered types; it is filled only by registerHeaders.
     */
    private Map<Integer, Class<? extends IColumnHeader>> headerClasses = new HashMap<>();
    private static int typeTimeLimit = 0;
    private static int typeCost = 1;
    private static int typeSpecial = 2;
    private static int typeLiveChange = 3;
    private static int typeHaggle = 4;
    private static int typeSmart = 5;



    /**
     * Returns a new instance via the no-argument constructor on each call. For an unregistered
     * type, map.get returns null and the resulting exception is caught, so the caller receives
     * null, as it does if instantiation fails.
     */
    public IColumnHeader createHeader(int type) {
        try {
            return headerClasses.get(type).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calling this again simply re-puts the same six entries.
     */
    public void registerHeaders() {
        headerClasses.put(typeTimeLimit, ColumnHeaderTimeLimit.class);
        headerClasses.put(typeCost, ColumnHeaderCost.class);
        headerClasses.put(typeSpecial, ColumnHeaderSpecial.class);
        headerClasses.put(typeLiveChange, ColumnHeaderLiveChange.class);
        headerClasses.put(typeHaggle, ColumnHeaderHaggle.class);
        headerClasses.put(typeSmart, ColumnHeaderSmart.class);
    }


}
