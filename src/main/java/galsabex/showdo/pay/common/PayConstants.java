/*
 * Static, writable order details that PayUtils reads; each starts as an empty string until some
 * code assigns it.
 */
package galsabex.showdo.pay.common;

public class PayConstants {


    public static String recipients = "";  // 联系人
    public static String phone_number = "";   // 联系方式
    public static String address = "";   // 地址
    public static String total_price = "";    // 总计

}
