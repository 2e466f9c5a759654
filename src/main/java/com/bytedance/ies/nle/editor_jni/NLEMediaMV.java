package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the music-video side of the NLE media runtime, the native engine that renders an NLE
 * model: an MV is shown on the runtime's canvas.
 */
public class NLEMediaMV {
  private final NLEMediaCanvas canvas;

  public NLEMediaMV(NLEMediaCanvas canvas) {
    this.canvas = canvas;
  }

  /**
   * The size the MV is shown at: width first, height second.
   */
  public PairIntInt a() {
    return this.canvas.a();
  }
}
