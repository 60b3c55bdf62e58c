/*
 * Plain observable fields for a video item with an integer duration; the PostsInfoModel shown
 * keeps its video in a PostsRecordBean, not in this type.
 */
package com.mellavio.renrenjiang.model.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PostsVideoBean extends ViewModel {
    public MutableLiveData<String> mAvatar = new MutableLiveData<>();
    public MutableLiveData<String> mPath = new MutableLiveData<>();
    public MutableLiveData<Integer> recordStatus = new MutableLiveData<>();
    public MutableLiveData<String> mDate = new MutableLiveData<>();
    public MutableLiveData<Integer> duration = new MutableLiveData<>();
}
