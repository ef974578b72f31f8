/*
 * Holds a result with a numeric code, a message text and a cid string, each read and written
 * through a plain getter and setter with no checks.
 */
package galsabex.showdo.normal.bean;

public class AddNormalMsg {
    private String cid;
    private int code;
    private String message;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
