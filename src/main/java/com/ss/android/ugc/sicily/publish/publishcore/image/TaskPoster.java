/*
 * Contract for posting a Runnable to be run by the implementation.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import kotlin.Metadata;

@Metadata
public abstract interface TaskPoster
{
  public abstract void post(Runnable runnable);
}
