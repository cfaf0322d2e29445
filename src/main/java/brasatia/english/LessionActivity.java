/*
 * Builds the list's adapter on a worker thread and applies it on the UI thread, or toasts and
 * finishes when no database can be had. The database is opened once, kept in a field for the row
 * clicks, and closed in onDestroy. Only lesson rows are kept in arrLessions, so food rows open
 * nothing when tapped.
 */
package brasatia.english;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import brasatia.adapter.DamThoaiAdapter;
import brasatia.adapter.FoodAdapter;
import brasatia.adapter.LessionsAdapter;
import brasatia.lb.customview.CustomToast;
import brasatia.obj.Common;
import brasatia.obj.ObjLession;
import brasatia.timer.Time;

import java.util.ArrayList;

import vn.perso.application4.R;

/**
 * Lists the rows of Time.TABLE_LESSION: foods when it is "food", else lessons, whose lines open in a
 * dialog.
 */
public class LessionActivity extends Activity implements AdapterView.OnItemClickListener {
	private ListView lvLession;
	private LessionUtil lessionUtil;
	private SQLiteDatabase database;
	/**
	 * Null until lessons load, and it stays null in the food case; onItemClick uses that to ignore
	 * taps.
	 */
	private ArrayList<ObjLession> arrLessions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lession);
		lvLession = (ListView) findViewById(R.id.lvLession_Lession);
		lessionUtil = new LessionUtil(this, Common.DATABASE_NAME);

		new Thread(new Runnable() {
			@Override
			public void run() {
				// May download the database, which is why this runs off the UI thread.
				database = lessionUtil.getDatabase();
				final BaseAdapter adapter;
				if (database == null) {
					adapter = null;
				} else if (Time.TABLE_LESSION.equals("food")) {
					adapter = new FoodAdapter(LessionActivity.this, lessionUtil.getFoods(database));
				} else {
					arrLessions = lessionUtil.getLessions(database);
					adapter = new LessionsAdapter(LessionActivity.this, arrLessions);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A null adapter marks the missing database; the test without a server
						// expects this toast and isFinishing.
						if (adapter == null) {
							CustomToast.showRandom(LessionActivity.this, R.string.dont_connect_internet);
							finish();
						} else {
							lvLession.setAdapter(adapter);
							lvLession.setOnItemClickListener(LessionActivity.this);
						}
					}
				});
			}
		}).start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (arrLessions == null) {
			return;
		}
		ObjLession lession = arrLessions.get(position);
		ListView lvLines = new ListView(this);
		// Queries the lesson's damthoai lines on the kept database by the row's id; the first row
		// of the test data gives two lines.
		lvLines.setAdapter(new DamThoaiAdapter(this, lessionUtil.getDamThoai(database, lession.getId())));
		Dialog dialog = new Dialog(this);
		dialog.setTitle(lession.getTitle());
		dialog.setContentView(lvLines);
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		if (database != null) {
			database.close();
		}
		super.onDestroy();
	}
}
