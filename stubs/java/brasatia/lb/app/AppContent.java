/* Stand-in for the maker's usage report service, which can't be had: the report is only logged. */
package brasatia.lb.app;

import android.app.Activity;
import android.util.Log;

import brasatia.lb.obj.LbList;
import brasatia.lb.obj.ObjApp;

public class AppContent {
	private static final String tag = AppContent.class.getName();

	public void updateApp(Activity activity, ObjApp app, LbList appCats, LbList list, int status,
			String appVersion) {
		Log.i(tag, "updateApp " + activity.getPackageName() + " " + appVersion + " status " + status);
	}
}
