/*
 * Gives every page that extends it a window without a title bar. It also enrols the page with the
 * ActivityManager singleton, so exit() or the crash handler can later finish it.
 */
package com.obdarex.lifejokeapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.obdarex.lifejokeapp.control.ActivityManager;

/**
 * Parent of the app's pages: no title bar, and registered with the activity list that exit()
 * clears.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature only works before content is set, so it runs here, before any
		// subclass calls setContentView after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityManager.getInstance().addActivity(this);
	}
}
