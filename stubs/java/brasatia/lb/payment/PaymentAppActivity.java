/* Stand-in for the maker's billing service, which can't be had: the app is never purchased. */
package brasatia.lb.payment;

import android.app.Activity;
import android.os.Bundle;

import brasatia.lb.R;
import brasatia.lb.customview.CustomToast;

public class PaymentAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomToast.showRandom(this, R.string.chuamua);
		setResult(RESULT_CANCELED);
		finish();
	}
}
