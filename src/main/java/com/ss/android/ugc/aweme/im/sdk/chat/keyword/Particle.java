/*
 * Holds one falling particle's pixel start and end points, size, scale and millisecond timing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.keyword;

public final class Particle
{
  public int endX;
  public int endY;
  public long fadeTime;
  public long particleDuration;
  public float scale;
  public long startTime;
  public int startX;
  public int startY;
  public int size;
  
  public Particle() {}
}
