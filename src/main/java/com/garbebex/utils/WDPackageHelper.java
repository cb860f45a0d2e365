/*
 * Static helpers returning the context's package name and whether the device runs API 21
 * (Lollipop) or newer.
 */
package com.garbebex.utils;

import android.content.Context;
import android.os.Build;

public class WDPackageHelper {

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static boolean checkSupport() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}
}
