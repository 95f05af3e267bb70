/*
 * Crash handler singleton. setContext stores the context used in the log line and also installs
 * this object as the default handler for all threads, so crashes are only caught after that call.
 */
package com.obdarex.lifejokeapp.control;

import android.content.Context;
import android.os.Process;
import android.util.Log;

/**
 * Default handler for uncaught exceptions: logs the error, finishes the registered activities and
 * ends the process.
 */
public class CrashCaughtException implements Thread.UncaughtExceptionHandler {

	private static CrashCaughtException instance;
	private Context context;

	public static synchronized CrashCaughtException getInstance() {
		if (instance == null) {
			instance = new CrashCaughtException();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
		// This replaces any previous default handler, which is neither kept nor called afterwards.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CrashCaughtException", "uncaught exception in " + thread.getName() + " of " + context, ex);
		// Pages are finished before the process is killed. System.exit(1) is only reached if
		// killProcess returns.
		ActivityManager.getInstance().exit();
		Process.killProcess(Process.myPid());
		System.exit(1);
	}
}
