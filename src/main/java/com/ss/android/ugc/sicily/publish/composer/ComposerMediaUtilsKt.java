/*
 * Builds an ImageAlbumData from image publish items for the editor. For each item,
 * buildPublishItems resolves the path and reads the pixel size without decoding the image. It
 * scales sticker geometry by a given preview size and packs filter, HDR and sticker data into one
 * ImageItem. Path resolution turns a string that parses as an absolute hierarchical URI into a
 * file path by reading the "_data" column through a CursorLoader, and keeps the original string
 * when that fails. Every method first asks PatchProxy and returns its result instead of running
 * the body when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.publish.composer;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.image.FilterInfo;
import com.ss.android.ugc.aweme.image.HdrInfo;
import com.ss.android.ugc.aweme.image.OriginalImageInfo;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.image.ImageStickerInfo;
import com.ss.android.ugc.sicily.publish.data.ImageAlbumData;
import com.ss.android.ugc.sicily.publish.edit.utils.StickerModelConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

@Metadata
public final class ComposerMediaUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and returns no
     * bitmap, so the options object itself carries the result.
     */
    public static final BitmapFactory.Options decodeBounds(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 55000);
        if (proxy.isSupported) {
            return (BitmapFactory.Options) proxy.result;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    public static final boolean isUrl(String isUrl) {
        Object[] objArr = new Object[]{isUrl};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 55004);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            Uri parse = Uri.parse(isUrl);
            if (!parse.isAbsolute() || !parse.isHierarchical()) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Maps each StringPair, in order, to a PublishItem built from the pair's second value and then
     * its first, with null, null and 0 for the remaining arguments. The result list is presized to
     * the input size.
     */
    public static final List<PublishItem> convertItems(List<StringPair> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 55002);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Collection<PublishItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StringPair stringPair : list) {
            arrayList.add(new PublishItem(stringPair.second, stringPair.first, null, null, 0.0f));
        }
        return (List) arrayList;
    }

    /**
     * loadInBackground runs the query synchronously on the calling thread, and the value is read
     * from the first row. A missing column makes getColumnIndexOrThrow throw
     * IllegalArgumentException. The finally block closes the cursor on both return and exception.
     */
    public static final String getFilePathFromUri(Context context, Uri uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true, 55001);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String[] strArr = {"_data"};
        Cursor loadInBackground = new CursorLoader(context, uri, strArr, null, null, null).loadInBackground();
        try {
            int columnIndexOrThrow = loadInBackground.getColumnIndexOrThrow("_data");
            loadInBackground.moveToFirst();
            String string = loadInBackground.getString(columnIndexOrThrow);
            return string;
        } finally {
            loadInBackground.close();
        }
    }

    /**
     * A non-URL string such as "/sdcard/a.jpg" comes back unchanged. A URL is swapped for its
     * "_data" file path, but any Exception from the lookup leaves the original string in place.
     */
    public static final String resolvePath(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, null, changeQuickRedirect, true, 54999);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (isUrl(str)) {
            try {
                str = getFilePathFromUri(context, Uri.parse(str));
            } catch (Exception unused) {
            }
        }
        return str;
    }

    /**
     * Returns one ImageItem per input item, in input order. rVar is the preview width and height
     * used on stickers, and z becomes the HDR flag of every item. The StickerItemModel objects are
     * scaled in place, so the caller's items are changed by this call.
     */
    public static final ImageAlbumData buildPublishItems(Context context, List<PublishItem> list, Pair<Integer, Integer> rVar, boolean z) {
        Object[] objArr = new Object[]{context, list, rVar, Byte.valueOf(z ? (byte) 1 : 0)};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 55003);
        if (proxy.isSupported) {
            return (ImageAlbumData) proxy.result;
        }
        List arrayList = new ArrayList();
        for (PublishItem publishItem : list) {
            String resolvePath = resolvePath(context, publishItem.path);
            BitmapFactory.Options decodeBounds = decodeBounds(resolvePath);
            List arrayList2 = new ArrayList();
            Iterable iterable = publishItem.stickers;
            List list2;
            if (iterable != null) {
                // Sticker offsets are relative, so scale them to the preview size.
                for (StickerItemModel stickerItemModel : (Iterable<StickerItemModel>) iterable) {
                    // With a 1080x1440 preview, offsets of 0.5 and 0.25 become 540 and 360.
                    stickerItemModel.currentOffsetX *= ((Number) rVar.getFirst()).floatValue();
                    stickerItemModel.currentOffsetY *= ((Number) rVar.getSecond()).floatValue();
                    // Type 2 goes through the text-sticker converter, and every other type goes
                    // through the generic converter.
                    if (stickerItemModel.type == 2) {
                        list2 = arrayList2;
                        list2.add(StickerModelConverter.fromTextStickerItemModel(stickerItemModel));
                    } else {
                        list2 = arrayList2;
                        // Type 11 also gets an initial size from its w and h scaled the same way;
                        // for example, w 0.25 on a 1080-wide preview gives initWidth 270.
                        if (stickerItemModel.type == 11) {
                            stickerItemModel.initWidth = ((Number) rVar.getFirst()).floatValue() * stickerItemModel.w;
                            stickerItemModel.initHeight = ((Number) rVar.getSecond()).floatValue() * stickerItemModel.h;
                        }
                        list2.add(StickerModelConverter.fromStickerItemModel(stickerItemModel));
                    }
                }
            }
            list2 = arrayList2;
            OriginalImageInfo imageInfo = new OriginalImageInfo();
            imageInfo.filePath = resolvePath;
            imageInfo.originFilePathBeforeCheck = resolvePath;
            FilterBean filterBean = publishItem.filter;
            // With no filter, id, name and resource id all become "". A null name or resource id
            // alone also falls back to "", and a null intensity becomes 0.
            String str2 = "";
            String valueOf = filterBean != null ? String.valueOf(filterBean.getId()) : str2;
            FilterBean filterBean2 = publishItem.filter;
            String enName = filterBean2 != null ? filterBean2.getEnName() : null;
            if (enName == null) {
                enName = str2;
            }
            FilterBean filterBean3 = publishItem.filter;
            String resId = filterBean3 != null ? filterBean3.getResId() : null;
            if (resId != null) {
                str2 = resId;
            }
            Float f = publishItem.intensity;
            FilterInfo filterInfo = new FilterInfo(valueOf, enName, str2, f != null ? f.floatValue() : 0.0f, null, 16, null);
            HdrInfo hdrInfo = new HdrInfo(z);
            // Copying gives ImageStickerInfo its own list, separate from the per-item working
            // list.
            ArrayList stickerList = new ArrayList(list2);
            ImageStickerInfo imageStickerInfo = new ImageStickerInfo(stickerList != null ? stickerList : new ArrayList());
            // Width and height come from the bounds read by decodeBounds for the resolved path.
            ImageItem imageItem = new ImageItem(imageInfo, filterInfo, hdrInfo, imageStickerInfo, decodeBounds.outWidth, decodeBounds.outHeight, null, null, null, 448, null);
            arrayList.add(imageItem);
        }
        return new ImageAlbumData(arrayList, 0, false, 6, null);
    }
}
