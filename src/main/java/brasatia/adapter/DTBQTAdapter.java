/*
 * Shows a list of ObjDTBQT records as rows with four text fields. Each row's views are looked up
 * once and kept in a ViewHolder in the row's tag, and the background alternates between two
 * drawables by position. Tapping the base form, past simple or past participle field starts a new
 * thread that calls the DTBQTUtil download method for that form and then plays that form's audio.
 */
package brasatia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import brasatia.lb.R;
import brasatia.obj.ObjDTBQT;
import brasatia.utils.DTBQTUtil;

import java.util.ArrayList;

public final class DTBQTAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private ArrayList<ObjDTBQT> arrObjDTBQT;
	private ViewHolder mViewHolder;
	private Activity mActivity;

	/**
	 * Row backgrounds are picked by position modulo the array length, so even positions get
	 * listrowodd and odd positions get listroweven.
	 */
	private int[] colors = new int[] { R.drawable.listrowodd,
			vn.perso.application4.R.drawable.listroweven };

	public DTBQTAdapter(Activity activity, ArrayList<ObjDTBQT> arrDTBQT) {
		arrObjDTBQT = arrDTBQT;
		mActivity = activity;
		mInflater = LayoutInflater.from(mActivity);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, which keeps getView from reading it.
		if (arrObjDTBQT != null) {
			return arrObjDTBQT.size();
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

		// Only a new row is inflated and searched for its TextViews; a recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(vn.perso.application4.R.layout.dontubatquytac_item, null);

			mViewHolder = new ViewHolder();
			mViewHolder.txtBaseForm = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtBaseForm_DongTuBatQuyTacItem);
			mViewHolder.txtPastSimple = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtPastSimple_DongTuBatQuyTacItem);
			mViewHolder.txtPastParticiple = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtPastParticiple_DongTuBatQuyTacItem);
			mViewHolder.txtTranslate = (TextView) convertView
					.findViewById(vn.perso.application4.R.id.txtTranslate_DongTuBatQuyTacItem);

			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		// Final so the click listeners below can capture this bind's record.
		final ObjDTBQT objDtbqt = arrObjDTBQT.get(position);

		mViewHolder.txtBaseForm.setText(objDtbqt.getBaseform());
		mViewHolder.txtPastSimple.setText(objDtbqt.getPastsimple());
		mViewHolder.txtPastParticiple.setText(objDtbqt.getPastparticiple());
		mViewHolder.txtTranslate.setText(objDtbqt.getTranslate());

		// Listeners are replaced on every bind, so a recycled row plays audio for the record it
		// now shows. The download runs before the play call, on a worker thread rather than the UI
		// thread.
		mViewHolder.txtBaseForm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
					public void run() {
						DTBQTUtil audioUtil = new DTBQTUtil(mActivity);
						audioUtil.downloadBaseForm(objDtbqt);
						audioUtil.play(objDtbqt.getBaseform_audio());
					}
				}).start();
			}
		});
		mViewHolder.txtPastSimple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
					public void run() {
						DTBQTUtil audioUtil = new DTBQTUtil(mActivity);
						audioUtil.downloadPastSimple(objDtbqt);
						audioUtil.play(objDtbqt.getPastsimple_audio());
					}
				}).start();
			}
		});
		mViewHolder.txtPastParticiple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
					public void run() {
						DTBQTUtil audioUtil = new DTBQTUtil(mActivity);
						audioUtil.downloadPastParticiple(objDtbqt);
						audioUtil.play(objDtbqt.getPastparticiple_audio());
					}
				}).start();
			}
		});

		// For example, position 5 gives 5 % 2 = 1, which selects listroweven; it is set every time
		// because a recycled row keeps its old background.
		final int colorPos = position % colors.length;
		convertView.setBackgroundResource(colors[colorPos]);

		return convertView;
	}

	final class ViewHolder {
		TextView txtBaseForm;
		TextView txtPastSimple;
		TextView txtPastParticiple;
		TextView txtTranslate;
	}

}
