package galsabex.showdo.media.bean;

/** The video chosen for publishing: the path of the take or of the imported file. */
public class SaveVideoInfo {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
