package galsabex.showdo.address.bean;

/**
 * One region row: its name plus its loid and upid numbers.
 */
public class AddressDBMsg {
    private String name;
    private int loid;
    private int upid;

    /**
     * The empty constructor leaves name null and both numbers 0, so numbers that were never set
     * read as 0.
     */
    public AddressDBMsg() {
    }

    public AddressDBMsg(String name, int loid, int upid) {
        this.name = name;
        this.loid = loid;
        this.upid = upid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLoid() {
        return loid;
    }

    public void setLoid(int loid) {
        this.loid = loid;
    }

    public int getUpid() {
        return upid;
    }

    public void setUpid(int upid) {
        this.upid = upid;
    }
}
