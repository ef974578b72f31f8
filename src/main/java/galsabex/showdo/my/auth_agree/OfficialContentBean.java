package galsabex.showdo.my.auth_agree;

public class OfficialContentBean {
    private String nick_name;
    private String true_name;
    private String id_serial;
    private String phone_number;
    private String wechat;
    private String bank_type;
    private String bank_id;
    private String bank_location;
    private String bank_name;
    private String sub_bank_name;
    private String official_license;
    private String official_tax;
    private String official_organization;
    private String official_bank_licensing;
    private String official_trademark;
    private String official_commodity_inspection;
    private String official_corporate;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getId_serial() {
        return id_serial;
    }

    public void setId_serial(String id_serial) {
        this.id_serial = id_serial;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_location() {
        return bank_location;
    }

    public void setBank_location(String bank_location) {
        this.bank_location = bank_location;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getSub_bank_name() {
        return sub_bank_name;
    }

    public void setSub_bank_name(String sub_bank_name) {
        this.sub_bank_name = sub_bank_name;
    }

    public String getOfficial_license() {
        return official_license;
    }

    public void setOfficial_license(String official_license) {
        this.official_license = official_license;
    }

    public String getOfficial_tax() {
        return official_tax;
    }

    public void setOfficial_tax(String official_tax) {
        this.official_tax = official_tax;
    }

    public String getOfficial_organization() {
        return official_organization;
    }

    public void setOfficial_organization(String official_organization) {
        this.official_organization = official_organization;
    }

    public String getOfficial_bank_licensing() {
        return official_bank_licensing;
    }

    public void setOfficial_bank_licensing(String official_bank_licensing) {
        this.official_bank_licensing = official_bank_licensing;
    }

    public String getOfficial_trademark() {
        return official_trademark;
    }

    public void setOfficial_trademark(String official_trademark) {
        this.official_trademark = official_trademark;
    }

    public String getOfficial_commodity_inspection() {
        return official_commodity_inspection;
    }

    public void setOfficial_commodity_inspection(String official_commodity_inspection) {
        this.official_commodity_inspection = official_commodity_inspection;
    }

    public String getOfficial_corporate() {
        return official_corporate;
    }

    public void setOfficial_corporate(String official_corporate) {
        this.official_corporate = official_corporate;
    }
}
