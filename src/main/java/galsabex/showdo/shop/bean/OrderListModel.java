/*
 * Holds one entry of OrderListMsg's list: a header image, a nick name, a long order date, a String
 * order id, two int status codes and a float pay_money.
 */
package galsabex.showdo.shop.bean;

public class OrderListModel {
    private String header_image;
    private String nick_name;
    /**
     * A long, unlike the String order_time in OrderDetailMsg, so the two need converting before
     * they are compared.
     */
    private long order_date;
    private String order_id;
    private int order_status;
    /**
     * A float while OrderDetailMsg keeps total_price as a String, so both must be brought to one
     * type before comparing.
     */
    private float pay_money;
    private int return_order_status;

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public long getOrder_date() {
        return order_date;
    }

    public void setOrder_date(long order_date) {
        this.order_date = order_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public float getPay_money() {
        return pay_money;
    }

    public void setPay_money(float pay_money) {
        this.pay_money = pay_money;
    }

    public int getReturn_order_status() {
        return return_order_status;
    }

    public void setReturn_order_status(int return_order_status) {
        this.return_order_status = return_order_status;
    }
}
