/*
 * Holds public static URL strings for the refund, consumer protection, secured transaction,
 * prohibited goods and registration agreement pages. None of them is final, so any code may
 * reassign them.
 */
package galsabex.showdo.shop.common;

public class Constants {
	public static String SEVEN_LAW = "http://api.shop.example/user/seven_day_refund_page";
	public static String CONSUME = "http://api.shop.example/user/consumer_protection_page";
	public static String SecuriedTransaction = "http://api.shop.example/user/securied_transaction_page";
	public static String Forbid = "http://api.shop.example/user/Prohibit_the_sale_of_goods";
	public static String REGISTER = "http://api.shop.example/user/register_protocol";

}
