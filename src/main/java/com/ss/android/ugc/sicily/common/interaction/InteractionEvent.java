/*
 * Immutable record of one interaction with a feed item: the item's struct, the kind of interaction
 * and a positive flag. toString prints the struct's aweme id (via FeedStructKt.getAwemeId), then
 * the type and the flag.
 */
package com.ss.android.ugc.sicily.common.interaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class InteractionEvent {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final SicilyStruct struct;
  public final InteractionType type;
  public final boolean positive;

  public InteractionEvent(SicilyStruct sicilyStruct, InteractionType type, boolean positive) {
    this.struct = sicilyStruct;
    this.type = type;
    this.positive = positive;
  }

  public String toString() {
    // When the patch proxy reports support, its result is returned in place of the body below.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48163);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return new StringBuilder().append(FeedStructKt.getAwemeId(this.struct)).append(", type: ").append(this.type).append(", positive: ").append(this.positive).toString();
  }

  // Default-argument constructor: bit 4 of the mask makes positive default to true.
  public InteractionEvent(SicilyStruct sicilyStruct, InteractionType type, boolean positive, int mask, DefaultConstructorMarker marker) {
    // Mask 4 yields positive true whatever was passed; mask 0 keeps the passed value.
    this(sicilyStruct, type, (mask & 4) != 0 ? true : positive);
  }
}
