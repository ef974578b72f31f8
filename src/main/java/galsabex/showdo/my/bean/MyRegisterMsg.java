/*
 * Holds four values: an auth token, a code, a msg text and a user id.
 */
package galsabex.showdo.my.bean;

public class MyRegisterMsg {
    private String auth_token;
    private int code;
    private String msg;
    /**
     * A String here, while MyRegisterInfoModel and MySignUpUser hold user_id as an int, so
     * comparing them needs conversion.
     */
    private String user_id;

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
