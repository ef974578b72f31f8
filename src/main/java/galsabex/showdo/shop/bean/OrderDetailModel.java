/*
 * Holds the data for one product line of an order as plain fields, each with a getter and setter,
 * and does nothing beyond storing values. Image, name, type, price and forward_charge are strings,
 * so any price arithmetic must parse them first, while total_count, stock_enough and is_on_market
 * are ints. product_id is a String here but an int in ProductManageModel, so the two beans cannot
 * share an id value without conversion.
 */
package galsabex.showdo.shop.bean;

public class OrderDetailModel {
	private String product_head_image;
	private String product_name;
	private int total_count;
	private String forward_charge;
	private String product_type;
	private String product_price;
	private String product_id;
	private int stock_enough;
	private int is_on_market;

	/**
	 * Sets only the six display fields. product_id stays null, and stock_enough and is_on_market
	 * stay 0, until their setters are called.
	 */
	public OrderDetailModel(String product_head_image, String product_name,
			int total_count, String forward_charge, String product_type,
			String product_price) {
		super();
		this.product_head_image = product_head_image;
		this.product_name = product_name;
		this.total_count = total_count;
		this.forward_charge = forward_charge;
		this.product_type = product_type;
		this.product_price = product_price;
	}

	public OrderDetailModel() {
		super();
	}

	public int getIs_on_market() {
		return is_on_market;
	}

	public void setIs_on_market(int is_on_market) {
		this.is_on_market = is_on_market;
	}

	public int getStock_enough() {
		return stock_enough;
	}

	public void setStock_enough(int stock_enough) {
		this.stock_enough = stock_enough;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getProduct_head_image() {
		return product_head_image;
	}

	public void setProduct_head_image(String product_head_image) {
		this.product_head_image = product_head_image;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public String getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(String forward_charge) {
		this.forward_charge = forward_charge;
	}

	public String getProduct_type() {
		return product_type;
	}

	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}

	public String getProduct_price() {
		return product_price;
	}

	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}

}
