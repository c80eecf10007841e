/*
 * doBilling calls back at once on the caller's thread, and exit maps its positive button to
 * onConfirmExit and its negative button to onCancelExit.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the billing SDK, which no registry serves; billing is not rebuilt. Only the members
 * SdkManager calls: nothing is ever paid for, so every purchase answers unpaid (code 2).
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
	}

	public static boolean getActivateFlag(String billingIndex) {
		return false;
	}

	public static void doBilling(Context context, boolean flag, boolean tips, String billingIndex,
			String extra, IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}

	/**
	 * Asks the player whether to leave the game.
	 */
	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	/**
	 * Stands for the SDK's more-games page, with a toast that shows the call arrived.
	 */
	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
