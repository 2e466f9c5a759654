/*
 * Builds a PrefsValueReader over the private "av_ab_vesdk_panel.xml" preferences file. As a Kotlin
 * Function0 it is handed to LazyKt.lazy, so that file is opened only on first use.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelPrefsFactory extends Lambda<PrefsValueReader>
    implements Function0<PrefsValueReader>  {
  public final Context context;

  @Override
  public final PrefsValueReader invoke() {
    SharedPreferences sp = context.getSharedPreferences("av_ab_vesdk_panel.xml", Context.MODE_PRIVATE);
    return new PrefsValueReader(sp);
  }

  public PanelPrefsFactory(Context context) {
    // The 0 passed to Lambda is the arity, matching Function0's zero arguments.
    super(0);
    this.context = context;
  }
}
