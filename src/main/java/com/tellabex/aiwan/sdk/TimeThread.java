/*
 * Runs once on its own thread: run divides the millisecond clock by 1000, truncating, and hands
 * the result to SdkManager as an int.
 */
package com.tellabex.aiwan.sdk;

/**
 * Stores the current time through SdkManager.SetCurBjTime, as whole seconds since 1970-01-01 UTC
 * (the same instant in Beijing as anywhere). No time server is named, so the device clock is read.
 */
public class TimeThread extends Thread {

	@Override
	public void run() {
		SdkManager.SetCurBjTime((int) (System.currentTimeMillis() / 1000));
	}
}
