/*
 * Main menu screen built on MainCommon. onCreate inflates the layout, looks up the buttons and
 * registers this activity as the single click listener for all of them. It also starts a two-step
 * button animation and relabels the lesson and word texts by Common.PACKAGE_NAME. checkLogin
 * switches the user panel between the login and account views from the static Public.myUser; it
 * runs on every resume and every activity result, so logins and updates made in the started
 * screens show on return. The back key also sends an update report on a background thread.
 */
package brasatia.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import brasatia.apps.AppActivity;
import brasatia.controler.IdiomsControl;
import brasatia.dictionary.Dictionary;
import brasatia.lb.R;
import brasatia.lb.account.LoginActivity;
import brasatia.lb.account.UpdateActivity;
import brasatia.lb.app.LbApp;
import brasatia.lb.customview.CustomToast;
import brasatia.lb.dialog.DialogAbout;
import brasatia.lb.discuss.MsgTabsMain;
import brasatia.lb.internet.Internet;
import brasatia.lb.obj.LbList;
import brasatia.lb.obj.ObjUser;
import brasatia.lb.obj.Public;
import brasatia.lb.payment.PaymentAppActivity;
import brasatia.obj.Common;
import brasatia.utils.DialogOnOffline;

import com.searchboxsdk.android.StartAppSearch;

@SuppressWarnings("deprecation")
public class MainEnglishActivity extends MainCommon implements View.OnClickListener, Animation.AnimationListener {
	private Button btnBaiHoc, btnVocalbulary, btnMoreApps,
			btnLogin, btnUserInfo, btnUserUpdate, btnLogout,
			btnAbout, btnShare, btnTutorial;
	private TextView tvwLession, tvwWord;
	private ViewFlipper vfUser;
	/**
	 * Two instances of the same animation resource, so onAnimationEnd can tell them apart by
	 * identity: the end of VIEWUP starts VIEWUP2, and the end of VIEWUP2 starts nothing.
	 */
	private Animation VIEWUP, VIEWUP2;
	private ProgressBar prbMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unqualified R is brasatia.lb.R, so the layout comes from that class while every view id
		// below comes from vn.perso.application4.R.
		setContentView(R.layout.main);
		
		StartAppSearch.showSearchBox(this);

		btnBaiHoc = (Button) findViewById(vn.perso.application4.R.id.btnBaiHoc_Main);
		btnVocalbulary = (Button) findViewById(vn.perso.application4.R.id.btnVocalbulary_Main);
		btnBuy = (Button) findViewById(vn.perso.application4.R.id.btnBuy_Main);
		btnDiscuss = (Button) findViewById(vn.perso.application4.R.id.btnDiscuss_Main);
		btnMoreApps = (Button) findViewById(vn.perso.application4.R.id.btnMoreApps_Main);
		btnLogin = (Button) findViewById(vn.perso.application4.R.id.btnLogin_Main);
		btnUserUpdate = (Button) findViewById(vn.perso.application4.R.id.btnUserUpdate_Main);
		btnUserInfo = (Button) findViewById(vn.perso.application4.R.id.btnUserInfo_Main);
		btnLogout = (Button) findViewById(vn.perso.application4.R.id.btnLogout_main);
		tvwLession = (TextView) findViewById(vn.perso.application4.R.id.tvwLession_Main);
		tvwWord = (TextView) findViewById(vn.perso.application4.R.id.tvwWords_Main);
		
		// btnOnOffline and btnMsg are inherited fields; MainCommon's checkUseable and newMesEffect
		// act on them.
		btnOnOffline = (Button) findViewById(vn.perso.application4.R.id.btnOnOffline_Main);
		btnTutorial = (Button) findViewById(vn.perso.application4.R.id.btnTutorial_Main);
		btnAbout = (Button) findViewById(vn.perso.application4.R.id.btnAbout_Main);
		btnShare = (Button) findViewById(vn.perso.application4.R.id.btnShare_Main);

		btnMsg = (Button) findViewById(vn.perso.application4.R.id.btnMsg_Main);
		tvwMsg = (TextView) findViewById(vn.perso.application4.R.id.tvwMsg_Main);
		prbMsg = (ProgressBar) findViewById(vn.perso.application4.R.id.prbMsg_Main);

