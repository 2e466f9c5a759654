/*
 * Holds one shared, eagerly created instance for use as a VeSdkManager init callback.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import kotlin.Metadata;

@Metadata
public final class EffectSingleton implements VeSdkManager.InitCallback {
  public static final EffectSingleton INSTANCE = new EffectSingleton();
}
