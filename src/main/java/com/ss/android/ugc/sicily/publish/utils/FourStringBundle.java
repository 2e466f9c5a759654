/*
 * A plain mutable holder for four optional strings, with no behaviour of its own.
 */
package com.ss.android.ugc.sicily.publish.utils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FourStringBundle
{
  public String first;
  public String second;
  public String third;
  public String fourth;
  
  public FourStringBundle()
  {
    // Mask 15 sets all four bits, so every field starts as null, the same as passing four nulls to
    // the four-argument constructor.
    this(null, null, null, null, 15, null);
  }
  
  public FourStringBundle(String first, String second, String third, String fourth)
  {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
  
  /* Kotlin default-arguments constructor: each set mask bit replaces that argument with null. */
  public FourStringBundle(String first, String second, String third, String fourth, int defaultsMask, DefaultConstructorMarker marker)
  {
    this((defaultsMask & 1) != 0 ? null : first, (defaultsMask & 2) != 0 ? null : second, (defaultsMask & 4) != 0 ? null : third, (defaultsMask & 8) != 0 ? null : fourth);
  }
}
