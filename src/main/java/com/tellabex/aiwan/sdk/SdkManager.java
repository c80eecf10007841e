/*
 * Connects the game's native code to the GameInterface billing service. Native code calls sendSms,
 * exitGame or openUrl, and each call stores its argument in a static field and posts a message to
 * the handler made by sdk_init. Dialogs and billing then run on that handler's thread. The charge
 * id kept in chargeSMSId selects rows of the SmsInfo tables and the billing code, and it is sent
 * back with the outcome through GetSmsResult. sdk_init must run first, since handler and context
 * start out null.
 */
package com.tellabex.aiwan.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.tellabex.wlys4003.YDJD.PlaneActivity.PlaneActivity;
import com.tellabex.wlys4003.YDJD.PlaneActivity.R;

import java.lang.ref.WeakReference;

public class SdkManager {

	public static Context context = null;



	/**
	 * Receives the doBilling outcome. Code 1 reports success and code 2 reports failure. Any other
	 * code is shown as a cancel but is still reported to native code as failure, and every case
	 * shows a short toast naming the billing code.
	 */
	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = null;
			switch (resultCode) {
			case 1:
				result = "购买道具：[" + billingIndex + "] 成功！";
				onPaySuccess();
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				onPayFailure();
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
				onPayFailure();
				break;
			}

			Toast.makeText(context, result, Toast.LENGTH_SHORT).show();

		}
	};

	public static void sdk_init() {
		context = PlaneActivity.activity;

		// A Handler built this way binds to the Looper of the thread running sdk_init, so every
		// posted request is handled on that thread.
		handler = new PayHandler((PlaneActivity) context);
		// curTime stays 0 until SetCurBjTime is called.
		GetCurBjTime();

		GameInterface.initializeApp((PlaneActivity) context);

	}

	/**
	 * Holds the id of the pending purchase, set by sendSms and read later by the dialog, billing
	 * and result callbacks. A second sendSms before a result arrives replaces it, so the earlier
	 * purchase's callback reports under the new id.
	 */
	public static int chargeSMSId = -1;
	public static int smsRet = -1;
	public static int curTime = 0;

	public static Handler handler = null;

	public static class PayHandler extends Handler {
		WeakReference<PlaneActivity> mActivity;

		PayHandler(PlaneActivity activity) {
			mActivity = new WeakReference<PlaneActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case MSG_TYPE_SEND_SMS:
				checkFeesDialog();
				break;

			case MSG_TYPE_EXIT_GAME:
				exitGameDialog();
				break;
			case MSG_TYPE_OPEN_URL:
				openUrl();
				break;
			}
		}
	};

	/**
	 * Settles the purchase for chargeSMSId. When its SmsTIPS entry is true and the service reports
	 * that billing code as already activated, success is reported without billing. Otherwise
	 * doBilling starts and payCallback reports the result.
	 */
	public static void checkFees() {
		try {

			String billingIndex = getBillingIndex(chargeSMSId);

			if (SmsInfo.SmsTIPS[chargeSMSId]
					&& GameInterface.getActivateFlag(billingIndex)) {
				onPaySuccess();
			} else {
				GameInterface.doBilling(context, true, SmsInfo.SmsTIPS[chargeSMSId],
						billingIndex, null, payCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取计费代码，例如：001,002,013
	 */
	public static String getBillingIndex(int index) {
		// Pads the one-based id to three digits: id 0 gives 001, id 8 gives 009 and id 12 gives
		// 013.
		return index < 9 ? "00" + (index + 1) : "0" + (index + 1);
	}
	
	public static int GetMusicEnabled ()
	{
		return 1;
	}

	public static void openUrl() {
		GameInterface.viewMoreGames(context);
	}

	/**
	 * Confirming the service's exit prompt runs the native exit callback, ignores anything it
	 * throws, then ends the process. Cancelling does nothing.
	 */
	public static void exitGameDialog() {

		GameInterface.exit(context, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				try {
					exitGameCallBack();
				} catch (Exception e) {
				}
				System.exit(0);
			}

			@Override
			public void onCancelExit() {

			}

		});

	}

	public static void onPaySuccess() {
		GetSmsResult(chargeSMSId, SmsInfo.smsResultSucc);
	}

	public static void onPayFailure() {
		GetSmsResult(chargeSMSId, SmsInfo.smsResultFailed);
		
	}

	/**
	 * Builds the purchase dialog from the SmsName, SmsDISC and bgRes rows of chargeSMSId. OK goes
	 * on to checkFees, and close reports failure.
	 */
	public static void showMySMSDialog() {

		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.aw_dialog);
		dialog.setCanceledOnTouchOutside(false);
		// With outside touches and back press disabled, the dialog closes only through its two
		// buttons, so each shown dialog leads to a billing attempt or a failure result.
		dialog.setCancelable(false);

		String title = SmsInfo.SmsName[SdkManager.chargeSMSId];
		TextView titleTextView = dialog.findViewById(R.id.title);
		titleTextView.setText(title);

		String content = SmsInfo.SmsDISC[SdkManager.chargeSMSId];
		TextView contentTextView = dialog.findViewById(R.id.content);
		contentTextView.setText(content);

		int bgRes[] = { R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,

				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04,
				R.drawable.aw_sms_bg_04, R.drawable.aw_sms_bg_04

		};
		View root = dialog.findViewById(R.id.root);
		root.setBackgroundResource(bgRes[SdkManager.chargeSMSId]);
		View okView = dialog.findViewById(R.id.ok);
		okView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkFees();
				dialog.cancel();
			}
		});

		View closeview = dialog.findViewById(R.id.close);
		closeview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPayFailure();
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * Uses the isShowMyDialog entry of the pending id to choose between the in-game confirmation
	 * dialog and billing at once.
	 */
	static void checkFeesDialog() {
		if (SmsInfo.isShowMyDialog[chargeSMSId]) {
			showMySMSDialog();
		} else {
			checkFees();
		}
	}

	public static void exitGame() {
		Message msg = new Message();
		msg.what = MSG_TYPE_EXIT_GAME;
		handler.sendMessage(msg);
	}

	public static int sendSms(int codeid) {
		Message msg = new Message();
		msg.what = MSG_TYPE_SEND_SMS;
		// The id is stored before posting so the handler reads it. The returned 1 only means the
		// request was queued, and the real outcome comes later through GetSmsResult.
		chargeSMSId = codeid;
		handler.sendMessage(msg);
		return 1;
	}

	public static int url_open_type = 0;

	public static void openUrl(int openType) {
		Message msg = new Message();
		url_open_type = openType;
		msg.what = MSG_TYPE_OPEN_URL;
		handler.sendMessage(msg);
	}

	public static void GetCurBjTime() {
		Thread myThread = new TimeThread();
		myThread.start();
	}

	public static void SetCurBjTime(int time) {
		curTime = time;
	}

	/**
	 * Returns the last value given to SetCurBjTime, or 0 before any.
	 */
	public static int CocosGetCurBjTime() {
		return curTime;
	}

	public final static int MSG_TYPE_SEND_SMS = 0;
	public final static int MSG_TYPE_OPEN_URL = 1;
	public final static int MSG_TYPE_EXIT_GAME = 2;

	/**
	 * Implemented in native code, with result set to smsResultSucc by onPaySuccess or
	 * smsResultFailed by onPayFailure.
	 */
	public static native void GetSmsResult(int chargeId, int result);

	public static native void exitGameCallBack();

}
