/* Stand-in for the maker's message service, which can't be had: there are never any messages. */
package brasatia.lb.discuss;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import brasatia.lb.R;

public class MsgTabsMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tvwEmpty = new TextView(this);
		tvwEmpty.setText(R.string.khongcotinnhan);
		setContentView(tvwEmpty);
	}
}
