/*
 * List item for one track row in the music panel. It bundles the music model with per-row display
 * state (selection, pin, download, playback, position), panel params, feature flags and a click
 * listener. A static PRESENTER_CREATOR pairs PanelHolderFactory with PanelLayoutIdProvider. The
 * two comparison methods differ in strictness: isContentSame looks only at the Music2 inside each
 * model, while isSameItem compares the models themselves plus most display fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFeatureFlags;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicPanelParams;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util.ObjectUtilsKt;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.listener.ItemClickListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedItem;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.allfeed.FeedViewFactory;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VerticalMusicPanelViewItem
  extends FeedItem
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final VerticalMusicPanelViewItem.Companion Companion = new VerticalMusicPanelViewItem.Companion(null);
  public static final FeedViewFactory<VerticalMusicPanelViewItem> PRESENTER_CREATOR = FeedViewFactory.DEFAULT_ITEM.create(PanelHolderFactory.INSTANCE, PanelLayoutIdProvider.INSTANCE);
  /**
   * The state fields are public and non-final, so changing one after the item is in a list changes
   * what the comparisons below return.
   */
  public ItemClickListener clickListener;
  public boolean isDownloaded;
  public boolean isPinned;
  public boolean isPlaying;
  public boolean isSelected;
  public MusicBuzModel musicBuzModel;
  public MusicFeatureFlags musicHelper;
  public MusicPanelParams musicStats;
  /**
   * Compared in isSameItem only when this item is selected.
   */
  public int position;
  
  /**
   * Arguments map in order: model, selected, position, pinned, downloaded, playing, panel params,
   * feature flags, listener.
   */
  public VerticalMusicPanelViewItem(MusicBuzModel paramMusicBuzModel, boolean paramBoolean1, int paramInt, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, MusicPanelParams paramMusicPanelParams, MusicFeatureFlags paramMusicFeatureFlags, ItemClickListener paramItemClickListener)
  {
    this.musicBuzModel = paramMusicBuzModel;
    this.isSelected = paramBoolean1;
    this.position = paramInt;
    this.isPinned = paramBoolean2;
    this.isDownloaded = paramBoolean3;
    this.isPlaying = paramBoolean4;
    this.musicStats = paramMusicPanelParams;
    this.musicHelper = paramMusicFeatureFlags;
    this.clickListener = paramItemClickListener;
  }
  
  @Override
  public boolean isContentSame(Object paramObject)
  {
    Object[] arrayOfObject = new Object[1];
    boolean bool2 = false;
    arrayOfObject[0] = paramObject;
    // A hotfix patch may supply the result instead
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 59957);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    boolean bool1 = bool2;
    // Anything that ObjectUtilsKt reports as null, or that is not a VerticalMusicPanelViewItem,
    // yields false.
    if (ObjectUtilsKt.isNotNull(paramObject) && paramObject instanceof VerticalMusicPanelViewItem)
    {
      // Only the underlying music is compared
      MusicBuzModel localMusicBuzModel = this.musicBuzModel;
      Music2 localMusic = localMusicBuzModel != null ? localMusicBuzModel.getMusic() : null;
      MusicBuzModel otherMusicBuzModel = ((VerticalMusicPanelViewItem)paramObject).musicBuzModel;
      // A missing model counts as null music, so two items without a model match. A model whose
      // getMusic() is null also matches an item with no model.
      bool1 = Intrinsics.areEqual(localMusic, otherMusicBuzModel != null ? otherMusicBuzModel.getMusic() : null);
    }
    return bool1;
  }
  
  @Override
  public boolean isSameItem(Object paramObject)
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 59958);
    if (localPatchProxyResult.isSupported) {
      return (Boolean)localPatchProxyResult.result;
    }
    boolean bool2 = false;
    boolean bool1 = bool2;
    if (ObjectUtilsKt.isNotNull(paramObject))
    {
      bool1 = bool2;
      if (!(paramObject instanceof VerticalMusicPanelViewItem)) {
        return bool1;
      }
      MusicBuzModel localMusicBuzModel = this.musicBuzModel;
      VerticalMusicPanelViewItem other = (VerticalMusicPanelViewItem)paramObject;
      // Models are compared with areEqual, so equals() runs on the models themselves, not on the
      // Music2 inside them.
      if (!Intrinsics.areEqual(localMusicBuzModel, other.musicBuzModel)) {
        return false;
      }
      if (this.isSelected != other.isSelected) {
        return false;
      }
      if (this.isPinned != other.isPinned) {
        return false;
      }
      if (this.isDownloaded != other.isDownloaded) {
        return false;
      }
      // musicHelper and clickListener play no part in either comparison.
      if (!Intrinsics.areEqual(this.musicStats, other.musicStats)) {
        return false;
      }
      // Playback state and position only matter for the selected item
      if (this.isSelected)
      {
        // Example: two unselected items that differ only in isPlaying (true vs false) or position
        // (3 vs 7) still return true. If both are selected, either difference returns false.
        if (this.isPlaying != other.isPlaying) {
          return false;
        }
        if (this.position != other.position) {
          return false;
        }
      }
      // Reached only when every compared field matches.
      bool1 = true;
    }
    return bool1;
  }
  
  @Metadata
  public static final class Companion
  {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker paramDefaultConstructorMarker)
    {
      this();
    }
  }
}
