package com.bytedance.ies.nle.editor_jni;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the property store of the NLE media runtime, the native engine that renders an NLE
 * model: it keeps the float properties set on it by name.
 */
public class NLEMediaProperties {
  public final Map<String, Float> values = new HashMap<>();

  /**
   * The property of the given name; 0 while it is not set.
   */
  public float a(String name) {
    Float value = this.values.get(name);
    return value != null ? value : 0f;
  }
}
