/*
 * A trigger task of type 0, which ActiveReporter attaches to heartbeat reports.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.ss.android.ugc.trigger.TriggerTask;

import kotlin.Metadata;

@Metadata
public final class HeartbeatTrigger
  extends TriggerTask
{
  @Override
  public int triggerType()
  {
    return 0;
  }
}
