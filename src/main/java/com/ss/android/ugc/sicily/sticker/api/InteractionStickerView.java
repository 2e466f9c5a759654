/*
 * Contract for a sticker view that answers hit tests and touches as a TrackListener, and finds,
 * shows and hides child views by id as a ViewProvider. It also holds its sticker data, type and
 * state.
 */
package com.ss.android.ugc.sicily.sticker.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;

import kotlin.Metadata;

@Metadata
public interface InteractionStickerView extends TrackListener, ViewProvider {
  InteractionStickerStruct getSticker();

  void setSticker(InteractionStickerStruct sticker);

  int getType();

  int getState();

  @Metadata
  public static final class DefaultImpls {
    public static ChangeQuickRedirect redirect;

    /**
     * Runs only the PatchProxy hook; unless a patch handles the call, nothing changes.
     */
    public static void setVisible(InteractionStickerView view, boolean visible) {
      if (PatchProxy.proxy(
        new Object[]{view, visible ? (byte) 1 : (byte) 0}, null, redirect, true, 68018)
        .isSupported) {
        return;
      }
    }
  }
}
