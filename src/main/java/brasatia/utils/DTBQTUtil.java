/*
 * Keeps each audio file under the app's files folder once fetched and plays it from there with a
 * fresh MediaPlayer. The download methods block on the network through LessionUtil.download, so
 * they belong off the UI thread and must finish before play can find the file.
 */
package brasatia.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;

import brasatia.english.LessionUtil;
import brasatia.obj.Common;
import brasatia.obj.ObjDTBQT;

import java.io.File;

/**
 * The audio of the verb forms: fetched once from APP_URL/audio/ into files/audio/, then played.
 */
public class DTBQTUtil {
	private static final String tag = DTBQTUtil.class.getName();
	private Activity mActivity;

	public DTBQTUtil(Activity activity) {
		mActivity = activity;
	}

	public void downloadBaseForm(ObjDTBQT objDTBQT) {
		download(objDTBQT.getBaseform_audio());
	}

	public void downloadPastSimple(ObjDTBQT objDTBQT) {
		download(objDTBQT.getPastsimple_audio());
	}

	public void downloadPastParticiple(ObjDTBQT objDTBQT) {
		download(objDTBQT.getPastparticiple_audio());
	}

	private File getFile(String name) {
		return new File(mActivity.getFilesDir(), "audio/" + name);
	}

	private void download(String name) {
		File file = getFile(name);
		// An existing file is never fetched again; LessionUtil.download creates the audio folder
		// on first use.
		if (!file.exists()) {
			LessionUtil.download(Common.APP_URL + "/audio/" + name, file, 0);
		}
	}

	public void play(String name) {
		try {
			MediaPlayer player = new MediaPlayer();
			// A missing or unreadable file throws here or in prepare and ends in the catch, which
			// only logs it.
			player.setDataSource(getFile(name).getPath());
			// Each player releases itself once playback ends.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.prepare();
			player.start();
		} catch (Exception e) {
			Log.e(tag, name + ": " + e);
		}
	}
}
