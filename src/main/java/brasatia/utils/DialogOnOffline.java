/*
 * Stores the mode choice in SharePref, acts on it at once, then dismisses; an optional message
 * replaces the layout's text.
 */
package brasatia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import brasatia.english.LessionUtil;
import brasatia.obj.Common;

import vn.perso.application4.R;

/**
 * Online: lessons are read from the server and the offline copy is deleted, which frees the memory.
 * Offline: the copy is downloaded.
 */
public class DialogOnOffline extends Dialog implements View.OnClickListener {
	private Activity mActivity;

	public DialogOnOffline(Activity activity) {
		this(activity, null);
	}

	public DialogOnOffline(Activity activity, String message) {
		super(activity);
		mActivity = activity;
		setContentView(R.layout.dialog_onoffline);
		if (message != null) {
			((TextView) findViewById(R.id.tvwMsg_DialogOnOffline)).setText(message);
		}
		findViewById(R.id.btnOnline_DialogOnOffline).setOnClickListener(this);
		findViewById(R.id.btnOffline_DialogOnOffline).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		SharePref sharePref = new SharePref(mActivity);
		if (view.getId() == R.id.btnOnline_DialogOnOffline) {
			// Deleting the copy makes getDatabaseOffline return null, so later reads fall back to
			// the cache download.
			sharePref.putBoolean("use_online", true);
			mActivity.deleteDatabase(Common.DATABASE_NAME);
		} else {
			// Written before downloadDatabase runs, since that method skips the download while
			// use_online is still true.
			sharePref.putBoolean("use_online", false);
			new LessionUtil(mActivity, Common.DATABASE_NAME).downloadDatabase();
		}
		dismiss();
	}
}
