/*
 * Holds one mutable string, initially "", whose volatile text is shared through AppInfo2.
 */
package com.ss.android.ugc.sicily.app;

import kotlin.Metadata;

@Metadata
public final class StringHolder {
    public volatile String text = "";
}
