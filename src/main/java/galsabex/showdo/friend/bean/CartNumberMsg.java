/*
 * Holds a result's code, message text and an int number, each with a plain getter and setter, and
 * adds no other behaviour.
 */
package galsabex.showdo.friend.bean;

public class CartNumberMsg {
    private int code;
    private String message;
    /**
     * Stays 0 until setNumber is called.
     */
    private int number;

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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
