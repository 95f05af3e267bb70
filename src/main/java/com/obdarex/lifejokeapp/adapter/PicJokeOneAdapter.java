package com.obdarex.lifejokeapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdarex.lifejokeapp.R;
import com.obdarex.lifejokeapp.model.PicJokeModel;

import java.util.List;

/**
 * One row per funny picture: its title and the picture.
 */
public class PicJokeOneAdapter extends BaseAdapter {

	private Context context;
	private List<PicJokeModel> list;

	public PicJokeOneAdapter(Context context, List<PicJokeModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.news_item, parent, false);
		}
		PicJokeModel model = list.get(position);
		((TextView) convertView.findViewById(R.id.newTv)).setText(model.getTitle());
		ImageLoader.getInstance().displayImage(model.getImg(), (ImageView) convertView.findViewById(R.id.newsImg));
		return convertView;
	}
}
