/*
 * Holds observable state for one recorded audio or video item, and supplies a binding adapter that
 * picks icons from a status number. PostsInfoModel keeps both its recording and its video in this
 * type. It replaces mPath with the uploaded URL and fills poster for the video.
 */
package com.mellavio.renrenjiang.model.bean;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mellavio.renrenjiang.R;

public class PostsRecordBean extends ViewModel {
    public MutableLiveData<String> mAvatar = new MutableLiveData<>();
    /**
     * PostsInfoModel treats a value containing "http" as already uploaded.
     */
    public MutableLiveData<String> mPath = new MutableLiveData<>();
    public MutableLiveData<Integer> recordStatus = new MutableLiveData<>();
    public MutableLiveData<String> mDate = new MutableLiveData<>();
    public MutableLiveData<String> poster = new MutableLiveData<>();
    /**
     * sendDataFrom divides this by 1000 before sending it as the audio duration.
     */
    public MutableLiveData<Long> duration = new MutableLiveData<>();

    /**
     * Data binding routes int values bound to android:src here. The drawable depends on which of
     * four view ids is bound and on whether state is 0, 1 or anything else. Example: iv_status
     * gets icon_start_record_1 for 0 and icon_start_record for 2. Views with other ids are left
     * unchanged.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, int state) {
        switch (view.getId()) {
            case R.id.iv_record_status:
                if (state == 0) {
                    view.setImageResource(R.drawable.icon_record_ing);
                } else if (state == 1) {
                    view.setImageResource(R.drawable.icon_record_puase);
                } else {
                    view.setImageResource(R.drawable.icon_record_ing);
                }
                break;
            case R.id.iv_status:
                if (state == 0) {
                    view.setImageResource(R.drawable.icon_start_record_1);
                } else if (state == 1) {
                    view.setImageResource(R.drawable.icon_end_record);
                } else {
                    view.setImageResource(R.drawable.icon_start_record);
                }
                break;
            case R.id.iv_delete:
                if (state == 0) {
                    view.setImageResource(R.drawable.icon_delete_1);
                } else if (state == 1) {
                    view.setImageResource(R.drawable.icon_delete_1);
                } else {
                    view.setImageResource(R.drawable.icon_delete);
                }
                break;
            case R.id.iv_audition:
                if (state == 0) {
                    view.setImageResource(R.drawable.icon_audition_1);
                } else if (state == 1) {
                    view.setImageResource(R.drawable.icon_audition_1);
                } else {
                    view.setImageResource(R.drawable.ic_audition);
                }
                break;
        }
    }
}
