/*
 * Font scale levels, each carrying its multiplier, e.g. 1.15 for Font115, plus an empty Defaults
 * singleton exposed as DEFAULTS.
 */
package com.ss.android.ugc.sicily.common.ui.base;

public interface Typography {

  enum FontLevel {
    Font090(0.9f),
    Font100(1.0f),
    Font115(1.15f),
    Font125(1.25f),
    Font130(1.30f),
    Font160(1.60f);

    public final float value;

    FontLevel(float value) {
      this.value = value;
    }

    public final float getValue() {
      return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
  }

  final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

  }

  Defaults DEFAULTS = Defaults.INSTANCE;

}
