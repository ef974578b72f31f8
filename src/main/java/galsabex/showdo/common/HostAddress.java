/*
 * Every URL is the resource base followed by a path. The base is read through the application
 * instance on each call, so these methods only work after ShowDoApplication.onCreate has set that
 * instance.
 */
package galsabex.showdo.common;

import galsabex.showdo.R;

/**
 * Builds the backend's URLs from the base address in the string resource host_address.
 */
public class HostAddress {
    private static String base() {
        return ShowDoApplication.getInstance().getString(R.string.host_address);
    }

    /** The unified endpoint: the action goes in the form field request_url. */
    public static String getNewUrl() {
        return base() + "api";
    }

    public static String getSearchTotalUrl() {
        // Search totals use the unified endpoint rather than a path of their own.
        return getNewUrl();
    }

    public static String getCustomServiceUrl() {
        // Customer service also goes through the unified endpoint.
        return getNewUrl();
    }

    public static String getUserUrl2(String name) {
        // name is appended as given, so getUserUrl2("sign_in.json") yields the base plus
        // "user/sign_in.json".
        return base() + "user/" + name;
    }

    public static String getProductUrl2(String name) {
        return base() + "product/" + name;
    }

    public static String getIndexUrl2(String name) {
        return base() + "index/" + name;
    }

    public static String getCommentUrl2(String name) {
        return base() + "comment/" + name;
    }

    public static String getOrderUrl2(String name) {
        return base() + "order/" + name;
    }

    public static String getPayUrl2(String name) {
        return base() + "pay/" + name;
    }

    public static String getPayUrl(String name) {
        // Builds the same URL as getPayUrl2.
        return base() + "pay/" + name;
    }

    public static String getCartUrl2(String name) {
        return base() + "cart/" + name;
    }
}
