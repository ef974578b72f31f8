package galsabex.showdo.address.bean;

/**
 * One row of the address list screen: the same address fields as AddAddressMsg plus a checked
 * flag. The constructor doesn't take checked, so it starts false. DMsg carries lists of these, and
 * AddressListActivity shows them.
 */
public class AddressListMsg {
    private int id;
    private String name;
    private String phone_number;
    private boolean is_default;
    private String post_code;
    private String location;
    private String address;
    /**
     * checked and is_default are separate fields; setting one never changes the other.
     */
    private boolean checked;

    public AddressListMsg() {
    }

    /**
     * The constructor leaves checked false; setChecked is the only way to change it.
     */
    public AddressListMsg(int id, String name, String phone_number, boolean is_default, String post_code, String location, String address) {
        this.id = id;
        this.name = name;
        this.phone_number = phone_number;
        this.is_default = is_default;
        this.post_code = post_code;
        this.location = location;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * isIs_default and getIs_default further down return the same field, so either name reads the
     * default flag.
     */
    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getIs_default() {
        return is_default;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
