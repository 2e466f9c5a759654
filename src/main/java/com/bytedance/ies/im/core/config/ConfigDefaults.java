/*
 * Holds four int constants annotated with AbSwitch, and only DEFAULT_INTERVAL is marked enabled =
 * true; nothing here reads or loads them at run time.
 */
package com.bytedance.ies.im.core.config;

import com.bytedance.ies.abmock.annotation.AbSwitch;
import kotlin.Metadata;

@Metadata
public final class ConfigDefaults {
   @AbSwitch(
      enabled = true
   )
   public static final int DEFAULT_INTERVAL = 15000;
   @AbSwitch
   public static final int LONG_TIMEOUT = 60000;
   public static final ConfigDefaults INSTANCE = new ConfigDefaults();
   @AbSwitch
   public static final int SHORT_TIMEOUT = 30000;
   @AbSwitch
   public static final int UNSET = -1;
}
