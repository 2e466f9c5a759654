/*
 * A shared one-argument Kotlin predicate that accepts a struct only when it is a video.
 * FollowFeedFragment.finishIfEmpty counts the structs it accepts to decide whether any video is
 * left.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyContentType;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoStructFilter extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final VideoStructFilter INSTANCE = new VideoStructFilter();

  public VideoStructFilter() {
    super(1);
  }

  public final boolean invoke(SicilyStruct it) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {it}, this, changeQuickRedirect, false, 68880);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Both checks must hold: a struct typed SicilyVideoType whose getVideo is null is rejected,
    // and so is a struct of any other type even when it has a video.
    return it.getVideo() != null && it.getFeedType() == SicilyContentType.SicilyVideoType;
  }

  @Override
  public Object invoke(Object obj) {
    return Boolean.valueOf(invoke((SicilyStruct) obj));
  }
}
