/*
 * Runs the English main screen under Robolectric against ContentServer and checks each feature end
 * to end. It covers the copy's download and update, online mode, failures without a server or
 * network, lessons, vocabulary audio, the idiom dialog, the mode choice, login, the buttons and
 * the back key. Background work is awaited through ContentServer.await, and started screens are
 * read from the shadow activity rather than really launched.
 */
package brasatia.english;

import static brasatia.ContentServer.await;
import static brasatia.ContentServer.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import brasatia.ContentServer;
import brasatia.apps.AppActivity;
import brasatia.controler.IdiomsControl;
import brasatia.lb.account.LoginActivity;
import brasatia.lb.app.AppContent;
import brasatia.lb.obj.Public;
import brasatia.obj.Common;
import brasatia.utils.SharePref;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import vn.perso.application4.R;

@RunWith(RobolectricTestRunner.class)
public class MainEnglishActivityTest {
	/**
	 * Set by each test before click is used, since click reads it.
	 */
	private MainEnglishActivity activity;

	@Before
	public void setUp() throws Exception {
		ContentServer.start();
	}

	/**
	 * Returns the intent the click started, or null when it started nothing, which the failure
	 * test relies on.
	 */
	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Dictionary and LessionActivity set a bare ListView as dialog content, so it is the only
	 * child of the content frame.
	 */
	private static ListView content(Dialog dialog) {
		return (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void downloadsTheDatabaseAtStartAndUpdatesItWhenTheServerCopyIsNewer() throws Exception {
		// With no copy yet the start downloads one; its time is then the server's Last-Modified,
		// kept as server.
		activity = startMain(MainEnglishActivity.class);
		File copy = activity.getDatabasePath(Common.DATABASE_NAME);
		await(copy::exists);
		long server = copy.lastModified();

		// With the copy one hour newer than the server's file, the next start asks with that time
		// and gets 304, and the copy's time stays server + 3600000.
		copy.setLastModified(server + 3600000);
		startMain(MainEnglishActivity.class);
		await(() -> ContentServer.log.toString().contains("/lession.db HTTP/1.1\" 304"));
		assertEquals(server + 3600000, copy.lastModified());

		// With the copy one hour older, the server sends the file, and download stamps it with the
		// server's time and renames it over the copy, so the time comes back to server.
		copy.setLastModified(server - 3600000);
		startMain(MainEnglishActivity.class);
		await(() -> copy.lastModified() == server);
	}

	@Test
	public void onlineKeepsNoCopyAndReadsTheServer() throws Exception {
		// Set before the screen starts, so downloadDatabase keeps no copy and getDatabase fetches
		// into the cache dir; the test server's idioms table has three rows.
		new SharePref(RuntimeEnvironment.getApplication()).putBoolean("use_online", true);
		activity = startMain(MainEnglishActivity.class);
		assertEquals(3, IdiomsControl.arrIdioms.size());
		assertFalse(activity.getDatabasePath(Common.DATABASE_NAME).exists());
	}

	@Test
	public void withoutServerOrNetworkFailuresAreLoggedAndToasted() throws Exception {
		// Binding port 0 and then closing the socket yields a port nobody listens on, so every
		// request is refused.
		try (ServerSocket closed = new ServerSocket(0)) {
			Common.APP_URL = "http://127.0.0.1:" + closed.getLocalPort();
		}
		activity = Robolectric.buildActivity(MainEnglishActivity.class).setup().get();
		// Each refused fetch logs once under LessionUtil's tag, and the start makes at least two.
		await(() -> ShadowLog.getLogsForTag(LessionUtil.class.getName()).size() >= 2);
		LessionActivity lessions = Robolectric.buildActivity(LessionActivity.class).setup().get();
		// getDatabase returns null here, so LessionActivity toasts and finishes.
		await(lessions::isFinishing);
		assertEquals("Không kết nối được Internet", ShadowToast.getTextOfLatestToast());

		// With no active network, the lesson and discuss buttons start nothing and show their
		// toasts instead.
		shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertNull(click(R.id.btnBaiHoc_Main));
		assertEquals("Không kết nối được Internet", ShadowToast.getTextOfLatestToast());
		assertNull(click(R.id.btnDiscuss_Main));
		assertEquals("Chưa kết nối mạng", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lessonsListTheServerRowsAndOpenTheirLines() throws Exception {
		activity = startMain(MainEnglishActivity.class);
		Intent intent = click(R.id.btnBaiHoc_Main);
		LessionActivity lessions = Robolectric.buildActivity(LessionActivity.class, intent).setup().get();
		ListView lvLession = (ListView) lessions.findViewById(R.id.lvLession_Lession);
		await(() -> lvLession.getAdapter() != null);
		// The description joins the row's category name from the LEFT JOIN with its date.
		View first = lvLession.getAdapter().getView(0, null, lvLession);
		TextView description = (TextView) first.findViewById(R.id.txtDescription_LessionItem);
		assertEquals("Chủ đề: Giao tiếp,  Cập nhật: 2014-03-01", description.getText().toString());
		await(() -> ContentServer.log.toString().contains("GET /images/greeting.png"));
		// Row 2 has no image, so the adapter shows the no_image drawable, while row 0's image is
		// fetched from the server's images folder.
		ImageView noImage = (ImageView) lvLession.getAdapter().getView(2, null, lvLession)
				.findViewById(R.id.imgIcon_LessionItem);
		assertEquals(R.drawable.no_image, shadowOf(noImage.getDrawable()).getCreatedFromResId());

		// Clicking row 0 runs onItemClick: the dialog takes the lesson's title and lists its two
		// damthoai lines.
		lvLession.performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Greetings", shadowOf(dialog).getTitle());
		ListView lines = content(dialog);
		assertEquals(2, lines.getAdapter().getCount());
	}

	@Test
	public void vocabularyListsVerbsAndPlaysTheirAudio() throws Exception {
		List<DataSource> played = new ArrayList<>();
		// Every data source the shadow player prepares is recorded and given a 100 ms length, so
		// play succeeds without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		activity = startMain(MainEnglishActivity.class);
		click(R.id.btnVocalbulary_Main);
		await(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Từ điển từ vựng", shadowOf(dialog).getTitle());
		ListView words = content(dialog);
		assertEquals(2, words.getAdapter().getCount());
		// Tapping row 1's past simple form fetches audio/saw.wav and then plays it; the wait
		// covers the download, after which the played source must be the saved file.
		words.getAdapter().getView(1, null, words).findViewById(R.id.txtPastSimple_DongTuBatQuyTacItem).performClick();
		File audio = new File(activity.getFilesDir(), "audio/saw.wav");
		await(() -> played.size() == 1);
		assertTrue(audio.exists());
		assertEquals(DataSource.toDataSource(audio.getPath()), played.get(0));
	}

	@Test
	public void tappingAnIdiomOpensTheDialogOnItsPage() throws Exception {
		activity = startMain(MainEnglishActivity.class);
		ViewPager vpIdioms = (ViewPager) activity.findViewById(R.id.vpIdioms_Main);
		// instantiateItem builds page 2 directly; tapping its Vietnamese text opens DialogIdioms,
		// which must start on that same index.
		View page = (View) vpIdioms.getAdapter().instantiateItem(vpIdioms, 2);
		page.findViewById(R.id.tvwVnn_IdiomRow).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(2, ((ViewPager) dialog.findViewById(R.id.vpIdioms_DialogIdioms)).getCurrentItem());
	}

	@Test
	public void onlineChoiceDeletesTheCopyAndOfflineDownloadsIt() throws Exception {
		activity = startMain(MainEnglishActivity.class);
		File copy = activity.getDatabasePath(Common.DATABASE_NAME);
		await(copy::exists);
		SharePref sharePref = new SharePref(activity);
		click(R.id.btnOnOffline_Main);
		// The online choice sets the flag and deletes the copy inside onClick, so both are checked
		// without waiting.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOnline_DialogOnOffline).performClick();
		assertTrue(sharePref.getBoolean("use_online"));
		assertFalse(copy.exists());
		click(R.id.btnOnOffline_Main);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOffline_DialogOnOffline).performClick();
		assertFalse(sharePref.getBoolean("use_online"));
		// The offline choice only starts downloadDatabase's thread, so the new copy is awaited.
		await(copy::exists);
	}

	@Test
	public void loginShowsTheNameAndLogoutReturnsToLogin() throws Exception {
		// No server wait is needed here, so the screen is built directly instead of through
		// startMain.
		ActivityController<MainEnglishActivity> main = Robolectric.buildActivity(MainEnglishActivity.class).setup();
		activity = main.get();
		Intent intent = click(R.id.btnLogin_Main);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
		// The form's first child is the name field and its second the submit button; an empty name
		// is refused with a toast.
		form.getChildAt(1).performClick();
		assertEquals("Hãy nhập tên người dùng", ShadowToast.getTextOfLatestToast());
		((TextView) form.getChildAt(0)).setText("Lan");
		form.getChildAt(1).performClick();
		assertTrue(login.isFinishing());

		// The shown name is checked only after the main screen is paused and resumed.
		main.pause().resume();
		assertEquals("Lan", ((TextView) activity.findViewById(R.id.btnUserInfo_Main)).getText().toString());
		click(R.id.btnLogout_main);
		// Logout clears Public.myUser and flips the user area back to its first child.
		assertNull(Public.myUser);
		assertEquals(0, ((ViewFlipper) activity.findViewById(R.id.vfUser_Main)).getDisplayedChild());
	}

	@Test
	public void buttonsOpenTheirScreens() throws Exception {
		activity = startMain(MainEnglishActivity.class);
		assertEquals(UserGuideActivity.class.getName(), click(R.id.btnTutorial_Main).getComponent().getClassName());
		assertEquals("brasatia.lb.account.UpdateActivity", click(R.id.btnUserInfo_Main).getComponent().getClassName());
		assertEquals("brasatia.lb.payment.PaymentAppActivity", click(R.id.btnBuy_Main).getComponent().getClassName());
		assertEquals("market://search?q=pub:BrasaTia", click(R.id.btnMoreApps_Main).getDataString());
		Intent share = click(R.id.btnShare_Main);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("id=vn.perso.application4"));
		// Without the discuss app installed, the button opens its store page; once a launcher
		// activity is registered for that package, the click starts it directly.
		assertEquals("market://details?id=vn.com.brasatia.facebook", click(R.id.btnDiscuss_Main).getDataString());
		ComponentName facebook = new ComponentName("vn.com.brasatia.facebook", "vn.com.brasatia.facebook.Main");
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		packages.addActivityIfNotPresent(facebook);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(facebook, launcher);
		assertEquals(facebook, click(R.id.btnDiscuss_Main).getComponent());

		// The message button shows its progress bar while it works and hides it before starting
		// the message tabs.
		activity.findViewById(R.id.btnMsg_Main).performClick();
		View prbMsg = activity.findViewById(R.id.prbMsg_Main);
		assertEquals(View.VISIBLE, prbMsg.getVisibility());
		await(() -> prbMsg.getVisibility() == View.GONE);
		assertEquals("brasatia.lb.discuss.MsgTabsMain", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		click(R.id.btnAbout_Main);
		assertEquals("Tiếng Anh", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

		// AppActivity has started the store search and is already finishing right after setup.
		AppActivity apps = Robolectric.buildActivity(AppActivity.class).setup().get();
		assertEquals("market://search?q=pub:BrasaTia", shadowOf(apps).getNextStartedActivity().getDataString());
		assertTrue(apps.isFinishing());
	}

	@Test
	public void backSendsTheUsageReportAndFinishes() throws Exception {
		activity = startMain(MainEnglishActivity.class);
		// A down event and an up event together make one back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The wait ends once anything is logged under AppContent's tag, which is taken as the
		// report being sent.
		await(() -> !ShadowLog.getLogsForTag(AppContent.class.getName()).isEmpty());
		assertTrue(activity.isFinishing());
	}
}
