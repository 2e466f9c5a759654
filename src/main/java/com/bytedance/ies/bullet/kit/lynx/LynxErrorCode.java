/*
 * Holds only an empty companion, created once as a static constant; the class declares no error
 * codes of its own.
 */
package com.bytedance.ies.bullet.kit.lynx;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LynxErrorCode {

  @Metadata
  public static final class Companion {

    public Companion() {
    }

    /**
     * The marker argument is ignored and only delegates to the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
}
