/*
 * Holds a media entry: an id fixed at construction, a path, a label, and start and end times as
 * boxed Longs that may be null.
 */
package com.ss.android.ugc.asve.editor.core.model.audio;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MediaItem2 {
  public Long endMs;
  public String label;
  public String path;
  public Long startMs;
  public final String uuid;

  /**
   * Passes mask 1, so the synthetic constructor below discards its uuid argument and the item gets
   * a null uuid.
   */
  public MediaItem2() {
    this(null, 1, null);
  }

  public MediaItem2(String uuid) {
    this.uuid = uuid;
  }

  public /* synthetic */ MediaItem2(String uuid, int defaultMask, DefaultConstructorMarker marker) {
    this((defaultMask & 1) != 0 ? null : uuid);
  }
}
