/*
 * Builds the string list behind ChatAbTestConfig by reading a string-array setting keyed by
 * ChatAbTestConfig.class and turning the array into a List. A null array or any thrown error gives
 * an empty list, so the settings path does not hand null to callers.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.manager.ImSaaSImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatAbTestConfigInitializer extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ChatAbTestConfigInitializer INSTANCE = new ChatAbTestConfigInitializer();
  
  public ChatAbTestConfigInitializer() {
    // Arity 0 matches the no-argument Function0 that this lambda implements.
    super(0);
  }
  
  @Override
  public final List<String> invoke() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10513);
    // When the patch proxy reports support, its result replaces the settings lookup entirely.
    if (patchProxyResult.isSupported) {
      return (List<String>)patchProxyResult.result;
    }
    List list;
    try {
      String[] values = (String[])ImSaaSImpl.getInstance().getStringArrayValue(ChatAbTestConfig.class);
      // A null array, such as when the setting is absent, skips to the empty list below.
      if (values != null) {
        list = kotlin.collections.ArraysKt.toList(values);
        if (list != null) {
          return list;
        }
      }
      list = CollectionsKt.emptyList();
    } catch (Throwable e) {
      // Any failure while reading the setting falls back to an empty list
      list = CollectionsKt.emptyList();
    }
    return list;
  }
}
