/*
 * Tag panel listener pairing a capability check, canHandle, with its action, handle.
 */
package com.ss.android.ugc.sicily.publish.edit.tag;

import kotlin.Metadata;

@Metadata
public interface TagPanelListener {

  void handle();

  boolean canHandle();
}