		// The login button stays hidden here; checkLogin only switches the flipper and never shows
		// it again.
		btnLogin.setVisibility(View.GONE);
		vfUser = (ViewFlipper) findViewById(vn.perso.application4.R.id.vfUser_Main);
		
		btnBuy.setVisibility(View.GONE);
		
		btnShare.setOnClickListener(this);
		btnUserUpdate.setOnClickListener(this);
		btnOnOffline.setOnClickListener(this);
		btnTutorial.setOnClickListener(this);
		btnUserInfo.setOnClickListener(this);
		btnDiscuss.setOnClickListener(this);
		btnBaiHoc.setOnClickListener(this);
		btnVocalbulary.setOnClickListener(this);

		btnBuy.setOnClickListener(this);
		btnMoreApps.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnLogout.setOnClickListener(this);
		btnAbout.setOnClickListener(this);

		btnMsg.setOnClickListener(this);
		tvwMsg.setOnClickListener(this);

		// Animation
		VIEWUP = AnimationUtils.loadAnimation(getBaseContext(), vn.perso.application4.R.anim.btnmainbuyup);
		VIEWUP2 = AnimationUtils.loadAnimation(getBaseContext(), vn.perso.application4.R.anim.btnmainbuyup);
		VIEWUP.setAnimationListener(this);
		VIEWUP2.setAnimationListener(this);
		btnBuy.startAnimation(VIEWUP);
		
		// String.matches needs the whole name to match, so vn.perso.application1 does not match
		// vn.perso.application11. The latter takes the second branch and gets the posts and
		// yousaid labels; any other name keeps the layout's text.
		if (Common.PACKAGE_NAME.matches("vn.perso.application1")
				 || Common.PACKAGE_NAME.matches("vn.perso.application21")) {
			tvwLession.setText(getString(vn.perso.application4.R.string.songs));
		} else if (Common.PACKAGE_NAME.matches("vn.perso.application11")) {
			tvwLession.setText(getString(vn.perso.application4.R.string.posts));
			tvwWord.setText(getString(vn.perso.application4.R.string.yousaid));
		}
		
		// Only constructed; the instance is not kept in a field.
		new IdiomsControl(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkLogin();
		
		newMesEffect();
	}
	
