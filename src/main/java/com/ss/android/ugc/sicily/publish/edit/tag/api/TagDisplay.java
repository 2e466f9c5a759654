/*
 * Contract for the view side of image tagging: an implementation attaches to a FrameLayout through
 * a TagViewHost, draws and resizes a border line, lays out and attaches TagStickerView instances
 * against a StickerEditFragment image rect, swaps the shown tags by image index, and tracks the
 * interact-sticker structs and tag views it holds. It also extends AlsLogic, and DefaultImpls
 * fills in isPanelOpen for updateBorderLineSize callers that omit it.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.api;

import android.graphics.RectF;
import android.widget.FrameLayout;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.gesture.layout.CardStackHost;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble.TagStickerView;
import com.ss.android.ugc.sicily.publish.edit.ui.preview.StickerEditFragment;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface TagDisplay extends AlsLogic {

  void attachToContainer(
      TagViewHost tagViewHost,
      FrameLayout container);

  void refreshBorderLine(
      RectF borderRect,
      FrameLayout container,
      int tagCount,
      boolean isPanelAdded);

  void refreshTagsByImageIndex(int imageIndex);

  void bindViewHost(TagViewHost viewHost);

  void setGestureHost(CardStackHost gestureHost);

  void layoutTagView(
      TagStickerView tagStickerView,
      StickerEditFragment imageFragment,
      RectF imgRect);

  void attachTagView(
      final TagStickerView tagStickerView,
      final StickerEditFragment imageEditFragment);

  void countTagViews();

  void setInteractStructs(List<? extends InteractStickerStruct> structs);

  void updateBorderLine(RectF borderLineRect);

  void hideKeyboard();

  boolean isPreviewShown();

  void updateBorderLineSize(
      RectF borderLineRect,
      boolean isPanelOpen);

  List<InteractStickerStruct> getStickerStructs();

  List<TagStickerView> getTagViews();

  void removeAllTagViews();

  void resetState();

  @Metadata
  public static final class DefaultImpls {
    /**
     * Default-argument bridge: bit 2 of the mask means isPanelOpen was omitted and is false.
     */
    public static void updateBorderLineSize$default(
        TagDisplay tagDisplay,
        RectF borderLineRect,
        boolean isPanelOpen,
        int mask,
        Object superMarker) {
      // A non-null marker signals a super call, which this bridge cannot route, so it fails fast
      // instead of applying the default.
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateBorderLineSize");
      }
      // Only bit 2 is checked: mask 2 forces false whatever was passed, while mask 0 keeps the
      // caller's value.
      if ((mask & 2) != 0)
        isPanelOpen = false;
      tagDisplay.updateBorderLineSize(borderLineRect, isPanelOpen);
    }
  }
}
