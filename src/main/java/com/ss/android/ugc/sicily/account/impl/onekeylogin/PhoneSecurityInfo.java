/*
 * Immutable pair of the security phone returned by the operator and the carrier detected when it
 * was fetched.
 */
package com.ss.android.ugc.sicily.account.impl.onekeylogin;

public final class PhoneSecurityInfo {

  public final String phone;
  public final CarrierType carrier;

  public PhoneSecurityInfo(String phone, CarrierType carrier) {
    this.phone = phone;
    this.carrier = carrier;
  }
}
