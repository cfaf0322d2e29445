/*
 * Mutable static settings read across the app; tests overwrite APP_URL to point every download at
 * their own server.
 */
package brasatia.obj;

import android.app.Activity;

/**
 * App-wide settings. APP_URL is the base address of the lesson content server.
 */
public class Common {
	public static String PACKAGE_NAME = "vn.perso.application4";
	public static String DATABASE_NAME = "lession.db";
	public static String APP_URL = "http://localhost:8000";
	// category of the vocabulary dictionary
	public static String CAT_VALUE = "english";
	public static int APP_ID = 4;
	public static boolean isShowImage = true;

	public static void config(Activity activity) {
		// Replaces the default package name with the one the running app really has.
		PACKAGE_NAME = activity.getPackageName();
	}
}
