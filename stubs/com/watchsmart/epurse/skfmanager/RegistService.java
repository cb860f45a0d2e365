// Stand-in for the TA agent app's RegistService, for tests.
package com.watchsmart.epurse.skfmanager;

import android.util.Base64;

import com.watchsmart.epurse.aidl.IWdAidlInterface;

public class RegistService extends IWdAidlInterface.Stub {

	@Override
	public String regist(String packageName, String keystoreSHA1) {
		return part("{\"alg\":\"none\"}") + "." + part("{\"sub\":\"" + packageName + "\"}") + ".";
	}

	private static String part(String json) {
		return Base64.encodeToString(json.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
