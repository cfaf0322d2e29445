/*
 * Shows a list of ObjFood items as rows with a name and a description, reusing each inflated row
 * through a ViewHolder kept in its tag. Each row's background alternates by position between two
 * drawables.
 */
package brasatia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brasatia.lb.R;
import brasatia.obj.ObjFood;

import java.util.ArrayList;

public final class FoodAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private ArrayList<ObjFood> listFood;
	private ViewHolder mViewHolder;
	private Activity mActivity;

	private int[] colors = new int[] { R.drawable.listrowodd,
			vn.perso.application4.R.drawable.listroweven };

	public FoodAdapter(Activity activity, ArrayList<ObjFood> listFood) {
		this.listFood = listFood;
		mActivity = activity;
		mInflater = LayoutInflater.from(mActivity);
	}

	@Override
	public int getCount() {
		// With a null list the adapter reports no rows.
		if (listFood != null) {
			return listFood.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ObjFood at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The layout is inflated and its views looked up only for a new row; recycled rows reuse
		// the holder from their tag.
		if (convertView == null) {
			convertView = mInflater.inflate(vn.perso.application4.R.layout.foodlistitem_row, null);
			mViewHolder = new ViewHolder();
			mViewHolder.txtTitle = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtTitle_FoodItem);
			mViewHolder.txtDescription = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtDescription_FoodItem);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		if (listFood != null) {
			final ObjFood objFood = listFood.get(position);

			mViewHolder.txtTitle.setText(objFood.getName());
			mViewHolder.txtDescription.setText(objFood.getDescrip());
		}

		// Position 7 gives 7 % 2 = 1, so the second drawable is used; the drawable is fetched
		// through the activity's resources and set on every bind.
		final int colorPos = position % colors.length;
		convertView.setBackgroundDrawable(mActivity.getResources().getDrawable(
				colors[colorPos]));

		return convertView;
	}

	/**
	 * Caches the two TextViews of one row.
	 */
	final class ViewHolder {
		TextView txtTitle;
		TextView txtDescription;
	}

}
