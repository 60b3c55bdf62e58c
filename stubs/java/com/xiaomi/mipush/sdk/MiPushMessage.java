// Stand-in for the Xiaomi push SDK's MiPushMessage (the SDK is not served): one pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Unlike the SDK's message, no extras, alias or topic are kept here.
 */
public class MiPushMessage implements Serializable {
    private String messageId;
    private String title;
    private String description;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
