/*
 * Holds the latest start-talk video for data binding. loadStartTalkVideo requests the current
 * user's last activity, parses a good reply into a VideoItemBean and publishes it through the
 * videoItem LiveData that views observe. A static binding adapter lets layouts load a
 * SimpleDraweeView image from a URL string.
 */
package com.mellavio.renrenjiang.mvp.model;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

public class StartTalkViewModel extends ViewModel {

    /**
     * Starts empty and gets a value only after a load succeeds and parses.
     */
    private MutableLiveData<VideoItemBean> videoItem = new MutableLiveData<>();

    public MutableLiveData<VideoItemBean> getVideoItem() {
        return videoItem;
    }


    public void loadStartTalkVideo() {
        HttpUtils.enqueueStringGet(HttpUtils.lastActivityUrl(AppContext.getUserId(MellavioApplication.getContext())), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String info) {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.logDebugWithPrefix(response);
                // A reply containing "fail" anywhere is dropped, and a failed request or an
                // unparsable reply also leaves videoItem unchanged.
                if (!response.contains("fail")) {
                    VideoItemBean videoItemBean = VideoItemBean.createFromJsonString(response);
                    if (videoItemBean != null) {
                        // postValue may be called from any thread and delivers on the main thread,
                        // so this works whichever thread HttpUtils calls back on.
                        getVideoItem().postValue(videoItemBean);
                    }
                }
            }
        });
    }

    /**
     * Must be static so data binding can call it whenever android:src is bound to a String on a
     * SimpleDraweeView.
     */
    @BindingAdapter(value = {"android:src"}, requireAll = false)
    public static void setImageUri(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
