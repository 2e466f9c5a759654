package com.bytedance.ies.nle.editor_jni;

/**
 * Kind of a track, carried to and from native code as its int value.
 */
public enum NLETrackType {
  NONE(0),
  VIDEO(1),
  AUDIO(2),
  STICKER(3),
  EFFECT(4),
  FILTER(5);

  private final int swigValue;

  NLETrackType(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static NLETrackType swigToEnum(int swigValue) {
    for (NLETrackType type : values()) {
      if (type.swigValue == swigValue) {
        return type;
      }
    }
    return NONE;
  }
}
