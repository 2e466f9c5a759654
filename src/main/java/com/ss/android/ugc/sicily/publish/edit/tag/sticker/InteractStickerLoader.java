/*
 * Copies the edit page's interact stickers into the creation model as its main business data.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.sticker;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerHost;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils;
import com.ss.android.ugc.sicily.publish.interact.TrackPage;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class InteractStickerLoader {

  /**
   * Collects the host's edit-page interact stickers and stores them as the model's
   * main business data; returns null when there are none.
   */
  public static final List<InteractStickerStruct> loadInteractStickers(
      final InteractStickerHost host,
      final CreationModel model) {
    List<InteractStickerStruct> structs =
        InteractStickerUtils.getStickers(host, 19, TrackPage.TRACK_PAGE_EDIT);
    // Only a non-empty result overwrites the model's data; on null or empty the model keeps what
    // it had and the caller gets null, never an empty list.
    if (structs != null && !structs.isEmpty()) {
      model.setMainBusinessData(InteractStickerUtils.serializeStickers(model.getMainBusinessContext(),
          structs,
          TrackPage.TRACK_PAGE_EDIT));
      return structs;
    }
    return null;
  }
}
