/*
 * Holds one order line. It carries the shop the line belongs to (user id, nickname, avatar, shop
 * totals and delivery charge) and the product in it (ids, name, image, price, type text, count,
 * status and stock), plus flags for the shop's first and last line. All fields are set by the
 * single constructor, and each one has a getter and setter. OrderConfirmAdatper reads these rows:
 * it parses the price strings as doubles, and it shows layout01 and layout02 from the first and
 * last flags. It also uses the last row's shop totals for voucher math.
 */
package galsabex.showdo.friend.bean;

import galsabex.showdo.common.Utils;

public class PaylistMsg {
	private int user_id;
	
	/**
	 * 店家昵称
	 */
	private String nick_name;

	/**
	 * 店家头像.
	 */
	private String avatar;

	/**
	 * Kept as text, but OrderConfirmAdatper passes it to Double.parseDouble, so it must hold a
	 * number such as "50" or the adapter throws.
	 */
	private String shop_total_price;

	private int shop_total_count;

	/**
	 * Same rule as shop_total_price: the adapter parses it as a double and adds it to that total
	 * for the row's shown price.
	 */
	private String shop_delivery_charge;
	
	private int id;

	private int type_id;

	private String product_delivery_price;

	private String product_name;
	
	private String product_image;

	/**
	 * The adapter shows this text as it is, without parsing it.
	 */
	private String product_price;

	private String product_type;

	private int product_count;

	private int product_status;
	
	private int product_stock;
	
	private float forward_charge;
	
	private String shop_type;
	
	/**
	 * 是否在售
	 */
	private int is_on_market;

	/**
	 * 是否是某一店铺的第一个商品.
	 */
	private boolean isFirstlist;

	/**
	 * Stored from the last constructor parameter; nothing in this class derives it from
	 * isFirstlist.
	 */
	private int firstPosition;
	
	/**
	 * 是否是某一店铺的最后一个商品.
	 */
	private boolean isLastlist;

	/**
	 * The parameter order differs from the field order. type_id follows product_image,
	 * product_count and product_delivery_price come after product_stock, and isFirstlist,
	 * isLastlist and firstPosition end the list. A swap between two ints or two strings in this
	 * list still compiles and goes unnoticed.
	 */
	public PaylistMsg(int user_id, String nick_name, String avatar, String shop_total_price, int shop_total_count,
			String shop_delivery_charge, int id, String product_name, String product_image, int type_id,
			String product_type, int product_status, int product_stock, int product_count, String product_delivery_price,
			String product_price, float forward_charge, String shop_type, int is_on_market, boolean isFirstlist, boolean isLastlist,
			int firstPosition) {
		super();
		this.user_id = user_id;
		this.nick_name = nick_name;
		this.avatar = avatar;
		this.shop_total_price = shop_total_price;
		this.shop_total_count = shop_total_count;
		this.shop_delivery_charge = shop_delivery_charge;
		this.id = id;
		this.type_id = type_id;
		this.product_delivery_price = product_delivery_price;
		this.product_name = product_name;
		this.product_image = product_image;
		this.product_price = product_price;
		this.product_type = product_type;
		this.product_count = product_count;
		this.product_status = product_status;
		this.product_stock = product_stock;
		this.forward_charge = forward_charge;
		this.shop_type = shop_type;
		this.is_on_market = is_on_market;
		this.isFirstlist = isFirstlist;
		this.firstPosition = firstPosition;
		this.isLastlist = isLastlist;
	}

	public int getIs_on_market() {
		return is_on_market;
	}

	public void setIs_on_market(int is_on_market) {
		this.is_on_market = is_on_market;
	}

	public boolean isLastlist() {
		return isLastlist;
	}

	public void setLastlist(boolean isLastlist) {
		this.isLastlist = isLastlist;
	}

	public int getFirstPosition() {
		return firstPosition;
	}

	public void setFirstPosition(int firstPosition) {
		this.firstPosition = firstPosition;
	}

	public String getShop_type() {
		return shop_type;
	}

	public void setShop_type(String shop_type) {
		this.shop_type = shop_type;
	}

	public float getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(float forward_charge) {
		this.forward_charge = forward_charge;
	}

	/**
	 * An int here; the adapter converts it with Integer.toString before putting it in the chat
	 * intent as target_id.
	 */
	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	/**
	 * Returns the nickname passed through Utils.getStringWithoutN rather than the raw stored
	 * value, so the result can differ from what the setter stored. The adapter uses this result
	 * for the store name and the chat intent.
	 */
	public String getNick_name() {
		return Utils.getStringWithoutN(nick_name);
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getShop_total_price() {
		return shop_total_price;
	}

	public void setShop_total_price(String shop_total_price) {
		this.shop_total_price = shop_total_price;
	}

	public int getShop_total_count() {
		return shop_total_count;
	}

	public void setShop_total_count(int shop_total_count) {
		this.shop_total_count = shop_total_count;
	}

	public String getShop_delivery_charge() {
		return shop_delivery_charge;
	}

	public void setShop_delivery_charge(String shop_delivery_charge) {
		this.shop_delivery_charge = shop_delivery_charge;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getProduct_image() {
		return product_image;
	}

	public void setProduct_image(String product_image) {
		this.product_image = product_image;
	}

	public int getType_id() {
		return type_id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public String getProduct_delivery_price() {
		return product_delivery_price;
	}

	public void setProduct_delivery_price(String product_delivery_price) {
		this.product_delivery_price = product_delivery_price;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getProduct_price() {
		return product_price;
	}

	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}

	public int getProduct_count() {
		return product_count;
	}

	public void setProduct_count(int product_count) {
		this.product_count = product_count;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public int getProduct_status() {
		return product_status;
	}

	public void setProduct_status(int product_status) {
		this.product_status = product_status;
	}

	public int getProduct_stock() {
		return product_stock;
	}

	public void setProduct_stock(int product_stock) {
		this.product_stock = product_stock;
	}

	/**
	 * The adapter reads this flag to show layout01, and isLastlist likewise drives layout02.
	 */
	public boolean isFirstlist() {
		return isFirstlist;
	}

	public void setFirstlist(boolean isFirstlist) {
		this.isFirstlist = isFirstlist;
	}

	
	
}
