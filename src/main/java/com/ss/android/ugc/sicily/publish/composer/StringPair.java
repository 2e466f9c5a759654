/*
 * Holds two public, mutable strings stored as given; either may be null.
 */
package com.ss.android.ugc.sicily.publish.composer;

import kotlin.Metadata;

@Metadata
public final class StringPair {
    public String first;
    public String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
