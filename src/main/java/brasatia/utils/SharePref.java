/*
 * Wraps a private preferences file named after the package; missing keys read as false, so a fresh
 * install starts offline.
 */
package brasatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. "use_online" true means lessons are read from the server and no copy is kept.
 */
public class SharePref {
	private SharedPreferences mPref;

	public SharePref(Context context) {
		mPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key) {
		return mPref.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes before returning, so a read right after sees the new value.
		mPref.edit().putBoolean(key, value).commit();
	}
}
