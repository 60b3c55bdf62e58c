/*
 * Fills each row of a recommended-channel list with the channel's short name, an optional title
 * color from the skin settings, and a logo image. onCreateViewHolder inflates the row layout and
 * builds a ViewHolder whose views ButterKnife binds, and onInitView fills those views for one bean
 * and its position. Tapping a row turns the adapter's whole list into a ChannelDatasBean and opens
 * NewClassCurriculumActivity with it and the tapped position. The tap then logs an analytics event
 * chosen by the channel's name.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

/**
 * 推荐频道列表适配器
 */
public class NewRecommendChannelAdapter extends BaseRecyclerAdapter<MainRecommndChannelBean> {

    public NewRecommendChannelAdapter(Context mContext) {
        super(mContext);
        // Stores the context in the inherited field that the click handler checks and uses to
        // start the activity.
        this.mContext = mContext;
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, final MainRecommndChannelBean bean, final int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvChannelTitle.setText(bean.getShortname());
        // Without skin settings the title color is not touched here. Color.parseColor throws
        // IllegalArgumentException for a configured string that is not a valid color.
        if(AppContext.getSkinBean() != null){
            String homeClassifyTextColor = AppContext.getSkinBean().getHomeClassifyTextColor();
            //如果配置的颜色是空的,使用默认颜色
            viewHolder.tvChannelTitle.setTextColor(Color.parseColor(TextUtils.isEmpty(homeClassifyTextColor) ? "#414141" : homeClassifyTextColor));
        }
        // A logo is loaded when one is set; otherwise the image is cleared.
        if (bean.getLogo() != null) {
            Uri uri = Uri.parse(bean.getLogo());
            viewHolder.ivChannelIcon.setImageURI(uri);
        } else {
            viewHolder.ivChannelIcon.setImageURI((Uri) null);
        }
        // A new listener is set on every bind and captures this call's position, so a reused row
        // opens the channel it now shows.
        viewHolder.llChannelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when there is no context, since no activity can be started
                // without one.
                if(mContext==null)return;
                // The full list is converted on each tap, so the opened screen gets every channel,
                // not only the tapped one.
                ChannelDatasBean  channelDatasBean = new ChannelDatasBean().formatting(getList());
                Intent classCurriculumAty = new Intent(mContext, NewClassCurriculumActivity.class);
                Bundle bundle = new Bundle();
                // Both values travel inside one Bundle that is put under the extra key
                // intent_data.
                bundle.putInt("position",position);
                bundle.putSerializable("channel_msg",channelDatasBean);
                classCurriculumAty.putExtra("intent_data",bundle);
                mContext.startActivity(classCurriculumAty);
                // The tapped channel is looked up in the converted list by adapter position, which
                // assumes that list keeps the adapter's order. Its name is matched against ten
                // fixed names, each with its own event id, and any other name logs nothing.
                if ("歌唱".equals(channelDatasBean.getChannels().get(position).getChannel_name())) {
                    MobclickAgent.onEvent(mContext,"find_classify_singing", MellavioApplication.extraParams);
                }else if("乐器".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_instrument", MellavioApplication.extraParams);
                }else if("美术".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_painting", MellavioApplication.extraParams);
                }else if("形体".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_yoga", MellavioApplication.extraParams);
                }else if("健康".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_health", MellavioApplication.extraParams);
                }else if("生活".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_life", MellavioApplication.extraParams);
                }else if("职业".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_workplace", MellavioApplication.extraParams);
                }else if("语言".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_language", MellavioApplication.extraParams);
                }else if("教育".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_education", MellavioApplication.extraParams);
                }else if("书法".equals(channelDatasBean.getChannels().get(position).getChannel_name())){
                    MobclickAgent.onEvent(mContext,"find_classify_handwriting", MellavioApplication.extraParams);
                }
            }
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.juchang_channel_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields have no access modifier, so the ViewBinder in the same package can assign and
     * clear them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_channel_icon)
        SimpleDraweeView ivChannelIcon;
        @BindView(R.id.tv_channel_title)
        TextView tvChannelTitle;
        @BindView(R.id.ll_channel_item)
        LinearLayout llChannelItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding right after super fills the three fields that onInitView uses without null
            // checks.
            ButterKnife.bind(this, itemView);
        }
    }

}
