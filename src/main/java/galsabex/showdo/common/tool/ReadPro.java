package galsabex.showdo.common.tool;

import android.content.Context;

import java.io.OutputStream;
import java.util.Properties;

public class ReadPro {
	/**
	 * Returns "" when the asset cannot be read, but null when the file loads and lacks the key.
	 */
	public static String getProperty(Context c,String propertyName){
		String response = "";
		try {
			Properties p = new Properties();
			p.load(c.getAssets().open("request.properties"));
			// Values given to setProperty are kept in the app's own file and read over the asset's.
			if (c.getFileStreamPath("request.properties").exists()) {
				p.load(c.openFileInput("request.properties"));
			}
			response = p.getProperty(propertyName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Returns false when reading the asset or writing the app's file throws, or when a null name or
	 * value is given.
	 */
	public static boolean setProperty(Context c,String propertyName,String propertyValue){
		 boolean bool;
		try {
			Properties p = new Properties();
			p.load(c.getAssets().open("request.properties"));
			if (c.getFileStreamPath("request.properties").exists()) {
				p.load(c.openFileInput("request.properties"));
			}
            p.setProperty(propertyName,propertyValue);
            // The asset is read-only, so the values go to the app's own file.
            OutputStream out = c.openFileOutput("request.properties", Context.MODE_PRIVATE);
            p.store(out, null);
            out.close();
            bool = true;
		} catch (Exception e) {
			e.printStackTrace();
            bool = false;
		}
		return bool;
	}

}
