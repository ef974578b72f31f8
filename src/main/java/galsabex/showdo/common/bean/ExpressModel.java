package galsabex.showdo.common.bean;

/**
 * An express company: its name and its code.
 */
public class ExpressModel {
    public String name;
    public String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
