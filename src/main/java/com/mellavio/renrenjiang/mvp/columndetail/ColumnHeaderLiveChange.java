/*
 * Renders the live-price header using values held by the presenter rather than the detail bean.
 * The live price is the headline and the presenter's column price is the struck-through reference.
 * The countdown runs until the presenter's live-price deadline, in milliseconds. When the
 * countdown ends, it hides the header, tells the presenter the live price is no longer active and
 * reveals views[9]. So the views array must hold at least ten entries, not seven.
 */
package com.mellavio.renrenjiang.mvp.columndetail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ColumnHeaderBean;
import com.mellavio.renrenjiang.model.bean.IsBargain;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;

public class ColumnHeaderLiveChange extends IColumnHeader {


    @Override
    public void render(Context context, @NonNull ColumnHeaderBean columnHeaderBean,
                       @NonNull UserColumnDetailPresenter presenter, ColumnDetailBean columnDetailBean, IsBargain mIsBargainBean,
                       @NonNull View... views) {
        ((RelativeLayout) views[0]).setVisibility(View.VISIBLE);
        ((SimpleDraweeView) views[1]).setImageURI(columnHeaderBean.getLive_price().getBanner());//banner

        ((SimpleDraweeView) views[2]).setImageURI(columnHeaderBean.getLive_price().getIcon());//ICON底图

        SpannableString spannableString;
        // The full-width yen sign is still one char, so the 17sp span at 0..1 covers it. The live
        // price text must contain a '.' for the next two spans.
        spannableString = new SpannableString("￥" + presenter.getLivePrice());
        spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 1, spannableString.toString().indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), spannableString.toString().indexOf("."), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[3]).setText(spannableString);

        // The presenter's column price serves as the struck-through original price.
        SpannableString spannableString1= new SpannableString("¥" + presenter.getColumn2().getPrice());
        spannableString1.setSpan(new StrikethroughSpan(), 0,spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //中划线
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")), 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) views[4]).setText(spannableString1);


        ((TextView) views[5]).setText("倒计时");
        ((TextView) views[5]).setTextColor(Color.parseColor("#FFFFFF"));

        // White backgrounds with red digits invert the colours used by the flash-sale header.
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo all = new DynamicConfig.BackgroundInfo();
        all.setColor(Color.WHITE);


        builder.setTimeTextSize(12)
                .setTimeTextColor(Color.parseColor("#FF3E3D"))
                .setTimeTextBold(false).setSuffixTextColor(Color.WHITE).setSuffixTextSize(12)
                .setBackgroundInfo(all);


        ((CountdownView) views[6]).dynamicShow(builder.build());
        ((CountdownView) views[6]).start(presenter.getLivePriceDeadline() - System.currentTimeMillis());

        ((CountdownView) views[6]).setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {


            // Runs when the live-price window closes while the page is open.
            @Override
            public void onEnd(CountdownView cv) {
                //计时结束
                ((RelativeLayout) views[0]).setVisibility(View.GONE);

                // Clears the presenter's live-price flag so later presenter logic stops treating
                // the live price as active, then shows the view at views[9].
                presenter.setLivePriceActive(false);
                ((TextView) views[9]).setVisibility(View.VISIBLE);



            }
        });

    }
}
