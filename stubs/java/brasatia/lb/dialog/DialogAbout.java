/* Replacement for the maker's shared library (brasatia.lb), which can't be had: the app's name and version. */
package brasatia.lb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import brasatia.lb.R;

public class DialogAbout extends Dialog {

	public DialogAbout(Activity activity) {
		super(activity);
		setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
		TextView tvwVersion = new TextView(activity);
		try {
			tvwVersion.setText(activity.getString(R.string.phienban) + " "
					+ activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		setContentView(tvwVersion);
	}
}
