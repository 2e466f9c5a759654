/*
 * Empty constant holder: MonitorConstant and its nested Api each expose one shared INSTANCE and
 * nothing else.
 */
package com.bytedance.bdp.appbase.service.protocol.report.constant;

import kotlin.Metadata;

@Metadata
public final class MonitorConstant {
  public static final MonitorConstant INSTANCE = new MonitorConstant();

  @Metadata
  public static final class Api {
    public static final Api INSTANCE = new Api();
  }
}
