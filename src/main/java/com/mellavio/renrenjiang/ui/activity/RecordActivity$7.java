/*
 * Condition for RecordActivity whose check ignores its argument and always returns false.
 */
package com.mellavio.renrenjiang.ui.activity;

import com.mellavio.renrenjiang.utils.Conditionable;

class RecordActivity$7 implements Conditionable<Void> {
    final RecordActivity activity;

    RecordActivity$7(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check(Void aVoid) {
        return false;
    }
}
