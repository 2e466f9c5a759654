/*
 * Stateless function that copies a TagState, putting a new b_2.b_3 object in its first property;
 * TagViewModel.showPanel sets loading to true and passes INSTANCE to b.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.presenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ShowPanelAction extends Lambda<TagState> implements Function1<TagState, TagState> {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ShowPanelAction INSTANCE = new ShowPanelAction();

  @Override
  public final TagState invoke(TagState TagState) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {TagState}, this, changeQuickRedirect, false, 60770);
    // As in HidePanelAction, mask 2 keeps the second property, and only the object placed in the
    // first slot differs.
    return result.isSupported ? (TagState) result.result
        : TagState.copy$default(TagState, new com.bytedance.n.b_2.b_3(), null, 2, null);
  }

  public ShowPanelAction() {
    super(1);
  }
}
