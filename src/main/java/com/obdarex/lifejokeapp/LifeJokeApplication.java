/*
 * Sets up the process-wide image loader with its default configuration when the application
 * starts. The list adapters and the picture pager later call displayImage on this loader.
 */
package com.obdarex.lifejokeapp;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises the image loader once, before any page shows a picture.
 */
public class LifeJokeApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
