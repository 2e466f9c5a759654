/*
 * Lazy initializer for ConNotLoadBugFixer's enabled flag. invoke returns the experiment manager's
 * answer for the ConNotLoadBugFixer class, boxed as a Boolean so the Lazy can hold it.
 */
package com.bytedance.ies.im.core.config2;

import imsaas.com.bytedance.experiment.manager.ExperimentManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledProvider extends Lambda implements Function0 {
  public static final EnabledProvider INSTANCE = new EnabledProvider();

  public EnabledProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return Boolean.valueOf(this.checkAbEnabled());
  }

  public final boolean checkAbEnabled() {
    return ExperimentManager.getInstance().isEnabled(ConNotLoadBugFixer.class);
  }
}
