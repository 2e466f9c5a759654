/*
 * Empty final class with no fields or methods.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.bean;

import kotlin.Metadata;

@Metadata
public final class RecordHolder {
}
