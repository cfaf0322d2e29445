/*
 * Opens the lesson SQLite file and reads its tables into lists of plain objects. Every fetch goes
 * through the static download, which writes through a temp file and stamps the result with the
 * server's time. updateLessions relies on that stamp for its If-Modified-Since check. getDatabase
 * prefers the kept copy and otherwise fetches into the cache dir; callers read with the get
 * methods and close the database themselves.
 */
package brasatia.english;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import brasatia.obj.Common;
import brasatia.obj.ObjDTBQT;
import brasatia.obj.ObjFood;
import brasatia.obj.ObjIdioms;
import brasatia.obj.ObjLession;
import brasatia.timer.Time;
import brasatia.utils.SharePref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The lesson database from the content server at Common.APP_URL. Offline, a copy is kept in the
 * app's databases folder; online ("use_online" true), getDatabase downloads it into the cache dir.
 */
public class LessionUtil {
	private static final String tag = LessionUtil.class.getName();
	private Activity mActivity;
	private String mDatabaseName;
	/**
	 * The path in the databases folder, set whether or not the file exists; its existence alone
	 * tells a kept copy from no copy.
	 */
	private File mFile;

	public LessionUtil(Activity activity, String databaseName) {
		mActivity = activity;
		mDatabaseName = databaseName;
		mFile = activity.getDatabasePath(databaseName);
	}

	public void downloadDatabase() {
		// Fetches only when there is no copy yet and the user chose offline; since 0 asks for the
		// whole file.
		if (!mFile.exists() && !new SharePref(mActivity).getBoolean("use_online")) {
			downloadInBackground(0);
		}
	}

	/** Replaces the offline copy when the server's copy is newer. */
	public void updateLessions() {
		if (mFile.exists()) {
			// Sends the copy's time, which download set to the server's Last-Modified: an
			// unchanged server file answers 304 and nothing is written, while a newer one replaces
			// the copy.
			downloadInBackground(mFile.lastModified());
		}
	}

	private void downloadInBackground(final long since) {
		// The fetch blocks on the network, so it runs on its own thread and its result is dropped.
		new Thread(new Runnable() {
			@Override
			public void run() {
				download(getUrl(), mFile, since);
			}
		}).start();
	}

	private String getUrl() {
		return Common.APP_URL + "/" + mDatabaseName;
	}

	/**
	 * Saves url into file, through a temporary file, when the server sends it: always when since is
	 * 0, else only when it changed after since. The file gets the server's time. Failures are logged.
	 */
	public static boolean download(String url, File file, long since) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setIfModifiedSince(since);
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				// A 304 is the normal answer for an unchanged file, so only other codes are
				// logged.
				if (code != HttpURLConnection.HTTP_NOT_MODIFIED) {
					Log.e(tag, url + ": " + code);
				}
				connection.disconnect();
				return false;
			}
			// Creates the databases or audio folder on first use, before the temp file is made in
			// it.
			file.getParentFile().mkdirs();
			// The temp file sits in the target's folder so the rename stays on one file system,
			// and readers that check exists never see a half-written file.
			File temp = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
				byte[] buffer = new byte[8192];
				for (int count; (count = in.read(buffer)) > 0;) {
					out.write(buffer, 0, count);
				}
			}
			// Stamped before the rename, so the final file carries the server's time for the next
			// If-Modified-Since.
			temp.setLastModified(connection.getLastModified());
			return temp.renameTo(file);
		} catch (IOException e) {
			Log.e(tag, url + ": " + e);
			return false;
		}
	}

	public SQLiteDatabase getDatabaseOffline() {
		return mFile.exists() ? open(mFile) : null;
	}

	/** The offline copy, else the server's copy; null when neither can be had. Not on the UI thread. */
	public SQLiteDatabase getDatabase() {
		SQLiteDatabase database = getDatabaseOffline();
		if (database == null) {
			File file = new File(mActivity.getCacheDir(), mDatabaseName);
			// With no copy, each call fetches the whole file again into the cache dir.
			if (download(getUrl(), file, 0)) {
				database = open(file);
			}
		}
		return database;
	}

	private static SQLiteDatabase open(File file) {
		return SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	public ArrayList<ObjLession> getLessions(SQLiteDatabase database) {
		ArrayList<ObjLession> arrLessions = new ArrayList<ObjLession>();
		// Table names come from Time and are spliced in, since placeholders cannot name tables;
		// the LEFT JOIN keeps lessons without a category, with a null name.
		Cursor cursor = database.rawQuery("SELECT l.id, l.title, l.translate, c.name, l.date, l.image FROM "
				+ Time.TABLE_LESSION + " l LEFT JOIN " + Time.TABLE_CATEGORY + " c ON l.category = c.id", null);
		while (cursor.moveToNext()) {
			// Column indexes follow the SELECT order, which matches the constructor's id, title,
			// translate, category, date, image.
			arrLessions.add(new ObjLession(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5)));
		}
		cursor.close();
		return arrLessions;
	}

	public ArrayList<ObjFood> getFoods(SQLiteDatabase database) {
		ArrayList<ObjFood> arrFoods = new ArrayList<ObjFood>();
		// Used instead of getLessions when TABLE_LESSION is food, whose rows have only name and
		// descrip.
		Cursor cursor = database.rawQuery("SELECT name, descrip FROM " + Time.TABLE_LESSION, null);
		while (cursor.moveToNext()) {
			arrFoods.add(new ObjFood(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		return arrFoods;
	}

	/** The lines of a lesson, each as an ObjLession with only id, title and translate. */
	public ArrayList<ObjLession> getDamThoai(SQLiteDatabase database, int lessionId) {
		ArrayList<ObjLession> arrLines = new ArrayList<ObjLession>();
		Cursor cursor = database.rawQuery("SELECT id, title, translate FROM damthoai WHERE lession_id = ?",
				new String[] { String.valueOf(lessionId) });
		while (cursor.moveToNext()) {
			arrLines.add(new ObjLession(cursor.getInt(0), cursor.getString(1), cursor.getString(2), null,
					null, null));
		}
		cursor.close();
		return arrLines;
	}

	public ArrayList<ObjDTBQT> getDTBQT(SQLiteDatabase database, String category) {
		ArrayList<ObjDTBQT> arrDTBQT = new ArrayList<ObjDTBQT>();
		Cursor cursor = database.rawQuery("SELECT baseform, pastsimple, pastparticiple, translate, baseform_audio,"
				+ " pastsimple_audio, pastparticiple_audio FROM dtbqt WHERE category = ?", new String[] { category });
		while (cursor.moveToNext()) {
			arrDTBQT.add(new ObjDTBQT(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
		}
		cursor.close();
		return arrDTBQT;
	}

	public ArrayList<ObjIdioms> getIdioms(SQLiteDatabase database) {
		ArrayList<ObjIdioms> arrIdioms = new ArrayList<ObjIdioms>();
		Cursor cursor = database.rawQuery("SELECT sentence, vietnamese, category FROM idioms", null);
		while (cursor.moveToNext()) {
			arrIdioms.add(new ObjIdioms(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		return arrIdioms;
	}
}
