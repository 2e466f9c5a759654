/*
 * Adds no members; it is PreviewView under a separate type name.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import kotlin.Metadata;

@Metadata
public interface PreviewHost<DATA> extends PreviewView<DATA> {
}
