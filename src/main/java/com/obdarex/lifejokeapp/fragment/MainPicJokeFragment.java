/*
 * Funny-pictures tab container. It inflates a layout and, once the activity exists, adds a
 * PicJokeOneFragment into this tab's joke_tv_pic container.
 */
package com.obdarex.lifejokeapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdarex.lifejokeapp.R;

/**
 * Tab 1: holds the funny pictures list, PicJokeOneFragment.
 */
public class MainPicJokeFragment extends Fragment {

	/**
	 * Returns only the container layout. The picture list is added later, in onActivityCreated,
	 * after this view is attached.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.life_joke_main_fnews, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// support-v4 r7 has no child fragment manager, so the page goes into this tab's own
		// container through the activity's manager; hiding this tab hides it too.
		getFragmentManager().beginTransaction().add(R.id.joke_tv_pic, PicJokeOneFragment.newInstance()).commit();
	}
}
