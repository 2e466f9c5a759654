/*
 * A trigger task of type 1, which ActiveReporter attaches to login and foreground reports.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.reporter;

import com.ss.android.ugc.trigger.TriggerTask;

import kotlin.Metadata;

@Metadata
public final class LoginTrigger
  extends TriggerTask
{
  @Override
  public int triggerType()
  {
    return 1;
  }
}
