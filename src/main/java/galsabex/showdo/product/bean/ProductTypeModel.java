package galsabex.showdo.product.bean;

/**
 * Describes one purchasable variant: type_id and type_name identify it, type_price holds its price
 * as text, and stock is an integer count. A new instance has stock 0 and null strings, so an entry
 * that was never filled reads as out of stock.
 */
public class ProductTypeModel {
    private int stock;
    private String type_id;
    private String type_name;
    private String type_price;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_price() {
        return type_price;
    }

    public void setType_price(String type_price) {
        this.type_price = type_price;
    }
}
