/*
 * Cooking-themed main menu on MainCommon that shares the layout and most of the click handling of
 * the other main screen. Its lesson and vocabulary buttons both open LessionActivity, each after
 * writing a different pair of table names into the static Time fields. onCreate ends with
 * checkUseable once btnOnOffline is assigned. checkLogin runs on each resume and each activity
 * result to switch the user panel from Public.myUser.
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

import brasatia.controler.IdiomsControl;
import brasatia.lb.R;
import brasatia.lb.account.LoginActivity;
import brasatia.lb.account.UpdateActivity;
import brasatia.lb.app.LbApp;
import brasatia.lb.customview.CustomToast;
import brasatia.lb.dialog.DialogAbout;
import brasatia.lb.discuss.MsgTabsMain;
import brasatia.lb.internet.Internet;
import brasatia.lb.obj.ObjUser;
import brasatia.lb.obj.Public;
import brasatia.lb.payment.PaymentAppActivity;
import brasatia.timer.Time;
import brasatia.utils.DialogOnOffline;

@SuppressWarnings("deprecation")
public class MainNauAnActivity extends MainCommon implements View.OnClickListener, Animation.AnimationListener {
	private static final String tag = MainNauAnActivity.class.getName();
	private Button btnBaiHoc, btnVocalbulary, btnMoreApps,
			btnLogin, btnUserInfo, btnUserUpdate, btnLogout,
			btnAbout, btnShare, btnTutorial;
	private TextView tvwLession, tvwWords;
	private ViewFlipper vfUser;
	private Animation VIEWUP, VIEWUP2;
	private ProgressBar prbMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout comes from brasatia.lb.R, while the ids come from vn.perso.application4.R.
		setContentView(R.layout.main);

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
		tvwWords = (TextView) findViewById(vn.perso.application4.R.id.tvwWords_Main);
		btnOnOffline = (Button) findViewById(vn.perso.application4.R.id.btnOnOffline_Main);
		btnTutorial = (Button) findViewById(vn.perso.application4.R.id.btnTutorial_Main);
		btnAbout = (Button) findViewById(vn.perso.application4.R.id.btnAbout_Main);
		btnShare = (Button) findViewById(vn.perso.application4.R.id.btnShare_Main);

		btnMsg = (Button) findViewById(vn.perso.application4.R.id.btnMsg_Main);
		tvwMsg = (TextView) findViewById(vn.perso.application4.R.id.tvwMsg_Main);
		prbMsg = (ProgressBar) findViewById(vn.perso.application4.R.id.prbMsg_Main);

		// Unlike the other main screen, the login and buy buttons keep the visibility the layout
		// gives them.
		vfUser = (ViewFlipper) findViewById(vn.perso.application4.R.id.vfUser_Main);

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
		// When VIEWUP ends, onAnimationEnd starts VIEWUP2 on the on/offline and tutorial buttons.
		btnBuy.startAnimation(VIEWUP);
		
		// Fixed labels; no package-name check decides them here.
		tvwLession.setText(getString(vn.perso.application4.R.string.nauanhuongdan));
		tvwWords.setText(getString(vn.perso.application4.R.string.thucpham));
		
		new IdiomsControl(this);
		// Must follow the btnOnOffline lookup, since checkUseable sets that button's visibility
		// and may show the offline dialog.
		checkUseable();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume, so the panel and the message animation are set before
		// MainCommon resumes the ad SDK.
		checkLogin();
		
		newMesEffect();
		super.onResume();
	}
	
	/**
	 * Child 1 shows the account panel and the username button; child 0 shows the login panel, with
	 * that button cleared and hidden.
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
			// The bar is shown on the UI thread and hidden by a task posted back to it. The
			// messages screen uses request code 1, so its return reruns checkLogin.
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
			// Clears the user shared by all screens and shows the login panel at once.
			Public.myUser = null;
			vfUser.setDisplayedChild(0);
			break;

		case vn.perso.application4.R.id.btnBaiHoc_Main:
			// Both values go into static fields shared with other code and are set before
			// LessionActivity starts. The vocabulary case writes the food pair, so the last button
			// tapped decides what stays in Time.
			Time.TABLE_CATEGORY = "category_cooking";
			Time.TABLE_LESSION = "cooking";
			Intent intent1 = new Intent(this, LessionActivity.class);
			// Started without a result, so onActivityResult is skipped on return; onResume still
			// refreshes the login panel.
			startActivity(intent1);
			break;

		case vn.perso.application4.R.id.btnVocalbulary_Main:
			Time.TABLE_CATEGORY = "category_food";
			Time.TABLE_LESSION = "food";
			Intent intent2 = new Intent(this, LessionActivity.class);
			startActivity(intent2);
			break;

		case vn.perso.application4.R.id.btnDiscuss_Main:
			if (Internet.isConnectedInternet(this)) {
				startDiscuss();
			} else {
				// R here is brasatia.lb.R, the same class that supplies the layout.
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
			// Created lazily and reused; if checkUseable already made it with the low-memory
			// message, that instance is shown again.
			if (dialogOnOffline == null) {
				dialogOnOffline = new DialogOnOffline(this);
			}
			if (!dialogOnOffline.isShowing()) {
				dialogOnOffline.show();
			}
			break;

		case vn.perso.application4.R.id.btnBuy_Main:
			Intent intent3 = new Intent(this, PaymentAppActivity.class);
			// Returns through onActivityResult, which refreshes the login panel.
			startActivityForResult(intent3, 1);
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
		// Runs for any request or result code, before the default handling.
		checkLogin();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key gets only the default handling; this screen sends no update report.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Identity check: only the end of the first animation starts the second, and VIEWUP2's own
		// end does nothing.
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
