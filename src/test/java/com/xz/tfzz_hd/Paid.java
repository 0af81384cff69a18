package com.xz.tfzz_hd;

import android.content.Context;
import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;
import android.app.Activity;
import java.util.HashMap;
import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only switches that make the billing stand-ins answer paid. */
public class Paid {
  /** Every order from now on answers paid (code 102) with the pay code asked for. */
  public static void purchases() {
    MainActivity.purchase = new Purchase() {
      @Override
      public String order(Context context, String payCode, OnPurchaseListener listener) {
        HashMap<String, String> result = new HashMap<>();
        result.put("Paycode", payCode);
        listener.onBillingFinish(102, result);
        return "paid";
      }
    };
  }

  /**
   * The SMS fee SDK answering paid. Use with
   * {@code @Config(shadows = Paid.Sms.class, instrumentedPackages = "cn.game189.sms")}.
   */
  @Implements(SMS.class)
  public static class Sms {
    @Implementation
    public static boolean checkFee(String feeName, Activity activity, SMSListener listener,
        String feeCode, String prompt, String successText, boolean repeat) {
      listener.smsOK(feeName);
      return true;
    }
  }
}
