/* Stand-in for the StartApp ad SDK, which can't be had: it shows no ads and does nothing. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
