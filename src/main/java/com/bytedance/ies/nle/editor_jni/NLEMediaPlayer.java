package com.bytedance.ies.nle.editor_jni;

/**
 * Stands for the player of the NLE media runtime, the native engine that plays an NLE model: it
 * keeps the position of the last seek and the play state, and renders nothing.
 */
public class NLEMediaPlayer {
  public enum State {
    IDLE,
    PREPARED,
    PLAYING,
    PAUSED
  }

  private long position;
  private State state = State.IDLE;

  /**
   * Seeks to the given time in microseconds.
   */
  public int a(long time, NLESeekFlag flag) {
    this.position = time;
    return 0;
  }

  /**
   * Prepares the player.
   */
  public int a() {
    this.state = State.PREPARED;
    return 0;
  }

  /**
   * Plays.
   */
  public int b() {
    this.state = State.PLAYING;
    return 0;
  }

  /**
   * Pauses.
   */
  public int c() {
    this.state = State.PAUSED;
    return 0;
  }

  /**
   * The play state.
   */
  public State f() {
    return this.state;
  }
}
