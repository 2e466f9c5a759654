/*
 * A mutable box for one PublishTask, whose publishItem may be replaced after construction.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;

import kotlin.Metadata;

@Metadata
public final class PublishModelHolder {
  public PublishTask publishItem;
  
  public PublishModelHolder(PublishTask publishItem) {
    this.publishItem = publishItem;
  }
}
