/* Replacement for the maker's shared library (brasatia.lb), which can't be had: a plain Toast. */
package brasatia.lb.customview;

import android.app.Activity;
import android.widget.Toast;

public class CustomToast {

	public static void showRandom(Activity activity, int resId) {
		showRandom(activity, activity.getString(resId));
	}

	public static void showRandom(Activity activity, String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
