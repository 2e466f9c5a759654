/*
 * Marker type for a Parcelable record of multi-edit video status; it declares no members of its
 * own.
 */
package com.bytedance.creativex.editor.preview;

import android.os.Parcelable;

import kotlin.Metadata;

@Metadata
public interface IMultiEditVideoStatusRecordData extends Parcelable {
}
