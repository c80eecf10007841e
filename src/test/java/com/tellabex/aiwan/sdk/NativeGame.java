/*
 * Robolectric shadow for SdkManager's native methods, installed through @Config. The calls list is
 * static, so it outlives each test, and tests must clear it themselves.
 */
package com.tellabex.aiwan.sdk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's native library, which receives SdkManager's two native calls; it
 * records what arrives, in order. After exitGameCallBack it throws an Error, so that no run reaches
 * the System.exit(0) that follows, which would end the test JVM.
 */
@Implements(SdkManager.class)
public class NativeGame {

	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void GetSmsResult(int chargeId, int result) {
		// Each entry reads chargeId,result; for example, a failed purchase of item 3 records
		// "3,-1".
		calls.add(chargeId + "," + result);
	}

	@Implementation
	protected static void exitGameCallBack() {
		calls.add("exit");
		// Thrown only after recording, so calls still holds "exit" when a test catches the Error.
		throw new Error("exitGameCallBack reached");
	}
}
