/*
 * Builds an EditPreviewInfo for a created video. The file at mvCreateVideoData.contactVideoPath
 * becomes one EditVideoSegment sized by this factory's width and height, and a PreviewInfoBuilder
 * left at all defaults wraps that segment.
 */
package com.ss.android.ugc.sicily.publish.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import kotlin.Metadata;

@Metadata
public final class PreviewFactory {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final int height;
  
  public final int width;
  
  public EditPreviewInfo buildPreviewInfo(MvCreateVideoData mvCreateVideoData) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { mvCreateVideoData }, this, changeQuickRedirect, false, 63687);
    // Mask 15 sets all four builder arguments to their defaults, so the preview info gets width,
    // height, start and end of 0. Only the segment's VideoFileInfo carries the factory size, for
    // example 720 by 1280. mvCreateVideoData must be non-null.
    return proxyResult.isSupported ? (EditPreviewInfo)proxyResult.result : (new PreviewInfoBuilder(0, 0, 0L, 0L, 15, null)).toPreviewInfo(new EditVideoSegment(mvCreateVideoData.contactVideoPath, null, new VideoFileInfo(this.width, this.height, 0L, 30)));
  }
  
  public PreviewFactory(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
