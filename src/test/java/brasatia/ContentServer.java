/*
 * start launches the server only while url is unset and resets per-test state on every call. await
 * pumps the main looper while polling a condition, and startMain builds a screen and waits for its
 * idioms. log collects the server's output lines so tests can wait for a given request.
 */
package brasatia;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import brasatia.lb.obj.Public;
import brasatia.obj.Common;
import brasatia.timer.Time;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import vn.perso.application4.R;

/**
 * Starts stubs/server/serve.py once, on a free port, for Launch and the tests, and keeps the requests it logs.
 */
public final class ContentServer {
	public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private static String url;

	/** Points Common.APP_URL at the server and resets the app's static state. */
	public static synchronized void start() throws IOException {
		if (url == null) {
			// Port 0 lets the script pick a free port, and its first output line is read as that
			// port; the shutdown hook kills the process when the JVM exits.
			Process process = new ProcessBuilder("python3", "stubs/server/serve.py", "0").redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			url = "http://127.0.0.1:" + reader.readLine();
			// The remaining lines, with stderr merged in, are read on a daemon thread so the JVM
			// can still exit.
			Thread logger = new Thread(() -> reader.lines().forEach(log::add));
			logger.setDaemon(true);
			logger.start();
		}
		// Cleared each time, so a wait on log only matches requests of the current test.
		log.clear();
		Common.APP_URL = url;
		Time.TABLE_CATEGORY = "category";
		Time.TABLE_LESSION = "lession";
		Public.myUser = null;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// 200 rounds of 50 ms give the ten seconds; idling runs what runOnUiThread posted.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Starts a main screen and waits until its idioms have arrived from the server. */
	public static <T extends Activity> T startMain(Class<T> main) throws InterruptedException {
		// setup takes the screen through create, start and resume; the wait ends once
		// IdiomsControl has set the pager's adapter.
		T activity = Robolectric.buildActivity(main).setup().get();
		ViewPager vpIdioms = (ViewPager) activity.findViewById(R.id.vpIdioms_Main);
		await(() -> vpIdioms.getAdapter() != null);
		return activity;
	}
}
