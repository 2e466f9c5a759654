/*
 * An immutable set of three flags that Gson maps from the keys monitor, slardar and fix, with
 * equals, hashCode and toString based on those values.
 */
package com.bytedance.ies.im.core.config2;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

@Metadata
public final class DBLockFixerConfig {

  @SerializedName(value = "monitor")
  public final boolean monitor;        //监控 （默认关闭）

  @SerializedName(value = "slardar")
  public final boolean slardar;        //是否上报slardar  （默认开启）

  @SerializedName(value = "fix")
  public final boolean fix;            //是否开启修复机制  （默认开启）

  public DBLockFixerConfig(boolean monitor, boolean slardar, boolean fix) {
    this.monitor = monitor;
    this.slardar = slardar;
    this.fix = fix;
  }

  // Each set bit in mask replaces that argument with its default value.
  public DBLockFixerConfig(boolean monitor, boolean slardar, boolean fix, int mask,
      DefaultConstructorMarker marker) {
    // Bit 1 sets monitor to false, bit 2 sets slardar to true and bit 4 sets fix to true; for
    // example, mask 2 with (true, false, false) gives (true, true, false).
    this((mask & 1) != 0 ? false : monitor, (mask & 2) != 0 ? true : slardar,
        (mask & 4) != 0 ? true : fix);
  }

  /**
   * Same as the mask-7 call: monitor false, slardar true, fix true.
   */
  public DBLockFixerConfig() {
    this(false, false, false, 7, null);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }

    // Two configs are equal exactly when all three flags match; an object of any other type is
    // never equal.
    if (other instanceof DBLockFixerConfig) {
      DBLockFixerConfig that = (DBLockFixerConfig) other;
      if (monitor == that.monitor
          && slardar == that.slardar
          && fix == that.fix) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the flags with a 31 multiplier: (true, true, false) gives (1*31+1)*31+0 = 992.
    int result = monitor ? 1 : 0;
    result = 31 * result + (slardar ? 1 : 0);
    result = 31 * result + (fix ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder append = new StringBuilder();
    append.append("SDKDBLockFixerConfig(monitor=");
    append.append(monitor);
    append.append(", slardar=");
    append.append(slardar);
    append.append(", fix=");
    append.append(fix);
    append.append(")");
    return append.toString();
  }

}
