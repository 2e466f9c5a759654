package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the canvas of the NLE media runtime, the native engine that renders an NLE model: it
 * keeps the model's canvas size and takes no frames from a renderer.
 */
public class NLEMediaCanvas {
  public int width;
  public int height;

  /**
   * The canvas size: width first, height second.
   */
  public PairIntInt a() {
    final int first = this.width;
    final int second = this.height;
    return new PairIntInt(0L, false) {
      @Override
      public int getFirst() {
        return first;
      }

      @Override
      public int getSecond() {
        return second;
      }
    };
  }

  /**
   * Cancels the pending video frame requests; without a renderer none are pending.
   */
  public int b() {
    return 0;
  }
}
