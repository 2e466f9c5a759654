/*
 * A select-all view for MediaItem and FolderItem that adds nothing to the base class. Callers
 * still have to call init() after construction.
 */
package com.bytedance.creativex.mediaimport.view.internal.main;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.mediaimport.repository.api.FolderItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.PanelStateSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MediaSelectSelectAllView
  extends BaseMediaSelectSelectAllView<MediaItem, FolderItem> {

  /**
   * A null styleConfiguration leaves the default style in place.
   */
  public MediaSelectSelectAllView(
    LifecycleOwner lifecycleOwner,
    ViewGroup viewGroup,
    PanelStateSource panelStateSource,
    Function1<? super BaseMediaSelectSelectAllView.SelectAllStyle, Unit> styleConfiguration
  ) {
    super(lifecycleOwner, viewGroup, panelStateSource, styleConfiguration);
  }
}
