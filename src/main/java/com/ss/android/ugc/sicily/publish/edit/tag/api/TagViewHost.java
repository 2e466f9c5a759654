/*
 * Host view of a tag layer, exposing its scale rect, tag count and visibility.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import android.view.View;

import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF;

import kotlin.Metadata;

@Metadata
public interface TagViewHost {

  ScaleRectF getScaleRectF();

  View getHostView();

  int getTagCount();

  boolean isVisible();
}
