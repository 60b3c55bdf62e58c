// Stand-in for the sticky-header helper's StickyHeaderRegistry (the helper library is not served).
package com.umasteeringgroup.course;

import java.util.HashMap;
import java.util.Map;

/** Which header model class shows which item class. */
public class StickyHeaderRegistry {
    private static final Map<Class<?>, Class<? extends BaseStickyHeaderModel>> TRANSFERS = new HashMap<>();

    public static void registerTransfer(Class<?> dataClass, Class<? extends BaseStickyHeaderModel> modelClass) {
        TRANSFERS.put(dataClass, modelClass);
    }

    /** A new model holding data, or null when no model is registered for data's class. */
    @SuppressWarnings("unchecked")
    static <T> BaseStickyHeaderModel<T> transfer(T data) {
        if (data == null) {
            return null;
        }
        Class<? extends BaseStickyHeaderModel> modelClass = TRANSFERS.get(data.getClass());
        if (modelClass == null) {
            return null;
        }
        try {
            BaseStickyHeaderModel<T> model = modelClass.getDeclaredConstructor().newInstance();
            model.data = data;
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass.getName(), e);
        }
    }
}
