/*
 * Stores a list of track timestamps on an interactive sticker as a JSON string, serialized by the
 * shared Gson from EditGlobalConfig.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonIOException;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.sicily.publish.edit.EditGlobalConfig;
import com.ss.android.ugc.tools.utils.CollectionUtils;

import java.util.List;

public final class StickerTrackUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static final void updateTrackList(InteractStickerStruct interactStickerStruct, List<? extends NormalTrackTimeStamp> list) {
        if (PatchProxy.proxy(new Object[]{interactStickerStruct, list}, null, patchRedirect, true, 62579).isSupported) {
            return;
        }
        // An empty list sets the track list to an empty string instead of the JSON for an empty
        // array.
        if (CollectionUtils.isCollectionEmpty(list)) {
            interactStickerStruct.setTrackList("");
            return;
        }
        try {
            interactStickerStruct.setTrackList(EditGlobalConfig.getGson().toJson(list));
        } catch (JsonIOException unused) {
        }
    }
}
