/*
 * Declares editor operations over text items: turning TextParams and TextSegment objects into
 * string ids, fetching a segment by id, and removing one. It also covers clearing, enabling, a
 * validity check and resource paths.
 */
package com.ss.android.ugc.asve.editor.core;

import com.ss.android.ugc.asve.editor.core.model.text.TextParams;
import com.ss.android.ugc.asve.editor.core.model.text.TextSegment;

import kotlin.Metadata;

@Metadata
public interface EditorApi {
  void clear();

  String getParamsId(TextParams textParams);

  String getSegmentId(TextSegment textSegment);

  TextSegment getTextSegment(String id);

  boolean isValid();

  void removeSegment(TextSegment textSegment);

  void setEnabled(boolean enabled);

  void setResourcePaths(String[] paths);
}
