/*
 * Binds one check-in block entry to each list row: its title, a start time given in seconds, the
 * submitted or not-submitted markers, and a preview line. The preview comes from the item's
 * content string. That string is parsed as a JSON array whose first element is itself a JSON
 * object string with content and type keys. Only text types show their text; a missing, empty or
 * unparsable value falls back to fixed prompt strings.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.BlockList;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockAdapter extends BaseQuickAdapter<BlockList.ListBean, BaseViewHolder> {


    public BlockAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BlockAdapter(int layoutResId, @Nullable List<BlockList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlockList.ListBean item) {
        helper.setText(R.id.tv_block_title,item.getTitle());
        // start_at is in seconds, and multiplying by 1000L turns it into milliseconds in long
        // arithmetic, so 90 becomes 90000 with no int overflow.
        helper.setText(R.id.tv_block_start_time, DateUtil.formatMonthDayTime(item.getStart_at() * 1000L));

        // Status 1 makes both submitted views visible and hides the not-submitted one; any other value does the reverse.
        if (item.getSubmission_status() == 1){
            helper.setVisible(R.id.view_block_submitted_badge, true);
            helper.setVisible(R.id.view_block_submitted_icon, true);
            helper.setVisible(R.id.view_block_not_submitted, false);
        }else{
            helper.setVisible(R.id.view_block_submitted_badge, false);
            helper.setVisible(R.id.view_block_submitted_icon, false);
            helper.setVisible(R.id.view_block_not_submitted, true);
        }

        // A parse error, a missing content or type key, or an empty array lands in the catch,
        // which shows the tap-to-view prompt instead of failing the bind.
        try {

            if (!TextUtils.isEmpty(item.getContent())){
                JSONArray array = new JSONArray(item.getContent());
                String content = array.getString(0);
                if (!TextUtils.isEmpty(content)){
                    JSONObject conObj=new JSONObject(content);

                    String text = conObj.getString("content");
                    String type = conObj.getString("type");

                    // The check uses contains rather than equals, so any type string that includes
                    // text counts as text; an empty text still falls back to the tap-to-view
                    // prompt.
                    if (type.contains("text")){
                        helper.setText(R.id.tv_block_content,TextUtils.isEmpty(text)?"点击查看打卡内容":text);
                    }else{
                        helper.setText(R.id.tv_block_content, "点击查看打卡内容");
                    }

                }else{
                    helper.setText(R.id.tv_block_content,"快去打卡吧!");
                }
            }else{
                // An empty or null content string means nothing has been recorded yet, so the row
                // shows the go-check-in prompt.
                helper.setText(R.id.tv_block_content,"快去打卡吧!");
            }

        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_block_content, "点击查看打卡内容");
        }
    }
}
