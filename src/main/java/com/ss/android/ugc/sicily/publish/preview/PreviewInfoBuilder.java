/*
 * Holds a preview width, height, start time and end time, and turns one EditVideoSegment into an
 * EditPreviewInfo. That result holds a one-element mutable segment list plus a path from
 * createFastImportPath. The six-argument constructor follows the Kotlin default-argument
 * convention with a bit mask. The no-argument constructor passes mask 15, so all four values are
 * zero.
 */
package com.ss.android.ugc.sicily.publish.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.sicily.publish.data.EditPreviewInfoUtilsKt;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PreviewInfoBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int height;
  
  public final long startTime;
  
  public final int width;
  
  public final long endTime;
  
  public EditPreviewInfo toPreviewInfo(EditVideoSegment editVideoSegment) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { editVideoSegment }, this, changeQuickRedirect, false, 63689);
    // mutableListOf builds a new list on every call, so the returned info never shares its segment
    // list with an earlier result.
    return proxyResult.isSupported ? (EditPreviewInfo)proxyResult.result : new EditPreviewInfo(CollectionsKt.mutableListOf(new EditVideoSegment[] { editVideoSegment }), this.width, this.height, this.startTime, this.endTime, EditPreviewInfoUtilsKt.createFastImportPath());
  }
  
  public PreviewInfoBuilder(int width, int height, long startTime, long endTime) {
    this.width = width;
    this.height = height;
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  // Each set bit of mask replaces the matching argument with its default value
  public PreviewInfoBuilder(int width, int height, long startTime, long endTime, int mask, DefaultConstructorMarker marker) {
    // Bit 1 is width, 2 is height, 4 is startTime and 8 is endTime. For example, mask 6 keeps
    // width and endTime but zeroes height and startTime. The height test is written inverted but
    // gives the same outcome as the others.
    this((mask & 1) != 0 ? 0 : width, (mask & 2) == 0 ? height : 0, (mask & 4) != 0 ? 0L : startTime, (mask & 8) != 0 ? 0L : endTime);
  }
  
  public PreviewInfoBuilder() {
    this(0, 0, 0L, 0L, 15, null);
  }
}
