/*
 * Holds one authentication record as plain mutable state. It has a status code, a type and a
 * message, plus identity and contact details shared by both record kinds. Individuals add bank
 * details and two card images; enterprises add links and document-image references. An instance is
 * filled either through the no-argument constructor and the setters, or all at once through the
 * 27-argument constructor. Nothing ties the type value to which group of fields is populated, so a
 * reader must null-check each field it needs. Every getter returns its field exactly as stored,
 * with no conversion or defaulting.
 */
package galsabex.showdo.my.bean;

/**
 * 网络获取的认证信息
 */
public class AuthenticationModel {
    /**
     * Status code as an int, so a record built with the no-argument constructor and never set
     * reports 0 rather than an absent value.
     */
    private int code;
    /**
     * Record kind. The class stores it but never uses it to require or clear the personal or
     * enterprise fields below, so both groups can hold values at the same time.
     */
    private int type;
    /**
     * Text that goes with the code. Its accessors sit at the end of the class, out of declaration
     * order, but behave like the rest.
     */
    private String message;

    // 共同属性
    private String nickname;
    /**
     * Real name, card number, phone number and the QQ or WeChat number are all Strings. Leading
     * zeros therefore survive, and no format, length or digit check happens anywhere in this
     * class.
     */
    private String real_name;
    private String card_number;
    private String phone_number;
    private String qq_or_wechat_number;

    // 个人
    private String bank_type;
    /**
     * The bank card number is also a String, so a value such as one beginning with 0 keeps its
     * exact digits, and no checksum or length rule is applied here.
     */
    private String bank_card_number;
    private String bank_open_area;
    private String bank_name;
    private String bank_branch;
    /**
     * The two card image fields are plain Strings; the class neither loads nor checks what they
     * refer to, and an empty string is stored as given.
     */
    private String card_front_image;
    private String card_back_image;

    //企业
    private String baidu_link;
    private String news_link;
    private String weibo_link;
    private String other;
    /**
     * Each of the eight enterprise fields ending in _qn is a separate String with its own accessor
     * pair. Adding another one means adding a field, a constructor parameter in the matching
     * position, and a getter and setter.
     */
    private String identity_image_qn;
    private String enterprise_business_license_qn;
    private String enterprise_tax_registration_certificate_qn;
    private String organization_code_certificate_qn;
    private String bank_account_permits_qn;
    private String trademark_registration_qn;
    private String product_test_report_qn;
    private String corporate_identity_qn;

    /**
     * Leaves code and type at 0 and all 25 String fields null until setters are called.
     */
    public AuthenticationModel() {
    }

    /**
     * Takes all 27 values positionally, in field-declaration order, and assigns them directly with
     * no null checks. Because 25 of them are adjacent Strings, swapping two arguments still
     * compiles and silently stores values in the wrong fields. For example, passing bank_name in
     * the bank_open_area slot puts the bank's name into the area field. A change to field order
     * has to be mirrored here and at every call site.
     */
    public AuthenticationModel(int code, int type, String message, String nickname,
                               String real_name, String card_number, String phone_number,
                               String qq_or_wechat_number, String bank_type,
                               String bank_card_number, String bank_open_area,
                               String bank_name, String bank_branch, String card_front_image,
                               String card_back_image, String baidu_link, String news_link,
                               String weibo_link, String other, String identity_image_qn,
                               String enterprise_business_license_qn,
                               String enterprise_tax_registration_certificate_qn,
                               String organization_code_certificate_qn,
                               String bank_account_permits_qn, String trademark_registration_qn,
                               String product_test_report_qn, String corporate_identity_qn) {
        this.code = code;
        this.type = type;
        this.message = message;
        this.nickname = nickname;
        this.real_name = real_name;
        this.card_number = card_number;
        this.phone_number = phone_number;
        this.qq_or_wechat_number = qq_or_wechat_number;
        this.bank_type = bank_type;
        this.bank_card_number = bank_card_number;
        this.bank_open_area = bank_open_area;
        this.bank_name = bank_name;
        this.bank_branch = bank_branch;
        this.card_front_image = card_front_image;
        this.card_back_image = card_back_image;
        this.baidu_link = baidu_link;
        this.news_link = news_link;
        this.weibo_link = weibo_link;
        this.other = other;
        this.identity_image_qn = identity_image_qn;
        this.enterprise_business_license_qn = enterprise_business_license_qn;
        this.enterprise_tax_registration_certificate_qn = enterprise_tax_registration_certificate_qn;
        this.organization_code_certificate_qn = organization_code_certificate_qn;
        this.bank_account_permits_qn = bank_account_permits_qn;
        this.trademark_registration_qn = trademark_registration_qn;
        this.product_test_report_qn = product_test_report_qn;
        this.corporate_identity_qn = corporate_identity_qn;
    }

