package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the preview settings of the NLE media runtime, the native engine that plays an NLE
 * model: it keeps the preview frame rate and the loop flag it is given.
 */
public class NLEMediaPreview {
  private int fps;
  private boolean loop;

  /**
   * Sets the preview frame rate.
   */
  public int a(int fps) {
    this.fps = fps;
    return 0;
  }

  /**
   * Sets whether the preview plays again from the start when it ends.
   */
  public int e(boolean loop) {
    this.loop = loop;
    return 0;
  }
}
