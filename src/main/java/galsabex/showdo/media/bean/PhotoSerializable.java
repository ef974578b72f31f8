package galsabex.showdo.media.bean;

import java.io.Serializable;
import java.util.List;

/** The photos already picked, handed to the in-app gallery. */
public class PhotoSerializable implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
