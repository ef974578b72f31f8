/*
 * Holds a list of BackProgressModel entries, empty until setModels replaces it with the given
 * list.
 */
package galsabex.showdo.my.bean.order;

import java.util.ArrayList;
import java.util.List;

public class BackProgressMsg {
    private List<BackProgressModel> models = new ArrayList<>();

    public List<BackProgressModel> getModels() {
        return models;
    }

    public void setModels(List<BackProgressModel> models) {
        this.models = models;
    }
}
