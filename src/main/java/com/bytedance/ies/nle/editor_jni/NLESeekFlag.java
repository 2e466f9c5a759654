package com.bytedance.ies.nle.editor_jni;

/**
 * How the NLE player seeks: while the user drags, or the last seek of a drag.
 */
public enum NLESeekFlag {
  EDITOR_SEEK_FLAG_OnGoing,
  EDITOR_SEEK_FLAG_LastSeek
}
