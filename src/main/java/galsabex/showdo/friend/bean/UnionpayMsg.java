/*
 * Holds a payment detail reply: a status code, the recipient's name, phone number, address and
 * location, the delivery charge and the total price. Each field is stored and returned exactly as
 * set.
 */
package galsabex.showdo.friend.bean;

public class UnionpayMsg {
    private String address;
    private int code;
    /**
     * Both money values are Strings, like the totals in PayMsg. Parse them before adding or
     * comparing, since string order is not numeric order: "9" sorts after "10".
     */
    private String delivery_charge;
    private String location;
    private String name;
    private String phone_number;
    private String total_price;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
