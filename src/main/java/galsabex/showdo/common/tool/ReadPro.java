package galsabex.showdo.common.tool;

import android.content.Context;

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
			response = p.getProperty(propertyName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Returns false when reading the asset throws or when a null name or value is given.
	 */
	public static boolean setProperty(Context c,String propertyName,String propertyValue){
		 boolean bool;
		try {
			Properties p = new Properties();
			p.load(c.getAssets().open("request.properties"));
            p.setProperty(propertyName,propertyValue);
            bool = true;
		} catch (Exception e) {
			e.printStackTrace();
            bool = false;
		}
		return bool;
	}

}
