/*
 * Supplies the localized cert_verify_failed string through DisplayUtils as a no-argument Kotlin
 * function. Its INSTANCE is the initializer of CertResultHandler's lazy default message. It
 * therefore normally runs once, and the string is reused for every failure that has no message of
 * its own.
 */
package com.ss.android.ugc.sicily.account.impl.cert;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.account.impl.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class ErrorMessageProvider extends Lambda<String> implements Function0<String> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ErrorMessageProvider INSTANCE = new ErrorMessageProvider();

  public ErrorMessageProvider() {
    super(0);
  }

  @Override
  public final String invoke() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45791);
    return patchProxyResult.isSupported?((String) patchProxyResult.result):DisplayUtils.getString(R.string.cert_verify_failed);
  }
}
