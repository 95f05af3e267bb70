/*
 * Saved-articles tab container. It inflates a layout and, once the activity exists, adds an
 * OtherSavedFragment into this tab's content container.
 */
package com.obdarex.lifejokeapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdarex.lifejokeapp.R;

/**
 * Tab 3: holds the saved articles list, OtherSavedFragment.
 */
public class MainMyCenterFragment extends Fragment {

	/**
	 * Returns only the container layout. The saved list is added later, in onActivityCreated,
	 * after this view is attached.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.life_joke_mycenter, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// support-v4 r7 has no child fragment manager, so the page goes into this tab's own
		// container through the activity's manager; hiding this tab hides it too.
		getFragmentManager().beginTransaction().add(R.id.content, OtherSavedFragment.newInstance()).commit();
	}
}
