/*
 * Maps every sticker item, including null, to an empty string, for use as a shared text mapper in
 * sticker text collection.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.google.common.base.Function;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import kotlin.Metadata;

@Metadata
public final class EmptyTextMapper<F, T> implements Function<StickerItemModel, String> {
  public static final EmptyTextMapper instance = new EmptyTextMapper();

  @Override
  public final String apply(StickerItemModel item) {
    return "";
  }
}
