/*
 * Holds a replaceable Boolean supplier, which defaults to DefaultFlagProvider and so returns
 * false.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

@kotlin.Metadata
public final class FlagProviderHolder {
    public kotlin.jvm.functions.Function0<Boolean> flagProvider = DefaultFlagProvider.INSTANCE;
}
