/*
 * Lists four stages, each with an int code from 0 to 3 that getStage returns.
 */
package com.ss.android.ugc.sicily.publish.cache;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum Stage {
  SHOOT(0),
  VIDEOEDIT(1),
  VIDEOCUT(2),
  PUBLISH(3);

  public static ChangeQuickRedirect changeQuickRedirect;
  public final int stage;

  private Stage(int stage) {
    this.stage = stage;
  }

  public final int getStage() {
    return this.stage;
  }
}
