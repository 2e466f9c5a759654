/*
 * Holds the data of an info sticker: size, index, file path, type, sticker id, text flag, sub
 * layer and extra strings, each mapped to a JSON key by SerializedName. It also holds bubble items
 * and a needAddDelete flag, which have no such annotation. Field initializers supply the defaults:
 * -1 for index and type, an empty array for extras, an empty list for bubble items and true for
 * needAddDelete. Because the class has a no-arg constructor, Gson keeps these defaults for keys
 * missing from the JSON. Three setters run the PatchProxy check first, the others assign directly,
 * and every field is also public.
 */
package com.ss.android.ugc.tools.sticker.info;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.tools.sticker.model2.StickerInfo2;
import com.ss.android.ugc.tools.sticker.model.BaseStickerModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class InfoStickerModel extends BaseStickerModel {

    public InfoStickerModel() {
        super();
    }

    public final boolean getHasTextSticker() {
        return this.hasTextSticker;
    }

    public final void setHasTextSticker(boolean hasTextSticker) {
        this.hasTextSticker = hasTextSticker;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return this.height;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    @SerializedName("width")
    public float width;

    @SerializedName("height")
    public float height;

    @SerializedName("index")
    public int index = -1;

    @SerializedName("path")
    public String path = "";

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String stickerPath) {
        if (PatchProxy.proxy(new Object[]{stickerPath}, this, changeQuickRedirect, false, 71113).isSupported) {
            return;
        }

        this.path = stickerPath;
    }

    @SerializedName("info_sticker_type")
    public int infoStickerType = -1;
    @SerializedName("sticker_id")
    public String stickerId = "";

    public final String getStickerId() {
        return stickerId;
    }

    public final void setStickerId(String stickerId) {
        if (PatchProxy.proxy(new Object[]{stickerId}, this, changeQuickRedirect, false, 71114).isSupported) {
            return;
        }

        this.stickerId = stickerId;
    }

    @SerializedName("has_text_sticker")
    public boolean hasTextSticker;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final boolean getNeedAddDelete() {
        return this.needAddDelete;
    }

    public final void setNeedAddDelete(boolean needAddDelete) {
        this.needAddDelete = needAddDelete;
    }

    public final int getInfoStickerType() {
        return infoStickerType;
    }

    public final void setInfoStickerType(int infoStickerType) {
        this.infoStickerType = infoStickerType;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in the model.
     */
    public final String[] getExtras() {
        return this.extras;
    }

    public final void setExtras(String[] extras) {
        this.extras = extras;
    }

    @SerializedName("subLayer")
    public int subLayer;
    /**
     * Has no SerializedName, so Gson maps it by its field name. The default is Kotlin's read-only
     * empty list.
     */
    public List<? extends StickerInfo2> bubbleItems = CollectionsKt.emptyList();
    public boolean needAddDelete = true;
    @SerializedName("extras")
    public String[] extras = new String[0];

    public final int getSubLayer() {
        return subLayer;
    }

    public final void setSubLayer(int subLayer) {
        this.subLayer = subLayer;
    }

    /**
     * The unchecked cast only changes the element type as seen by the caller. Adding to the result
     * can fail, because the default list is read-only and a list set through the setter may hold a
     * narrower subtype.
     */
    public final List<StickerInfo2> getBubbleItems() {
        return (List<StickerInfo2>) this.bubbleItems;
    }

    public final void setBubbleItems(List<? extends StickerInfo2> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 71115).isSupported) {
            return;
        }

        this.bubbleItems = items;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
