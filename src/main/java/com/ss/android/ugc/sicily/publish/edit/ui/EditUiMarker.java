/*
 * Empty marker interface that declares no members and carries only type identity.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

@kotlin.Metadata
public interface EditUiMarker {
}
