package com.mellavio.renrenjiang.model.saulpower.fayeclient;

import android.os.Handler;

import org.json.JSONObject;

/**
 * One Faye channel of a live room (comments, gifts, room events) with its own client. The
 * listeners run on the handler given here. connect() and subscribe() both open the client and
 * subscribe to the channel; disconnect() and unsubscribe() both leave it and close the client, so
 * a channel is used once.
 */
public class Channel {

    public interface OnMessageReceivedListener {
        void onMessageReceived(JSONObject message);
    }

    public interface OnSubscribedListener {
        void onSubscribed(String channel);
    }

    private final FayeClient client;
    private final String channel;
    private OnMessageReceivedListener onMessageReceivedListener;
    private OnSubscribedListener onSubscribedListener;
    private FayeClient.FayeListener fayeListener;

    /**
     * @param handler where the listeners are called
     * @param url     the Faye endpoint, e.g. AppContext.fayeUrl
     * @param channel the channel name, e.g. the video's faye_channel
     * @param ext     sent with every Bayeux message when not null
     */
    public Channel(Handler handler, String url, String channel, JSONObject ext) {
        this.channel = channel;
        this.client = new FayeClient(handler, url, ext);
        this.client.setFayeListener(new FayeClient.FayeListener() {
            @Override
            public void onConnected() {
                if (fayeListener != null) {
                    fayeListener.onConnected();
                }
            }

            @Override
            public void onDisconnected() {
                if (fayeListener != null) {
                    fayeListener.onDisconnected();
                }
            }

            @Override
            public void onSubscribed(String name) {
                if (onSubscribedListener != null) {
                    onSubscribedListener.onSubscribed(name);
                }
                if (fayeListener != null) {
                    fayeListener.onSubscribed(name);
                }
            }

            @Override
            public void onSubscribeFailed(String error) {
                if (fayeListener != null) {
                    fayeListener.onSubscribeFailed(error);
                }
            }

            @Override
            public void onMessageReceived(JSONObject message) {
                if (onMessageReceivedListener != null) {
                    onMessageReceivedListener.onMessageReceived(message);
                }
                if (fayeListener != null) {
                    fayeListener.onMessageReceived(message);
                }
            }
        });
    }

    public String getChannel() {
        return channel;
    }

    public void setOnMessageReceivedListener(OnMessageReceivedListener listener) {
        this.onMessageReceivedListener = listener;
    }

    public void setOnSubscribedListener(OnSubscribedListener listener) {
        this.onSubscribedListener = listener;
    }

    public void setFayeListener(FayeClient.FayeListener listener) {
        this.fayeListener = listener;
    }

    public void connect() {
        client.subscribe(channel);
        client.connect();
    }

    public void subscribe() {
        connect();
    }

    /**
     * Sends data to every client subscribed to this channel.
     */
    public void publish(JSONObject data) {
        client.publish(channel, data);
    }

    public void unsubscribe() {
        client.unsubscribe(channel);
        client.disconnect();
    }

    public void disconnect() {
        unsubscribe();
    }

    public boolean isConnected() {
        return client.isConnected();
    }
}
