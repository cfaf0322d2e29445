/*
 * Runs one main screen class, chosen by system property, under Robolectric. It waits for the
 * idioms and the offline copy, then walks the view tree and prints every shown text.
 */
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import brasatia.ContentServer;
import brasatia.obj.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts a main screen (-Dactivity=MainEnglishActivity or MainNauAnActivity) against the content
 * server and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		ContentServer.start();
		String name = "brasatia.english." + System.getProperty("activity", "MainEnglishActivity");
		Activity activity = ContentServer.startMain(Class.forName(name).asSubclass(Activity.class));
		// Waits for the copy that the screen downloads at start, for up to ContentServer.await's
		// ten seconds.
		ContentServer.await(activity.getDatabasePath(Common.DATABASE_NAME)::exists);
		print(activity.getWindow().getDecorView());
	}

	private void print(View view) {
		// isShown skips views that are hidden themselves or sit under a hidden parent.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
