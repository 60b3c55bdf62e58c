/*
 * Lists teachers with avatar, nickname, description and a toggle image showing whether each is
 * chosen. Tapping the toggle flips that teacher's selection and redraws the list. It then recounts
 * every selected item to relabel the button passed in at construction with that count.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChannelBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ParticularlyAdapter extends BaseQuickAdapter<ChannelBean.TeachersBean, BaseViewHolder> {
    /**
     * Button outside the list whose label shows the selection count; it is updated on every
     * toggle.
     */
    private Button contentButton;
    public ParticularlyAdapter(int layoutResId,Button contentButton) {
        super(layoutResId);
        this.contentButton = contentButton;
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ChannelBean.TeachersBean teachersBean) {
        helper.setText(R.id.tv_teacher_nickname,teachersBean.getNickname());
        helper.setText(R.id.tv_teacher_description,teachersBean.getDescription());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_item_pic);
        simpleDraweeView.setImageURI(teachersBean.getAvatar());
        helper.setImageResource(R.id.view_toggle,teachersBean.isSelector() ? R.drawable.ic_teacher_chosen : R.drawable.ic_unchosen);
        ImageView imageView = helper.getView(R.id.view_toggle);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is changed in place, so the selection stays in the adapter's data
                    // and sets the toggle image on rebind.
                    teachersBean.setSelector(!teachersBean.isSelector());
                    ParticularlyAdapter.this.notifyDataSetChanged();
                    List<ChannelBean.TeachersBean> data = ParticularlyAdapter.this.getData();
                    // The count is recomputed over all the data instead of being tracked, e.g.
                    // three chosen teachers give （已选3个）进入人人讲, and zero restores the plain label.
                    int selectedCount = 0;
                    for (int i = 0; i < data.size(); i++) {
                        if(data.get(i).isSelector()){
                            selectedCount ++;
                        }
                    }
                    if (selectedCount>0){
                        contentButton.setText("（已选"+selectedCount+"个）进入人人讲");
                    } else {
                        contentButton.setText("进入人人讲");
                    }
            }
        });
    }
}
