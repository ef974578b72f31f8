package galsabex.showdo.cart.bean;

/**
 * Holds one cart row that combines a seller's details (avatar, nick_name, user_id with its
 * selection flag, and shop totals) with one product's details (id, name, image, price, count,
 * stock, type and status), plus the firstPosition and firstlist values. It is the element type of
 * ShoppingCartMsg's product list. Every field is a plain value with a getter and setter and no
 * checks.
 */
public class ProductCartInfo {
    private String avatar;
    /**
     * firstPosition starts at 0 and firstlist starts false until they are set.
     */
    private int firstPosition;
    private boolean firstlist;
    /**
     * is_on_market is an int rather than a boolean, so any value can be stored, not only 0 and 1.
     */
    private int is_on_market;
    private String nick_name;
    /**
     * product is a separate string from product_id and product_name, and nothing in this class
     * ties them together.
     */
    private String product;
    private int product_count;
    /**
     * product_id is text, while product_user_id and product_type_id are ints.
     */
    private String product_id;
    private String product_image;
    /**
     * product_is_selected and user_is_selected are separate flags, and setting one leaves the
     * other unchanged, so any link between a shop's flag and its products' flags is kept outside
     * this class.
     */
    private boolean product_is_selected;
    private String product_name;
    /**
     * Both product_price and shop_total_price are text, so adding them up means parsing them
     * first, and a price that was never set is null.
     */
    private String product_price;
    private int product_status;
    /**
     * product_stock and product_count are both ints with no check between them, so a count above
     * the stock is stored as given.
     */
    private int product_stock;
    private String product_type;
    private int product_type_id;
    private int product_user_id;
    private int shop_total_count;
    private String shop_total_price;
    private String sid;
    private int user_id;
    private boolean user_is_selected;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public boolean isFirstlist() {
        return firstlist;
    }

    public void setFirstlist(boolean firstlist) {
        this.firstlist = firstlist;
    }

    public int getIs_on_market() {
        return is_on_market;
    }

    public void setIs_on_market(int is_on_market) {
        this.is_on_market = is_on_market;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    /**
     * The boolean getters here use the get prefix instead of is.
     */
    public boolean getProduct_is_selected() {
        return product_is_selected;
    }

    public void setProduct_is_selected(boolean product_is_selected) {
        this.product_is_selected = product_is_selected;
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

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }

    public int getProduct_user_id() {
        return product_user_id;
    }

    public void setProduct_user_id(int product_user_id) {
        this.product_user_id = product_user_id;
    }

    public int getShop_total_count() {
        return shop_total_count;
    }

    public void setShop_total_count(int shop_total_count) {
        this.shop_total_count = shop_total_count;
    }

    public String getShop_total_price() {
        return shop_total_price;
    }

    public void setShop_total_price(String shop_total_price) {
        this.shop_total_price = shop_total_price;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public boolean getUser_is_selected() {
        return user_is_selected;
    }

    public void setUser_is_selected(boolean user_is_selected) {
        this.user_is_selected = user_is_selected;
    }
}
