/*
 * Hands off to LbApp.searchBrasaTiaApp and finishes in the same onCreate, so this activity only
 * starts that screen and shows nothing itself.
 */
package brasatia.apps;

import android.app.Activity;
import android.os.Bundle;

import brasatia.lb.app.LbApp;

/**
 * Opens the maker's apps in the store and closes.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new LbApp(this).searchBrasaTiaApp();
		finish();
	}
}
