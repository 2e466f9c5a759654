/*
 * Two-outcome callback with no arguments: either onSuccess or onError.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import kotlin.Metadata;

@Metadata
public interface SessionCallback {

  void onSuccess();

  void onError();
}
