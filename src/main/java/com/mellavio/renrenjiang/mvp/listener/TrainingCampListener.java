/*
 * Callback receiving a training camp request result as one raw string.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface TrainingCampListener {
    /**
     * 训练营回调
     * @param responseInfo
     */
    void onTrainingCampResult(String responseInfo);
}
