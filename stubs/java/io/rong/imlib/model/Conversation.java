package io.rong.imlib.model;

/** Stand-in for RongCloud's conversation record: only its type, of which one-to-one chats are used. */
public class Conversation {
    public enum ConversationType {
        PRIVATE
    }
}
