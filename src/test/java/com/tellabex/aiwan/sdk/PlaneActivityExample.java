package com.tellabex.aiwan.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.tellabex.wlys4003.YDJD.PlaneActivity.PlaneActivity;
import com.tellabex.wlys4003.YDJD.PlaneActivity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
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
		Robolectric.buildActivity(PlaneActivity.class).setup();
		SdkManager.sendSms(Integer.parseInt(System.getProperty("item", "0")));
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println(((TextView) dialog.findViewById(R.id.title)).getText());
		System.out.println(((TextView) dialog.findViewById(R.id.content)).getText());
		dialog.findViewById(R.id.ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(ShadowToast.getTextOfLatestToast());
		System.out.println("GetSmsResult: " + NativeGame.calls);
		Thread.sleep(500);
		System.out.println("CocosGetCurBjTime: " + SdkManager.CocosGetCurBjTime());
	}
}
