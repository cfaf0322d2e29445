/* Stand-in for the maker's account service, which can't be had: changes the local user's name. */
package brasatia.lb.account;

import android.os.Bundle;

import brasatia.lb.obj.Public;

public class UpdateActivity extends LoginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Public.myUser != null) {
			edtName.setText(Public.myUser.getUsername());
		}
	}
}
