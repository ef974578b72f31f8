/*
 * Carries a single String, html5_url, which stays null until setHtml5_url is called.
 */
package galsabex.showdo.shop.bean;

public class ShopManageMsg {
    private String html5_url;

    public String getHtml5_url() {
        return html5_url;
    }

    public void setHtml5_url(String html5_url) {
        this.html5_url = html5_url;
    }
}
