/*
 * Gives out one open read-only SQLiteDatabase per asset name and caches it in a map, so later
 * calls reuse the same handle. On the first request for a name, the asset is streamed into the
 * app's database path unless a file is already there, and the file is then opened read-only. Both
 * methods are synchronized, so two threads can't create the manager twice or copy the same file at
 * the same time.
 */
package galsabex.showdo.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.common.ShowDoApplication;

/**
 * Opens the read-only databases shipped in assets/ (such as the region database location.db),
 * copying each to the app's database folder on first use.
 */
public class AssetsDatabaseManager {
    private static AssetsDatabaseManager manager;
    private final Map<String, SQLiteDatabase> databases = new HashMap<String, SQLiteDatabase>();
    private final Context context;

    /**
     * Private and called only by getManager with the application instance, so the context isn't
     * tied to any one screen.
     */
    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }

    public static synchronized AssetsDatabaseManager getManager() {
        if (manager == null) {
            manager = new AssetsDatabaseManager(ShowDoApplication.getInstance());
        }
        return manager;
    }

    public synchronized SQLiteDatabase getDatabase(String name) {
        SQLiteDatabase db = databases.get(name);
        if (db == null) {
            File file = context.getDatabasePath(name);
            try {
                // An existing file is used as it is; the asset is not copied over it again.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    InputStream in = context.getAssets().open(name);
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int count;
                    // read returns -1 at the end of the stream, which ends the loop, and each
                    // write copies only the count bytes just read.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                    out.close();
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A partly written copy is deleted so the next call copies it again instead of
                // opening a broken file; this call returns null.
                file.delete();
                return null;
            }
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            // Only a database that opened is cached.
            databases.put(name, db);
        }
        return db;
    }
}
