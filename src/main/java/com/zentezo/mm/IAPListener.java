/*
 * Receives purchase SDK callbacks and reports them to MainActivity. A finished billing is mapped
 * from its Paycode to a button index passed to buyok. Other results become text that is printed
 * or, for init, posted to the handler. Every billing, query and unsubscribe callback ends by
 * dismissing the activity's progress dialog.
 */
package com.zentezo.mm;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.xz.tfzz_hd.MainActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 功能：接收计费处理结果通知
 * 
 * 包名：com.zentezo.mm
 * 
 */
public class IAPListener implements OnPurchaseListener {
	private IAPHandler iapHandler = null;
	private final String TAG = "IAPListener"; // 标识
	private MainActivity context;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param iapHandler
	 */
	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast makes any Context that is not a MainActivity throw ClassCastException here.
		this.context = (MainActivity) context;
		this.iapHandler = iapHandler;
	}

	/**
	 * 功能：初始化结果处理
	 * 
	 */
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		String result = "初始化结果：" + Purchase.getReason(code);
		// Message code 10000 carries the init reason text to the handler's thread.
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = result;
		msg.sendToTarget();
	}

	/**
	 * 功能：计费结果处理
	 * 
	 */
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";

		iapHandler.obtainMessage(10001);
		// 处理返回码
		int button_id = -1;
		// Codes 102 and 104 are handled as success. buyok runs only when a non-blank Paycode is
		// present, getting 0 to 6 for the seven known codes and -1 if the Paycode matches none of
		// them.
		if (code == 102 || code == 104) {
			if (arg1 != null) { // 获取订购的Paycode
				String payCode = (String) arg1.get("Paycode");
				if (payCode != null && payCode.trim().length() != 0) {
					result += ",Paycode:" + payCode;
					if (MainActivity.PAYCODE_MM_blood2.equals(payCode)) {
						button_id = 0;
					} else if (MainActivity.PAYCODE_MM_blood5.equals(payCode)) {
						button_id = 1;
					} else if (MainActivity.PAYCODE_MM_attack10.equals(payCode)) {
						button_id = 2;
					} else if (MainActivity.PAYCODE_MM_attack50.equals(payCode)) {
						button_id = 3;
					} else if (MainActivity.PAYCODE_MM_money100.equals(payCode)) {
						button_id = 4;
					} else if (MainActivity.PAYCODE_MM_money600.equals(payCode)) {
						button_id = 5;
					} else if (MainActivity.PAYCODE_MM_money2000.equals(payCode)) {
						button_id = 6;
					}
					context.buyok(button_id);
				}
			}
		} else {
			// Any other code replaces the text with the SDK's reason and only logs a failure.
			result = "订购结果：" + Purchase.getReason(code);
			buyFailed();
		}

		context.dismissProgressDialog();
		System.out.println(result);
	}

	/**
	 * 功能：查询结果处理
	 * 
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Code 101 appends any non-blank LeftDay, OrderId and Paycode to the text; the result is
		// only printed, not passed to the activity.
		if (code == 101) { // 返回 PAYCODE,LEFTDAY,ORDERID
			// 获取剩余时间
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result += "," + "剩余时间 ： " + leftday;
			}
			// /得到orderID
			String orderID = (String) arg1.get("OrderId");
			if (orderID != null && orderID.trim().length() != 0) {
				result += "," + "OrderID ： " + orderID;
			}
			// 获取订购的Paycode
			String payCode = (String) arg1.get("Paycode");
			if (payCode != null && payCode.trim().length() != 0) {
				result += "," + "Paycode:" + payCode;
			}
		} else {
			result = "查询结果：" + Purchase.getReason(code);
		}
		System.out.println(result);
		context.dismissProgressDialog();
	}

	/**
	 * 功能：退订结果处理
	 * 
	 */
	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}

	/**
	 * 功能：计费前处理
	 * 
	 */
	@Override
	public void onBeforeApply() {
	}

	/**
	 * 功能：计费后处理
	 * 
	 */
	@Override
	public void onAfterApply() {
	}

	/**
	 * 功能：下载前处理
	 * 
	 */
	@Override
	public void onBeforeDownload() {
	}

	/**
	 * 功能：下载后处理
	 * 
	 */
	@Override
	public void onAfterDownload() {
	}

	/**
	 * Prints a marker only; neither this method nor buyFailed changes game state.
	 */
	public void buyOK() {
		System.out.println("buyOk");
	}

	public void buyFailed() {
		System.out.println("buyFailed");
	}
}
