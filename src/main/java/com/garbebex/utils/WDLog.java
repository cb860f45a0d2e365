package com.garbebex.utils;

import android.util.Log;

public class WDLog {

	private static final String TAG = "WdJwtSDK";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
