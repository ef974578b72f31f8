/*
 * Holds one record together with its own nested rows: user data lives in a NormalCommentUser
 * object, and child entries of type NormalSonCommentModel1_9 sit in a list on the record itself.
 * The counts comment_count and zan_count, and deep, are plain ints that default to 0. Accessors
 * copy nothing and check nothing.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class NormalCommentModel1_9 {
    /**
     * Stored as a long, while child rows keep add_time as a String.
     */
    private long add_time;
    private int comment_count;
    private String content;
    private int deep;
    private String id;
    private String pid;
    private String root_id;
    /**
     * Starts as an empty ArrayList, so callers can add children or iterate without a null check;
     * passing null to the setter removes that guarantee.
     */
    private List<NormalSonCommentModel1_9> sonCommentModel1_9s = new ArrayList<>();
    private NormalCommentUser user_info;
    private int zan_count;
    /**
     * Nothing here gives this int a meaning; it stays 0 until a caller sets it.
     */
    private int checkMoreFlag;

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRoot_id() {
        return root_id;
    }

    public void setRoot_id(String root_id) {
        this.root_id = root_id;
    }

    public List<NormalSonCommentModel1_9> getSonCommentModel1_9s() {
        return sonCommentModel1_9s;
    }

    public void setSonCommentModel1_9s(List<NormalSonCommentModel1_9> sonCommentModel1_9s) {
        this.sonCommentModel1_9s = sonCommentModel1_9s;
    }

    public NormalCommentUser getUser_info() {
        return user_info;
    }

    public void setUser_info(NormalCommentUser user_info) {
        this.user_info = user_info;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public int getCheckMoreFlag() {
        return checkMoreFlag;
    }

    public void setCheckMoreFlag(int checkMoreFlag) {
        this.checkMoreFlag = checkMoreFlag;
    }
}
