/*
 * Reads the idioms on a worker thread, since getDatabase may download the database. Back on the UI
 * thread it publishes the list in the static arrIdioms and sets the main screen's pager adapter.
 * When no database can be had the thread just returns, and the pager stays without an adapter.
 */
package brasatia.controler;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;

import brasatia.adapter.IdiomsAdapter;
import brasatia.english.LessionUtil;
import brasatia.obj.Common;
import brasatia.obj.ObjIdioms;

import java.util.ArrayList;

import vn.perso.application4.R;

/**
 * Fills the main screen's idiom pager from the lesson database. The list stays here for DialogIdioms.
 */
public class IdiomsControl {
	public static ArrayList<ObjIdioms> arrIdioms;

	public IdiomsControl(final Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				LessionUtil lessionUtil = new LessionUtil(activity, Common.DATABASE_NAME);
				SQLiteDatabase database = lessionUtil.getDatabase();
				if (database == null) {
					return;
				}
				final ArrayList<ObjIdioms> idioms = lessionUtil.getIdioms(database);
				database.close();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Set before the adapter, so a tap on a page that opens DialogIdioms
						// already finds the list.
						arrIdioms = idioms;
						ViewPager vpIdioms = (ViewPager) activity.findViewById(R.id.vpIdioms_Main);
						vpIdioms.setAdapter(new IdiomsAdapter(activity, idioms));
					}
				});
			}
		}).start();
	}
}
