/*
 * Combines one Setting object with a list of MySignUpUser entries.
 */
package galsabex.showdo.my.bean;

import java.util.ArrayList;
import java.util.List;

public class MySignUpInfo {
    /**
     * Null until setSetting runs, since no default object is created.
     */
    private Setting setting;
    /**
     * Starts empty rather than null.
     */
    private List<MySignUpUser> users = new ArrayList<>();

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public List<MySignUpUser> getUsers() {
        return users;
    }

    public void setUsers(List<MySignUpUser> users) {
        this.users = users;
    }
}
