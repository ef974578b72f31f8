/*
 * Runs the MediaStore query off the main thread, then publishes the result on the main thread by
 * assigning the shared static Constants.folderSerializable. A null result leaves the earlier value
 * in place. Albums are keyed by bucket name in a LinkedHashMap, so they come out in the order of
 * each album's newest photo, and the paths inside each album stay newest first.
 */
package galsabex.showdo.common.tool;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.common.Constants;
import galsabex.showdo.media.bean.MediaPhotoAlbum;
import galsabex.showdo.media.bean.PhotoFolderSerializable;

/**
 * Reads the device's photos (newest first) grouped by album into Constants.folderSerializable,
 * for the in-app gallery. Does nothing when the in-app gallery is not used (ifImgSource false).
 */
public class ImageAsyncTask extends AsyncTask<Void, Void, PhotoFolderSerializable> {
    private boolean ifImgSource;
    private Context context;

    public ImageAsyncTask(boolean ifImgSource, Context context) {
        this.ifImgSource = ifImgSource;
        // Keeps the application context so the task holds no reference to the activity that
        // started it.
        this.context = context.getApplicationContext();
    }

    @Override
    protected PhotoFolderSerializable doInBackground(Void... params) {
        if (!ifImgSource) {
            // Returning null makes onPostExecute leave the shared folders untouched.
            return null;
        }
        Map<String, MediaPhotoAlbum> albums = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With a null cursor the result is an empty album list, and it still replaces the shared
        // one.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 1 is the bucket name and column 0 the file path, following the projection
                // order. Photos without a bucket name share the album keyed by null.
                String name = cursor.getString(1);
                MediaPhotoAlbum album = albums.get(name);
                if (album == null) {
                    album = new MediaPhotoAlbum();
                    albums.put(name, album);
                }
                album.getList().add(cursor.getString(0));
            }
            cursor.close();
        }
        PhotoFolderSerializable folders = new PhotoFolderSerializable();
        // Copies the albums in insertion order.
        List<MediaPhotoAlbum> list = new ArrayList<>(albums.values());
        folders.setList(list);
        return folders;
    }

    @Override
    protected void onPostExecute(PhotoFolderSerializable folders) {
        if (folders != null) {
            Constants.folderSerializable = folders;
        }
    }
}
