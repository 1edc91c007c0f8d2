package com.inter.firesdklib;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK that ActivityCat starts and stops: it shows no ad and logs each call. */
public class AdSdk {

	public static void initSdk(Context context) {
		Log.i("AdSdk", "initSdk");
	}

	public static void dismissFloat(Context context) {
		Log.i("AdSdk", "dismissFloat");
	}
}
