/*
 * Orders relations by their activeTime field and is shared through the COMPARATOR singleton. A
 * null relation is treated the same as one with no active time.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UserActiveTimeComparator<T>
  implements Comparator
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final UserActiveTimeComparator COMPARATOR = new UserActiveTimeComparator();
  
  @Override
  public int compare(Object first, Object second)
  {
    return compareActiveTime((BaseRelation) first, (BaseRelation) second);
  }
  
  // Most recently active first; entries without an active time go last.
  public final int compareActiveTime(BaseRelation first, BaseRelation second)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { first, second }, this, changeQuickRedirect, false, 26372);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    Long secondTime = null;
    Long firstTime;
    if (first != null) {
      firstTime = first.activeTime;
    } else {
      firstTime = null;
    }
    if (second != null) {
      secondTime = second.activeTime;
    }
    int i = -1;
    // When both times are null the result is 0, so two entries without a time keep their relative
    // order in a stable sort.
    if ((firstTime != null) || (secondTime != null))
    {
      if ((firstTime != null) && (secondTime != null))
      {
        // With times 200 and 100, first is later and gets -1, so it sorts before second. With 100
        // and 200 this test fails and control falls through to return 1.
        if (firstTime >= secondTime) {
          // Intrinsics.areEqual compares the boxed Longs by value, so two equal times give 0 even
          // when they are different objects.
          if (Intrinsics.areEqual(firstTime, secondTime)) {
            return 0;
          }
          return i;
        }
      }
      else if (firstTime != null)
      {
        // Only first has a time here, so it sorts before second.
        return i;
      }
      // Reached when only second has a time, or when first's time is earlier than second's.
      return 1;
    }
    return 0;
  }
}
