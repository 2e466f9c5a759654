/*
 * Singleton that produces the personal verification badge colour, resolved from R.color.blue_5
 * through DisplayUtils. invoke boxes getPersonColor so the object can act as the Function0 behind
 * AvatarWithVerify's lazy. That lazy evaluates it at most once per view, the first time a
 * non-enterprise user is bound.
 */
package com.ss.android.ugc.sicily.common.ui.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PersonColorProvider extends Lambda<Integer> implements Function0<Integer> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final PersonColorProvider INSTANCE = new PersonColorProvider();

  public PersonColorProvider() {
    super(0);
  }

  public final int getPersonColor() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48738);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : DisplayUtils.getColor2(R.color.blue_5);
  }

  @Override
  public Integer invoke() {
    return Integer.valueOf(getPersonColor());
  }
}
