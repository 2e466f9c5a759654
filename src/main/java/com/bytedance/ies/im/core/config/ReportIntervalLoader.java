/*
 * Reads ReportIntervalConfig's long setting for its lazy delegate.
 */
package com.bytedance.ies.im.core.config;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReportIntervalLoader extends Lambda implements Function0 {
   public static final ReportIntervalLoader INSTANCE = new ReportIntervalLoader();

   public ReportIntervalLoader() {
      super(0);
   }

   /**
    * No default or range check is applied, so a zero or negative stored value passes through
    * unchanged and is cached.
    */
   public final long loadReportInterval() {
      return AbSettingsManager.getInstance().getLong(ReportIntervalConfig.class);
   }

   @Override
   public Object invoke() {
      return this.loadReportInterval();
   }
}
