// Stand-in for the SMS fee SDK (the SDK itself cannot be had): sends no message and answers
// unpaid. Only the members the game calls.
package cn.game189.sms;

import android.app.Activity;

public class SMS {
	/** The code smsFail reports: no message can be sent here. */
	public static final int NOT_SENT = 1;

	public static void gameStart(Activity activity) {
	}

	public static void gameExit(Activity activity) {
	}

	/**
	 * Asks for the fee feeName. Nothing is ever paid here: the listener hears smsFail with the
	 * same feeName, and the answer is false.
	 */
	public static boolean checkFee(String feeName, Activity activity, SMSListener listener,
			String feeCode, String prompt, String successText, boolean repeat) {
		listener.smsFail(feeName, NOT_SENT);
		return false;
	}
}
