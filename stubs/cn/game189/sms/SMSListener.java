// Stand-in for the SMS fee SDK's listener interface (the SDK itself cannot be had); only the
// members the game calls.
package cn.game189.sms;

public interface SMSListener {
	void smsOK(String feeName);

	void smsFail(String feeName, int errorCode);

	void smsCancel(String feeName, int errorCode);
}
