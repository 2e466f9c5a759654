/*
 * List item for the music panel's error row. It carries an optional retry callback, which
 * ErrorViewHolder hands to ErrorRetryClickListener. A static PRESENTER_CREATOR pairs
 * ErrorHolderFactory with ErrorLayoutIdProvider so the feed can inflate and bind the row. Both
 * comparison methods report any two error items as matching, whatever their callbacks.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.ObjectUtilsKt;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedViewFactory;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class VerticalMusicErrorViewItem
  extends FeedItem
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final VerticalMusicErrorViewItem.Companion Companion = new VerticalMusicErrorViewItem.Companion(null);
  public static final FeedViewFactory<VerticalMusicErrorViewItem> PRESENTER_CREATOR = FeedViewFactory.DEFAULT_ITEM.create(ErrorHolderFactory.INSTANCE, ErrorLayoutIdProvider.INSTANCE);
  /**
   * May be null; ErrorRetryClickListener checks for that before invoking it.
   */
  public final Function0<Unit> onClick;
  
  public VerticalMusicErrorViewItem(Function0<Unit> paramFunction0)
  {
    this.onClick = paramFunction0;
  }
  
  @Override
  public boolean isContentSame(Object paramObject)
  {
    Object[] arrayOfObject = new Object[1];
    boolean bool2 = false;
    arrayOfObject[0] = paramObject;
    // A hotfix patch may supply the result instead
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 59855);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    boolean bool1 = bool2;
    // If the ObjectUtilsKt null check fails, bool1 stays false. Otherwise only the type decides:
    // another VerticalMusicErrorViewItem with a different onClick still gives true, and a
    // placeholder item gives false.
    if (ObjectUtilsKt.isNotNull(paramObject))
    {
      bool1 = bool2;
      if (!(paramObject instanceof VerticalMusicErrorViewItem)) {
        return bool1;
      }
      bool1 = true;
    }
    return bool1;
  }
  
  @Override
  public boolean isSameItem(Object paramObject)
  {
    boolean bool2 = false;
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = paramObject;
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 59856);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    boolean bool1 = bool2;
    // Same rule as isContentSame: a non-null VerticalMusicErrorViewItem matches and anything else
    // does not.
    if (ObjectUtilsKt.isNotNull(paramObject))
    {
      bool1 = bool2;
      if (!(paramObject instanceof VerticalMusicErrorViewItem)) {
        return bool1;
      }
      bool1 = true;
    }
    return bool1;
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    /**
     * Overload used by the static Companion initializer; the DefaultConstructorMarker argument is
     * ignored.
     */
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
