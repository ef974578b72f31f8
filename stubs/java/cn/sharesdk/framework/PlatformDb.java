// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (the SDK is not served here): the
// account a platform signed in with; here a fixed stand-in account per platform.
package cn.sharesdk.framework;

/** The platform account. */
public class PlatformDb {
    private final String name;

    PlatformDb(String name) {
        this.name = name;
    }

    public String getUserId() {
        return name + "_user";
    }

    public String getUserName() {
        return name + " user";
    }
}
