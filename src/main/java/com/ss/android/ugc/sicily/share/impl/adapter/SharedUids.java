/*
 * Holds one process-wide mutable set of uid strings, which share rows read to decide whether a
 * contact shows as shared.
 */
package com.ss.android.ugc.sicily.share.impl.adapter;

import java.util.HashSet;

import kotlin.Metadata;

@Metadata
public final class SharedUids {
    public static final HashSet<String> selectedUids = new HashSet<>();

    public static final HashSet<String> getSelectedUids() {
        return selectedUids;
    }
}
