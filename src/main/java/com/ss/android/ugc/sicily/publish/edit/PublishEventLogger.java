/*
 * Builds and sends one publish analytics event from a CreationModel by chaining
 * EventLogger.EventBuilder put calls. The event carries the music id, crop state, interactive
 * sticker count, title, text and location flags, and the hashtag and mention counts. All values
 * are strings, with flags as "1" or "0". creationModel is dereferenced directly, so it must not be
 * null. PatchProxy.proxy gets the first chance to handle the call.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils;
import com.ss.android.ugc.sicily.publish.interact.TrackPage;
import com.ss.ugc.aweme.poi.POIModel;

import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class PublishEventLogger {
    public static ChangeQuickRedirect patchRedirect;

    public static final void logPublishEvent(CreationModel creationModel) {
        Object[] objArr = new Object[1];
        objArr[0] = creationModel;
        if (!PatchProxy.proxy(objArr, null, patchRedirect, true, 55947).isSupported) {
            // Fetches the interactive stickers with argument 19 for TrackPage.TRACK_PAGE_EDIT; a
            // null list is sent as a tag count of zero.
            List<InteractStickerStruct> interactStickers = InteractStickerUtils.getStickers(creationModel.getMainBusinessContext(), 19, TrackPage.TRACK_PAGE_EDIT);
            int hashtagCount = 0;
            int stickerCount = interactStickers != null ? interactStickers.size() : 0;
            // A missing musicId is sent as an empty string rather than null.
            EventLogger.EventBuilder musicEvent = EventLogger.helper.newEvent().put("music_id", creationModel.musicId == null ? "" : creationModel.musicId);
            String str = "is_cut";
            EventLogger.EventBuilder cutEvent = musicEvent.put(str, creationModel.hasImageCropped() ? "1" : "0");
            str = "tag_cnt";
            EventLogger.EventBuilder tagEvent = cutEvent.put(str, "" + stickerCount);
            CharSequence title = creationModel.getPublishModel().getTitle();
            str = "0";
            // The title flag is "1" only for a non-null title of length above zero; an empty title
            // sends "0".
            str = title != null && title.length() != 0 ? "1" : str;
            EventLogger.EventBuilder titleEvent = tagEvent.put("is_contain_title", str);
            CharSequence text = creationModel.getPublishModel().getText();
            str = "0";
            str = text != null && text.length() != 0 ? "1" : str;
            EventLogger.EventBuilder textEvent = titleEvent.put("is_contain_text", str);
            POIModel poiModel = creationModel.getPoiModel();
            String noPoi = "0";
            // A location counts only when the POI model exists and has a selected id; a model with
            // no selected id still sends "0".
            String poiFlag = (poiModel == null || poiModel.getSelectPoiId() == null) ? noPoi : "1";
            EventLogger.EventBuilder poiEvent = textEvent.put("is_contain_poi", poiFlag);
            Iterable textExtra = creationModel.getPublishModel().getTextExtra();
            // Hashtags are text extras of type 1.
            if (!(textExtra instanceof Collection) || !((Collection) textExtra).isEmpty()) {
                int count = 0;
                for (TextExtraStruct struct : (Iterable<TextExtraStruct>) textExtra) {
                    // The overflow check throws if the running count wraps below zero. An empty
                    // collection skips the loop and leaves hashtagCount at 0. For example, extras
                    // of types 1, 0 and 1 give hashtag_cnt 2 and, in the next loop, publish_at_cnt
                    // 1.
                    if (struct.getType() == 1 && (count = count + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                hashtagCount = count;
            }

            EventLogger.EventBuilder hashtagEvent = poiEvent.put("hashtag_cnt", String.valueOf(hashtagCount));
            Iterable textExtra2 = creationModel.getPublishModel().getTextExtra();
            int atCount = 0;
            // Mentions are text extras of type 0.
            if (!(textExtra2 instanceof Collection) || !((Collection) textExtra2).isEmpty()) {
                int count = 0;
                for (TextExtraStruct struct : (Iterable<TextExtraStruct>) textExtra2) {
                    if (struct.getType() == 0 && (count = count + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                atCount = count;
            }

            // The event is sent only here, named publish, after all eight parameters are attached.
            hashtagEvent.put("publish_at_cnt", String.valueOf(atCount)).send("publish");
        }
    }
}
