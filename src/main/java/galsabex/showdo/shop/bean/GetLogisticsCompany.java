/*
 * Holds one logistics company as an int id and a name, built either empty and filled through the
 * setters or all at once through the two-argument constructor; GetLogisticsListMsg carries a list
 * of these.
 */
package galsabex.showdo.shop.bean;

public class GetLogisticsCompany {
    private int logistics_id;
    private String logistics_name;

    public GetLogisticsCompany() {
    }

    public GetLogisticsCompany(int logistics_id, String logistics_name) {
        this.logistics_id = logistics_id;
        this.logistics_name = logistics_name;
    }

    public int getLogistics_id() {
        return logistics_id;
    }

    public void setLogistics_id(int logistics_id) {
        this.logistics_id = logistics_id;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }
}
