/*
 * Builds the image picker's PictureSelectorStyle once and then reuses it. The first call to
 * getPictureSelectorStyle fills the title bar, bottom bar, selection list and window animation
 * styles with app colors and drawables. Later calls return that same object. Colors are resolved
 * through the application context, so that context must be available on the first call.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

public class CustomPictureSelectorStyle {
    /**
     * Null until the first getter call, then cached for the life of this instance.
     */
    private PictureSelectorStyle pictureSelectorStyle;

    public PictureSelectorStyle getPictureSelectorStyle() {
        // Callers all receive the same object, so any change one caller makes to it shows up for
        // later callers.
        if (pictureSelectorStyle == null) {
            pictureSelectorStyle = new PictureSelectorStyle();
            // 1：顶部标题栏样式
            TitleBarStyle titleBarStyle = new TitleBarStyle();
            titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_bg_ffffff));//背景色
            titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_keyboard_arrow_down_black_24dp);//设置导航右边展开收起图标
            titleBarStyle.setTitleLeftBackResource(R.drawable.btn_back);//设置左边返回按钮图片
            titleBarStyle.setTitleTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_title_202020));//字体色
            titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_text_646464));//取消按钮颜色
            // Enables the divider line under the title bar.
            titleBarStyle.setDisplayTitleBarLine(true);


            // 2：底部导航条样式
            BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
            // A fixed hex color, where the other colors here come from resources.
            bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));//背景色
            bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_text_646464));//预览导航条上右边文字颜色
            bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_text_adadad));//预览导航条上右边文字颜色
            // Sets the same property as two lines above, so this selected color is the value that
            // takes effect.
            bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_selected_fa5d5c));//预览导航条上右边完成文字颜色
            // Turns off the count tip on the complete button.
            bottomNavBarStyle.setCompleteCountTips(false);
            bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_text_646464));//编辑按钮字色
            bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_text_646464));//原图空间字色


            // 3：列表选择样式
            SelectMainStyle selectMainStyle = new SelectMainStyle();
            selectMainStyle.setStatusBarColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_bg_ffffff));
            // Asks for dark status bar icons over the white status bar color set just above.
            selectMainStyle.setDarkStatusBarBlack(true);
            selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_text_adadad));
            selectMainStyle.setSelectTextColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_selected_fa5d5c));
            // The same check drawable serves both the preview and the grid selection marks.
            selectMainStyle.setPreviewSelectBackground(R.drawable.picture_select_check);
            selectMainStyle.setSelectBackground(R.drawable.picture_select_check);
            // The text is a string resource id, so it follows the app's locale.
            selectMainStyle.setSelectText(R.string.picture_selector_done);
            selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(MellavioApplication.getAppContext(), R.color.picture_selector_bg_ffffff));

            pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
            pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
            pictureSelectorStyle.setSelectMainStyle(selectMainStyle);

            PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
            // The animations are resource ids applied when the picker activity opens and closes.
            animationStyle.setActivityEnterAnimation(R.anim.slide_in_from_right);//打开动画
            animationStyle.setActivityExitAnimation(R.anim.slide_out_to_right);//关闭动画
            pictureSelectorStyle.setWindowAnimationStyle(animationStyle);
        }
        return pictureSelectorStyle;
    }
}
