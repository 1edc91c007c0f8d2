package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK that ActivityDetails calls: it shows no ad and logs each call. */
public class StartAppAd {

	public static void showAd(Context context) {
		Log.i("StartAppAd", "showAd");
	}
}
