/*
 * Holds the constant purchase tables, each indexed by the charge id that SdkManager keeps in
 * chargeSMSId, plus the result codes passed back to native code.
 */
package com.tellabex.aiwan.sdk;

public class SmsInfo {

	/**
	 * These codes go to the native GetSmsResult. SdkManager sends 1 on success and -1 for both
	 * failure and cancel.
	 */
	public static final int smsResultSucc = 1; // 短信计费成功
	public static final int smsResultFailed = -1;
	public static final int smsResultCancel = 0;

	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";

	public static final String SmsCode[] = { "YOUR_PAYCODE_01", "YOUR_PAYCODE_02",
			"YOUR_PAYCODE_03", "YOUR_PAYCODE_04", "YOUR_PAYCODE_05",
			"YOUR_PAYCODE_06", "YOUR_PAYCODE_07", "YOUR_PAYCODE_08",
			"YOUR_PAYCODE_09", "YOUR_PAYCODE_01", "YOUR_PAYCODE_02",
			"YOUR_PAYCODE_03", "YOUR_PAYCODE_04", "YOUR_PAYCODE_05",
			"YOUR_PAYCODE_06", "YOUR_PAYCODE_07" };

	public static final String SmsName[] = new String[] { "双倍金钱", "立即购买",
			"立即购买", "立即购买", "立即购买",

			"立即购买", "立即购买", "立即购买",

			"立即购买", "立即购买", "立即购买", "立即购买",

			"立即购买", "立即购买", "立即购买", "立即购买" };
	public static final String SmsDISC[] = {
			"购买双倍金钱，游戏中获得奖励的金币数量将加倍！资费0.1元",
			"是否购买600个金币？资费1元",

			"是否购买1300个金币？资费2元",

			"是否购买2700个金币？资费4元", // 3

			"是否购买3500个金币，资费5元",

			"是否购买4500个金币，资费6元",

			"是否购买5800个金币，资费7元",

			"是否购买6800个金币，资费8元",

			"是否购买8800个金币，资费10元",
			"是否购买15000个金币，资费12元",

			"是否购买24000个金币，资费15元",

			"是否购买28000个金币，资费16元",

			"是否购买36000个金币，资费20元",

			"是否购买43000个金币，资费22元",

			"是否购买62000个金币，资费28元",

			"是否购买98888个金币，资费30元", };
	/**
	 * A true entry routes the purchase through the in-game confirmation dialog first. A false
	 * entry bills at once.
	 */
	public static final boolean isShowMyDialog[] = { true, true, true, true,
			true, true, true, true, true, true, true, true, true, true, true,
			true };
	public static final String SmsSucc[] = { "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功",
			"您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功",
			"您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", "您已购买成功", };
	/**
	 * checkFees uses this entry in two ways: to decide whether an already activated code counts as
	 * paid without billing, and as the flag passed to doBilling. Entry 0 is false, so id 0 goes to
	 * doBilling every time.
	 */
	public static final boolean SmsTIPS[] = new boolean[] { false, true, true,
			true, true, true, true, true, true, true, true, true, true, true,
			true, true };

}
