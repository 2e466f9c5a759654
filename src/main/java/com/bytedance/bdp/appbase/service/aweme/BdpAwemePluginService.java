/*
 * Declares a host-provided service that shows an incentive card on a fragment activity and reports
 * an int code and value back. It also offers a re-enter dialog that runs a given action.
 */
package com.bytedance.bdp.appbase.service.aweme;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.bdpbase.service.IBdpService;

public interface BdpAwemePluginService extends IBdpService {
  void showIncentiveCard(FragmentActivity activity, int cardType, BdpIncentiveCardResultListener resultListener);
  
  boolean showReenterDialog(Activity activity, String text, Runnable action);
  
  public static interface BdpIncentiveCardResultListener {
    void onResult(int code, int value);
  }
}
