package com.watchsmart.epurse.aidl;

interface IWdAidlInterface {
	String regist(String packageName, String keystoreSHA1);
}
