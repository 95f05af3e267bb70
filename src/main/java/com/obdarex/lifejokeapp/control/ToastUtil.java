/*
 * One-line helper that shows a short toast for a string resource id.
 */
package com.obdarex.lifejokeapp.control;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast from a string resource.
 */
public class ToastUtil {

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
