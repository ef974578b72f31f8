/*
 * Holds one child record that points at two NormalCommentUser objects, user_info and
 * target_user_info, beside its id, pid, root_id, deep and content. Accessors store and return
 * references as given, with no checks.
 */
package galsabex.showdo.normal.bean;

public class NormalSonCommentModel1_9 {
    /**
     * Stored as a String, whereas NormalCommentModel1_9 keeps add_time as a long, so code moving
     * between the two must convert.
     */
    private String add_time;
    private String content;
    private int deep;
    private String id;
    private String pid;
    private String root_id;
    /**
     * Separate from user_info; either one may be null on its own when unset.
     */
    private NormalCommentUser target_user_info;
    private NormalCommentUser user_info;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public NormalCommentUser getTarget_user_info() {
        return target_user_info;
    }

    public void setTarget_user_info(NormalCommentUser target_user_info) {
        this.target_user_info = target_user_info;
    }

    public NormalCommentUser getUser_info() {
        return user_info;
    }

    public void setUser_info(NormalCommentUser user_info) {
        this.user_info = user_info;
    }
}
