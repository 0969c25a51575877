// Stand-in for the push SDK's MiPushMessage (no served package): a pushed message's fields.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String messageId;
    private String title;
    private String description;
    private String content;
    private boolean notified;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    /** True for a notification the user clicked, false for a pass-through message. */
    public boolean isNotified() { return notified; }
    public void setNotified(boolean notified) { this.notified = notified; }

    @Override
    public String toString() {
        return "messageId=" + messageId + ",title=" + title + ",description=" + description
                + ",content=" + content + ",notified=" + notified;
    }
}
