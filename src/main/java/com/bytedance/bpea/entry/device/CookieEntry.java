/*
 * Reads WebView cookies for a URL only after CertVerifier accepts the caller's cert for the
 * "deviceInfo" scope. fetchCookie verifies the cert and then calls CookieManager.getCookie.
 * getCookieOrEmpty and the static getCookie wrap it, so a refused cert yields an empty string.
 */
package com.bytedance.bpea.entry.device;

import android.webkit.CookieManager;

import com.bytedance.bpea.basics.BpeaException;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.bpea.entry.common.CertVerifier;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CookieEntry {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  public static final String getCookie(CookieManager $this, String url, Cert cert) {
    return companion.getCookieOrEmpty($this, url, cert);
  }

  @Metadata
  public static final class Companion {
    public final String getCookieOrEmpty(CookieManager $this$getCookieOrEmpty, String url, Cert cert) {
      String cookie;
      try {
        cookie = CookieEntry.companion.fetchCookie($this$getCookieOrEmpty, url, cert);
      } catch (BpeaException e) {
        // Only BpeaException is caught and logged here; other exceptions from verify or getCookie
        // propagate to the caller.
        e.printStackTrace();
        cookie = "";
      }
      return cookie;
    }

    public final String fetchCookie(CookieManager $this$fetchCookie, final String url, Cert cert) throws BpeaException {
      CertVerifier verifier = CertVerifier.INSTANCE;
      // Verification runs first, so a rejected cert throws before the cookie store is read.
      verifier.verify(cert, new String[]{"deviceInfo"}, "deviceInfo_cookiesManager_getCookie");
      return $this$fetchCookie.getCookie(url);
    }

    public Companion() {
    }

    // $FF: synthetic method
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
