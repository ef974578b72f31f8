package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Message;

/**
 * Stand-in for the RongCloud IM service itself (its cloud side, not an SDK class): the server API
 * that issues a chat token for a user to the app's backend, and the messages it keeps, one list
 * per pair of users, in memory.
 */
public final class RongCloudService {
    private static final Map<String, String> tokens = new HashMap<>();
    private static final List<Message> messages = new ArrayList<>();
    private static int tokenCount;

    private RongCloudService() {
    }

    /** The server API's user/getToken: a new chat token for the user. */
    public static synchronized String getToken(String userId) {
        String token = "rong_" + userId + "_" + (++tokenCount);
        tokens.put(token, userId);
        return token;
    }

    /** The user a token was issued for, or null. */
    static synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    static synchronized Message store(String senderId, String targetId, io.rong.imlib.model.MessageContent content) {
        Message m = new Message(messages.size() + 1, senderId, targetId, content);
        messages.add(m);
        return m;
    }

    /** The messages between two users, oldest first. */
    static synchronized List<Message> between(String userId, String otherId) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if ((m.getSenderUserId().equals(userId) && m.getTargetId().equals(otherId))
                    || (m.getSenderUserId().equals(otherId) && m.getTargetId().equals(userId))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The messages sent to the user that it has not read. */
    static synchronized int unread(String userId) {
        int n = 0;
        for (Message m : messages) {
            if (m.getTargetId().equals(userId) && !m.isRead()) {
                n++;
            }
        }
        return n;
    }

    /** Forgets all tokens and messages. */
    public static synchronized void reset() {
        tokens.clear();
        messages.clear();
        tokenCount = 0;
    }
}
