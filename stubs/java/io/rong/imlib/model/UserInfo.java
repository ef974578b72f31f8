package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for RongCloud's IM user record (the IM SDK is not served by any registry): the name
 * the chat screen shows (the id and portrait it is made with are not read).
 */
public class UserInfo {
    private String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
