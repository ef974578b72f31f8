/*
 * Holds one product option: a type id, its description text, price and stock, plus the
 * nameIsSelect and nameLength fields, each with a plain getter and setter.
 */
package galsabex.showdo.friend.bean;

public class ModelListMsg {

	private int type_id;
	private String type_content;
	private double product_price;
	private int product_stock;
	private boolean nameIsSelect;
	private int nameLength;
	
	public ModelListMsg() {
		
	}
	
	/**
	 * Stock comes before price in the parameters: new ModelListMsg(3, "Red", 10, 9.9) gives stock
	 * 10 and price 9.9. nameIsSelect and nameLength keep their defaults, false and 0.
	 */
	public ModelListMsg(int type_id, String type_content, int product_stock,
			double product_price) {
		super();
		this.type_id = type_id;
		this.type_content = type_content;
		this.product_price = product_price;
		this.product_stock = product_stock;
	}
	public int getType_id() {
		return type_id;
	}
	public void setType_id(int type_id) {
		this.type_id = type_id;
	}
	public String getType_content() {
		return type_content;
	}
	public void setType_content(String type_content) {
		this.type_content = type_content;
	}
	public double getProduct_price() {
		return product_price;
	}
	public void setProduct_price(double product_price) {
		this.product_price = product_price;
	}
	public int getProduct_stock() {
		return product_stock;
	}
	public void setProduct_stock(int product_stock) {
		this.product_stock = product_stock;
	}
	public boolean isNameIsSelect() {
		return nameIsSelect;
	}
	public void setNameIsSelect(boolean nameIsSelect) {
		this.nameIsSelect = nameIsSelect;
	}

	public int getNameLength() {
		return nameLength;
	}

	public void setNameLength(int nameLength) {
		this.nameLength = nameLength;
	}
	

	
}
