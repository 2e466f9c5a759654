/*
 * Holds a process-wide volatile string, empty at start, read through the singleton's getText.
 */
package com.ss.android.ugc.aweme.component2;

import kotlin.Metadata;

@Metadata
public final class ConfigStore {
    public static volatile String text = "";
    public static final ConfigStore instance = new ConfigStore();

    public final String getText() {
        return text;
    }
}
