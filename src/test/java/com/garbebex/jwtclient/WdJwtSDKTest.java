/*
 * Robolectric tests of WdJwtSDK: each helper call registers a binder for the registration intent,
 * runs initSDK and idles the main looper, then the test checks the token and the bind counts.
 */
package com.garbebex.jwtclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;

import com.watchsmart.epurse.aidl.IWdAidlInterface;
import com.watchsmart.epurse.skfmanager.RegistService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WdJwtSDKTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private String token;

	private WdJwtSDK initWith(IWdAidlInterface.Stub binder) {
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.garbebex.service.RegistService").setPackage("com.watchsmart.epurse.skfmanager"), null, binder);
		WdJwtSDK sdk = new WdJwtSDK(app);
		sdk.initSDK(t -> token = t);
		// Bind callbacks are queued on the main looper, so without idling the token would still be
		// unset.
		ShadowLooper.idleMainLooper();
		return sdk;
	}

	@Test
	public void getsTokenAndReleases() {
		WdJwtSDK sdk = initWith(new RegistService());
		// The stub ignores its second argument, so an empty SHA1 reproduces the token the SDK
		// received.
		assertEquals(new RegistService().regist(app.getPackageName(), ""), token);
		sdk.finalizeSDK();
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}

	@Test
	public void errorPathsGiveEmptyTokenOrBindNothing() {
		// Pins the API level to 21, the lowest the support check accepts.
		setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
		initWith(new IWdAidlInterface.Stub() {
			public String regist(String packageName, String keystoreSHA1) throws RemoteException {
				throw new RemoteException();
			}
		});
		assertEquals("", token);
		new WdJwtSDK(app).initSDK(null);
		// Cleared so that a stale empty string cannot satisfy the next assertion.
		token = null;
		shadowOf(app).declareActionUnbindable("com.garbebex.service.RegistService");
		initWith(null);
		assertEquals("", token);
		// API 20 fails the support check, yet the callback is still expected to give an empty
		// token.
		setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT_WATCH);
		token = null;
		initWith(null);
		assertEquals("", token);
		assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
	}
}
