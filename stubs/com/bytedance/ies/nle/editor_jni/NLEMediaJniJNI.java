/*
 * The class loads no native library itself, so any of these calls throws UnsatisfiedLinkError
 * until a loaded library binds its name.
 */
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
  public static final native void VecNLEClipAlgorithmParam_clear(long jarg1, VecNLEClipAlgorithmParam jarg2);
  public static final native long VecNLEClipAlgorithmParam_doGet(long jarg1, VecNLEClipAlgorithmParam jarg2, int jarg3);
  public static final native long VecNLEClipAlgorithmParam_doRemove(long jarg1, VecNLEClipAlgorithmParam jarg2, int jarg3);
  public static final native void VecNLEClipAlgorithmParam_doRemoveRange(long jarg1, VecNLEClipAlgorithmParam jarg2, int jarg3, int jarg4);
  public static final native int VecNLEClipAlgorithmParam_doSize(long jarg1, VecNLEClipAlgorithmParam jarg2);
  public static final native boolean VecNLEClipAlgorithmParam_isEmpty(long jarg1, VecNLEClipAlgorithmParam jarg2);
  public static final native void VecNLEMVResourceBean_clear(long jarg1, VecNLEMVResourceBean jarg2);
  public static final native long VecNLEMVResourceBean_doGet(long jarg1, VecNLEMVResourceBean jarg2, int jarg3);
  public static final native long VecNLEMVResourceBean_doRemove(long jarg1, VecNLEMVResourceBean jarg2, int jarg3);
  public static final native void VecNLEMVResourceBean_doRemoveRange(long jarg1, VecNLEMVResourceBean jarg2, int jarg3, int jarg4);
  public static final native int VecNLEMVResourceBean_doSize(long jarg1, VecNLEMVResourceBean jarg2);
  public static final native boolean VecNLEMVResourceBean_isEmpty(long jarg1, VecNLEMVResourceBean jarg2);
  public static final native void delete_VecNLEClipAlgorithmParam(long jarg1);
  public static final native void delete_VecNLEMVResourceBean(long jarg1);
  public static final native long new_VecNLEClipAlgorithmParam__SWIG_0();
  public static final native long new_VecNLEMVResourceBean__SWIG_0();
  public static final native void delete_NLEMVResourceBean(long jarg1);
  public static final native void delete_NLEClipAlgorithmParam(long jarg1);
  public static final native void VecNLEClipAlgorithmParam_doAdd__SWIG_0(long jarg1, VecNLEClipAlgorithmParam jarg2, long jarg3, NLEClipAlgorithmParam jarg4);
  public static final native void VecNLEClipAlgorithmParam_doAdd__SWIG_1(long jarg1, VecNLEClipAlgorithmParam jarg2, int jarg3, long jarg4, NLEClipAlgorithmParam jarg5);
  public static final native long VecNLEClipAlgorithmParam_doSet(long jarg1, VecNLEClipAlgorithmParam jarg2, int jarg3, long jarg4, NLEClipAlgorithmParam jarg5);
  public static final native void VecNLEMVResourceBean_doAdd__SWIG_0(long jarg1, VecNLEMVResourceBean jarg2, long jarg3, NLEMVResourceBean jarg4);
  public static final native void VecNLEMVResourceBean_doAdd__SWIG_1(long jarg1, VecNLEMVResourceBean jarg2, int jarg3, long jarg4, NLEMVResourceBean jarg5);
  public static final native long VecNLEMVResourceBean_doSet(long jarg1, VecNLEMVResourceBean jarg2, int jarg3, long jarg4, NLEMVResourceBean jarg5);
}
