/*
 * Supplies the placeholder row's layout resource id as a no-argument function; its shared INSTANCE
 * is paired with PlaceHolderHolderFactory when VerticalMusicPanelPlaceHolderViewItem builds its
 * PRESENTER_CREATOR.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PlaceHolderLayoutIdProvider
  extends Lambda
  implements Function0
{
  public static final PlaceHolderLayoutIdProvider INSTANCE = new PlaceHolderLayoutIdProvider();
  
  public PlaceHolderLayoutIdProvider()
  {
    super(0);
  }
  
  // Layout resource id of the placeholder item
  public final int getLayoutId()
  {
    return R.layout.item_music_panel_placeholder;
  }
  
  @Override
  public Object invoke()
  {
    // The int is boxed to Integer because the raw Function0 returns Object, as the feed factory
    // expects.
    return getLayoutId();
  }
}
