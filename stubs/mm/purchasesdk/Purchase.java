// Stand-in for the in-app purchase SDK (the SDK itself cannot be had): it reaches no billing
// server, and every order answers not paid. Only the members the game calls.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	/** Paid codes, as the game reads them. */
	public static final int ORDER_OK = 102;
	public static final int AUTH_OK = 104;
	public static final int ORDER_NOT_PAID = 401;

	private static Purchase instance;
	private final Handler ui = new Handler(Looper.getMainLooper());
	private int trade = 0;

	protected Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	/** Reports onInitFinish once, on the UI thread. */
	public void init(Context context, final OnPurchaseListener listener) {
		ui.post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	/** Returns a trade id and reports, on the UI thread, that payCode was not paid. */
	public String order(Context context, String payCode, final OnPurchaseListener listener) {
		final HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		final String tradeId = "trade" + (++trade);
		result.put("TradeID", tradeId);
		ui.post(new Runnable() {
			public void run() {
				listener.onBillingFinish(ORDER_NOT_PAID, result);
			}
		});
		return tradeId;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "初始化成功";
		case ORDER_OK:
		case AUTH_OK:
			return "订购成功";
		case ORDER_NOT_PAID:
			return "未付费：此处无计费服务";
		default:
			return "未知结果 " + code;
		}
	}
}
