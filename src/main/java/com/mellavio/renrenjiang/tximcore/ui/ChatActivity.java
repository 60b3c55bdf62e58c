/*
 * Shows one IM conversation and sends text into it. initData resolves the peer, stores its name
 * and avatar, opens the TIMConversation, subscribes to MessageEvent and loads the latest page. The
 * messages list is the one state shared by the load callback, the send callback, the event
 * observer and the adapter. It is kept oldest first and has no duplicates. Every change goes
 * through showMessages, which redraws, scrolls to the end and marks the newest message read. Peer
 * names and avatars live in a SharedPreferences file, which the static helpers also serve to other
 * screens.
 */
package com.mellavio.renrenjiang.tximcore.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.tximcore.utils.TimeUtil;
import com.mellavio.renrenjiang.ui.activity.CustomStatusBarActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * One IM conversation: its latest messages, the new ones as they arrive, and a text box to send.
 * Extras: "identify" (the peer's IM id), "type" (TIMConversationType, C2C when absent),
 * "titlename" and "headimg" (the peer's name and avatar, kept for the conversation list).
 */
public class ChatActivity extends CustomStatusBarActivity implements Observer {

    /**
     * Only one page of this size is fetched, once when the screen opens; older messages are never
     * loaded.
     */
    private static final int PAGE_SIZE = 20;
    /** A time line is shown above a message sent this long (seconds) after the one before. */
    private static final long TIME_GAP = 5 * 60;
    /**
     * Holds each peer's values under the keys "<identify>.name" and "<identify>.avatar".
     */
    private static final String PEERS_PREFS = "im_peers";

    private String identify;
    private String headImg;
    private TIMConversation conversation;
    /**
     * Oldest first; read by the adapter and changed only on the main thread through loadMessages,
     * addMessage and showMessages.
     */
    private final List<TIMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private ListView lvMessages;
    private EditText etInput;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_chat);
        lvMessages = (ListView) findViewById(R.id.lv_chat_messages);
        etInput = (EditText) findViewById(R.id.et_chat_input);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        adapter = new MessageAdapter();
        lvMessages.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        identify = getIntent().getStringExtra("identify");
        // Closing before a conversation exists means the other methods never run with a null
        // conversation or identify.
        if (TextUtils.isEmpty(identify)) {
            ToastUtil.showToast("聊天对象不存在");
            finish();
            return;
        }
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        String titleName = getIntent().getStringExtra("titlename");
        headImg = getIntent().getStringExtra("headimg");
        // Stored before the title is read, so the title shows the name from the extras when given,
        // otherwise a stored name, otherwise the id itself.
        rememberPeer(identify, titleName, headImg);
        if (TextUtils.isEmpty(headImg)) {
            headImg = getPeerAvatar(identify);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getPeerName(identify));
        // A missing "type" extra falls back to a one-to-one conversation.
        conversation = TIMManager.getInstance().getConversation(type == null ? TIMConversationType.C2C : type, identify);
        // Subscribing before the load lets messages that arrive during the load survive the merge
        // in onSuccess.
        MessageEvent.getInstance().addObserver(this);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    private void loadMessages() {
        conversation.getMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast("获取消息失败");
            }

            @Override
            public void onSuccess(List<TIMMessage> latest) {
                // The callback may come after the screen is closing; a null list leaves the shown
                // messages as they are.
                if (isFinishing() || latest == null) {
                    return;
                }
                // newest first: shown oldest first
                List<TIMMessage> ordered = new ArrayList<>(latest);
                Collections.reverse(ordered);
                for (TIMMessage message : messages) {
                    if (!ordered.contains(message)) {
                        ordered.add(message);
                    }
                }
                messages.clear();
                messages.addAll(ordered);
                showMessages();
            }
        });
    }

    private void send() {
        final String text = etInput.getText().toString().trim();
        // Input that is blank after trimming sends nothing.
        if (text.isEmpty()) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // The box is cleared only on success, so the text stays there for another try
                // after a failure.
                etInput.setText("");
                addMessage(sent);
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // Other payloads, null included, are skipped.
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage message = (TIMMessage) data;
        TIMConversation of = message.getConversation();
        // The type is compared as well, so a group and a one-to-one conversation with the same
        // peer string stay apart.
        if (of != null && of.getType() == conversation.getType() && identify.equals(of.getPeer())) {
            addMessage(message);
        }
    }

    private void addMessage(TIMMessage message) {
        // The same message can come back from the send callback and from the event, and it is
        // shown once.
        if (!messages.contains(message)) {
            messages.add(message);
            showMessages();
        }
    }

    private void showMessages() {
        adapter.notifyDataSetChanged();
        lvMessages.setSelection(messages.size() - 1);
        if (!messages.isEmpty()) {
            // The read report's outcome is ignored; the message list is unaffected either way.
            conversation.setReadMessage(messages.get(messages.size() - 1), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

    /**
     * The text a message shows in a list or a notification.
     */
    public static String getSummary(TIMMessage message) {
        // Text elements are joined in order and each custom element adds "[消息]"; other element
        // kinds add nothing, so a message made only of them gives "".
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                text.append("[消息]");
            }
        }
        return text.toString();
    }

    private static SharedPreferences peers() {
        return MellavioApplication.getContext().getSharedPreferences(PEERS_PREFS, Context.MODE_PRIVATE);
    }

    static void rememberPeer(String identify, String name, String avatar) {
        SharedPreferences.Editor editor = peers().edit();
        // An empty name or avatar leaves the stored value as it was rather than erasing it.
        if (!TextUtils.isEmpty(name)) {
            editor.putString(identify + ".name", name);
        }
        if (!TextUtils.isEmpty(avatar)) {
            editor.putString(identify + ".avatar", avatar);
        }
        editor.apply();
    }

    /**
     * The name the peer was last shown with, else its IM id.
     */
    public static String getPeerName(String identify) {
        return peers().getString(identify + ".name", identify);
    }

    public static String getPeerAvatar(String identify) {
        // Null when no avatar was ever stored for this peer.
        return peers().getString(identify + ".avatar", null);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public TIMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
            TIMMessage message = getItem(position);
            // The first row has no predecessor, so 0 stands in, and it always shows its time
            // anyway.
            long previous = position > 0 ? getItem(position - 1).timestamp() : 0;
            TextView tvTime = (TextView) view.findViewById(R.id.tv_chat_time);
            // Example, in seconds: a previous message at 1000 and this one at 1200 differ by 200,
            // which is not above 300, so the line is hidden; at 1400 the difference is 400 and the
            // line is shown.
            if (position == 0 || message.timestamp() - previous > TIME_GAP) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(TimeUtil.formatRelativeTime(message.timestamp()));
            } else {
                tvTime.setVisibility(View.GONE);
            }
            boolean self = message.isSelf();
            // Both sides are set on every call because a recycled row may still show the other
            // side.
            view.findViewById(R.id.ll_chat_left).setVisibility(self ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.ll_chat_right).setVisibility(self ? View.VISIBLE : View.GONE);
            // Own messages use the app user's avatar and the peer's use headImg, which may still
            // be null.
            String avatar = self ? AppContext.getAvatar(MellavioApplication.getContext()) : headImg;
            SimpleDraweeView sdvAvatar = (SimpleDraweeView) view.findViewById(self ? R.id.sdv_chat_right_avatar : R.id.sdv_chat_left_avatar);
            if (!TextUtils.isEmpty(avatar)) {
                sdvAvatar.setImageURI(avatar);
            }
            ((TextView) view.findViewById(self ? R.id.tv_chat_right_content : R.id.tv_chat_left_content)).setText(getSummary(message));
            return view;
        }
    }
}
