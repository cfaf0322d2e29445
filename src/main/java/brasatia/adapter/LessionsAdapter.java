/*
 * Shows a list of ObjLession lessons as rows with a title, a description line and an optional
 * icon, reusing each inflated row through a ViewHolder kept in its tag. The description joins a
 * label chosen by the package name with the lesson's category and date. When Common.isShowImage is
 * set, the icon is loaded from a URL built from Common.APP_URL and the lesson's image name, or
 * replaced by a placeholder drawable when there is no image name.
 */
package brasatia.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brasatia.lb.R;
import brasatia.lb.imgloader.InitImageLoader;
import brasatia.obj.Common;
import brasatia.obj.ObjLession;

import java.util.ArrayList;

public final class LessionsAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private ArrayList<ObjLession> arrLessions;
	private ViewHolder mViewHolder;
	private Activity mActivity;
	/**
	 * Loaded once in the constructor and reused for every row.
	 */
	private Typeface mTypeface;

	private int[] colors = new int[] { R.drawable.listrowodd,
			vn.perso.application4.R.drawable.listroweven };

	public LessionsAdapter(Activity activity, ArrayList<ObjLession> lessions) {
		arrLessions = lessions;
		mActivity = activity;
		mInflater = LayoutInflater.from(mActivity);
		// The asset font is read here once, rather than on each bind.
		mTypeface = Typeface.createFromAsset(mActivity.getAssets(),
				"fonts/constructium.ttf");
	}

	@Override
	public int getCount() {
		if (arrLessions != null) {
			return arrLessions.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a new row is inflated; a recycled row gets its three cached views back from its
		// tag.
		if (convertView == null) {
			convertView = mInflater.inflate(vn.perso.application4.R.layout.lession_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.txtTitle = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtTitle_LessionItem);
			mViewHolder.txtDescription = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtDescription_LessionItem);
			mViewHolder.imgIcon = (ImageView) convertView
					.findViewById(vn.perso.application4.R.id.imgIcon_LessionItem);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		if (arrLessions != null) {
			// Special title font and size for APP_ID 29
			if (Common.APP_ID == 29) {
				mViewHolder.txtTitle.setTypeface(mTypeface, Typeface.BOLD);
				mViewHolder.txtTitle.setTextSize(
						TypedValue.COMPLEX_UNIT_DIP, 20f);
			}

			final ObjLession lession = arrLessions.get(position);

			mViewHolder.txtTitle.setText(lession.getTitle().trim());

			String text = "";
			// The whole package name must match the pattern for the singer label to be used; any
			// other package gets the category label.
			if (mActivity.getPackageName().matches(
					"vn.perso.application1")) {
				text = mActivity.getString(vn.perso.application4.R.string.singer);
			} else {
				text = mActivity.getString(vn.perso.application4.R.string.category);
			}

			// With a label L, category C, update label U and date D, the text becomes "L: C,  U:
			// D".
			text += ": " + lession.getCategory() + ",  ";
			text += mActivity.getString(vn.perso.application4.R.string.update) + ": "
					+ lession.getDate();

			mViewHolder.txtDescription.setText(text);

			// A new loader is created on each bind and given the row's ImageView and URL.
			final InitImageLoader imageLoader = new InitImageLoader(mActivity);

			if (Common.isShowImage) {
				// A null or empty image name falls through to the no_image drawable; when
				// isShowImage is false, the icon's visibility and image are left as they were.
				if (lession.getImage_Download() != null
						&& !lession.getImage_Download().equals("")) {
					// For an image name a.png the URL is Common.APP_URL followed by /images/a.png.
					final String imgURL = Common.APP_URL + "/images/"
							+ lession.getImage_Download();
					mViewHolder.imgIcon.setVisibility(View.VISIBLE);
					imageLoader.init(mActivity, mViewHolder.imgIcon, imgURL);
				} else {
					mViewHolder.imgIcon.setVisibility(View.VISIBLE);
					mViewHolder.imgIcon
							.setImageResource(vn.perso.application4.R.drawable.no_image);
				}
			}

		}

		// Position 2 gives 2 % 2 = 0 and the listrowodd drawable; the background is reset on every
		// bind for recycled rows.
		final int colorPos = position % colors.length;
		convertView.setBackgroundResource(colors[colorPos]);

		return convertView;
	}

	final class ViewHolder {
		TextView txtTitle;
		TextView txtDescription;
		ImageView imgIcon;
	}

}
