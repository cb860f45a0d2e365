/*
 * Static shortcuts to android.util.Log that give every info and error message the same tag.
 */
package com.garbebex.utils;

import android.util.Log;

public class WDLog {

	public static void i(String msg) {
		Log.i("WdJwtSDK", msg);
	}

	public static void e(String msg) {
		Log.e("WdJwtSDK", msg);
	}
}
