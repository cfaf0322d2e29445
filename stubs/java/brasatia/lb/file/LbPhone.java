/* Replacement for the maker's shared library (brasatia.lb), which can't be had: free storage. */
package brasatia.lb.file;

import android.content.Context;
import android.os.StatFs;

public class LbPhone {
	private Context mContext;

	public LbPhone(Context context) {
		mContext = context;
	}

	/** Free megabytes of the app's data directory. */
	public double getDoubleOfAvailableSize() {
		StatFs statFs = new StatFs(mContext.getFilesDir().getPath());
		return statFs.getAvailableBytes() / (1024.0 * 1024.0);
	}
}
