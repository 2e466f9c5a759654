/*
 * Maps a rect plus an aspect ratio to a rect.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.Rect;

import kotlin.Metadata;

@Metadata
public interface RectTransform {
    Rect map(Rect rect, float ratio);
}
