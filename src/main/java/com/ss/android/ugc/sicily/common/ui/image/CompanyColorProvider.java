/*
 * Singleton that produces the company verification badge colour, resolved from
 * R.color.brand_yellow_1 through DisplayUtils. invoke boxes getCompanyColor so the object can act
 * as the Function0 that AvatarWithVerify hands to a Kotlin lazy. That lazy calls it at most once
 * per view and caches the colour for later setUser calls.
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
public final class CompanyColorProvider extends Lambda<Integer> implements Function0<Integer> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final CompanyColorProvider INSTANCE = new CompanyColorProvider();

  public CompanyColorProvider() {
    super(0);
  }

  public final int getCompanyColor() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48736);
    return proxy.isSupported ? ((Integer) proxy.result).intValue() : DisplayUtils.getColor2(R.color.brand_yellow_1);
  }

  @Override
  public Integer invoke() {
    return Integer.valueOf(getCompanyColor());
  }
}
