/*
 * Shows group-buy entries with the number of places still open, the first member's name and avatar
 * taken from the members JSON text, and a countdown to the group's expiry. expire_at is read as
 * seconds: it is multiplied by 1000 and the current time in milliseconds is subtracted to give the
 * countdown length.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnCollageBean;

public class GroupCollageAdapter extends BaseQuickAdapter<ColumnCollageBean.GroupBean, BaseViewHolder> {


    public GroupCollageAdapter() {
        super(R.layout.item_group_collage);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ColumnCollageBean.GroupBean bean) {
        // Places still open are prople_number minus real_number; for example, 5 and 3 show "2".
        baseViewHolder.setText(R.id.number, bean.getProple_number() - bean.getReal_number() + "");
        JSONArray jsonArray = JSON.parseArray(bean.getMembers());
        // members must parse to a JSON array with at least one object, because only element 0 is
        // read and an empty array would throw here.
        JSONObject object = (JSONObject) jsonArray.get(0);
        baseViewHolder.setText(R.id.member_name, object.getString("nickname"));
        ((SimpleDraweeView)baseViewHolder.getView(R.id.member_head_icon)).setImageURI(Uri.parse(object.getString("avatar")));
        ((CountdownView)baseViewHolder.getView(R.id.groupTimer)).start(bean.getExpire_at()*1000L - System.currentTimeMillis());
    }
}
