/* Stand-in for the StartApp search box SDK, which can't be had: it shows nothing and does nothing. */
package com.searchboxsdk.android;

import android.app.Activity;
import android.content.Context;

public class StartAppSearch {

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSearchBox(Activity activity) {
	}
}
