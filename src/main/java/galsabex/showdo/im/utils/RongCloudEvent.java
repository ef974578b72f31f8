package galsabex.showdo.im.utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;

/**
 * 融云事件: the app's IM listeners, set once the IM connection is up (LoginUtil): the provider of
 * chat users' names and avatars, asked of the app's server.
 */
public class RongCloudEvent implements RongIM.UserInfoProvider {
    private static final RongCloudEvent instance = new RongCloudEvent();

    public static RongCloudEvent getInstance() {
        return instance;
    }

    /** Sets the listeners other than the connection status one. */
    public void setOtherListener() {
        RongIM.setUserInfoProvider(this, true);
    }

    /** The user's name and avatar from the server; null when it cannot be asked. */
    @Override
    public UserInfo getUserInfo(String userId) {
        return ShowParser.getInstance().parseUserInfo(userId, ShowHttpHelper.getInstance().userMsgInfo(userId));
    }
}
