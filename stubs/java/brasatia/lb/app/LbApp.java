/* Replacement for the maker's shared library (brasatia.lb), which can't be had: opens apps and the store. */
package brasatia.lb.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class LbApp {
	private Context mContext;

	public LbApp(Context context) {
		mContext = context;
	}

	public boolean isInstalled(String packageName) {
		try {
			mContext.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void launchApp(String packageName) {
		mContext.startActivity(mContext.getPackageManager().getLaunchIntentForPackage(packageName));
	}

	public void goToMarket(String packageName) {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	public void searchBrasaTiaApp() {
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:BrasaTia")));
	}

	public void shareApp(String packageName) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
		mContext.startActivity(Intent.createChooser(intent, null));
	}
}
