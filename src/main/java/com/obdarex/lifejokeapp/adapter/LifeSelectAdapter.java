/*
 * Article list adapter. Each row shows text from its LifeHealthModel and a picture from the
 * separate imagesUrl array at the same position. A tap goes through openDetails, which checks
 * OtherDao before starting QiwenDetailsActivity with the model. setImagesUrl has to be called with
 * one url per item before rows are drawn.
 */
package com.obdarex.lifejokeapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.activity.QiwenDetailsActivity;
import com.obdarex.lifejokeapp.db.OtherDao;
import com.obdarex.lifejokeapp.model.LifeHealthModel;

import java.util.List;

/**
 * One row per article: title, description, time and its picture. Tapping a row stores the article
 * unsaved (flag "0") when it is not stored yet, so the article page can toggle it, then opens it.
 */
public class LifeSelectAdapter extends ArrayAdapter<LifeHealthModel> {

	/**
	 * Indexed by row position, in parallel with the adapter's items.
	 */
	private String[] imagesUrl;

	public LifeSelectAdapter(Context context, List<LifeHealthModel> list) {
		super(context, 0, list);
	}

	public void setImagesUrl(String[] imagesUrl) {
		this.imagesUrl = imagesUrl;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.life_joke_life_select_item, parent, false);
		}
		final LifeHealthModel model = getItem(position);
		((TextView) convertView.findViewById(R.id.title)).setText(model.getTitle());
		((TextView) convertView.findViewById(R.id.description)).setText(model.getDescription());
		((TextView) convertView.findViewById(R.id.time)).setText(model.getTime());
		// The picture comes from imagesUrl at this row's position, not from the model's own
		// picUrl.
		ImageLoader.getInstance().displayImage(imagesUrl[position], (ImageView) convertView.findViewById(R.id.img));
		// A new listener is set on every bind and captures this row's model, so a recycled row
		// opens the article it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDetails(model);
			}
		});
		return convertView;
	}

	private void openDetails(LifeHealthModel model) {
		Context context = getContext();
		OtherDao otherDao = new OtherDao(context);
		// The url is the article's unique key in OtherDao's table. An article that is already
		// stored is left as it is, so opening it again does not reset its flag.
		if (!otherDao.isSaveOther(model.getUrl())) {
			model.setFlag("0");
			otherDao.saveOtherSelect(model);
		}
		Intent intent = new Intent(context, QiwenDetailsActivity.class);
		intent.putExtra("title", model.getTitle());
		intent.putExtra("url", model.getUrl());
		intent.putExtra("flag", true);
		// The model, with whatever flag it has, is passed as a Serializable extra.
		intent.putExtra("model", model);
		context.startActivity(intent);
	}
}
