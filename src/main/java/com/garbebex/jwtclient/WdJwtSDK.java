/*
 * Gets a token from a service in another app package over AIDL and hands it to the caller's
 * callback. initSDK stores the callback and binds the service. Once it connects, the connection
 * listener calls regist with this app's package name and mKeystoreSHA1 and passes the result on.
 * Every failure path reports an empty string, except a null callback. finalizeSDK unbinds.
 */
package com.garbebex.jwtclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.garbebex.utils.WDLog;
import com.garbebex.utils.WDPackageHelper;
import com.watchsmart.epurse.aidl.IWdAidlInterface;

public class WdJwtSDK {

	private Context      mContext;
	
	private final String TA_AGENT_PACKAGENAME 		= "com.watchsmart.epurse.skfmanager";
	private final String TA_AGENT_SERVICE_FILTER 	= "com.garbebex.service.RegistService";
	
	private String	mToken = "";
	
	private WdCallback mWdCallback;
	
	private String mPackageName = "";

	private ServiceConnection mServiceConnection;
	private String mKeystoreSHA1 = "";
	
 	public WdJwtSDK(Context context) {
 		mContext = context;
 		mPackageName = WDPackageHelper.getPackageName(mContext);
 		
 		mServiceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The listener reads mWdCallback, which initSDK sets before binding, so the
				// callback is ready when the connection arrives.
				IWdAidlInterface mStub = IWdAidlInterface.Stub.asInterface(service);
				try {
					WDLog.i("get remote token success");
					mToken = mStub.regist(mPackageName, mKeystoreSHA1);
					mWdCallback.initResult(mToken);
				} catch (RemoteException e) {
					WDLog.e("bind service : catch RemoteException");
					e.printStackTrace();
					mWdCallback.initResult("");
				}
			}
			
			@Override
			public void onServiceDisconnected (ComponentName name) {
				WDLog.e("service : killed by system");
			}
		};
	}
 	
 	/**
 	 * JWT SDK init, get token
 	 * JWT SDK 初始化， 获取token
 	 * 
 	 * @param	callback
 	 * 			receives the token, or an empty string on failure
 	 */
 	public void initSDK(WdCallback callback) {
 		WDLog.i("enter initSDK");
 		if (callback == null) {
 			WDLog.e("initSDK : bad param");
 			return;
 		}
 		
 		if (!WDPackageHelper.checkSupport()) {
 			WDLog.e("initSDK : phone not support");
 			callback.initResult("");
			return;
		}

 		mWdCallback = callback;
 		
 		Intent intent = new Intent();
 		intent.setAction(TA_AGENT_SERVICE_FILTER);
 		// Naming both the package and the action makes the intent explicit, so only that package's
 		// service can be bound.
 		intent.setPackage(TA_AGENT_PACKAGENAME);
 		WDLog.i("start bind service");
 		// On a false return no connection callback will come, so the empty result is reported
 		// here.
 		if (!mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)) {
 			callback.initResult("");
 		}
 	}

	public void finalizeSDK() {
		WDLog.i("enter finalizeSDK");
		// unbindService throws IllegalArgumentException if the connection was never bound, so call
		// this only after initSDK has bound the service.
		mContext.unbindService(mServiceConnection);
	}

}
