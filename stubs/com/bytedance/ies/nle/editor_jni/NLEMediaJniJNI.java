package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the JNI entry points of the NLE native media library. The methods are bound by
 * that library when it is loaded; only the entry points the Java model classes call are declared.
 */
public class NLEMediaJniJNI {
  public static final native long new_NLEVEUserConfig();
  public static final native void delete_NLEVEUserConfig(long jarg1);
  public static final native long new_NLEVideoCompileEncodeSettings();
  public static final native void delete_NLEVideoCompileEncodeSettings(long jarg1);
  public static final native long new_NLEVideoEncodeSettings();
  public static final native void delete_NLEVideoEncodeSettings(long jarg1);
  public static final native long new_NLEVideoHWEncodeSettings();
  public static final native void delete_NLEVideoHWEncodeSettings(long jarg1);
  public static final native long new_NLEVideoSWEncodeSettings();
  public static final native void delete_NLEVideoSWEncodeSettings(long jarg1);
  public static final native long new_NLEWatermarkEntity();
  public static final native void delete_NLEWatermarkEntity(long jarg1);
  public static final native long new_NLEWatermarkMask();
  public static final native void delete_NLEWatermarkMask(long jarg1);
  public static final native long new_NLEWatermarkParam();
  public static final native void delete_NLEWatermarkParam(long jarg1);
}
