/*
 * Holds a list of channels, each with an id and a name. formatting fills that list from
 * MainRecommndChannelBean entries and returns the same bean, so the call can be chained.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelDatasBean implements Serializable {
    private List<ChannelsBean> channels;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    /**
     * Fills this bean's channels from the home page channel list (id and name of each, in order)
     * and returns this bean. A null list gives no channels.
     */
    public ChannelDatasBean formatting(List<MainRecommndChannelBean> channelList) {
        // The list is built fresh and assigned only at the end, so a list obtained earlier from
        // getChannels stays unchanged.
        List<ChannelsBean> result = new ArrayList<>();
        if (channelList != null) {
            for (MainRecommndChannelBean channel : channelList) {
                ChannelsBean bean = new ChannelsBean();
                bean.setChannel_id(channel.getId());
                bean.setChannel_name(channel.getName());
                result.add(bean);
            }
        }
        // This replaces any earlier channels. A null input leaves an empty list here, not null.
        channels = result;
        // Returning this lets a caller write new ChannelDatasBean().formatting(list) in one
        // expression.
        return this;
    }

    public static class ChannelsBean implements Serializable {
        private String channel_name;
        private int channel_id;

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public int getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

    }
}
