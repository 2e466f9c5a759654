package com.bytedance.ies.nle.editor_jni;

/**
 * The media side of an NLE editor: the player and preview that render its model. Stands for the
 * native runtime: its parts keep what they are given and render nothing.
 */
public class NLEMediaRuntime {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;
  private final NLEMediaPlayer player = new NLEMediaPlayer();
  private final NLEMediaCanvas canvas = new NLEMediaCanvas();
  private final NLEMediaPreview preview = new NLEMediaPreview();
  private final NLEMediaProperties properties = new NLEMediaProperties();
  private final NLEMediaMV mv = new NLEMediaMV(canvas);
  private final NLEMediaAlgorithm algorithm = new NLEMediaAlgorithm();

  public NLEMediaRuntime(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(NLEMediaRuntime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public NLEMediaPlayer a() {
    return player;
  }

  public NLEMediaCanvas b() {
    return canvas;
  }

  public NLEMediaPreview c() {
    return preview;
  }

  public NLEMediaProperties d() {
    return properties;
  }

  public NLEMediaMV e() {
    return mv;
  }

  public NLEMediaAlgorithm f() {
    return algorithm;
  }
}
