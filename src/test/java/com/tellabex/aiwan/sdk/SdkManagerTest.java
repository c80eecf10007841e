/*
 * Robolectric tests of SdkManager's purchase, exit, more-games and time paths. NativeGame records
 * the native calls, and either the GameInterface stub or PaidBilling answers billing. Each test
 * resets all static state and relaunches PlaneActivity. A purchase runs sendSms, idles the main
 * looper, takes the latest dialog, clicks a button and idles again. The assertions then read the
 * toast and the recorded native calls.
 */
package com.tellabex.aiwan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import cn.cmgame.billing.api.GameInterface;

import com.tellabex.wlys4003.YDJD.PlaneActivity.PlaneActivity;
import com.tellabex.wlys4003.YDJD.PlaneActivity.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.class)
public class SdkManagerTest {

	/** Billing that answers with code, and counts its calls; set up by these tests alone. */
	@Implements(GameInterface.class)
	public static class PaidBilling {
		/**
		 * Result code handed to the callback: in these tests 1 gives success, 3 gives cancel, and
		 * the stub's 2 gives failure.
		 */
		static int code;
		/**
		 * Counts doBilling calls, so a test can tell when billing was skipped.
		 */
		static int billed;
		/**
		 * What getActivateFlag returns for every index.
		 */
		static boolean activated;

		@Implementation
		protected static boolean getActivateFlag(String billingIndex) {
			return activated;
		}

		@Implementation
		protected static void doBilling(Context context, boolean flag, boolean tips,
				String billingIndex, String extra, GameInterface.IPayCallback callback) {
			billed++;
			// Answers at once on the caller's thread with a null third argument.
			callback.onResult(code, billingIndex, null);
		}
	}

	PlaneActivity activity;

	@Before
	public void launch() {
		// Static state persists between tests in one JVM, so every counter and the stored time are
		// reset before launching.
		NativeGame.calls.clear();
		PaidBilling.code = 1;
		PaidBilling.billed = 0;
		PaidBilling.activated = false;
		// Cleared so startStoresTheCurrentTime sees only the time stored by this launch.
		SdkManager.curTime = 0;
		activity = Robolectric.buildActivity(PlaneActivity.class).setup().get();
	}

	static void idle() {
		// Robolectric's main looper holds posted work until it is idled, so each SDK call is
		// followed by idle before dialogs or toasts are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Sends the purchase and presses the dialog's button. */
	static Dialog buy(int id, int button) {
		SdkManager.sendSms(id);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The button is R.id.ok to confirm or R.id.close to decline.
		dialog.findViewById(button).performClick();
		idle();
		return dialog;
	}

	@Test
	public void startStoresTheCurrentTime() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		// Polls up to 50 times at 100 ms, about 5 seconds, and stops as soon as a nonzero time
		// appears.
		for (int i = 0; i < 50 && SdkManager.CocosGetCurBjTime() == 0; i++) {
			Thread.sleep(100);
		}
		assertTrue(Math.abs(SdkManager.CocosGetCurBjTime() - now) <= 5);
	}

	@Test
	public void unpaidPurchaseFails() {
		// Without PaidBilling, the stub answers code 2, so item 3 fails. The toast shows the
		// three-digit index 004, which is the id plus one.
		Dialog dialog = buy(3, R.id.ok);
		assertEquals(SmsInfo.SmsName[3], ((TextView) dialog.findViewById(R.id.title)).getText());
		assertEquals(SmsInfo.SmsDISC[3], ((TextView) dialog.findViewById(R.id.content)).getText());
		assertFalse(dialog.isShowing());
		assertEquals("购买道具：[004] 失败！", ShadowToast.getTextOfLatestToast());
		// Failure reaches the native side as -1.
		assertEquals(Arrays.asList("3,-1"), NativeGame.calls);
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void closeFailsWithoutBilling() {
		buy(5, R.id.close);
		// Closing answers -1 before billing is ever called, so billed stays 0.
		assertEquals(Arrays.asList("5,-1"), NativeGame.calls);
		assertEquals(0, PaidBilling.billed);
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void paidAndActivatedPurchasesSucceed() {
		buy(2, R.id.ok);
		assertEquals("购买道具：[003] 成功！", ShadowToast.getTextOfLatestToast());
		PaidBilling.activated = true;
		buy(4, R.id.ok);
		// Trace: item 2, not activated, is billed (count 1); item 4, now activated, succeeds
		// without billing (still 1).
		assertEquals(1, PaidBilling.billed);
		buy(0, R.id.ok);
		// Item 0 is billed even with activation set (count 2), and all three report 1.
		assertEquals(2, PaidBilling.billed);
		assertEquals(Arrays.asList("2,1", "4,1", "0,1"), NativeGame.calls);
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void otherResultCodeIsCancel() {
		PaidBilling.code = 3;
		buy(1, R.id.ok);
		assertEquals("购买道具：[002] 取消！", ShadowToast.getTextOfLatestToast());
		// A cancel still reaches the native side as -1, the same as a failure.
		assertEquals(Arrays.asList("1,-1"), NativeGame.calls);
	}

	@Test
	public void billingIndexHasThreeDigits() {
		// The index is id plus one, padded to three digits: 8 gives "009" and 9 gives "010".
		assertEquals("009", SdkManager.getBillingIndex(8));
		assertEquals("010", SdkManager.getBillingIndex(9));
	}

	static AlertDialog exitDialog() {
		SdkManager.exitGame();
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void exitCancelKeepsPlaying() {
		// The negative button leads to onCancelExit, which records nothing and leaves the activity
		// running.
		exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Collections.emptyList(), NativeGame.calls);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void exitConfirmCallsNative() {
		// The catch absorbs NativeGame's Error so the test can go on to check the recorded call.
		try {
			exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		} catch (Error e) {
			assertEquals("exitGameCallBack reached", e.getMessage());
		}
		assertEquals(Arrays.asList("exit"), NativeGame.calls);
	}

	@Test
	public void moreGamesShowsToast() {
		SdkManager.openUrl(0);
		idle();
		// The text matches the stub's viewMoreGames toast, so openUrl(0) ends there.
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}
}
