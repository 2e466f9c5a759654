/*
 * Supplies a single integer count on demand through getCount.
 */
package com.ss.android.ugc.asve.editor.core;

import kotlin.Metadata;

@Metadata
public interface CountProvider {
  int getCount();
}
