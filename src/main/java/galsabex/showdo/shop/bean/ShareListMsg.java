/*
 * Carries an int code, a messge string and two lists that start empty: share_detail_list of
 * ShareUserProductListModel and share_list of ShareListModel.
 */
package galsabex.showdo.shop.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareListMsg {
    private int code;
    private String messge;
    /**
     * The two lists are independent; setting one leaves the other as it was, and each setter keeps
     * the passed list itself, not a copy.
     */
    private List<ShareUserProductListModel> share_detail_list = new ArrayList<>();
    private List<ShareListModel> share_list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessge() {
        return messge;
    }

    public void setMessge(String messge) {
        this.messge = messge;
    }

    public List<ShareUserProductListModel> getShare_detail_list() {
        return share_detail_list;
    }

    public void setShare_detail_list(List<ShareUserProductListModel> share_detail_list) {
        this.share_detail_list = share_detail_list;
    }

    public List<ShareListModel> getShare_list() {
        return share_list;
    }

    public void setShare_list(List<ShareListModel> share_list) {
        this.share_list = share_list;
    }
}
