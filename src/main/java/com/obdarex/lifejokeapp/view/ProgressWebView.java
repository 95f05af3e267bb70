/*
 * WebView that owns a horizontal progress bar as a child view along its top edge, and drives that
 * bar from its own WebChromeClient.
 */
package com.obdarex.lifejokeapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that follows the page's loading progress and
 * hides when the page is loaded.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

	private ProgressBar progressbar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// This is 3 dp in pixels. For example, at density 2.0 the bar is 6 px tall.
		int height = (int) (3 * getResources().getDisplayMetrics().density);
		// WebView lays out its children as an AbsoluteLayout, so these params place the bar at x
		// 0, y 0 across the full width.
		progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
		addView(progressbar);
		// Setting another WebChromeClient on this view replaces this one, and the bar then stops
		// updating.
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressbar.setProgress(newProgress);
				// The bar is hidden at 100 and shown again as soon as a new load reports lower
				// progress.
				progressbar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
			}
		});
	}
}
