/*
 * List item for the placeholder row of the music panel. It holds no data of its own. Its static
 * PRESENTER_CREATOR pairs PlaceHolderHolderFactory with PlaceHolderLayoutIdProvider, and both
 * comparison methods match any other placeholder item by type alone.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.ObjectUtilsKt;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedViewFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class VerticalMusicPanelPlaceHolderViewItem
  extends FeedItem
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final VerticalMusicPanelPlaceHolderViewItem.Companion Companion = new VerticalMusicPanelPlaceHolderViewItem.Companion(null);
  /**
   * Built once when the class loads, so every placeholder item shares the same factory.
   */
  public static final FeedViewFactory<VerticalMusicPanelPlaceHolderViewItem> PRESENTER_CREATOR = FeedViewFactory.DEFAULT_ITEM.create(PlaceHolderHolderFactory.INSTANCE, PlaceHolderLayoutIdProvider.INSTANCE);
  
  @Override
  public boolean isContentSame(Object paramObject)
  {
    Object[] arrayOfObject = new Object[1];
    boolean bool2 = false;
    arrayOfObject[0] = paramObject;
    // A hotfix patch may supply the result instead
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 59924);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    boolean bool1 = bool2;
    // If the ObjectUtilsKt null check fails, the answer stays false. Otherwise it is true exactly
    // when the other object is also a VerticalMusicPanelPlaceHolderViewItem, so two placeholders
    // match and an error item does not.
    if (ObjectUtilsKt.isNotNull(paramObject))
    {
      bool1 = bool2;
      if (!(paramObject instanceof VerticalMusicPanelPlaceHolderViewItem)) {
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
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 59925);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    boolean bool1 = bool2;
    // Identical to isContentSame: identity depends on type alone, since the item has no fields to
    // compare.
    if (ObjectUtilsKt.isNotNull(paramObject))
    {
      bool1 = bool2;
      if (!(paramObject instanceof VerticalMusicPanelPlaceHolderViewItem)) {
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
     * Used by the Companion field initializer; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
