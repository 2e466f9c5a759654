/*
 * A BytedCertCallback whose onComplete does nothing. The shared INSTANCE fills a required callback
 * slot without side effects.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import com.ss.android.bytedcert.callback.BytedCertCallback;

import kotlin.Metadata;

@Metadata
public final class NoOpCallback implements BytedCertCallback {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
  @Override
  public final void onComplete() {
  }
}
