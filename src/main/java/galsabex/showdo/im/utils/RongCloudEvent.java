package galsabex.showdo.im.utils;

/**
 * 融云事件: the app's IM listeners, set once the IM connection is up (LoginUtil). The listeners
 * for messages and conversations join with the chat screen.
 */
public class RongCloudEvent {
    private static final RongCloudEvent instance = new RongCloudEvent();

    public static RongCloudEvent getInstance() {
        return instance;
    }

    /** Sets the listeners other than the connection status one. */
    public void setOtherListener() {
    }
}
