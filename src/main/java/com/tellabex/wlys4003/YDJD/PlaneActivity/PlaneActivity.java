/*
 * Launcher activity whose onCreate puts itself in a static field and then starts the SDK.
 */
package com.tellabex.wlys4003.YDJD.PlaneActivity;

import android.app.Activity;
import android.os.Bundle;

import com.tellabex.aiwan.sdk.SdkManager;

/**
 * The launcher activity. It holds the running activity for SdkManager and starts the SDK on the
 * main thread, before the game can call sendSms, exitGame or openUrl.
 */
public class PlaneActivity extends Activity {

	/**
	 * Null until the first onCreate; because it is static, it names the most recently created
	 * instance.
	 */
	public static Activity activity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before sdk_init, so this instance is already in place when the SDK starts.
		activity = this;
		SdkManager.sdk_init();
	}
}
