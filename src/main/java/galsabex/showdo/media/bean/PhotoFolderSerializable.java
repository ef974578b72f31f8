/*
 * Serializable holder for a list of MediaPhotoAlbum objects, letting the whole list travel as one
 * serializable value.
 */
package galsabex.showdo.media.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoFolderSerializable implements Serializable{


    private static final long serialVersionUID = 1L;

    private List<MediaPhotoAlbum> list;

    public List<MediaPhotoAlbum> getList() {
        return list;
    }

    public void setList(List<MediaPhotoAlbum> list) {
        this.list = list;
    }
}
