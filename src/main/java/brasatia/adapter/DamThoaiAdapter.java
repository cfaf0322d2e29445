/*
 * Shows a list of ObjLession lessons as rows with a title and a translation, with the background
 * alternating between two drawables by position. Rows are reused: each row's two TextViews are
 * looked up once and kept in a ViewHolder stored in the row's tag. The title text is trimmed and
 * parsed as HTML, so markup in it is rendered as styled text rather than shown literally.
 */
package brasatia.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brasatia.lb.R;
import brasatia.obj.ObjLession;

import java.util.ArrayList;

public final class DamThoaiAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private ArrayList<ObjLession> arrLessions;
	private ViewHolder mViewHolder;
	private Activity mActivity;

	private int[] colors = new int[] { R.drawable.listrowodd,
			vn.perso.application4.R.drawable.listroweven };

	public DamThoaiAdapter(Activity activity, ArrayList<ObjLession> lessions) {
		arrLessions = lessions;
		mActivity = activity;
		mInflater = LayoutInflater.from(mActivity);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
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
		// Only a new row is inflated; a recycled row gets its cached holder back from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(vn.perso.application4.R.layout.damthoai_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.txtTitle = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtTitle_DamThoaiItem);
			mViewHolder.txtTranslate = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtTranslate_DamThoaiItem);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		if (arrLessions != null) {
			final ObjLession lession = arrLessions.get(position);

			// Trimming before parsing removes leading and trailing whitespace from the HTML
			// source; the translation is set as plain text.
			Spanned title = Html.fromHtml(lession.getTitle().trim());
			mViewHolder.txtTitle.setText(title);
			mViewHolder.txtTranslate.setText(lession.getTranslate());

		}

		// Position 4 gives 4 % 2 = 0 and the listrowodd drawable; it is set on every bind so
		// recycled rows do not keep an old background.
		final int colorPos = position % colors.length;
		convertView.setBackgroundResource(colors[colorPos]);

		return convertView;
	}

	final class ViewHolder {
		TextView txtTitle;
		TextView txtTranslate;
	}

}
