/*
 * Supplies the track row's layout resource id as a no-argument function; its shared INSTANCE is
 * paired with PanelHolderFactory when VerticalMusicPanelViewItem builds its PRESENTER_CREATOR.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PanelLayoutIdProvider
  extends Lambda
  implements Function0
{
  public static final PanelLayoutIdProvider INSTANCE = new PanelLayoutIdProvider();
  
  public PanelLayoutIdProvider()
  {
    super(0);
  }
  
  // Layout resource id of the music item
  public final int getLayoutId()
  {
    return R.layout.item_music_panel;
  }
  
  @Override
  public Object invoke()
  {
    // The int is boxed to Integer because the raw Function0 returns Object.
    return getLayoutId();
  }
}
