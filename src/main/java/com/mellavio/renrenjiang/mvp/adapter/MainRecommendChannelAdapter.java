/*
 * Shows up to ten recommended channels as fixed-size tiles, each with a logo, a short name and a
 * tap action. setChannels swaps in the caller's list and refreshes, and getItemCount caps how many
 * are shown. onBindViewHolder sizes each tile to a fifth of the screen width and applies the skin
 * text colour. It also wires a click that opens the course screen with every channel and the
 * tapped position, then logs an analytics event chosen by that channel's name.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ChannelDatasBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendChannelAdapter extends RecyclerView.Adapter<MainRecommendChannelAdapter.ViewHolder> {
    /**
     * Starts empty so counting and binding work before any data arrives; setChannels replaces this
     * reference with the caller's list.
     */
    private List<MainRecommndChannelBean> channels = new ArrayList<>();

    private Context context;

    public MainRecommendChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Caps the grid at ten tiles: 14 channels give 10, 3 give 3, and an empty list gives 0.
        // Channels past the tenth are never bound, but they are still included in the data sent on
        // a click.
        if (channels.size() > 10) {
            return 10;
        } else {
            return channels.size() == 0 ? 0 : channels.size();
        }
    }

    /**
     * Returns the field itself, so changes made through it show up at the next refresh.
     */
    public List<MainRecommndChannelBean> getChannels() {
        return channels;
    }




    @Override
    public MainRecommendChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.juchang_channel_item, parent,false);
        return new MainRecommendChannelAdapter.ViewHolder(view);
    }

    public void setChannels(List<MainRecommndChannelBean> channels) {
        // A null list is ignored and the current channels stay on screen.
        if (channels == null) {
            return;
        }
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MainRecommendChannelAdapter.ViewHolder holder, final int position) {
        //根据屏幕分辨率动态设置分类布局大小
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // The screen width is read on every bind, so a width change is picked up the next time a
        // tile is bound.
        Display display = windowManager.getDefaultDisplay();
        int w = display.getWidth();
        // The cast requires the tile's layout params to be RelativeLayout params. Width is screen
        // pixels over five, e.g. 1080 px gives 216 px per tile, so five tiles fill a row.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.llChannelItem.getLayoutParams();
        lp.width = w / 5;//屏幕宽度 除以5， 显示5个
        lp.height = DensityUtil.dpToPx(context, 65.0F);//高度
        holder.llChannelItem.setLayoutParams(lp);//LinearLayout布局的高度


        List<MainRecommndChannelBean> channels = this.channels;
        if (channels != null) {
            final MainRecommndChannelBean channel = this.channels.get(position);
            try{
                holder.tvChannelTitle.setText(channel.getShortname());

                // The skin colour is applied only when a skin is loaded, with a fallback when its
                // value is empty. A string that Color.parseColor rejects throws, and the catch
                // below then leaves the rest of this tile unbound.
                if (AppContext.getSkinBean() != null){
                    String color = AppContext.getSkinBean().getHomeClassifyTextColor();
                    if (color==null||TextUtils.isEmpty(color)){
                        color = "#414141";
                    }
                    holder.tvChannelTitle.setTextColor(Color.parseColor(color));
                }

                // With no logo, the image is cleared, so a reused holder does not keep the image it
                // last showed.
                if (channel.getLogo() != null){
                    Uri uri = Uri.parse(channel.getLogo());
                    holder.ivChannelIcon.setImageURI(uri);
                } else {
                    holder.ivChannelIcon.setImageURI((Uri) null);
                }

                // Every bind replaces the listener, so a reused holder opens the position it is
                // showing now.
                holder.llChannelItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context != null){
                            ChannelDatasBean datasBean = new ChannelDatasBean();
                            // The whole channel list, not only the tapped channel, is converted
                            // and sent, so the opened screen has all channels and starts at the
                            // given position.
                            datasBean = datasBean.formatting(MainRecommendChannelAdapter.this.channels);
                            Intent it = new Intent(context, NewClassCurriculumActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);//点击的位置
                            bundle.putSerializable("channel_msg", datasBean);//频道的所有数据
                            it.putExtra("intent_data", bundle);
                            context.startActivity(it);//启动

                            //添加友盟统计
                            if ("歌唱".equals(datasBean.getChannels().get(position).getChannel_name())) {
                                MobclickAgent.onEvent(context,"find_classify_singing", MellavioApplication.extraParams);
                            } else if ("乐器".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_instrument", MellavioApplication.extraParams);
                            } else if ("美术".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_painting", MellavioApplication.extraParams);
                            } else if ("形体".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_yoga", MellavioApplication.extraParams);
                            } else if ("健康".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_health", MellavioApplication.extraParams);
                            } else if ("生活".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_life", MellavioApplication.extraParams);
                            } else if ("职业".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_workplace", MellavioApplication.extraParams);
                            } else if ("语言".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_language", MellavioApplication.extraParams);
                            } else if ("教育".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_education", MellavioApplication.extraParams);
                            } else if ("书法".equals(datasBean.getChannels().get(position).getChannel_name())){
                                MobclickAgent.onEvent(context,"find_classify_handwriting", MellavioApplication.extraParams);
                            }

                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_channel_icon)
        SimpleDraweeView ivChannelIcon;
        @BindView(R.id.tv_channel_title)
        TextView tvChannelTitle;
        @BindView(R.id.ll_channel_item)
        LinearLayout llChannelItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
