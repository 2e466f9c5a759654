/*
 * Turns a group-creation result into a (success, contact) pair for a caller that works with
 * contacts. invoke receives the Conversation and forwards a Pair to the wrapped Function1.
 * shareToContacts supplies it as the callback of createGroupAndShare.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateGroupCallback extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Receives exactly one Pair for each invoke call.
   */
  public final Function1 callback;

  public CreateGroupCallback(Function1 callback) {
    super(1);
    this.callback = callback;
  }

  @Override
  public Object invoke(Object arg) {
    // The generic entry casts its argument, so a non-null argument that is not a Conversation
    // throws ClassCastException.
    invoke((Conversation) arg);
    return Unit.INSTANCE;
  }

  /**
   * A created conversation becomes (true, contact) through fromConversation. A null
   * conversation means creation failed and gives (false, null).
   */
  public final void invoke(Conversation conversation) {
    if (!PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 27825).isSupported) {
      if (conversation != null) {
        IMContact contact = ContactIdUtils.fromConversation(conversation, "createGroupAndShare");
        this.callback.invoke(new Pair(Boolean.valueOf(true), contact));
        return;
      }
      this.callback.invoke(new Pair(Boolean.valueOf(false), null));
    }
  }
}
