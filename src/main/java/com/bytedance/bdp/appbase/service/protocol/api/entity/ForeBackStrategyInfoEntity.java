/*
 * Holds two read-only flags for an api's foreground and background handling; nothing here acts on
 * them. DEFAULT has both false and can stand in for apis that have no specific strategy.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import kotlin.Metadata;

/**
 * Api 前后台策略信息实体类
 */
@Metadata
public final class ForeBackStrategyInfoEntity {

  public static final Companion Companion = new Companion();
  /**
   * Shared instance; its fields are final, so sharing it cannot change its values.
   */
  public static final ForeBackStrategyInfoEntity DEFAULT = new ForeBackStrategyInfoEntity(false, false);


  public final boolean interceptWhenBackgroundOverLimitTime;
  public final boolean notBlockWhenBackground;

  public final boolean getInterceptWhenBackgroundOverLimitTime() {
    return this.interceptWhenBackgroundOverLimitTime;
  }

  public final boolean getNotBlockWhenBackground() {
    return this.notBlockWhenBackground;
  }

  public ForeBackStrategyInfoEntity(boolean interceptWhenBackgroundOverLimitTime, boolean notBlockWhenBackground) {
    this.interceptWhenBackgroundOverLimitTime = interceptWhenBackgroundOverLimitTime;
    this.notBlockWhenBackground = notBlockWhenBackground;
  }

  @Metadata
  public static final class Companion {
    public Companion() {
    }
  }
}
