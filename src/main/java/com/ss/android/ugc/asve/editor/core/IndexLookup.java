/*
 * Maps a string key to an integer index; DEFAULT exposes the shared singleton of the empty nested
 * Default class.
 */
package com.ss.android.ugc.asve.editor.core;

import kotlin.Metadata;

@Metadata
public interface IndexLookup {
  Default DEFAULT = Default.INSTANCE;

  @Metadata
  public static final class Default {
    public static final Default INSTANCE = new Default();
  }

  int indexOf(String key);
}
