/*
 * Shows the static userguide layout and nothing else; no data is loaded and no state is kept.
 */
package brasatia.english;

import android.app.Activity;
import android.os.Bundle;

import vn.perso.application4.R;

/**
 * A short text on what each button of the main screen does.
 */
public class UserGuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userguide);
	}
}
