/*
 * Supplies the error row's layout resource id as a no-argument function; its shared INSTANCE is
 * paired with ErrorHolderFactory when VerticalMusicErrorViewItem builds its PRESENTER_CREATOR.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel.list.adapter;

import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ErrorLayoutIdProvider
  extends Lambda
  implements Function0
{
  public static final ErrorLayoutIdProvider INSTANCE = new ErrorLayoutIdProvider();
  
  public ErrorLayoutIdProvider()
  {
    super(0);
  }
  
  // Layout resource id of the error item
  public final int getLayoutId()
  {
    return R.layout.item_music_panel_error;
  }
  
  @Override
  public Object invoke()
  {
    // The int is boxed to Integer because the raw Function0 returns Object.
    return getLayoutId();
  }
}
