package galsabex.showdo.my.bean;

/** Unit price and count of one order line, summed by MyOrderAdapter for the order's totals. */
public class ProductInfoBean {
    private float money;
    private int sum;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
