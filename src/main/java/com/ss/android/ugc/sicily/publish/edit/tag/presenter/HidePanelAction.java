/*
 * Stateless function that turns a TagState into a copy whose first property is a new b_2.a_2
 * object; TagViewModel.hidePanel clears its loading flag and then passes the shared INSTANCE to b.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class HidePanelAction extends Lambda<TagState> implements Function1<TagState, TagState> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final HidePanelAction INSTANCE = new HidePanelAction();

  @Override
  public final TagState invoke(TagState TagState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {TagState}, this, changeQuickRedirect, false, 60764);
    // Mask 2 (binary 10) marks the second copy argument as defaulted, so the state's second
    // property is kept and only the first is replaced.
    return result.isSupported ? (TagState) result.result : TagState.copy$default(TagState, new com.bytedance.n.b_2.a_2(), null, 2, null);
  }

  public HidePanelAction() {
    super(1);
  }
}
