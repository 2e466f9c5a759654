/*
 * Stateless predicate that matches CompleteProfile items. FansAdapter.prependUnseenItem passes its
 * INSTANCE to removeAll, so every unseen-count header is cleared before at most one is added back.
 */
package com.ss.android.ugc.aweme.notification.interactive.holder;

import com.ss.android.ugc.aweme.notification.interactive.loader.CompleteProfile;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FollowNoticeFilter
  extends Lambda
  implements Function1
{
  public static final FollowNoticeFilter INSTANCE = new FollowNoticeFilter();
  
  public FollowNoticeFilter()
  {
    super(1);
  }
  
  public final boolean isFollowNotice(Object item)
  {
    return item instanceof CompleteProfile;
  }
  
  @Override
  public Object invoke(Object item)
  {
    return isFollowNotice(item);
  }
  
}
