/*
 * Builds the status configuration for a list screen: a loading text, plus an error dialog with a
 * failure title, a description and a solid retry button. The retry button and the dialog's own
 * click listener both set the FluentList passed to invoke to LoadScope.ANY. It is a two-argument
 * function singleton so that ErrorStatusFactory can hand it out.
 */
package com.ss.android.ugc.sicily.common.ui.status;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.FluentList;
import com.bytedance.ies.fluent.c.LoadScope;
import com.ss.android.ugc.sicily.common.ui.base.ButtonStyle;
import com.ss.android.ugc.sicily.common.ui.base.DialogParams;
import com.ss.android.ugc.sicily.common.R;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorStatusCreator extends Lambda<MultipleStatusView.StatusConfig> implements Function2<Context, FluentList<?, ?, ?>, MultipleStatusView.StatusConfig> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ErrorStatusCreator INSTANCE = new ErrorStatusCreator();

  @Override // kotlin.jvm.functions.Function2
  public final MultipleStatusView.StatusConfig invoke(Context context, final FluentList<?, ?, ?> fluentList) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, fluentList}, this, changeQuickRedirect, false, 49161);
    // Each call builds a fresh StatusConfig whose listeners are bound to the fluentList argument,
    // so a config belongs to the one list it was built for.
    return proxy.isSupported ? (MultipleStatusView.StatusConfig) proxy.result : MultipleStatusView.StatusConfig.create(context).setLoadingText(R.string.status_loading).setDialogParams(new DialogParams.Builder(context).setTitleRes(R.string.loading_fail).setMessageRes(R.string.loading_fail_description).setButtonRes(ButtonStyle.SOLID, R.string.retry, new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49159).isSupported) {
          fluentList.setLoadState(LoadScope.ANY);
        }
      }
    }).setClickListener(new View.OnClickListener() {
      // A tap on the dialog itself has the same effect as the retry button.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 49160).isSupported) {
          fluentList.setLoadState(LoadScope.ANY);
        }
      }
    }).params);
  }

  public ErrorStatusCreator() {
    // Arity 2 matches the Function2 interface this object implements.
    super(2);
  }
}
