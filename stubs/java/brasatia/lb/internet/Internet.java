/* Replacement for the maker's shared library (brasatia.lb), which can't be had: network state. */
package brasatia.lb.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Internet {

	@SuppressWarnings("deprecation")
	public static boolean isConnectedInternet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
