package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud's IM kit entry (the IM SDK is not served by any registry): connecting
 * with a chat token (checked by the client against the tokens the IM service issued), the client,
 * and the app's provider of user names and avatars.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();
    private static UserInfoProvider userInfoProvider;
    private final RongIMClient client = new RongIMClient();

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        instance.client.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /** The user's name and avatar from the app's provider; null without one. */
    public UserInfo getUserInfo(String userId) {
        return userInfoProvider == null ? null : userInfoProvider.getUserInfo(userId);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
