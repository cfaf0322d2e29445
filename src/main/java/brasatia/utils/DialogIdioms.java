/*
 * Pages through IdiomsControl.arrIdioms, the same list the main pager shows, so position is an
 * index into it and the list must already be loaded; a tap on main page 2 opens here on item 2.
 */
package brasatia.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;

import brasatia.adapter.IdiomsDialogAdapter;
import brasatia.controler.IdiomsControl;

import vn.perso.application4.R;

/**
 * The idioms one page each, opened at the tapped one.
 */
public class DialogIdioms extends Dialog {

	public DialogIdioms(Activity activity, int position) {
		super(activity);
		setContentView(R.layout.dialog_idioms);
		ViewPager vpIdioms = (ViewPager) findViewById(R.id.vpIdioms_DialogIdioms);
		vpIdioms.setAdapter(new IdiomsDialogAdapter(activity, IdiomsControl.arrIdioms));
		vpIdioms.setCurrentItem(position);
	}
}
