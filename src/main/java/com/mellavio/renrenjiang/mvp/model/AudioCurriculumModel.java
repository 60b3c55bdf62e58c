/*
 * Loads audio course data through the ApiAudioCurriculumService Retrofit interface: a paged list,
 * a filtered and sorted paged list, and one course's playlist by id. Each call is enqueued with
 * the caller's callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AudioListBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class AudioCurriculumModel {


    public void loadAudioCurriculumList(Callback<String> callback, int page, int per) {

        RetrofitManager.getInstance().create(ApiAudioCurriculumService.class)
                .getComments(page, per)
                .enqueue(callback);

    }

    /**
     * Filters go through the service's postComment method, with page and per followed by sort,
     * group, keyword and region in that order.
     */
    public void loadFilteredAudioCurriculumList(
            Callback<String> callback, int page, int per, String sort, String group_id, String key_word, String region) {

        RetrofitManager.getInstance().create(ApiAudioCurriculumService.class)
                .postComment(page, per, sort, group_id, key_word, region)
                .enqueue(callback);
    }

    public void loadAudioCurriculum(Callback<AudioListBean> callback, int id) {

        RetrofitManager.getInstance().create(ApiAudioCurriculumService.class)
                .getAudioPlaylist(id)
                .enqueue(callback);
    }
}
