/*
 * Wraps an album's image list, which is fixed at construction and returned by reference, and
 * reports whether any of its images has at least one sticker.
 */
package com.ss.android.ugc.aweme.image;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public final class ImageAlbum implements Serializable {

    public List<ImageItem> getImageAlbumItems() {
        return imageAlbumItems;
    }

    @SerializedName("imageAlbumItems")
    public final List<ImageItem> imageAlbumItems;

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageAlbum(List<ImageItem> imageAlbumItems) {
        this.imageAlbumItems = imageAlbumItems;
    }


    /**
     * 任意一张图片带有贴纸时返回 true
     */
    public boolean shouldImageUploadExtractFrames() {
        // A supported proxy result short-circuits the scan, and its stored value is returned as
        // the answer.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31518);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        Collection collection = imageAlbumItems;
        boolean temp = false;
        // An empty list gives false at once. Otherwise the loop returns true at the first item
        // whose sticker list has a size above zero, and false when none does.
        if (collection.isEmpty()) {
            return temp;
        }
        for (ImageItem imageItem : imageAlbumItems) {
            if (imageItem.getStickerInfo().getStickers().size() > 0) {
                temp = true;
                return temp;
            }
        }
        return temp;
    }
}
