/*
 * For an INIT_FINISH message, logs its string payload and closes MainActivity's progress dialog;
 * other message codes are ignored.
 */
package com.zentezo.mm;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xz.tfzz_hd.MainActivity;

/**
 * 功能：在UI线程处理计费结果消息
 * 
 * 包名：com.zentezo.mm
 * 
 */
public class IAPHandler extends Handler {
	public static final int INIT_FINISH = 10000;
	private MainActivity context;

	public IAPHandler(Activity context) {
		// Any Activity other than MainActivity throws ClassCastException here.
		this.context = (MainActivity) context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			Log.d("IAPHandler", (String) msg.obj);
			context.dismissProgressDialog();
		}
	}
}
