/*
 * Limit rule for media selection that passes its maximum count and Integer callback straight to
 * the superclass, together with the accept-all predicate.
 */
package com.ss.android.ugc.sicily.publish.album.ui.mediaimport;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.validator.PredicateLimitRule;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public final class MediaLimitRule extends PredicateLimitRule<MediaItem> {
  public final boolean enabled;

  @Override
  public boolean canSelect() {
    // enabled is set to true only in the constructor and is final, so canSelect always returns
    // true.
    return this.enabled;
  }

  public MediaLimitRule(int paramInt, Function1<? super Integer, Unit> paramFunction1) {
    super(paramInt, MediaLimitRule$1.INSTANCE, paramFunction1);
    this.enabled = true;
  }
}
