/*
 * Robolectric tests of the main screen, run against the content server that setUp starts before
 * every test. firstRow clicks a main-screen button, builds the lesson list screen from the intent
 * that click recorded, and reads the first row. onOfflineVisibility sets fake free storage and the
 * online preference, then starts the main screen again and reads the on/offline button. The memory
 * test relies on calling it in a fixed order, so the dialog check sees only dialogs from earlier
 * calls in the same test.
 */
package brasatia.english;

import static brasatia.ContentServer.await;
import static brasatia.ContentServer.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ListView;
import android.widget.TextView;

import brasatia.ContentServer;
import brasatia.utils.SharePref;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import vn.perso.application4.R;

@RunWith(RobolectricTestRunner.class)
public class MainNauAnActivityTest {

	@Before
	public void setUp() throws Exception {
		ContentServer.start();
	}

	/**
	 * Robolectric records a started activity instead of launching it, so this builds
	 * LessionActivity from the recorded intent. getNextStartedActivity also removes that intent,
	 * so calling this twice on one activity reads the second click's screen. The `text` view id
	 * picks the row layout's title field.
	 */
	private static String firstRow(MainNauAnActivity activity, int button, int text) throws Exception {
		activity.findViewById(button).performClick();
		LessionActivity lessions = Robolectric
				.buildActivity(LessionActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView lvLession = (ListView) lessions.findViewById(R.id.lvLession_Lession);
		// The list gets its adapter only after content arrives, so reading it earlier would fail
		// on a null adapter.
		await(() -> lvLession.getAdapter() != null);
		return ((TextView) lvLession.getAdapter().getView(0, null, lvLession).findViewById(text)).getText().toString();
	}

	@Test
	public void lessonAndFoodButtonsListTheirTables() throws Exception {
		MainNauAnActivity activity = startMain(MainNauAnActivity.class);
		assertEquals("Phở bò", firstRow(activity, R.id.btnBaiHoc_Main, R.id.txtTitle_LessionItem));
		assertEquals("Rau muống", firstRow(activity, R.id.btnVocalbulary_Main, R.id.txtTitle_FoodItem));
	}

	/**
	 * Returns the visibility of the on/offline button after a fresh start with the given free
	 * space. For 20 MB the app's files directory reports 5120 free blocks out of 25600, a 100 MB
	 * total.
	 */
	private static int onOfflineVisibility(int freeMegabytes, boolean online) throws Exception {
		File files = RuntimeEnvironment.getApplication().getFilesDir();
		// StatFs blocks are 4096 bytes, 256 to a megabyte
		ShadowStatFs.registerStats(files, 25600, freeMegabytes * 256, freeMegabytes * 256);
		new SharePref(RuntimeEnvironment.getApplication()).putBoolean("use_online", online);
		return startMain(MainNauAnActivity.class).findViewById(R.id.btnOnOffline_Main).getVisibility();
	}

	@Test
	public void freeMemoryDecidesTheOnOfflineButtonAndTheMemoryDialog() throws Exception {
		// With 100 MB free and offline use the button is hidden; choosing online use, or dropping
		// to 30 MB free, shows it.
		assertEquals(View.GONE, onOfflineVisibility(100, false));
		assertEquals(View.VISIBLE, onOfflineVisibility(100, true));
		assertEquals(View.VISIBLE, onOfflineVisibility(30, false));
		assertEquals(View.VISIBLE, onOfflineVisibility(20, true));
		// Robolectric clears the dialog record between tests, so null here shows that none of the
		// three earlier starts opened a dialog. That includes the 20 MB start with online use
		// already chosen.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.VISIBLE, onOfflineVisibility(20, false));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Bộ nhớ máy không đủ để tải dữ liệu, hãy học trực tuyến",
				((TextView) dialog.findViewById(R.id.tvwMsg_DialogOnOffline)).getText().toString());
	}

	@Test
	public void messagesButtonBlinksAfterResume() throws Exception {
		// Built step by step rather than through startMain, so that onResume has run before the
		// button's animation is checked.
		MainNauAnActivity activity = Robolectric.buildActivity(MainNauAnActivity.class).create().start().resume().get();
		assertTrue(activity.findViewById(R.id.btnMsg_Main).getAnimation() instanceof AlphaAnimation);
		await(() -> ((ViewPager) activity.findViewById(R.id.vpIdioms_Main)).getAdapter() != null);
	}
}
