/*
 * Pulls the text out of image album stickers for the payload built by StickerJsonBuilder. For each
 * album image, each sticker's text parameter and text template parameter are flattened into one
 * string each by joinTexts. The strings are collected into a StickerTextBean tagged with the
 * image's album position. Images that yield no strings are left out, so positions in the result
 * can have gaps. Both methods first defer to a supported PatchProxy result.
 */
package com.ss.android.ugc.sicily.publish.create;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.image.StickerItem;
import com.ss.android.ugc.aweme.image.TextParam;
import com.ss.android.ugc.aweme.image.TextTemplateParam;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class StickerTextExtractKt {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Concatenates with no separator. Example: ["Hi", " there"] gives "Hi there", and an empty list
   * gives "".
   */
  public static final String joinTexts(@NotNull List<String> texts) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {texts}, null, changeQuickRedirect, true, 55134);
    if (result.isSupported) {
      return (String) result.result;
    }
    StringBuilder sb = new StringBuilder();
    Iterator iterator = texts.iterator();
    String text;
    while (iterator.hasNext()) {
      text = (String) iterator.next();
      sb.append(text);
    }
    return sb.toString();
  }

  public static final List<StickerTextBean> collectImageTexts(
      @NotNull ImageAlbumData creationItem) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {creationItem}, null, changeQuickRedirect, true, 55133);
    if (result.isSupported) {
      return (List) result.result;
    }
    List<StickerTextBean> collectedImageTexts = new ArrayList();
    // index advances for every image, including skipped ones, so each bean keeps its true album
    // position.
    int index = 0;
    for (ImageItem imageItem : creationItem.getImageAlbumItems()) {
      StickerTextBean bean = new StickerTextBean(index);
      // A sticker can add up to two strings, one from each parameter that is present.
      for (StickerItem stickerItem : imageItem.getStickerInfo().getStickers()) {
        TextParam textParam = stickerItem.getTextParam();
        if (textParam != null) {
          bean.textList.add(joinTexts(textParam.getTextList()));
        }

        TextTemplateParam textTemplateParam = stickerItem.getTextTemplateParam();
        if (textTemplateParam != null) {
          bean.textList.add(joinTexts(textTemplateParam.getTextList()));
        }
      }
      // An image adds a bean only if one of its stickers had a text or template parameter, even if
      // the joined string is empty.
      if (!bean.textList.isEmpty()) {
        collectedImageTexts.add(bean);
      }
      index++;
    }
    return collectedImageTexts;
  }
}
