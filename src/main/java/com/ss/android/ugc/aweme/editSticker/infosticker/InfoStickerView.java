/*
 * Declares the logic contract for adding a batch of info sticker models with a context and for
 * applying all stickers.
 */
package com.ss.android.ugc.aweme.editSticker.infosticker;

import android.content.Context;

import com.bytedance.lifecycle.AlsLogic;
import com.ss.android.ugc.tools.sticker.info.InfoStickerModel;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface InfoStickerView extends AlsLogic {

    void addStickers(List<InfoStickerModel> list, Context context);

    void applyAllStickers();
}
