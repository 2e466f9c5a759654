/*
 * Plain mutable text segment data: text, label, font id, name, path and size, color, and start and
 * end times, with every string defaulting to empty.
 */
package com.ss.android.ugc.asve.editor.core.model.text;

import kotlin.Metadata;

@Metadata
public final class TextSegment {
  public int color;
  public String fontId = "";
  public String fontName = "";
  public String fontPath = "";
  public int fontSize;
  public String label = "";
  public String text = "";
  public long startTime;
  public long endTime;
}
