/*
 * Step view contract for a course wizard: errors, cover picking, a save toggle and step
 * navigation.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface CreateSmartCouser1View {

    void showCourseError(String message);

    void showCoverPicker();

    void setSaveEnabled(boolean isEnabled);

    void showStepIndex(int step);

    void showPrevStep();

    void showNextStep();

}
