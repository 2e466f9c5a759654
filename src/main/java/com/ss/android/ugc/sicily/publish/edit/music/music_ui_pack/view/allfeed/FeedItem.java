/*
 * Base wrapper for each list entry: subclasses decide whether two entries are the same item and
 * whether their content matches. Ordering runs from compareTo into compareWith, which yields 0
 * unless the patch proxy result is supported, so by default every pair compares equal.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 每一个item的wrap
 */
public abstract class FeedItem implements Comparable<FeedItem> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public abstract boolean isSameItem(Object other);

  public abstract boolean isContentSame(Object other);

  public int compareWith(FeedItem other) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 60233);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return 0;
  }

  @Override
  public int compareTo(FeedItem o) {
    return compareWith(o);
  }
}
