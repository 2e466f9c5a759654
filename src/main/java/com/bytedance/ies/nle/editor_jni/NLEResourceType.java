package com.bytedance.ies.nle.editor_jni;

/**
 * Kind of a resource file, carried to and from native code as its int value. An AMAZING resource
 * is run by the amazing effect engine.
 */
public enum NLEResourceType {
  NONE(0),
  AMAZING(1);

  private final int swigValue;

  NLEResourceType(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }

  public static NLEResourceType swigToEnum(int swigValue) {
    for (NLEResourceType type : values()) {
      if (type.swigValue == swigValue) {
        return type;
      }
    }
    return NONE;
  }
}
