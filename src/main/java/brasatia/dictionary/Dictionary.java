/*
 * Loads one category of dtbqt rows on a worker thread and closes the database once the list is
 * read. Back on the UI thread it shows the rows in a bare ListView inside a titled dialog.
 */
package brasatia.dictionary;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import brasatia.adapter.DTBQTAdapter;
import brasatia.english.LessionUtil;
import brasatia.obj.Common;
import brasatia.obj.ObjDTBQT;

import java.util.ArrayList;

/**
 * The vocabulary dictionary: a category's irregular verbs in a dialog.
 */
public class Dictionary {
	private Activity mActivity;

	public Dictionary(Activity activity) {
		mActivity = activity;
	}

	public void openVocalbularyDictionary(final String category, final int titleRes) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				LessionUtil lessionUtil = new LessionUtil(mActivity, Common.DATABASE_NAME);
				SQLiteDatabase database = lessionUtil.getDatabase();
				// Stays null when getDatabase returns null; the dialog is still built, and that
				// null list is given to DTBQTAdapter.
				ArrayList<ObjDTBQT> arrDTBQT = null;
				if (database != null) {
					arrDTBQT = lessionUtil.getDTBQT(database, category);
					database.close();
				}
				final ArrayList<ObjDTBQT> words = arrDTBQT;
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ListView lvWords = new ListView(mActivity);
						lvWords.setAdapter(new DTBQTAdapter(mActivity, words));
						Dialog dialog = new Dialog(mActivity);
						// titleRes is a string resource id, resolved here on the UI thread.
						dialog.setTitle(mActivity.getString(titleRes));
						dialog.setContentView(lvWords);
						dialog.show();
					}
				});
			}
		}).start();
	}
}
