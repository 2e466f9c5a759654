/*
 * Accepts sticker items that are text stickers or text template stickers. It returns false for
 * null and for every other kind, unless a supported PatchProxy result answers first.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.common.base.Function;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import kotlin.Metadata;

@Metadata
public final class TextStickerPredicate<F, T> implements Function<StickerItemModel, Boolean> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final TextStickerPredicate instance = new TextStickerPredicate();

  @Override
  public final Boolean apply(StickerItemModel item) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {item}, this, changeQuickRedirect, false, 55124);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Null is checked before each call, so a null item gives false instead of an exception.
    if (item != null && item.isTextSticker()) return true;

    if (item != null && item.isTextTemplateSticker()) return true;

    return false;
  }
}
