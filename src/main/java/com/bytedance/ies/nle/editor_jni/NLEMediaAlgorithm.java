package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the beat-detection algorithm of the NLE media runtime, the native engine that renders
 * an NLE model: it keeps whether the algorithm was set up.
 */
public class NLEMediaAlgorithm {
  private boolean initialized;

  /**
   * Sets the algorithm up.
   */
  public int a() {
    this.initialized = true;
    return 0;
  }
}
