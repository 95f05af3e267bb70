/*
 * Funny-picture list adapter. It binds each PicJokeModel's title into a recycled news_item row and
 * hands its image url to the shared ImageLoader.
 */
package com.obdarex.lifejokeapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.model.PicJokeModel;

import java.util.List;

/**
 * One row per funny picture: its title and the picture.
 */
public class PicJokeOneAdapter extends ArrayAdapter<PicJokeModel> {


	public PicJokeOneAdapter(Context context, List<PicJokeModel> list) {
		// Resource id 0 is passed because getView inflates its rows itself.
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.news_item, parent, false);
		}
		PicJokeModel model = getItem(position);
		((TextView) convertView.findViewById(R.id.newTv)).setText(model.getTitle());
		// The row's image view is given the current model's url on every bind, so a recycled row
		// is pointed at the new picture.
		ImageLoader.getInstance().displayImage(model.getImg(), (ImageView) convertView.findViewById(R.id.newsImg));
		return convertView;
	}
}
