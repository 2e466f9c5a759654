/*
 * Process-wide timing state for opening the media album, kept in static fields and written by mark
 * calls from the picker views. reset zeroes every timestamp, the stage mask and the data flag,
 * which arms each mark; each mark then records the current time once and ignores later calls until
 * the next reset. Render completion is sent to ChatLogUtils as milliseconds since the album start,
 * once both render stages have been seen and data has been flagged.
 */
package com.ss.android.ugc.aweme.im.sdk.media.compile;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class MediaChooseTracker {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Bitwise OR of every stage passed to markRenderStage since the last reset.
   */
  public static int stageMask;
  
  /**
   * Set through setHasData; render completion is not recorded while this is false.
   */
  public static boolean hasData;
  
  public static final MediaChooseTracker INSTANCE = new MediaChooseTracker();
  
  // Timestamps start at 1 so nothing is tracked until reset() has been called.
  public static long albumStartTime = 1L;
  
  public static long layoutStartTime = 1L;
  
  public static long renderEndTime = 1L;
  
  public static long layoutEndTime = 1L;
  
  public static final void markAlbumOpen() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21942).isSupported)
      return; 
    // A positive start time means this round was already marked, so only the first call after
    // reset stores a time.
    if (albumStartTime > 0L)
      return; 
    albumStartTime = System.currentTimeMillis();
    ImLog.logDebug("media_choose_boost", "开始打开相册");
  }
  
  public static final void markLayoutEnd() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21940).isSupported)
      return; 
    if (layoutEndTime > 0L)
      return; 
    long l1 = System.currentTimeMillis();
    // Logs the milliseconds since markLayoutStart, e.g. start 1000 and now 1250 logs 250, then
    // stores the end time that blocks further calls.
    ImLog.logDebug("media_choose_boost", "layout结束时间：" + (l1 - layoutStartTime));
    layoutEndTime = l1;
  }
  
  public static final void markLayoutStart() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21941).isSupported)
      return; 
    if (layoutStartTime > 0L)
      return; 
    layoutStartTime = System.currentTimeMillis();
    ImLog.logDebug("media_choose_boost", "开始布局");
  }
  
  // Stage bits: 1 = animation finished, 2 = first frame drawn. Rendering ends once both are set and data is present.
  public static final void markRenderStage(int paramInt) {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(paramInt) }, null, changeQuickRedirect, true, 21943).isSupported)
      return; 
    if (renderEndTime > 0L)
      return; 
    ImLog.logDebug("media_choose_boost", (paramInt == 2) ? "首帧绘制完成" : "动画做完了");
    // Example: stage 2 first gives mask 2 and returns; stage 1 later gives 1|2 = 3 and passes.
    // Repeating a stage leaves the mask unchanged.
    stageMask = paramInt | stageMask;
    if (stageMask < 3)
      return; 
    // Without data the call returns before renderEndTime is set, so completion is recorded only by
    // a later markRenderStage call made after setHasData(true); setHasData itself never triggers
    // it.
    if (!hasData)
      return; 
    long l2 = System.currentTimeMillis();
    long l1 = l2 - albumStartTime;
    ChatLogUtils.logAlbumRenderCompletion(l1);
    ImLog.logDebug("media_choose_boost", "渲染结束时间：" + l1);
    renderEndTime = l2;
  }
  
  /**
   * Unlike the other members this runs without the PatchProxy check, and it must be called before
   * any mark method can take effect.
   */
  public static final void reset() {
    albumStartTime = 0L;
    layoutStartTime = 0L;
    renderEndTime = 0L;
    layoutEndTime = 0L;
    stageMask = 0;
    hasData = false;
  }
  
  /**
   * An instance method, so callers reach it through INSTANCE; it writes the shared static flag and
   * logs on every call, whether the value is true or false.
   */
  public final void setHasData(boolean paramBoolean) {
    if (PatchProxy.proxy(new Object[] { Byte.valueOf((byte) (paramBoolean ? 1 : 0)) }, this, changeQuickRedirect, false, 21944).isSupported)
      return; 
    hasData = paramBoolean;
    ImLog.logDebug("media_choose_boost", "有数据了");
  }
}
