package com.bytedance.ies.nle.editor_jni;

/**
 * What fills the canvas around a video: a plain color, an image, or the video's own frame
 * blurred. Carried to and from native code as its int value.
 */
public enum NLECanvasType {
  NONE(0),
  COLOR(1),
  IMAGE(2),
  VIDEO_FRAME(3);

  private final int swigValue;

  NLECanvasType(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static NLECanvasType swigToEnum(int swigValue) {
    for (NLECanvasType type : values()) {
      if (type.swigValue == swigValue) {
        return type;
      }
    }
    return NONE;
  }
}
