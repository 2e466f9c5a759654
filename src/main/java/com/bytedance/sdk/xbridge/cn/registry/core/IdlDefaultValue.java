/*
 * Immutable default for an annotated parameter: a DefaultType tag plus one slot each for a double,
 * String, int, boolean and long value. Equality and hashing cover the tag and all five slots.
 */
package com.bytedance.sdk.xbridge.cn.registry.core;

import com.bytedance.sdk.xbridge.cn.registry.core.annotation.DefaultType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IdlDefaultValue {

  public final DefaultType type;
  public final double doubleValue;
  public final String stringValue;
  public final int intValue;
  public final boolean boolValue;
  public final long longValue;

  public IdlDefaultValue(DefaultType type, double doubleValue, String stringValue, int intValue, boolean boolValue, long longValue) {
    this.type = type;
    this.doubleValue = doubleValue;
    this.stringValue = stringValue;
    this.intValue = intValue;
    this.boolValue = boolValue;
    this.longValue = longValue;
  }

  /**
   * Kotlin default-argument constructor: each mask bit resets one argument in declaration order,
   * bit 1 type to NONE, 2 double to 0.0, 4 String to "", 8 int to 0, 16 boolean to false, 32 long
   * to 0L; mask 6 resets only the double and the String.
   */
  public IdlDefaultValue(DefaultType type, double doubleValue, String stringValue, int intValue, boolean boolValue, long longValue, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? DefaultType.NONE : type, (mask & 2) != 0 ? 0.0d : doubleValue, (mask & 4) != 0 ? "" : stringValue, (mask & 8) != 0 ? 0 : intValue, (mask & 16) != 0 ? false : boolValue, (mask & 32) != 0 ? 0L : longValue);
  }

  public IdlDefaultValue() {
    // Mask 63 sets all six bits, so the nulls passed here are replaced and the result has type
    // NONE, a non-null stringValue and zero values.
    this(null, 0.0d, null, 0, false, 0L, 63, null);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IdlDefaultValue)) return false;

    IdlDefaultValue other = (IdlDefaultValue) o;
    if (!Intrinsics.areEqual(type, other.type)) return false;
          // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
          // matches Double.hashCode below.
          if (Double.compare(doubleValue, other.doubleValue) != 0) return false;
          if (!Intrinsics.areEqual((Object) stringValue, (Object) other.stringValue)) return false;
          if (intValue != other.intValue) return false;
          if (boolValue != other.boolValue) return false;
          return longValue == other.longValue;
  }

  @Override
  public int hashCode() {
    int result = (type != null ? type.hashCode() : 0);
    result = 31 * result + Double.hashCode(doubleValue);
    result = 31 * result + (stringValue != null ? stringValue.hashCode() : 0);
    result = 31 * result + Integer.hashCode(intValue);
    result = 31 * result + (boolValue ? 1 : 0);
    return 31 * result + Long.hashCode(longValue);
  }

  @Override
  public String toString() {
    return "IDLDefaultValue(" +
        "type=" + type + ", " +
        "doubleValue=" + doubleValue + ", " +
        "stringValue=" + stringValue + ", " +
        "intValue=" + intValue + ", " +
        "boolValue=" + boolValue + ", " +
        "longValue=" + longValue +
        ")";
  }
}
