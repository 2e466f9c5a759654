/*
 * Serializable holder of four tracking strings, all null until set; each BaseRequest owns one. The
 * fluent setters return this for chaining.
 */
package com.ss.android.ugc.sicily.comment.api.model;

import java.io.Serializable;
import kotlin.Metadata;

/** 公共的Mob埋点打点字段
 */
@Metadata
public final class MobExtra implements Serializable {
  public String enterFrom;
  public String flowType;
  public String imprId;
  public String tabName;

  public final String getEnterFrom() {
    return this.enterFrom;
  }

  public final String getFlowType() {
    return this.flowType;
  }

  public final String getImprId() {
    return this.imprId;
  }

  public final String getTabName() {
    return this.tabName;
  }

  public final MobExtra enterFrom(String enterFrom) {
    this.enterFrom = enterFrom;
    return this;
  }

  public final MobExtra flowType(String flowType) {
    this.flowType = flowType;
    return this;
  }

  public final MobExtra imprId(String imprId) {
    this.imprId = imprId;
    return this;
  }

  /**
   * Plain setter with no return value, unlike the chaining tabName below; both write the same
   * field.
   */
  public final void setTabName(String tabName) {
    this.tabName = tabName;
  }

  public final MobExtra tabName(String tabName) {
    this.tabName = tabName;
    return this;
  }
}
