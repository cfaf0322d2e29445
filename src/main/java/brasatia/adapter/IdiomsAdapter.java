/*
 * Pages through a list of ObjIdioms in a ViewPager, building one page per idiom with its sentence,
 * Vietnamese text and, when visible, its category. instantiateItem inflates the page, adds it to
 * the pager and returns the view itself as the page key. isViewFromObject matches on that key, and
 * destroyItem removes the same view. Tapping the sentence or the Vietnamese text opens a
 * DialogIdioms built for that page's position.
 */
package brasatia.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import brasatia.obj.ObjIdioms;
import brasatia.utils.DialogIdioms;

import java.util.ArrayList;

import vn.perso.application4.R;

public final class IdiomsAdapter extends PagerAdapter {

	private LayoutInflater inflater;

	/**
	 * Holds the most recently opened dialog; each tap replaces it.
	 */
	DialogIdioms dialogIdioms = null;
	private Activity mActivity;
	private ArrayList<ObjIdioms> arrIdioms;

	public IdiomsAdapter(Activity activity, ArrayList<ObjIdioms> arrIdioms) {
		super();

		mActivity = activity;
		inflater = mActivity.getLayoutInflater();

		this.arrIdioms = arrIdioms;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return arrIdioms.size();
	}

	@Override
	public Object instantiateItem(final View view, final int position) {
		View imageLayout = inflater.inflate(R.layout.idioms_row, null);

		TextView tvwSentence = (TextView) imageLayout
				.findViewById(R.id.tvwSent_IdiomRow);
		TextView tvwVietnamese = (TextView) imageLayout
				.findViewById(R.id.tvwVnn_IdiomRow);
		TextView tvwCategory = (TextView) imageLayout
				.findViewById(R.id.tvwCategory_IdiomRow);

		tvwSentence.setText(arrIdioms.get(position).getSentence());
		tvwVietnamese.setText(arrIdioms.get(position).getVietnamese());

		// The category is filled only when the layout leaves its view visible; a GONE category
		// view keeps its layout text.
		if (tvwCategory.getVisibility() != View.GONE) {
			tvwCategory.setText(arrIdioms.get(position).getCategory());
		}

		tvwSentence.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new dialog is created per tap with the page position, so it opens at the idiom
				// that was tapped.
				dialogIdioms = new DialogIdioms(mActivity, position);
				if (!dialogIdioms.isShowing()) {
					dialogIdioms.show();
				}
			}
		});

		tvwVietnamese.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogIdioms = new DialogIdioms(mActivity, position);
				if (!dialogIdioms.isShowing()) {
					dialogIdioms.show();
				}
			}
		});

		((ViewPager) view).addView(imageLayout, 0);
		// The inflated view doubles as the key object that isViewFromObject and destroyItem
		// receive.
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * No pager state is kept, and restoreState ignores what it is given.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

}
