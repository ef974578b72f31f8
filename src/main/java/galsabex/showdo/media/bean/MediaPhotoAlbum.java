package galsabex.showdo.media.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One photo album of the device: the paths of its photos, newest first. */
public class MediaPhotoAlbum implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> list = new ArrayList<>();

    public List<String> getList() {
        return list;
    }
}
