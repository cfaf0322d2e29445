/*
 * Shared base for the main menu screens. onCreate runs the lesson database download and update
 * through LessionUtil, then initialises the StartApp ad and search SDKs. Resume, pause and back
 * events are forwarded to one StartAppAd object. Subclasses assign the protected views after
 * calling super.onCreate, and the dialogs are created lazily and kept for reuse.
 */
package brasatia.english;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import brasatia.lb.app.LbApp;
import brasatia.lb.dialog.DialogAbout;
import brasatia.lb.file.LbPhone;
import brasatia.obj.Common;
import brasatia.utils.DialogOnOffline;
import brasatia.utils.SharePref;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

import vn.perso.application4.R;

public class MainCommon extends Activity {
	private static final String tag = MainCommon.class.getName();
	protected Button btnBuy, btnDiscuss, btnMsg, btnOnOffline;
	protected DialogAbout dialogAbout;
	protected DialogOnOffline dialogOnOffline;
	protected TextView tvwMsg;
	
	private StartAppAd startAppAd = new StartAppAd(this);
	
	int countMsg = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LessionUtil lessionUtil = new LessionUtil(this, Common.DATABASE_NAME);
		// Runs every time a subclass screen is created, before the subclass sets its layout.
		lessionUtil.downloadDatabase();
		lessionUtil.updateLessions();
		
		// startapp
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		StartAppSearch.init(this, "YOUR_STARTAPP_DEVELOPER_ID","YOUR_STARTAPP_APP_ID");
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
		
		// Ad SDK exceptions are swallowed so the resume still completes.
		try {
			startAppAd.onResume();
		} catch (Exception e) {}
	}
	
	@Override
	protected void onPause() {
		super.onPause();	
		try {
			startAppAd.onPause();
		} catch (Exception e) {}
	}
	
	@Override
	public void onBackPressed() {
		// let the ad SDK handle the back press, then close the screen
		startAppAd.onBackPressed();
		finish();
	}
	
	public final void checkUseable() {
		try {
			SharePref sharePref = new SharePref(getApplicationContext());
			
			// check free memory
			LbPhone lbPhone = new LbPhone(this);
		    // For example, 30 shows btnOnOffline only; 20 with use_online false also shows the
		    // offline dialog; 60 shows the button only when use_online is true and hides it
		    // otherwise.
		    double memoryInternal = lbPhone.getDoubleOfAvailableSize();
		    if (memoryInternal < 50) {
		    	btnOnOffline.setVisibility(View.VISIBLE);
		    	if (memoryInternal < 25 && !sharePref.getBoolean("use_online")) {
		    		// offline 
		    		if (dialogOnOffline == null) {
						// If the on/offline button already created the dialog with the plain
						// constructor, that instance is reused without this message.
						dialogOnOffline = new DialogOnOffline(this, getString(R.string.offline_memory_dont_enough));
					}
					if (!dialogOnOffline.isShowing()) {
						dialogOnOffline.show();
					}
				}
		    } else {
		    	if (sharePref.getBoolean("use_online")) {
		    		btnOnOffline.setVisibility(View.VISIBLE);
				} else {
					btnOnOffline.setVisibility(View.GONE);
				}
		    }
			
		} catch (Exception e) {
			Log.e(tag, e.toString());
		}
	}
	
	public final void startDiscuss() {
		LbApp lbApp = new LbApp(MainCommon.this);
		if (lbApp.isInstalled("vn.com.brasatia.facebook")) {
			lbApp.launchApp("vn.com.brasatia.facebook");
		} else {
			lbApp.goToMarket("vn.com.brasatia.facebook");
		}
		
	}

	public final void newMesEffect() {
		if (btnMsg != null) {
			// Loaded fresh and played once per call; subclasses call this from onResume.
			Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_newmess);
			btnMsg.startAnimation(anim);
		}
	}
	
}
