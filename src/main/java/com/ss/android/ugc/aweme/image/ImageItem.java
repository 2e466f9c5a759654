/*
 * Describes one image of an album: its original file info, filter, HDR flag, stickers, size,
 * adjustment data, uploaded uri and preview info, all serialized by Gson. The query methods derive
 * facts from these parts. getEditPath reads the current file path from the original info,
 * hasCropped compares it with the pre-check origin path, and hasStickers checks for null before
 * counting stickers. dCopy builds a new item with fresh filter and HDR objects, but it shares the
 * original info, sticker info and adjustment data with this one. Several methods first consult
 * PatchProxy.proxy and return its result when it is supported.
 */
package com.ss.android.ugc.aweme.image;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * album中单张图片的存储结构
 */
public final class ImageItem implements Serializable {
    /**
     * 图片的原始信息
     */
    @SerializedName("originalImageInfo")
    public final OriginalImageInfo originalImageInfo;
    /**
     * 滤镜数据
     */
    @SerializedName("filterInfo")
    public final FilterInfo filterInfo;
    /**
     * 是否开启HDRNet
     */
    @SerializedName("hdrInfo")
    public final HdrInfo hdrInfo;
    /**
     * 贴纸数据
     */
    @SerializedName("stickerInfo")
    public final ImageStickerInfo stickerInfo;
    /**
     * 图片宽度
     */
    @SerializedName("width")
    public int width;
    /**
     * 图片高度
     */
    @SerializedName("height")
    public int height;
    /**
     * 图片调整数据
     */
    @SerializedName("imageAdjustInfo")
    public ImageAdjustInfo imageAdjustInfo;
    /**
     * 图片上传后的uri
     */
    @SerializedName("tosUri")
    public String imageUri;
    /**
     * Final, so only the constructors set it; the defaulting constructor builds a new PreviewInfo
     * when bit 0x100 is set.
     */
    @SerializedName("previewInfo")
    public final PreviewInfo previewInfo;

    public OriginalImageInfo getOriginalImageInfo() {
        return originalImageInfo;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public HdrInfo getHdrInfo() {
        return hdrInfo;
    }

    public ImageStickerInfo getStickerInfo() {
        return stickerInfo;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageAdjustInfo getImageAdjustInfo() {
        return imageAdjustInfo;
    }

    public String getImageUri() {
        return imageUri;
    }

    public PreviewInfo getPreviewInfo() {
        return previewInfo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageAdjustInfo(ImageAdjustInfo imageAdjustInfo) {
        this.imageAdjustInfo = imageAdjustInfo;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public ImageItem(OriginalImageInfo originalImageInfo, FilterInfo filterInfo, HdrInfo hdrInfo, ImageStickerInfo stickerInfo, int width, int height, ImageAdjustInfo imageAdjustInfo, String imageUri, PreviewInfo previewInfo) {
        this.originalImageInfo = originalImageInfo;
        this.filterInfo = filterInfo;
        this.hdrInfo = hdrInfo;
        this.stickerInfo = stickerInfo;
        this.width = width;
        this.height = height;
        this.imageAdjustInfo = imageAdjustInfo;
        this.imageUri = imageUri;
        this.previewInfo = previewInfo;
    }

    /**
     * 默认参数构造: mask 中置位的参数使用默认值
     */
    public ImageItem(OriginalImageInfo originalImageInfo, FilterInfo filterInfo, HdrInfo hdrInfo, ImageStickerInfo stickerInfo, int width, int height, ImageAdjustInfo imageAdjustInfo, String imageUri, PreviewInfo previewInfo, int mask, DefaultConstructorMarker marker) {
        // Bits 0x40, 0x80 and 0x100 replace imageAdjustInfo with null, imageUri with an empty
        // string and previewInfo with a freshly built instance. The first six arguments always
        // pass through. Mask 0x180, as dCopy uses, keeps the adjustment data but clears the uri
        // and rebuilds the preview.
        this(originalImageInfo, filterInfo, hdrInfo, stickerInfo, width, height,
                (mask & 0x40) != 0 ? null : imageAdjustInfo,
                (mask & 0x80) != 0 ? "" : imageUri,
                (mask & 0x100) != 0 ? new PreviewInfo(null, false, null, false, null, 31, null) : previewInfo);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 返回原图信息中的 filePath
     */
    public String getEditPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31520);
        if (result.isSupported) {
            return (String) result.result;
        }
        return originalImageInfo.getFilePath();
    }

    /**
     * 图片是否经过裁剪
     */
    public boolean hasCropped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31519);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        String originPath = null;
        if (originalImageInfo != null) {
            originPath = originalImageInfo.getOriginFilePathBeforeCheck();
        }
        String editPath = getEditPath();
        // An empty or null edit path is never reported as cropped. Otherwise any difference from
        // the origin path counts, including a null origin when there is no original info. For
        // example, edit path b.jpg against origin a.jpg gives true, while a.jpg against a.jpg
        // gives false.
        if (TextUtils.isEmpty(editPath)) {
            return false;
        }
        return !(editPath.equals(originPath));
    }
    /**
     * 判断图片是否有贴纸
     */
    public boolean hasStickers() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31521);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // Each link is checked for null before size is read, so a missing sticker info or list
        // gives false rather than failing.
        return stickerInfo != null && stickerInfo.getStickers() != null && stickerInfo.getStickers().size() > 0;
    }

    /**
     * 复制当前图片数据
     */
    public ImageItem dCopy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31522);
        if (result.isSupported) {
            return (ImageItem) result.result;
        }
        // Mask 384 (0x100 plus 0x80) makes the copy's uri an empty string and its preview a new
        // default PreviewInfo, whatever this item holds. Width and height are copied by value. A
        // missing HdrInfo becomes a new one with the flag off. When imageAdjustInfo is null, a
        // default one is first assigned to this item, so the source gains it too and both items
        // then share that instance.
        return new ImageItem(
                this.originalImageInfo,
                new FilterInfo(filterInfo != null ? filterInfo.getFilterId() : null, filterInfo != null ? filterInfo.getFilterLabel() : null, filterInfo != null ? filterInfo.getFilterResId() : null, filterInfo != null ? filterInfo.getFilterIntensityRatio() : null, filterInfo != null ? filterInfo.getCompareKey() : null),
                new HdrInfo(hdrInfo != null && hdrInfo.getEnableHDRNet()),
                stickerInfo,
                width,
                height,
                this.imageAdjustInfo == null ? (this.imageAdjustInfo = new ImageAdjustInfo(0F, 0F, 0F, 0, false, 0F, 0F, 127, null)) : this.imageAdjustInfo,
                null, null, 384, null);
    }


    public void setImageUri(String imageUri) {
        // A supported proxy result leaves the uri unchanged; otherwise the given string is stored,
        // empty or null included.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageUri}, this, changeQuickRedirect, false, 31523);
        if (result.isSupported) {
            return;
        }
        this.imageUri = imageUri;
    }

}
