/*
 * Lists the mobile carriers recognised for one-key login, each with a protocol display name read
 * from string resources and a protocol page URL; UNKNOWN carries empty strings. OneKeyLoginManager
 * picks a constant from the operator's platform name.
 */
package com.ss.android.ugc.sicily.account.impl.onekeylogin;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

public enum CarrierType {
  UNKNOWN("", "", ""), 
  /**
   * The names are resolved once, when the enum class loads, so resources must be loadable then,
   * and a later locale change does not refresh them.
   */
  CMCC("", DisplayUtils.getString(R.string.account_carrier_cmcc_protocol), "https://wap.cmpassport.com/resources/html/contract.html"), 
  CU("", DisplayUtils.getString(R.string.account_carrier_cu_protocol), "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"), 
  CT("", DisplayUtils.getString(R.string.account_carrier_ct_protocol), "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");


  public static ChangeQuickRedirect changeQuickRedirect;
  public final String title;
  public final String protocolName;
  public final String protocolUrl;

  public final String getProtocolName() {
    return protocolName;
  }

  public final String getProtocolUrl() {
    return protocolUrl;
  }

  public final String getTitle() {
    return title;
  }

  CarrierType(String title, String protocolName, String url) {
    this.title = title;
    this.protocolName = protocolName;
    protocolUrl = url;
  }
}
