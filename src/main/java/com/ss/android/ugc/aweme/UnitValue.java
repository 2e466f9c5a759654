/*
 * Serializable class with one shared INSTANCE, created once when the class initializes.
 */
package com.ss.android.ugc.aweme;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class UnitValue implements Serializable {
    public static final UnitValue INSTANCE;

    static {
        UnitValue unitValue = new UnitValue();
        INSTANCE = unitValue;
    }
}
