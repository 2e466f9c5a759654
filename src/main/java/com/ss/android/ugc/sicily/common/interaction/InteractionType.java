/*
 * Lists the ten kinds of interaction an InteractionEvent can carry, from FOLLOW and DIGG through
 * PIN and UNPIN.
 */
package com.ss.android.ugc.sicily.common.interaction;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum InteractionType {
  FOLLOW(),
  DIGG(),
  DISLIKE(),
  FORWARD(),
  COMMENT(),
  SHARE(),
  COLLECT(),
  DELETE(),
  PIN(),
  UNPIN();

  public static ChangeQuickRedirect changeQuickRedirect;
}
