/*
 * Describes one recommended application with an int id, a name, content text, an icon String and a
 * download link String. Each value is stored and returned unchanged, so the link and icon strings
 * are not checked for format.
 */
package galsabex.showdo.my.bean;

public class RecommendApplicationModel {
    private String application_content;
    private String application_icon;
    /**
     * Plain int, 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int application_id;
    private String application_name;
    /**
     * Kept exactly as set, so an empty or malformed link reaches callers unchanged.
     */
    private String download_link;

    public String getApplication_content() {
        return application_content;
    }

    public void setApplication_content(String application_content) {
        this.application_content = application_content;
    }

    public String getApplication_icon() {
        return application_icon;
    }

    public void setApplication_icon(String application_icon) {
        this.application_icon = application_icon;
    }

    public int getApplication_id() {
        return application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public String getApplication_name() {
        return application_name;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
