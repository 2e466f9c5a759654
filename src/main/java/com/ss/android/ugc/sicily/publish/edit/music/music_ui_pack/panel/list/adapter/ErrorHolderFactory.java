/*
 * Builds the view holder for the music panel's error row: given an inflated item view, invoke
 * returns a new ErrorViewHolder typed as BaseAllFeedHolder. Its shared INSTANCE is paired with
 * ErrorLayoutIdProvider in VerticalMusicErrorViewItem's PRESENTER_CREATOR.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.foot.BaseAllFeedHolder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorHolderFactory
  extends Lambda<BaseAllFeedHolder<VerticalMusicErrorViewItem>>
  implements Function1<View, BaseAllFeedHolder<VerticalMusicErrorViewItem>>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ErrorHolderFactory INSTANCE = new ErrorHolderFactory();
  
  public ErrorHolderFactory()
  {
    // Arity 1 matches the single View parameter of invoke.
    super(1);
  }
  
  @Override
  public final BaseAllFeedHolder<VerticalMusicErrorViewItem> invoke(View paramView)
  {
    // If the proxy reports a supported result, that object is returned as the holder and no
    // ErrorViewHolder is built.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramView }, this, changeQuickRedirect, false, 59854);
    if (localPatchProxyResult.isSupported) {
      return (BaseAllFeedHolder)localPatchProxyResult.result;
    }
    return new ErrorViewHolder(paramView);
  }
}
