/*
 * Step view contract for adding lessons and reporting save success or lesson errors.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface CreateSmartCouser2VIew {

    void showAddLesson();

    void showSaveSuccess();

    void showLessonError();

}
