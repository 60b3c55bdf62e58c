/*
 * Lists the user's one-to-one conversations from the IM SDK: refresh asks each one for its last
 * message, and each answer stores that message in lastMessages, adds the conversation to
 * conversations once per peer and re-sorts by that message's time. Refresh runs on every resume
 * and on each new TIMMessage that MessageEvent reports while this screen observes it. Peers still
 * named by their id get a nickname and avatar from the server into ChatActivity's cache, which the
 * rows read.
 */
package com.mellavio.renrenjiang.tximcore.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.EventTxmessage;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.tximcore.utils.PushUtil;
import com.mellavio.renrenjiang.tximcore.utils.TimeUtil;
import com.mellavio.renrenjiang.ui.activity.CustomStatusBarActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * The user's one-to-one IM conversations, the latest first, each with its last message, time and
 * unread count; a tap opens it in ChatActivity. Opening this screen clears the unread dot and the
 * message notification.
 */
public class ConversationActivity extends CustomStatusBarActivity implements Observer {

    /**
     * Listed conversations, at most one per peer; only loadLastMessage adds to it, and
     * showConversations sorts it newest first before the adapter reads it.
     */
    private final List<TIMConversation> conversations = new ArrayList<>();
    /**
     * Last message fetched for each peer, keyed by peer id; it gives a row its summary and time
     * and is the sort key.
     */
    private final Map<String, TIMMessage> lastMessages = new HashMap<>();
    private ConversationAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_conversation);
        tvEmpty = (TextView) findViewById(R.id.tv_conversation_empty);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.lv_conversation);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The peer id opens its chat as a one-to-one conversation, and the title and
                // avatar come from the same ChatActivity cache the row shows, so they match what
                // was tapped.
                String peer = adapter.getItem(position).getPeer();
                Intent intent = new Intent(ConversationActivity.this, ChatActivity.class);
                intent.putExtra("identify", peer);
                intent.putExtra("type", TIMConversationType.C2C);
                intent.putExtra("titlename", ChatActivity.getPeerName(peer));
                intent.putExtra("headimg", ChatActivity.getPeerAvatar(peer));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushUtil.getInstance().reset();
        EventBus.getDefault().post(new EventTxmessage(false));
        refresh();
    }

    @Override
    protected void onDestroy() {
        // MessageEvent outlives this screen and holds its observers, so without this the finished
        // activity would stay referenced and keep refreshing.
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        // MessageEvent may pass other data; only a message triggers a reload, and none is done
        // once the screen is closing.
        if (data instanceof TIMMessage && !isFinishing()) {
            refresh();
        }
    }

    private void refresh() {
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C && !TextUtils.isEmpty(conversation.getPeer())) {
                loadLastMessage(conversation);
            }
        }
        // Runs once the requests are issued and again from each answer, so the list and empty hint
        // show what is already held until the answers come in.
        showConversations();
    }

    /**
     * A conversation is listed once it holds a message.
     */
    private void loadLastMessage(final TIMConversation conversation) {
        // Asks for a single message; on error nothing changes, so the conversation stays unlisted
        // or keeps the entry it had.
        conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> latest) {
                if (latest == null || latest.isEmpty()) {
                    return;
                }
                String peer = conversation.getPeer();
                lastMessages.put(peer, latest.get(0));
                loadPeerName(peer);
                // Drops the entry for the same peer before adding the fresh one, so repeated
                // refreshes replace rather than duplicate; a second answer for peer 42 still
                // leaves one row for 42. Its place comes from the sort that follows.
                for (int i = 0; i < conversations.size(); i++) {
                    if (peer.equals(conversations.get(i).getPeer())) {
                        conversations.remove(i);
                        break;
                    }
                }
                conversations.add(conversation);
                showConversations();
            }
        });
    }

    /**
     * A peer never chatted with is named from the server: its IM id is its user id.
     */
    private void loadPeerName(final String peer) {
        // Goes on only when ChatActivity's name for the peer is the peer id itself and that id is
        // all digits, since it is parsed as the user id in the request.
        if (!peer.equals(ChatActivity.getPeerName(peer)) || !TextUtils.isDigitsOnly(peer)) {
            return;
        }
        HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(Integer.parseInt(peer)), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String json) {
                UserItemBean user = UserItemBean.createFromJsonString(json);
                if (user != null && !TextUtils.isEmpty(user.getNickname())) {
                    ChatActivity.rememberPeer(peer, user.getNickname(), user.getAvatarUrl());
                    // The cache now holds the nickname and avatar, so redrawing the rows shows
                    // them; on failure or an empty nickname the rows keep showing the id.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void showConversations() {
        Collections.sort(conversations, new Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                // The arguments are swapped to sort by descending time: messages at 200 and 100
                // order as 200 then 100, and a peer without a stored message counts as 0 and goes
                // last.
                return Long.compare(lastTime(b), lastTime(a));
            }
        });
        tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private long lastTime(TIMConversation conversation) {
        TIMMessage last = lastMessages.get(conversation.getPeer());
        return last == null ? 0 : last.timestamp();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public TIMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one; every field below is set each time so nothing
            // from the row's earlier peer remains.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            TIMConversation conversation = getItem(position);
            String peer = conversation.getPeer();
            TIMMessage last = lastMessages.get(peer);
            ((TextView) view.findViewById(R.id.tv_conversation_name)).setText(ChatActivity.getPeerName(peer));
            ((TextView) view.findViewById(R.id.tv_conversation_message)).setText(last == null ? "" : ChatActivity.getSummary(last));
            ((TextView) view.findViewById(R.id.tv_conversation_time)).setText(last == null ? "" : TimeUtil.formatShortTime(last.timestamp()));
            // Unread badge: hidden at 0, the number up to 99, then capped, so 5 reads 5 and 150
            // reads 99+.
            long unread = conversation.getUnreadMessageNum();
            TextView tvUnread = (TextView) view.findViewById(R.id.tv_conversation_unread);
            tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            tvUnread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            String avatar = ChatActivity.getPeerAvatar(peer);
            ((SimpleDraweeView) view.findViewById(R.id.sdv_conversation_avatar))
                    .setImageURI(TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar));
            return view;
        }
    }
}
