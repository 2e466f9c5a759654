/*
 * Builds the string-to-string parameter map sent when publishing, from a CreationModel plus an
 * optional upload response and synthesis result. buildParams fills one LinkedHashMap in a fixed
 * order: first the fixed flags and the upload, music and interaction-sticker fields, then
 * location, then challenges, text, encoder info, POI anchor, sticker text and frame-check data.
 * Interaction stickers are sorted by index, and their track points are rewritten in place into
 * output-frame coordinates before serialization. Each method first consults PatchProxy and, when
 * the proxy reports the call as supported, uses its result or skips the body.
 */
package com.ss.android.ugc.sicily.publish.create;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;
import com.ss.android.ugc.sicily.publish.interact.TrackPage;
import com.ss.android.ugc.sicily.publish.poi.PoiJsonConverter;
import com.ss.android.ugc.sicily.publish.publishcore.PublishMapperKt;
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadResponse;
import com.ss.android.ugc.sicily.publish.synthe.SynthetiseResult;
import com.ss.android.ugc.sicily.publish.vframe.FrameExtractorFactory;
import com.ss.android.ugc.sicily.publish.vframe.FrameInfoHolder;
import com.ss.ugc.aweme.poi.POIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishParamsBuilder {
    /**
     * Created at class load; submitted tasks run one at a time in submission order, on threads
     * made by newSynthetiseThread and therefore named sdk-synthetise.
     */
    public static final ExecutorService synthetiseExecutor = Executors.newSingleThreadExecutor(runnable -> newSynthetiseThread(runnable));
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List<CreateAnchorInfo> anchorInfos = new ArrayList();
    /**
     * Gson used for the challenge, text-extra, image and poi_indirect values; the sticker and
     * track-list JSON is written with JsonUtils' Gson directly, so replacing this field does not
     * change those values.
     */
    public Gson gson = JsonUtils.INSTANCE.getGson();

    /**
     * Orders stickers by ascending index: for indexes 3 and 1 the result is 2, so the sticker with
     * index 1 comes first.
     */
    private static final class InteractStickerTrackComparator implements Comparator<InteractStickerStruct> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(InteractStickerStruct interactStickerStruct, InteractStickerStruct interactStickerStruct2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{interactStickerStruct, interactStickerStruct2}, this, changeQuickRedirect, false, 55112);
            return proxy.isSupported ? ((Integer) proxy.result).intValue() : interactStickerStruct.getIndex() - interactStickerStruct2.getIndex();
        }
    }

    /**
     * Adds city, longitude and latitude each only when it is non-null and non-empty, and otherwise
     * leaves the key absent; the values are copied as strings with no parsing.
     */
    private void putLocationParams(CreationModel creationModel, Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{creationModel, map}, this, changeQuickRedirect, false, 55115).isSupported) {
            if (!TextUtils.isEmpty(creationModel.city)) {
                map.put("city", creationModel.city);
            }
            if (!TextUtils.isEmpty(creationModel.longitude)) {
                map.put("longitude", creationModel.longitude);
            }
            if (!TextUtils.isEmpty(creationModel.latitude)) {
                map.put("latitude", creationModel.latitude);
            }
        }
    }

    // Maps the track points of each interaction sticker from the canvas into the output video frame.
    private void putInteractStickerTracks(CreationModel creationModel, Collection<InteractStickerStruct> collection) {
        // Does nothing for a null model or for a null or empty collection.
        if (!PatchProxy.proxy(new Object[]{creationModel, collection}, this, changeQuickRedirect, false, 55119).isSupported && creationModel != null && !com.bytedance.common.utility.collection.CollectionUtils.isEmpty(collection)) {
            // When the canvas was not resized, every track list is left exactly as it was and is
            // not reserialized.
            if (!CanvasLayoutKt.isCanvasResized(creationModel)) {
                return;
            }
            for (InteractStickerStruct interactStickerStruct : collection) {
                List list = null;
                // A track list that fails to parse leaves list null, so that sticker is skipped
                // and keeps its original JSON.
                try {
                    list = (List) JsonUtils.INSTANCE.getGson().fromJson(interactStickerStruct.getTrackList(), new TypeToken<List<NormalTrackTimeStamp>>() {}.getType());
                } catch (Exception unused) {
                }
                if (!com.bytedance.common.utility.ListUtils.isEmpty(list)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        NormalTrackTimeStamp normalTrackTimeStamp = (NormalTrackTimeStamp) it.next();
                        if (normalTrackTimeStamp != null) {
                            float x = normalTrackTimeStamp.getX();
                            float y = normalTrackTimeStamp.getY();
                            // The canvas and output sizes are read for each point and passed as
                            // ints to computeCenterCropOffset, which returns the new x at index 0
                            // and the new y at index 1.
                            float mVideoCanvasWidth = (float) creationModel.getMVideoCanvasWidth();
                            float mVideoCanvasHeight = (float) creationModel.getMVideoCanvasHeight();
                            float outputWidth = (float) creationModel.getTranscodingModel().getOutputWidth();
                            float outputHeight = (float) creationModel.getTranscodingModel().getOutputHeight();
                            float[] computeCenterCropOffset = CanvasLayoutKt.computeCenterCropOffset(x, y, (int) mVideoCanvasWidth, (int) mVideoCanvasHeight, (int) outputWidth, (int) outputHeight);
                            // A point is updated only when both coordinates are finite; this also
                            // keeps NaN and infinity away from roundToFourDecimals, whose
                            // BigDecimal conversion would throw on them.
                            if (!Double.isInfinite((double) computeCenterCropOffset[0]) && !Double.isNaN((double) computeCenterCropOffset[0]) && !Double.isInfinite((double) computeCenterCropOffset[1]) && !Double.isNaN((double) computeCenterCropOffset[1])) {
                                // Coordinates are truncated to four decimals, so for example 0.7f
                                // is stored as 0.6999.
                                normalTrackTimeStamp.setX(FloatUtils.roundToFourDecimals(computeCenterCropOffset[0]));
                                normalTrackTimeStamp.setY(FloatUtils.roundToFourDecimals(computeCenterCropOffset[1]));
                            }
                        }
                    }
                    // The points were changed in place on objects parsed from the JSON, so writing
                    // the list back is what updates the sticker; on JsonIOException the sticker
                    // keeps its old track JSON.
                    try {
                        interactStickerStruct.setTrackList(JsonUtils.INSTANCE.getGson().toJson((Object) list));
                    } catch (JsonIOException unused2) {
                    }
                }
            }
        }
    }

    /**
     * Adds the entries that depend on the edited content and the synthesis result. Each key is
     * written only when its source has data, so a null synthetiseResult or a null application
     * simply leaves those keys out.
     */
    public final void putResultParams(Application application, CreationModel creationModel, SynthetiseResult synthetiseResult, LinkedHashMap<String, String> linkedHashMap) {
        String str2;
        Application application2 = application;
        CreationModel creationModel2 = creationModel;
        LinkedHashMap<String, String> linkedHashMap2 = linkedHashMap;
        if (!PatchProxy.proxy(new Object[]{application2, creationModel2, synthetiseResult, linkedHashMap2}, this, changeQuickRedirect, false, 55116).isSupported) {
            // challenge_list is a JSON array of challenge ids in the model's order; it is omitted
            // when the model has no challenges.
            if (!(creationModel.getChallenges() == null || creationModel.getChallenges().isEmpty())) {
                Collection listArrayList = new ArrayList(creationModel.getChallenges().size());
                for (AVChallenge aVChallenge : creationModel.getChallenges()) {
                    listArrayList.add(aVChallenge.getCid());
                }
                linkedHashMap2.put("challenge_list", this.gson.toJson((Object) listArrayList));
            }
            // text and textExtraList start from the model, and each is replaced separately by
            // PublishTextBuilder's pair; a null first keeps the model text, while a non-null
            // second still replaces the extras.
            Object text = creationModel.getPublishModel().getText();
            List textExtraList = creationModel.getTextExtraList();
            Pair<String, List<TextExtraStruct>> buildTextWithExtras = PublishTextBuilder.INSTANCE.buildTextWithExtras(creationModel);
            if (buildTextWithExtras.getFirst() != null) {
                text = buildTextWithExtras.getFirst();
            }
            if (buildTextWithExtras.getSecond() != null) {
                textExtraList = (List) buildTextWithExtras.getSecond();
            }
            if (text != null) {
                ((LinkedHashMap) linkedHashMap2).put("text", text);
            }
            if (textExtraList != null && !textExtraList.isEmpty()) {
                String json = this.gson.toJson((Object) textExtraList);
                // The rename runs over the whole JSON string, so it changes the field name and
                // also any text value that contains the same word.
                if (json.contains("hashTagName")) {
                    str2 = json.replaceAll("hashTagName", "hashtag_name");
                } else {
                    str2 = json;
                }
                linkedHashMap2.put("text_extra", str2);
            }
            // When a result is present, is_hard_code and file_fps are always written, while
            // cpu_info and gpu_info are written only for non-empty names.
            if (synthetiseResult != null) {
                linkedHashMap2.put("is_hard_code", String.valueOf(synthetiseResult.getReportHardEncode()));
                if (!TextUtils.isEmpty(synthetiseResult.cpuName)) {
                    linkedHashMap2.put("cpu_info", synthetiseResult.cpuName);
                }
                if (!TextUtils.isEmpty(synthetiseResult.gpuName)) {
                    linkedHashMap2.put("gpu_info", synthetiseResult.gpuName);
                }
                linkedHashMap2.put("file_fps", String.valueOf(synthetiseResult.getFps()));
            }
            POIModel poiModel = creationModel.getPoiModel();
            // anchor is written only when the POI has at least one of a selected id, a source id
            // or list info.
            if (poiModel != null && (!TextUtils.isEmpty(poiModel.getSelectPoiId()) || !TextUtils.isEmpty(poiModel.getSourcePoiId()) || !TextUtils.isEmpty(poiModel.getPoiListInfo()))) {
                linkedHashMap2.put("anchor", PoiJsonConverter.INSTANCE.toJson(poiModel));
            }
            // sticker_text collects entries in this order: message bubbles first as one object
            // with type 1 and a data array, then text stickers, then image-album text; for
            // example, bubbles a and b give a first entry whose data is [a, b].
            JSONArray jSONArray = new JSONArray();
            if (!com.ss.android.ugc.tools.utils.CollectionUtils.isCollectionEmpty(creationModel.getMessageBubbleTexts())) {
                JSONArray jSONArray2 = new JSONArray();
                List<String> messageBubbleTexts = creationModel.getMessageBubbleTexts();
                for (String put : messageBubbleTexts) {
                    jSONArray2.put((Object) put);
                }
                // If building the bubble entry throws JSONException, the stack trace is printed
                // and the entry is left out, while the other two sources are still appended.
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONArray.put(jSONObject.put("type", 1).put("data", jSONArray2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            StickerJsonBuilder.appendTextStickerData(creationModel, jSONArray);
            StickerJsonBuilder.appendImageAlbumText(creationModel, jSONArray);
            // An empty array leaves sticker_text out rather than sending [].
            if (jSONArray.length() != 0) {
                linkedHashMap2.put("sticker_text", jSONArray.toString());
            }
            // frame_check needs an application; the notification below fires even when the JSON is
            // empty, and a null JSON is reported as the text null.
            if (application2 != null) {
                String buildExtractJson = FrameExtractorFactory.buildFrameConfigJson(application2, creationModel2);
                if (!TextUtils.isEmpty(buildExtractJson)) {
                    linkedHashMap2.put("frame_check", buildExtractJson);
                }
                FrameInfoHolder.notifyExtractDone("frame_check = " + buildExtractJson, false);
            }
            // Always reported, as [] when the array is empty.
            FrameInfoHolder.notifyExtractDone("stickerTextArray = " + jSONArray.toString(), false);
        }
    }

    /**
     * Writes the fixed flags and the fields that depend on the upload, music and stickers; without
     * an upload response, no images, video_id or video params are added.
     */
    public final void putPublishParams(CreationModel creationModel, LinkedHashMap<String, String> linkedHashMap, UploadResponse uploadResponse) {
        if (!PatchProxy.proxy(new Object[]{creationModel, linkedHashMap, uploadResponse}, this, changeQuickRedirect, false, 55113).isSupported) {
            if (uploadResponse != null) {
                // Image-edit mode sends the uploaded images as a JSON list under images; otherwise
                // the upload's materialId becomes video_id. putVideoParams runs afterwards in both
                // cases, so any key it writes again takes its new value.
                if (creationModel.isImageEditMode()) {
                    List publishImageBeans = PublishMapperKt.toPublishImageBeans(uploadResponse);
                    linkedHashMap.put("images", this.gson.toJson((Object) publishImageBeans));
                } else {
                    linkedHashMap.put("video_id", uploadResponse.materialId);
                }
                PublishMapperKt.putVideoParams(uploadResponse, linkedHashMap);
            }
            linkedHashMap.put("new_sdk", "1");
            // pic_cnt is the album item count, and is_multi_content is 1 only above one item: 3
            // items give pic_cnt 3 and is_multi_content 1, while 0 or 1 items give
            // is_multi_content 0.
            int size = creationModel.getImageAlbumData().getImageAlbumItems().size();
            linkedHashMap.put("pic_cnt", "" + size);
            linkedHashMap.put("is_multi_content", size > 1 ? "1" : "0");
            linkedHashMap.put("is_private", "0");
            linkedHashMap.put("music_selected_from", "slideshow_rec");
            linkedHashMap.put("music_volume", "50");
            // shoot_way is always present, as an empty string when the report model has none.
            linkedHashMap.put("shoot_way", creationModel.getReportModel().getShootWay() != null ? creationModel.getReportModel().getShootWay() : "");
            if (!TextUtils.isEmpty(creationModel.musicId)) {
                linkedHashMap.put("music_id", creationModel.musicId);
            }
            linkedHashMap.put("original", String.valueOf(creationModel.getOriginal()));
            // poi_indirect is serialized with Gson only when it is set.
            if (creationModel.poiIndirect != null) {
                linkedHashMap.put("poi_indirect", this.gson.toJson(creationModel.poiIndirect));
            }
            if (!TextUtils.isEmpty(creationModel.getEditContextModel().getCreationId())) {
                linkedHashMap.put("creation_id", creationModel.getEditContextModel().getCreationId());
            }
            // music_begin_time is always written, even when there is no music_id.
            linkedHashMap.put("music_begin_time", String.valueOf(creationModel.mMusicStart));
            linkedHashMap.put("is_hash_tag", "1");
            linkedHashMap.put("is_long_text", "1");
            linkedHashMap.put("aweme_type", "68");
            // Stickers for the edit page are sorted in place by index, remapped into the output
            // frame, and only then serialized, so the JSON follows index order and carries the
            // remapped points; reordering these steps would send unsorted stickers or canvas
            // coordinates.
            if (creationModel.getMainBusinessContext() != null) {
                List stickers = InteractStickerUtils.getStickers(creationModel.getMainBusinessContext(), TrackPage.TRACK_PAGE_EDIT);
                if (!com.bytedance.common.utility.collection.CollectionUtils.isEmpty(stickers)) {
                    Collections.sort(stickers, new InteractStickerTrackComparator());
                    putInteractStickerTracks(creationModel, stickers);
                    JsonUtils instance = JsonUtils.INSTANCE;
                    linkedHashMap.put("interaction_stickers", instance.getGson().toJson((Object) stickers));
                }
            }
            linkedHashMap.put("initial_privacy_status", "0");
            linkedHashMap.put("download_type", "0");
            linkedHashMap.put("item_duet", "0");
            linkedHashMap.put("item_share", "0");
            // The three ignore_visibility entries all get the string true.
            String valueOf = String.valueOf(true);
            linkedHashMap.put("duet_ignore_visibility", valueOf);
            linkedHashMap.put("download_ignore_visibility", valueOf);
            linkedHashMap.put("share_ignore_visibility", valueOf);
        }
    }

    /**
     * Fills a new map in a fixed order: publish params, then location, then result params. A later
     * step that writes an existing key changes its value but keeps the key's first insertion
     * position in the LinkedHashMap.
     */
    public final LinkedHashMap<String, String> buildParams(Application application, CreationModel creationModel, UploadResponse uploadResponse, SynthetiseResult synthetiseResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, creationModel, uploadResponse, synthetiseResult}, this, changeQuickRedirect, false, 55114);
        if (proxy.isSupported) {
            return (LinkedHashMap) proxy.result;
        }
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        putPublishParams(creationModel, linkedHashMap, uploadResponse);
        putLocationParams(creationModel, linkedHashMap);
        putResultParams(application, creationModel, synthetiseResult, linkedHashMap);
        return linkedHashMap;
    }

    /**
     * Thread factory for synthetiseExecutor; it only names the thread and otherwise keeps Thread's
     * defaults.
     */
    public static Thread newSynthetiseThread(Runnable runnable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 55118);
        if (proxy.isSupported) {
            return (Thread) proxy.result;
        }
        Thread thread = new Thread(runnable);
        thread.setName("sdk-synthetise");
        return thread;
    }
}