	/**
	 * Child 1 of vfUser is the account panel and child 0 the login panel; the username button is
	 * shown only when there is a user, and is cleared and hidden otherwise.
	 */
	private void checkLogin() {
		ObjUser objUser = Public.myUser;
		if (objUser != null) {
			// show info/update/logout
			vfUser.setDisplayedChild(1);
			btnUserInfo.setVisibility(View.VISIBLE);
			btnUserInfo.setText(objUser.getUsername());
		} else {
			// show login
			vfUser.setDisplayedChild(0);
			btnUserInfo.setText("");
			btnUserInfo.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case vn.perso.application4.R.id.btnLogin_Main:
			Intent myIntent = new Intent(this, LoginActivity.class);
			startActivity(myIntent);
			break;

		case vn.perso.application4.R.id.btnAbout_Main:
			if (dialogAbout == null) {
				dialogAbout = new DialogAbout(this);
			}
			if (!dialogAbout.isShowing()) {
				dialogAbout.show();
			}
			break;

		case vn.perso.application4.R.id.btnMsg_Main:
		case vn.perso.application4.R.id.tvwMsg_Main:
			// The bar is shown here and hidden by a task posted back to the UI thread, since views
			// may only be changed there. Request code 1 makes the return from the messages screen
			// rerun checkLogin.
			prbMsg.setVisibility(View.VISIBLE);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					synchronized (this) {
						Intent intent = new Intent(getBaseContext(),
								MsgTabsMain.class);
						startActivityForResult(intent, 1);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								prbMsg.setVisibility(View.GONE);
							}
						});
					}
				}
			}).start();
			break;

		case vn.perso.application4.R.id.btnUserInfo_Main:
		case vn.perso.application4.R.id.btnUserUpdate_Main:
			Intent intent = new Intent(this, UpdateActivity.class);
			startActivityForResult(intent, 1);
			break;

		case vn.perso.application4.R.id.btnLogout_main:
			// Clears the user shared by every screen and switches straight to the login panel; the
			// username button is reset the next time checkLogin runs.
			Public.myUser = null;
			vfUser.setDisplayedChild(0);
			break;

		case vn.perso.application4.R.id.btnBaiHoc_Main:
			// Common.config runs before the branches below read Common.PACKAGE_NAME and
			// Common.DATABASE_NAME.
			Common.config(this);
			if (Common.PACKAGE_NAME.matches("vn.com.brasatia1")) {
				startActivityForResult(new Intent(this, AppActivity.class), 1);
			} else if (new LessionUtil(this, Common.DATABASE_NAME)
					.getDatabaseOffline() != null
					|| Internet.isConnectedInternet(this)) {
				startActivityForResult(new Intent(this, LessionActivity.class), 1);
			} else {
				// msg to change online->offline
				CustomToast.showRandom(this, vn.perso.application4.R.string.dont_connect_internet);
			}
			break;

		case vn.perso.application4.R.id.btnVocalbulary_Main:
			// This package gets a notice toast instead of the vocabulary dictionary.
			if (Common.PACKAGE_NAME.matches("vn.perso.application11")) {
				CustomToast.showRandom(this, getString(vn.perso.application4.R.string.developing));
			} else {
				Dictionary dictionary = new Dictionary(this);
				dictionary.openVocalbularyDictionary(Common.CAT_VALUE,
						vn.perso.application4.R.string.vocabulary_dictionary);
			}

			break;

		case vn.perso.application4.R.id.btnDiscuss_Main:
			if (Internet.isConnectedInternet(this)) {
				startDiscuss();
			} else {
				// Unqualified R is brasatia.lb.R here, not the application4 R used for the view
				// ids.
				CustomToast.showRandom(this, R.string.not_connected_network);
			}
			break;

		case vn.perso.application4.R.id.btnMoreApps_Main:
			LbApp lbApp = new LbApp(this);
			lbApp.searchBrasaTiaApp();
			break;

		case vn.perso.application4.R.id.btnShare_Main:
			LbApp lbShareApp = new LbApp(this);
			lbShareApp.shareApp(getBaseContext().getPackageName());
			break;

		case vn.perso.application4.R.id.btnOnOffline_Main:
			// Created lazily and reused; the isShowing check keeps repeated taps from showing it
			// twice.
			if (dialogOnOffline == null) {
				dialogOnOffline = new DialogOnOffline(this);
			}
			if (!dialogOnOffline.isShowing()) {
				dialogOnOffline.show();
			}
			break;
			
		case vn.perso.application4.R.id.btnBuy_Main:
			Intent intent1 = new Intent(this, PaymentAppActivity.class);
			startActivityForResult(intent1, 1);
			break;
			
		case vn.perso.application4.R.id.btnTutorial_Main:
			Intent intenthuongdan=new Intent();
			intenthuongdan.setClass(this, UserGuideActivity.class);
			startActivity(intenthuongdan);
			
			break;

		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for every request and result code, since every for-result launch here uses code 1
		// and any of them may change the login.
		checkLogin();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// MainCommon's onBackPressed lets the ad SDK handle the press and then finishes the
		// screen.
		super.onBackPressed();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, when Public.appContent is set, the update report runs on a new thread with
		// daily status, the app version from Public.myApp and an empty list; super.onKeyDown still
		// runs, so normal back handling is not held up.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// quitting to detect the user's activity
			if (Public.appContent != null) {
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						Public.appContent.updateApp(MainEnglishActivity.this, Public.myApp,
								Public.objAppCats, new LbList(),
								Public.LB_APP_STATUS_DAILY, Public.myApp.getAppVersion());
					}
				}).start();
				
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Identity check, so only the end of the first animation chains the second onto the
		// on/offline and tutorial buttons.
		if (animation == VIEWUP) {
			btnOnOffline.startAnimation(VIEWUP2);
			btnTutorial.startAnimation(VIEWUP2);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
