/*
 * Orders sticker items by ascending start time. The raw compare casts both arguments and delegates
 * to compareStartTime, which PatchProxy may answer first.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import java.util.Comparator;

import kotlin.Metadata;

@Metadata
public final class StartTimeComparator<T> implements Comparator {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final StartTimeComparator instance = new StartTimeComparator();

  public final int compareStartTime(StickerItemModel o1, StickerItemModel o2) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {o1, o2}, this, changeQuickRedirect, false, 55125);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Negative when o1 starts earlier. Plain subtraction can overflow if the start times are
    // extremely far apart.
    return o1.startTime - o2.startTime;
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Arguments that are not StickerItemModel throw ClassCastException.
    return compareStartTime((StickerItemModel) o1, (StickerItemModel) o2);
  }
}
