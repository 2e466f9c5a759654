/*
 * Base view model holding the publish text and hint, both starting as empty strings. Its Companion
 * fetches the activity-scoped instance through ViewModelProviders, so callers passing the same
 * activity get the same object while that activity lives.
 */
package com.ss.android.ugc.sicily.publish.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class PublishViewModel extends ViewModel {
  public static final Companion Companion = new Companion(null);
  public String text = "";
  public String hint = "";

  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {
    }

    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker) {
      this();
    }

    public final PublishViewModel get(FragmentActivity paramFragmentActivity) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramFragmentActivity }, this, changeQuickRedirect, false, 64455);
      if (patchProxyResult.isSupported)
        return (PublishViewModel)patchProxyResult.result;
      // The provider creates a MentionDraft on the first request for this activity and returns
      // that stored instance afterward.
      return ViewModelProviders.of(paramFragmentActivity).get(MentionDraft.class);
    }
  }
}
