/* Stand-in for the maker's sign-in service, which can't be had: any non-empty name signs in locally. */
package brasatia.lb.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import brasatia.lb.R;
import brasatia.lb.customview.CustomToast;
import brasatia.lb.obj.ObjUser;
import brasatia.lb.obj.Public;

public class LoginActivity extends Activity implements View.OnClickListener {
	protected EditText edtName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		edtName = new EditText(this);
		edtName.setHint(R.string.tennguoidung);
		Button btnLogin = new Button(this);
		btnLogin.setText(R.string.dangnhap);
		btnLogin.setOnClickListener(this);
		layout.addView(edtName);
		layout.addView(btnLogin);
		setContentView(layout);
	}

	@Override
	public void onClick(View view) {
		String name = edtName.getText().toString().trim();
		if (name.length() == 0) {
			CustomToast.showRandom(this, R.string.chuanhapten);
		} else {
			Public.myUser = new ObjUser(name);
			finish();
		}
	}
}
