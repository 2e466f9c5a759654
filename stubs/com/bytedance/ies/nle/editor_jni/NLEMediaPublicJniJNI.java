package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the JNI entry points of the NLE native media public library. The methods are bound
 * by that library when it is loaded; only the entry points the Java model classes call are declared.
 */
public class NLEMediaPublicJniJNI {
  public static final native long new_NLETimeRange();
  public static final native void delete_NLETimeRange(long jarg1);
  public static final native void delete_NLEStickerController(long jarg1);
}
