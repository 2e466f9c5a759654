/*
 * Reads the mobile network type after CertVerifier accepts the cert for "deviceInfo".
 * fetchNetworkType verifies the cert and calls TelephonyManager.getNetworkType.
 * getNetworkTypeOrDefault and the static getNetworkType return -1 when verification throws
 * BpeaException.
 */
package com.bytedance.bpea.entry.device;

import android.telephony.TelephonyManager;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.entry.common.CertVerifier;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TelephonyEntry {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  public static final Integer getNetworkType(TelephonyManager $this, Cert cert) {
    return companion.getNetworkTypeOrDefault($this, cert);
  }

  @Metadata
  public static final class Companion {
    public final Integer getNetworkTypeOrDefault(TelephonyManager $this$getNetworkTypeOrDefault, Cert cert) {
      // Preset to -1 so it is returned unchanged when fetchNetworkType throws; a successful fetch
      // overwrites it with the boxed int.
      Integer networkType = -1;

      try {
        networkType = TelephonyEntry.companion.fetchNetworkType($this$getNetworkTypeOrDefault, cert);
      } catch (BpeaException e) {
        e.printStackTrace();
      }
      return networkType;
    }

    public final int fetchNetworkType(TelephonyManager $this$fetchNetworkType, Cert cert) throws BpeaException {
      CertVerifier verifier = CertVerifier.INSTANCE;
      verifier.verify(cert, new String[]{"deviceInfo"}, "deviceInfo_telephonyManager_getNetworkType");
      return $this$fetchNetworkType.getNetworkType();
    }

    public Companion() {
    }

    // $FF: synthetic method
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
