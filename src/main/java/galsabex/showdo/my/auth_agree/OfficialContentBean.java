/*
 * A read-only set of string fields for an account's verification: a name and contact group, a bank
 * group and a group of official_* entries. There are no setters and no constructor that takes
 * values, so the fields can only be filled by writing them directly, for example through
 * reflection. An instance made with new returns null from every getter.
 */
package galsabex.showdo.my.auth_agree;

public class OfficialContentBean {
    /**
     * All seventeen fields are Strings, including numeric-looking ones such as the phone number
     * and bank id, so leading zeros and separators are kept as given.
     */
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
    /**
     * The official_* group follows the bank group; nothing in this class checks, parses or
     * combines any of these values.
     */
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

    public String getTrue_name() {
        return true_name;
    }

    public String getId_serial() {
        return id_serial;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getWechat() {
        return wechat;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_location() {
        return bank_location;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getSub_bank_name() {
        return sub_bank_name;
    }

    public String getOfficial_license() {
        return official_license;
    }

    public String getOfficial_tax() {
        return official_tax;
    }

    public String getOfficial_organization() {
        return official_organization;
    }

    public String getOfficial_bank_licensing() {
        return official_bank_licensing;
    }

    public String getOfficial_trademark() {
        return official_trademark;
    }

    public String getOfficial_commodity_inspection() {
        return official_commodity_inspection;
    }

    public String getOfficial_corporate() {
        return official_corporate;
    }
}
