/*
 * Holds id, sender, target and body fixed at construction, plus a settable read flag.
 */
package io.rong.imlib.model;

/** Stand-in for RongCloud's message record: who sent it to whom, and its body. */
public class Message {
    private final int messageId;
    private final String senderUserId;
    private final String targetId;
    private final MessageContent content;
    private boolean read;

    public Message(int messageId, String senderUserId, String targetId, MessageContent content) {
        this.messageId = messageId;
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.content = content;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
