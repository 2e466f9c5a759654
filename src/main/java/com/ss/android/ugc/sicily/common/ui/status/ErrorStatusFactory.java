/*
 * Exposes the shared error-status builder as a static Function2, so callers get
 * ErrorStatusCreator.INSTANCE without naming that class; getFactory returns that same instance on
 * every call.
 */
package com.ss.android.ugc.sicily.common.ui.status;

import android.content.Context;

import com.bytedance.ies.fluent.FluentList;
import com.ss.android.ugc.sicily.common.ui.base.MultipleStatusView;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;

@Metadata
public final class ErrorStatusFactory {
  public static final Function2<Context, FluentList<?, ?, ?>, MultipleStatusView.StatusConfig> factory = ErrorStatusCreator.INSTANCE;

  public static final Function2<Context, FluentList<?, ?, ?>, MultipleStatusView.StatusConfig> getFactory() {
    return factory;
  }
}
