package galsabex.showdo.player.bean;

import android.graphics.Bitmap;

import java.io.File;

/** One frame of the video offered as its cover: the picture and the file it is saved in. */
public class CoverBean {
    private Bitmap bitmap;
    private File file;

    public CoverBean(Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getFile() {
        return file;
    }
}
