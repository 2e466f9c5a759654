/*
 * Turns the track-info JSON carried by an InteractionStickerStruct into NormalTrackTimeStamp
 * lists, using the shared Gson from JsonUtils. parseTrackInfo returns the full list, or null when
 * the struct, its JSON or the parsed list is missing or empty, or the JSON is malformed.
 * filterTrackAtTime parses the same way and then keeps only the stamps that apply at a given time.
 * It logs any parsing exception and returns null in that case.
 */
package com.ss.android.ugc.sicily.sticker.utils;

import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.sicily.common.utils.LogUtils;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class InteractStickerUtilsKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null rather than an empty list whenever there is nothing usable, so callers need
     * only a null check.
     */
    public static final List<NormalTrackTimeStamp> parseTrackInfo(InteractionStickerStruct interactionStickerStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{interactionStickerStruct}, null, changeQuickRedirect, true, 68078);
        if (result.isSupported) {
            return (List) result.result;
        }
        List list;
        try {
            JsonUtils jsonUtils = JsonUtils.INSTANCE;
            // A null struct sends null JSON to Gson, which yields null instead of throwing; the
            // TypeToken carries the generic element type that a plain List class would lose.
            list = (List) jsonUtils.getGson().fromJson(interactionStickerStruct != null ? interactionStickerStruct.getTrackInfo() : null, new TypeToken<List<? extends NormalTrackTimeStamp>>() {}.getType());
        } catch (JsonSyntaxException e) {
            StringBuilder stringBuilder = new StringBuilder("InteractStickerUtils.kt : e ");
            stringBuilder.append(e);
            LogUtils.logInfo(stringBuilder.toString());
            list = null;
        }
        // Covers both a null result and an empty array: "[]" parses to an empty list and is
        // reported as null.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        return list;
    }

    /**
     * Unlike parseTrackInfo, an empty parsed array comes back as an empty list, and any exception,
     * including the one a null struct causes, is logged and turns into a null result.
     */
    public static final List<NormalTrackTimeStamp> filterTrackAtTime(long j, InteractionStickerStruct interactionStickerStruct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(j), interactionStickerStruct}, null, changeQuickRedirect, true, 68079);
        if (result.isSupported) {
            return (List) result.result;
        }
        List list = null;
        try {
            JsonUtils jsonUtils = JsonUtils.INSTANCE;
            list = (List) jsonUtils.getGson().fromJson(interactionStickerStruct.getTrackInfo(), new TypeToken<List<? extends NormalTrackTimeStamp>>() {}.getType());
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder("InteractStickerUtils.kt : e ");
            stringBuilder.append(e);
            LogUtils.logInfo(stringBuilder.toString());
        }
        // Filtering runs only on a parsed list; a null list from a failure or from null JSON is
        // returned as is.
        if (list != null) {
            Iterable<NormalTrackTimeStamp> iterable = list;
            Collection arrayList = new ArrayList();
            for (NormalTrackTimeStamp normalTrackTimeStamp : iterable) {
                // Keep stamps that cover the whole duration or whose valid time range contains j.
                boolean matches;
                // Null entries, which Gson produces for JSON nulls inside the array, are dropped.
                if (normalTrackTimeStamp != null) {
                    if (normalTrackTimeStamp.isWholeDuration()) {
                        matches = true;
                    } else if (normalTrackTimeStamp.timeIsValid()) {
                        // The time is widened to float before comparing, and both bounds are
                        // inclusive: with start 1000 and end 3000, j = 3000 is kept and j = 3001
                        // is dropped.
                        float f = (float) j;
                        matches = f >= normalTrackTimeStamp.getStartTime() && normalTrackTimeStamp.getEndTime() >= f;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    arrayList.add(normalTrackTimeStamp);
                }
            }
            // The caller gets a new list holding only the matches, in their original order.
            list = (List) arrayList;
        }
        return list;
    }
}
