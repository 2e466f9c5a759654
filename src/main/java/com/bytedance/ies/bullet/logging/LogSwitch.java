/*
 * Exposes one on/off flag for logging, built through a fluent Builder that starts out enabled.
 */
package com.bytedance.ies.bullet.logging;

import com.bytedance.ies.bullet.service.base.ILoggerConfig;

import kotlin.Metadata;

@Metadata
public final class LogSwitch implements ILoggerConfig {
   public final LogSwitch.Builder builder;

   @Override
   public boolean isEnabled() {
      // Reads the builder's field on each call, so setEnabled on the same builder after build
      // still changes what this switch reports.
      return this.builder.enabled;
   }

   public LogSwitch(LogSwitch.Builder builder) {
      this.builder = builder;
   }

   @Metadata
   public static final class Builder {
      public boolean enabled = true;

      public final LogSwitch build() {
         return new LogSwitch(this);
      }

      public final LogSwitch.Builder setEnabled(boolean enabled) {
         this.enabled = enabled;
         return this;
      }
   }
}
