/*
 * Holds a list of ExpressBackModel entries that starts empty; setModels replaces it with the list
 * it is given.
 */
package galsabex.showdo.my.order.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpressBackMsg {
    private List<ExpressBackModel> models = new ArrayList<>();

    public List<ExpressBackModel> getModels() {
        return models;
    }

    public void setModels(List<ExpressBackModel> models) {
        this.models = models;
    }
}
