/*
 * Builds the pages of a ViewPager from a list of ObjIdioms, each page showing one idiom's sentence
 * and Vietnamese text. instantiateItem inflates a page, fills it, adds it to the pager and returns
 * the view as its key. isViewFromObject compares against that key and destroyItem removes it. Any
 * exception while filling a page is logged, and the page is still added.
 */
package brasatia.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import brasatia.obj.ObjIdioms;

import java.util.ArrayList;

import vn.perso.application4.R;

public class IdiomsDialogAdapter extends PagerAdapter {
	/**
	 * The class name is used as the log tag.
	 */
	private static final String tag = IdiomsDialogAdapter.class.getName();

	private LayoutInflater inflater;

	private Activity mActivity;
	private ArrayList<ObjIdioms> arrIdioms;

	public IdiomsDialogAdapter(Activity activity, ArrayList<ObjIdioms> arrIdioms) {
		super();

		mActivity = activity;
		inflater = mActivity.getLayoutInflater();

		this.arrIdioms = arrIdioms;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int getCount() {
		// The list must be non-null; its size is read without a check.
		return arrIdioms.size();
	}

	@Override
	public final Object instantiateItem(View view, int position) {
		View imageLayout = inflater.inflate(R.layout.idiomsdialog_row, null);

		// An exception from a missing view or a bad position is logged, and the page is still
		// added, keeping whatever text the layout had.
		try {
			TextView tvwSentence = (TextView) imageLayout
					.findViewById(R.id.tvwSent_IdiomDialogRow);
			TextView tvwVietnamese = (TextView) imageLayout
					.findViewById(R.id.tvwVnn_IdiomDialogRow);

			tvwSentence.setText(arrIdioms.get(position).getSentence());
			tvwVietnamese.setText(arrIdioms.get(position).getVietnamese());

		} catch (Exception ex) {
			Log.e(tag, ex.toString());
		}

		((ViewPager) view).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}
}
