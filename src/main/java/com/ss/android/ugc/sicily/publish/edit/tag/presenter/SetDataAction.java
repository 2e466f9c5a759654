/*
 * Function that puts a CardStackHost into a copy of a TagState; TagViewModel.updateState builds a
 * new one for each call and passes it to b, so each action carries its own host.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.gesture.layout.CardStackHost;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SetDataAction extends Lambda<TagState> implements Function1<TagState, TagState> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final CardStackHost cardStackHost;

  @Override
  public final TagState invoke(TagState TagState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {TagState}, this, changeQuickRedirect, false, 60769);
    // Mask 1 (binary 01) marks the first copy argument as defaulted, so the first property is kept
    // and cardStackHost becomes the second; the show and hide actions do the reverse.
    return result.isSupported ? (TagState) result.result
        : TagState.copy$default(TagState, null, this.cardStackHost, 1, null);
  }

  public SetDataAction(CardStackHost cardStackHost2) {
    // Arity 1 matches Function1, taking one TagState and returning one.
    super(1);
    this.cardStackHost = cardStackHost2;
  }
}