    /**
     * The accessors below are bare field reads and writes with no validation. A setter given null
     * stores null, and the getter later returns that null.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getQq_or_wechat_number() {
        return qq_or_wechat_number;
    }

    public void setQq_or_wechat_number(String qq_or_wechat_number) {
        this.qq_or_wechat_number = qq_or_wechat_number;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }

    public String getBank_open_area() {
        return bank_open_area;
    }

    public void setBank_open_area(String bank_open_area) {
        this.bank_open_area = bank_open_area;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    /**
     * Image getters return the stored String unchanged; callers decide how to resolve or display
     * it.
     */
    public String getCard_front_image() {
        return card_front_image;
    }

    public void setCard_front_image(String card_front_image) {
        this.card_front_image = card_front_image;
    }

    public String getCard_back_image() {
        return card_back_image;
    }

    public void setCard_back_image(String card_back_image) {
        this.card_back_image = card_back_image;
    }

    public String getBaidu_link() {
        return baidu_link;
    }

    public void setBaidu_link(String baidu_link) {
        this.baidu_link = baidu_link;
    }

    public String getNews_link() {
        return news_link;
    }

    public void setNews_link(String news_link) {
        this.news_link = news_link;
    }

    public String getWeibo_link() {
        return weibo_link;
    }

    public void setWeibo_link(String weibo_link) {
        this.weibo_link = weibo_link;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getIdentity_image_qn() {
        return identity_image_qn;
    }

    public void setIdentity_image_qn(String identity_image_qn) {
        this.identity_image_qn = identity_image_qn;
    }

    public String getEnterprise_business_license_qn() {
        return enterprise_business_license_qn;
    }

    public void setEnterprise_business_license_qn(String enterprise_business_license_qn) {
        this.enterprise_business_license_qn = enterprise_business_license_qn;
    }

    public String getEnterprise_tax_registration_certificate_qn() {
        return enterprise_tax_registration_certificate_qn;
    }

    public void setEnterprise_tax_registration_certificate_qn(String enterprise_tax_registration_certificate_qn) {
        this.enterprise_tax_registration_certificate_qn = enterprise_tax_registration_certificate_qn;
    }

    public String getOrganization_code_certificate_qn() {
        return organization_code_certificate_qn;
    }

    public void setOrganization_code_certificate_qn(String organization_code_certificate_qn) {
        this.organization_code_certificate_qn = organization_code_certificate_qn;
    }

    public String getBank_account_permits_qn() {
        return bank_account_permits_qn;
    }

    public void setBank_account_permits_qn(String bank_account_permits_qn) {
        this.bank_account_permits_qn = bank_account_permits_qn;
    }

    public String getTrademark_registration_qn() {
        return trademark_registration_qn;
    }

    public void setTrademark_registration_qn(String trademark_registration_qn) {
        this.trademark_registration_qn = trademark_registration_qn;
    }

    public String getProduct_test_report_qn() {
        return product_test_report_qn;
    }

    public void setProduct_test_report_qn(String product_test_report_qn) {
        this.product_test_report_qn = product_test_report_qn;
    }

    public String getCorporate_identity_qn() {
        return corporate_identity_qn;
    }

    public void setCorporate_identity_qn(String corporate_identity_qn) {
        this.corporate_identity_qn = corporate_identity_qn;
    }

    /**
     * Like every other getter here, this returns the stored message unchanged, which may be null.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
