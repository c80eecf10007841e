/*
 * Prints what one purchase shows: the dialog's title and content, the latest toast, the native
 * results, and the stored time. It reuses SdkManagerTest.buy and installs no PaidBilling, so the
 * billing stub answers and the purchase is expected to fail.
 */
package com.tellabex.aiwan.sdk;

import android.app.Dialog;
import android.widget.TextView;

import com.tellabex.wlys4003.YDJD.PlaneActivity.PlaneActivity;
import com.tellabex.wlys4003.YDJD.PlaneActivity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game with Robolectric as the Android host and does the native game's part for one
 * purchase: mvn -q test -Dtest=PlaneActivityExample -Ditem=3
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class)
public class PlaneActivityExample {

	@Test
	public void buy() throws Exception {
		// setup runs onCreate, which calls sdk_init before any purchase is sent.
		Robolectric.buildActivity(PlaneActivity.class).setup();
		// Without -Ditem, the property defaults to "0", so item 0 is bought; R.id.ok confirms the
		// dialog.
		Dialog dialog = SdkManagerTest.buy(Integer.parseInt(System.getProperty("item", "0")), R.id.ok);
		System.out.println(((TextView) dialog.findViewById(R.id.title)).getText());
		System.out.println(((TextView) dialog.findViewById(R.id.content)).getText());
		System.out.println(ShadowToast.getTextOfLatestToast());
		System.out.println("GetSmsResult: " + NativeGame.calls);
		// The time is stored off the main thread, as startStoresTheCurrentTime's polling shows, so
		// without this pause the printed value may still be 0.
		Thread.sleep(500);
		System.out.println("CocosGetCurBjTime: " + SdkManager.CocosGetCurBjTime());
	}
}
