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
	private MainEnglishActivity activity;

	@Before
	public void setUp() throws Exception {
		ContentServer.start();
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static ListView content(Dialog dialog) {
		return (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void downloadsTheDatabaseAtStartAndUpdatesItWhenTheServerCopyIsNewer() throws Exception {
		activity = startMain(MainEnglishActivity.class);
		File copy = activity.getDatabasePath(Common.DATABASE_NAME);
		await(copy::exists);
		long server = copy.lastModified();

		copy.setLastModified(server + 3600000);
		startMain(MainEnglishActivity.class);
		await(() -> ContentServer.log.toString().contains("/lession.db HTTP/1.1\" 304"));
		assertEquals(server + 3600000, copy.lastModified());

		copy.setLastModified(server - 3600000);
		startMain(MainEnglishActivity.class);
		await(() -> copy.lastModified() == server);
	}

	@Test
	public void onlineKeepsNoCopyAndReadsTheServer() throws Exception {
		new SharePref(RuntimeEnvironment.getApplication()).putBoolean("use_online", true);
		activity = startMain(MainEnglishActivity.class);
		assertEquals(3, IdiomsControl.arrIdioms.size());
		assertFalse(activity.getDatabasePath(Common.DATABASE_NAME).exists());
	}

	@Test
	public void withoutServerOrNetworkFailuresAreLoggedAndToasted() throws Exception {
		try (ServerSocket closed = new ServerSocket(0)) {
			Common.APP_URL = "http://127.0.0.1:" + closed.getLocalPort();
		}
		activity = Robolectric.buildActivity(MainEnglishActivity.class).setup().get();
		await(() -> ShadowLog.getLogsForTag(LessionUtil.class.getName()).size() >= 2);
		LessionActivity lessions = Robolectric.buildActivity(LessionActivity.class).setup().get();
		await(lessions::isFinishing);
		assertEquals("Không kết nối được Internet", ShadowToast.getTextOfLatestToast());

		shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertNull(click(R.id.btnBaiHoc_Main));
		assertEquals("Không kết nối được Internet", ShadowToast.getTextOfLatestToast());
		assertNull(click(R.id.btnDiscuss_Main));
		assertEquals("Chưa kết nối mạng", ShadowToast.getTextOfLatestToast());
	}
}
