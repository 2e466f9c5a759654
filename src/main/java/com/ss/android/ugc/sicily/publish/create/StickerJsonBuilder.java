/*
 * Builds the sticker section of a JSON payload by appending typed entries to a caller-owned
 * JSONArray. For image edit mode, appendImageAlbumText first adds type 21 tag entries from
 * interact stickers (via appendImageTagData and buildImageTags). It then adds one type 13 entry
 * with per-image text gathered by StickerTextExtractKt. appendTextStickerData adds a type 4 entry
 * from sorted sticker texts. Every method lets a supported PatchProxy result replace its body.
 */
package com.ss.android.ugc.sicily.publish.create;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.common.base.Function;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils;
import com.ss.android.ugc.sicily.publish.interact.TrackPage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class StickerJsonBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final StickerJsonBuilder instance = new StickerJsonBuilder();

  public static final Gson gson = JsonUtils.INSTANCE.getGson();

  /**
   * Drops null and empty strings and returns null instead of an empty array. Example: ["", "a"]
   * gives ["a"], while ["", null] gives null.
   */
  public final JSONArray toNonEmptyJsonArray(List<String> list) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {list}, this, changeQuickRedirect, false, 55127);
    if (result.isSupported) {
      return (JSONArray) result.result;
    }
    if (list.isEmpty()) return null;
    JSONArray jsonArray = new JSONArray();
    for (String str : list) {
      if (!TextUtils.isEmpty(str)) {
        jsonArray.put(str);
      }
    }
    if (jsonArray.length() == 0) return null;
    return jsonArray;
  }

  /**
   * The caller supplies stickerDataArr, and entries are only appended to it, never removed.
   */
  public static final void appendImageAlbumText(
      @NotNull CreationModel creationModel, @NotNull JSONArray stickerDataArr) {
    try {
      if (PatchProxy.proxy(
              new Object[] {creationModel, stickerDataArr}, null, changeQuickRedirect, true, 55126)
          .isSupported) {
        return;
      }
      // Outside image edit mode, or without album data, nothing is appended. This guard also lets
      // appendImageTagData read the album data without a null check.
      if (!creationModel.isImageEditMode() || creationModel.getImageAlbumData() == null) return;

      List<StickerTextBean> list =
          StickerTextExtractKt.collectImageTexts(creationModel.getImageAlbumData());
      // Tag data goes in before the type 13 entry and is written even when no image has text.
      instance.appendImageTagData(creationModel, stickerDataArr);
      if (!list.isEmpty()) {
        JSONObject data = new JSONObject().put("type", 13);
        JSONArray dataArr = new JSONArray();
        List<JSONObject> contents = new ArrayList<>(list.size());
        for (StickerTextBean bean : list) {
          // The content is null when every text of the image is empty. Such objects are then
          // filtered out below.
          JSONArray content = instance.toNonEmptyJsonArray(bean.textList);
          contents.add(new JSONObject().put("index", bean.index).put("content", content));
        }
        for (JSONObject obj : contents) {
          // put 一个 null 值会移除该键，所以用 opt 判断而不是 get
          if (obj.opt("content") != null) {
            dataArr.put(obj);
          }
        }
        data.put("data", dataArr);
        stickerDataArr.put(data);
      }
    } catch (JSONException e) {
      // The checked JSONException is rethrown unchanged without being declared. sneakyThrow's
      // return type lets the code write throw here.
      throw sneakyThrow(e);
    }
  }

  /** 收集每张图片上的标签贴纸(type 19)，以 type 21 写入 */
  private void appendImageTagData(
      @NotNull CreationModel creationModel, @NotNull JSONArray stickerDataArr)
      throws JSONException {
    if (PatchProxy.proxy(
            new Object[] {creationModel, stickerDataArr}, this, changeQuickRedirect, false, 55130)
        .isSupported) {
      return;
    }
    // Shared across every buildImageTags call for this album, so the tag-type labels are filled
    // only once.
    SparseArray<String> allTagTypeArray = new SparseArray<>(5);
    Iterable<? extends InteractStickerStruct> stickers =
        InteractStickerUtils.getStickers(
            creationModel.getMainBusinessContext(), TrackPage.TRACK_PAGE_EDIT);

    if (stickers == null) return;
    List<InteractStickerStruct> list = new ArrayList<>();
    for (InteractStickerStruct sticker : stickers) {
      // Only type 19 stickers are tags. If none exist, no type 21 entry is written.
      if (sticker.getType() == 19) {
        list.add(sticker);
      }
    }
    if (list == null || list.isEmpty()) {
      return;
    }

    JSONObject data = new JSONObject().put("type", 21);
    JSONArray dataArr = new JSONArray();

    // i is the album position of each image and is matched against each sticker's imageIndex.
    // Images without tags get no object.
    int i = 0;
    //noinspection unused
    for (ImageItem image : creationModel.getImageAlbumData().getImageAlbumItems()) {
      // 每一项image
      JSONArray imageTags = instance.buildImageTags(list, i, allTagTypeArray);
      if (imageTags.length() > 0) {
        dataArr.put(new JSONObject().put("index", i).put("content", imageTags));
      }
      i++;
    }

    // Appended even when dataArr is empty, because some type 19 sticker exists.
    data.put("data", dataArr);
    stickerDataArr.put(data);
  }

  /**
   * Returns a tag_type and text object for each type 19 sticker whose imageIndex equals index. A
   * null list gives an empty array.
   */
  private JSONArray buildImageTags(
      List<? extends InteractStickerStruct> list,
      int index,
      SparseArray<String> allTagTypeArray)
      throws JSONException {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {list, index, allTagTypeArray}, this, changeQuickRedirect, false, 55128);
    if (result.isSupported) {
      return (JSONArray) result.result;
    }
    JSONArray arr = new JSONArray();
    if (list == null) return arr;

    // The labels are keyed by tag type value 1 to 5.
    if (allTagTypeArray.size() == 0) {
      allTagTypeArray.put(1, "自定义");
      allTagTypeArray.put(2, "用户");
      allTagTypeArray.put(3, "POI");
      allTagTypeArray.put(4, "产品");
      allTagTypeArray.put(5, "品牌");
    }
    if (list != null)
      for (InteractStickerStruct sticker : list) {
        // Stickers with a null imageIndex are skipped. equals compares against the boxed index.
        if (sticker.getType() == 19
            && sticker.imageIndex != null
            && sticker.imageIndex.equals(index)) {
          JSONObject data = new JSONObject();
          // A tag type value outside 1 to 5 looks up null, so the object ends up without tag_type.
          data.put("tag_type", allTagTypeArray.get(sticker.tagInteraction.getType().getValue()));
          data.put("text", sticker.tagInteraction.getTitle());
          arr.put(data);
        }
      }
    return arr;
  }

  public static final void appendTextStickerData(
      @NotNull CreationModel creationModel, @Nullable JSONArray stickerDataArr) {
    if (PatchProxy.proxy(
            new Object[] {creationModel, stickerDataArr}, null, changeQuickRedirect, true, 55129)
        .isSupported) {
      return;
    }
    // A null target array means there is nowhere to write, so the method returns early.
    if (!(creationModel instanceof CreationModel) || stickerDataArr == null) return;
    JSONArray stickerTextArr =
        instance.collectStickerTexts(creationModel, TextStickerPredicate.instance, EmptyTextMapper.instance);
    if (stickerTextArr.length() > 0) {
      try {
        // Here a JSONException is only printed, unlike appendImageAlbumText, which rethrows it.
        stickerDataArr.put(new JSONObject().put("type", 4).put("data", stickerTextArr));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns texts ordered by start time, mapped through textMapper, with empty texts left out.
   */
  private JSONArray collectStickerTexts(
      @NotNull CreationModel creationModel,
      Function<StickerItemModel, Boolean> predicate,
      Function<StickerItemModel, String> textMapper) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {creationModel, predicate, textMapper},
            this,
            changeQuickRedirect,
            false,
            55131);
    if (result.isSupported) {
      return (JSONArray) result.result;
    }
    JSONArray jsonArray = new JSONArray();
    List<StickerItemModel> debrisList = new ArrayList<>();
    if (debrisList.isEmpty()) return jsonArray;

    // Sorting by start time puts the texts in timeline order.
    CollectionsKt.sortWith(debrisList, StartTimeComparator.instance);

    for (int i = 0, size = debrisList.size(); i < size; i++) {
      // textMapper is called twice per item, once to test for emptiness and once to store the
      // value.
      if (!TextUtils.isEmpty(textMapper.apply(debrisList.get(i)))) {
        jsonArray.put(textMapper.apply(debrisList.get(i)));
      }
    }
    return jsonArray;
  }

  // 不声明受检异常而直接抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
