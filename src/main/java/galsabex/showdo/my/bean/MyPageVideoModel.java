/*
 * Describes one product video entry on a user page: the product's id, cover image, name and price,
 * plus its publish date. It also holds forward, sales and play counts, a commission, a status and
 * a product total. Every field has a getter/setter pair that stores and returns the value with no
 * validation or conversion. Without a constructor, Strings start as null and numbers start at 0.
 */
package galsabex.showdo.my.bean;

public class MyPageVideoModel
{
    /**
     * The accessors for publish_date come before its field declaration. The long value is passed
     * through unchanged.
     */
    public long getPublish_date()
    {
        return publish_date;
    }

    public void setPublish_date(long publish_date)
    {
        this.publish_date = publish_date;
    }

    private long publish_date;
    private String product_id;
    private String product_head_image;
    private String product_name;
    /**
     * The price is a String, while the commission is a float and product_total a double. Anything
     * that compares or adds these values has to parse the price first, because this class does no
     * arithmetic.
     */
    private String product_price;
    private int forward_count;
    private int total_sale_count;
    private int video_play_count;

    public String getProduct_id()
    {
        return product_id;
    }

    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }

    public String getProduct_head_image()
    {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image)
    {
        this.product_head_image = product_head_image;
    }

    public String getProduct_name()
    {
        return product_name;
    }

    public void setProduct_name(String product_name)
    {
        this.product_name = product_name;
    }

    public String getProduct_price()
    {
        return product_price;
    }

    public void setProduct_price(String product_price)
    {
        this.product_price = product_price;
    }

    public int getForward_count()
    {
        return forward_count;
    }

    public void setForward_count(int forward_count)
    {
        this.forward_count = forward_count;
    }

    public int getTotal_sale_count()
    {
        return total_sale_count;
    }

    public void setTotal_sale_count(int total_sale_count)
    {
        this.total_sale_count = total_sale_count;
    }

    public int getVideo_play_count()
    {
        return video_play_count;
    }

    public void setVideo_play_count(int video_play_count)
    {
        this.video_play_count = video_play_count;
    }

    /**
     * A float keeps about seven significant digits. For example, setting a commission of
     * 123456.789 reads back as roughly 123456.79.
     */
    private float product_commission;

    public float getProduct_commission()
    {
        return product_commission;
    }

    public void setProduct_commission(float product_commission)
    {
        this.product_commission = product_commission;
    }

    private int status;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * This is a double, unlike the float commission, so the two values do not share the same
     * precision.
     */
    private double product_total;

    public double getProduct_total()
    {
        return product_total;
    }

    public void setProduct_total(double product_total)
    {
        this.product_total = product_total;
    }
}
