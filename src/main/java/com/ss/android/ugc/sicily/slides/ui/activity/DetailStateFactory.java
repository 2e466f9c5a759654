/*
 * Supplies a new ViewModelFactory each time it is invoked, from one shared singleton function
 * object that lazy delegates can call. When the patch proxy reports the call as supported, its
 * result is returned instead of a new factory.
 */
package com.ss.android.ugc.sicily.slides.ui.activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.slides.viewmodel.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailStateFactory extends Lambda<ViewModelFactory> implements Function0<ViewModelFactory> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final DetailStateFactory INSTANCE = new DetailStateFactory();

  @Override
  public final ViewModelFactory invoke() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 67314);
    if(result.isSupported) {
      return (ViewModelFactory) result.result;
    }
    return new ViewModelFactory();
  }

  public DetailStateFactory() {
    // Arity 0 matches Function0, since invoke takes no arguments.
    super(0);
  }
}
