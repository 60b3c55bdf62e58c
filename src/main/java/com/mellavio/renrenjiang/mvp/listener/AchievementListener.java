/*
 * Callback that receives study time data once it has loaded.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.StudyTimeBean;

public interface AchievementListener {
    public void onStudyTimeLoaded(StudyTimeBean studyTimeBean);
}
