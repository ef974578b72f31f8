/*
 * Holds one product for a management listing: image, name, id, publish date, minimum price, sales,
 * stock, status, forward_charge, html5_url and description. It only stores values through getters
 * and setters and checks nothing, so negative stock or sales and null strings pass through
 * unchanged. min_price and publish_date are strings, so sorting or comparing them needs parsing
 * first.
 */
package galsabex.showdo.shop.bean;

public class ProductManageModel {
	private String product_head_image;
	private String product_name;
	private int product_id;
	private String publish_date;
	private String min_price;
	private int sales;
	private int stock;
	/**
	 * Status is not a constructor parameter. It stays 0 unless setStatus is called, even after the
	 * ten-argument constructor.
	 */
	private int status;
	private String forward_charge;
	private String html5_url;
	private String product_description;

	/**
	 * Leaves every string null and every int 0, so callers fill the fields through setters.
	 */
	public ProductManageModel() {
		super();
	}

	/**
	 * Argument order matters here. Neighbouring parameters share types, such as sales then stock
	 * (both int) and the trailing strings, so swapped arguments still compile.
	 */
	public ProductManageModel(String product_head_image, String product_name,
			int product_id, String publish_date, String min_price, int sales,
			int stock, String forward_charge, String html5_url,
			String product_description) {
		super();
		this.product_head_image = product_head_image;
		this.product_name = product_name;
		this.product_id = product_id;
		this.publish_date = publish_date;
		this.min_price = min_price;
		this.sales = sales;
		this.stock = stock;
		this.forward_charge = forward_charge;
		this.html5_url = html5_url;
		this.product_description = product_description;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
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

	public int getProduct_id() {
		return product_id;
	}

	public void setProduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getPublish_date() {
		return publish_date;
	}

	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}

	public String getMin_price() {
		return min_price;
	}

	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}

	public int getSales() {
		return sales;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public int getStock() {
		return stock;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public String getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(String forward_charge) {
		this.forward_charge = forward_charge;
	}

	public String getHtml5_url() {
		return html5_url;
	}

	public void setHtml5_url(String html5_url) {
		this.html5_url = html5_url;
	}

	public String getProduct_description() {
		return product_description;
	}

	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}

}
