/*
 * Records a successfully picked slide image in the owning RecordActivity and refreshes the slide
 * count, the slide adapter and the slide title from the activity's shared slideImagePaths list; an
 * empty path or a selector error only shows a toast.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.text.TextUtils;

import com.mellavio.renrenjiang.utils.SysUtil;
import com.sw926.imagefileselector.ImageFileSelector;

import com.mellavio.renrenjiang.utils.ToastUtil;
/**
 * Callback for the slide image picker. onSuccess(String) receives the chosen file path, and onError() reports a
 * failed pick.
 */
class RecordActivity$6 implements ImageFileSelector.Callback {
    final RecordActivity activity;

    RecordActivity$6(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String filepath) {
        // An empty or null path counts as a failed pick, so nothing in the activity changes.
        if (!TextUtils.isEmpty(filepath)) {
            // Called before the path is appended, so the activity sees the list as it was before
            // this pick.
            activity.onSlideImageSelected();
            activity.slideImagePaths.add(filepath);
            // The count shows the list size after the append, e.g. 3 after the third successful
            // pick.
            activity.slideCountView.setText(String.valueOf(activity.slideImagePaths.size()));
            activity.slideImageAdapter.notifyDataSetChanged();
            if (activity.slidesEnabled) {
                // The slides are shown only when slideLayoutState is 1; slidesEmpty is cleared
                // whenever slides are enabled.
                if (activity.slideLayoutState == 1) {
                    activity.showSlides(true);
                }
                activity.slidesEmpty = false;
            }
            if(activity.slideImagePaths!=null&&activity.slideImagePaths.size()>0){
                activity.slideTitleView.setText("幻灯片选择(已选"+activity.slideImagePaths.size()+"张)");
            }
        } else {
            ToastUtil.showToast("图片格式错误！");
        }
    }

    @Override
    public void onError() {
        ToastUtil.showToast("图片路径错误！");
    }
}
