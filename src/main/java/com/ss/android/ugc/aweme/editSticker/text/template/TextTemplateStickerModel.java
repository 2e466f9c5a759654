/*
 * Holds one text template sticker's serializable state and converts it to and from
 * TextTemplateParam. Position is kept in two forms: the base class center in pixels, and
 * offsetX/offsetY normalized to [-1, 1] through TextTemplateCoordinatesKt. updateFromJson fills
 * both forms from a param, and toTextTemplateParam(width, height) recomputes the normalized pair
 * from the center and stores it. Times are kept in milliseconds on the base model and sent to the
 * param in seconds as a start and a duration. getDependResJsonString builds a separate JSON string
 * from the two dependency lists.
 */
package com.ss.android.ugc.aweme.editSticker.text.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.tools.sticker.model.BaseStickerModel;
import com.ss.android.ugc.tools.sticker.model2.StickerInfo2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextTemplateStickerModel extends BaseStickerModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to -1 when built through the mask or no-argument constructor.
     */
    @SerializedName("index")
    public int index;
    /**
     * Each model built with a defaulted uuid gets its own random UUID string.
     */
    @SerializedName("uuid")
    public String uuid;
    /**
     * Normalized horizontal position in [-1, 1]. It is written by updateFromJson and by
     * toTextTemplateParam(width, height), and read as-is by toTextTemplateParam().
     */
    @SerializedName("offset_x")
    public float offsetX;
    @SerializedName("offset_y")
    public float offsetY;
    /**
     * Pixel size, derived by updateFromJson from the param's normalized bounding box.
     */
    @SerializedName("width")
    public float width;
    @SerializedName("height")
    public float height;
    @SerializedName("tab_id")
    public String tabId;
    @SerializedName("effect_id")
    public String effectID;
    @SerializedName("path")
    public String path;
    /**
     * Paired by index with dependResPathList in getDependResJsonString, which needs the path list
     * to be at least as long.
     */
    @SerializedName("depend_res_id_list")
    public List<String> dependResIDList;
    @SerializedName("depend_res_path_list")
    public List<String> dependResPathList;
    public int layer;
    @SerializedName("text_content_list")
    public List<TextContent> textList;
    @SerializedName("has_read_text_audio")
    public boolean hasReadTextAudio;
    /**
     * Defaults to -1, like index.
     */
    @SerializedName("audio_track_index")
    public int audioTrackIndex;
    @SerializedName("nle_uuid")
    public String nleAudioTrackUuid;
    @SerializedName("audio_track_duration")
    public int audioTrackDuration;
    @SerializedName("audio_track_file_path")
    public String audioTrackFilePath;
    @SerializedName("old_text")
    public String audioText;
    @SerializedName("audio_path_list")
    public List<String> audioPathList;
    @SerializedName("speaker_id")
    public String speakerID;
    /**
     * Defaults to an empty array rather than null.
     */
    @SerializedName("text_str_ary")
    public String[] textStrAry;
    @SerializedName("template_text")
    public String templateText;
    /**
     * textMode, textColor and alignMode are boxed, so each defaults to null rather than 0.
     */
    @SerializedName("textMode")
    public Integer textMode;
    @SerializedName("color")
    public Integer textColor;
    @SerializedName("align")
    public Integer alignMode;
    @SerializedName("font_type")
    public String fontType;
    /**
     * Neither annotated nor transient, so Gson still writes it under its field name.
     */
    public List<? extends TextExtraStruct> textExtraList;
    /**
     * Marked transient, so Gson skips it. The constructor starts it as an empty list.
     */
    public transient List<? extends StickerInfo2> bubbleItems;
    /**
     * The reference is fixed at construction, so any change has to go through the list itself.
     */
    public final List<Object> usedTextRecommendList;

    public final Integer getAlignMode() {
        return this.alignMode;
    }

    public final List<String> getAudioPathList() {
        return this.audioPathList;
    }

    public final String getAudioText() {
        return this.audioText;
    }

    public final int getAudioTrackDuration() {
        return this.audioTrackDuration;
    }

    public final String getAudioTrackFilePath() {
        return this.audioTrackFilePath;
    }

    public final int getAudioTrackIndex() {
        return this.audioTrackIndex;
    }

    public final List<StickerInfo2> getBubbleItems() {
        return (List<StickerInfo2>) this.bubbleItems;
    }

    public final List<String> getDependResIDList() {
        return this.dependResIDList;
    }

    public final List<String> getDependResPathList() {
        return this.dependResPathList;
    }

    public final String getEffectID() {
        return this.effectID;
    }

    public final String getFontType() {
        return this.fontType;
    }

    public final boolean getHasReadTextAudio() {
        return this.hasReadTextAudio;
    }

    public final float getHeight() {
        return this.height;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getLayer() {
        return this.layer;
    }

    public final String getNleAudioTrackUuid() {
        return this.nleAudioTrackUuid;
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getSpeakerID() {
        return this.speakerID;
    }

    public final String getTabId() {
        return this.tabId;
    }

    public final String getTemplateText() {
        return this.templateText;
    }

    public final Integer getTextColor() {
        return this.textColor;
    }

    public final List<TextExtraStruct> getTextExtraList() {
        return (List<TextExtraStruct>) this.textExtraList;
    }

    public final List<TextContent> getTextList() {
        return this.textList;
    }

    public final Integer getTextMode() {
        return this.textMode;
    }

    public final String[] getTextStrAry() {
        return this.textStrAry;
    }

    public final List<Object> getUsedTextRecommendList() {
        return this.usedTextRecommendList;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final float getWidth() {
        return this.width;
    }

    public final boolean hasTimeData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5410);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the end time is checked. Start 0 with end 3000 ms counts as having time data, while
        // any end time of 0 does not, whatever the start.
        return getEndTime() != 0;
    }

    public final String getDependResJsonString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5413);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Builds an object whose depend_resource_list holds one object per id, with resource_id
        // and path. Ids a and b with paths p and q give two entries, a with p and b with q. An
        // empty id list gives an empty array.
        JsonArray queryDependResArr = new JsonArray();
        int index = 0;

        for (Object next : this.dependResIDList) {
            // Guards the counter against int overflow, throwing instead of going negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String resourceId = (String) next;
            JsonObject item = new JsonObject();
            item.addProperty("resource_id", resourceId);
            // Paths are looked up by the id's position. A shorter path list throws
            // IndexOutOfBoundsException, and extra paths are ignored.
            item.addProperty("path", this.dependResPathList.get(index));
            queryDependResArr.add(item);
            ++index;
        }

        JsonObject root = new JsonObject();
        root.add("depend_resource_list", queryDependResArr);
        return root.toString();
    }

    public final TextTemplateParam toTextTemplateParam() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5422);
        if (result.isSupported) {
            return (TextTemplateParam) result.result;
        }
        // Milliseconds become seconds: start 1500 and end 4000 give startSeconds 1.5 and
        // durationSeconds 2.5.
        float millisPerSecond = 1000.0F;
        float startSeconds = (float) this.getStartTime() / millisPerSecond;
        float durationSeconds = (float) (this.getEndTime() - this.getStartTime()) / millisPerSecond;
        float rotation = this.getRotation();
        List textList = this.textList;
        // The single uniform scale is sent for both axes, so 1.2 becomes [1.2, 1.2].
        List scale = CollectionsKt.mutableListOf(new Float[]{Float.valueOf(this.getScale()), Float.valueOf(this.getScale())});
        // Uses the stored normalized offsets unchanged, so they must already match the sticker's
        // place. The two-argument overload is the one that refreshes them from the pixel center.
        List position = CollectionsKt.mutableListOf(new Float[]{Float.valueOf(this.offsetX), Float.valueOf(this.offsetY)});
        int layer = this.layer;
        // Mask 64 sets bit 6, so under the default-argument scheme this file's own constructor
        // uses, the seventh argument, passed as null, takes its default.
        TextTemplateParam param = new TextTemplateParam(position, rotation, scale, layer,
                startSeconds, durationSeconds, null, textList, 64, null);
        return param;
    }

    public final TextTemplateParam toTextTemplateParam(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, 5407);
        if (result.isSupported) {
            return (TextTemplateParam) result.result;
        }
        float millisPerSecond = 1000.0F;
        float startSeconds = (float) this.getStartTime() / millisPerSecond;
        float durationSeconds = (float) (this.getEndTime() - this.getStartTime()) / millisPerSecond;
        float rotation = this.getRotation();
        List textList = this.textList;
        List scale = CollectionsKt.mutableListOf(new Float[]{Float.valueOf(this.getScale()), Float.valueOf(this.getScale())});
        int layer = this.layer;
        // Mask 65 sets bits 0 and 6, so position and the seventh argument take their defaults. The
        // default position must hold at least two entries for the set calls below.
        TextTemplateParam param = new TextTemplateParam(null, rotation, scale, layer,
                startSeconds, durationSeconds, null, textList, 65, null);
        // The pixel center becomes normalized. Width 1080 with centerX 810 gives 2*810/1080-1 =
        // 0.5, and height 1920 with centerY 480 gives 1-2*480/1920 = 0.5.
        float normalizedX = TextTemplateCoordinatesKt.pixelToNormalizedX(this.getCenterX(), width);
        float normalizedY = TextTemplateCoordinatesKt.pixelToNormalizedY(this.getCenterY(), height);
        param.getPosition().set(0, Float.valueOf(normalizedX));
        param.getPosition().set(1, Float.valueOf(normalizedY));
        // The normalized values are also written back to offsetX/offsetY, so a later
        // toTextTemplateParam() call sends the same position.
        this.offsetX = normalizedX;
        this.offsetY = normalizedY;
        return param;
    }

    public final void setAlignMode(Integer alignMode) {
        this.alignMode = alignMode;
    }

    public final void setAudioPathList(List<String> audioPathList) {
        // Some setters, this one included, first let PatchProxy handle the call and return early
        // when it does; the others assign directly.
        if (PatchProxy.proxy(new Object[]{audioPathList}, this, changeQuickRedirect, false, 5420).isSupported) {
            return;
        }
        this.audioPathList = audioPathList;
    }

    public final void setAudioText(String audioText) {
        this.audioText = audioText;
    }

    public final void setAudioTrackDuration(int audioTrackDuration) {
        this.audioTrackDuration = audioTrackDuration;
    }

    public final void setAudioTrackFilePath(String audioTrackFilePath) {
        this.audioTrackFilePath = audioTrackFilePath;
    }

    public final void setAudioTrackIndex(int audioTrackIndex) {
        this.audioTrackIndex = audioTrackIndex;
    }

    public final void setBubbleItems(List<? extends StickerInfo2> bubbleItems) {
        if (PatchProxy.proxy(new Object[]{bubbleItems}, this, changeQuickRedirect, false, 5412).isSupported) {
            return;
        }
        this.bubbleItems = bubbleItems;
    }

    public final void setDependResIDList(List<String> dependResIDList) {
        if (PatchProxy.proxy(new Object[]{dependResIDList}, this, changeQuickRedirect, false, 5418).isSupported) {
            return;
        }
        this.dependResIDList = dependResIDList;
    }

    public final void setDependResPathList(List<String> dependResPathList) {
        if (PatchProxy.proxy(new Object[]{dependResPathList}, this, changeQuickRedirect, false, 5409).isSupported) {
            return;
        }
        this.dependResPathList = dependResPathList;
    }

    public final void setEffectID(String effectID) {
        if (PatchProxy.proxy(new Object[]{effectID}, this, changeQuickRedirect, false, 5414).isSupported) {
            return;
        }
        this.effectID = effectID;
    }

    public final void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public final void setHasReadTextAudio(boolean hasReadTextAudio) {
        this.hasReadTextAudio = hasReadTextAudio;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final void setNleAudioTrackUuid(String nleAudioTrackUuid) {
        if (PatchProxy.proxy(new Object[]{nleAudioTrackUuid}, this, changeQuickRedirect, false, 5419).isSupported) {
            return;
        }
        this.nleAudioTrackUuid = nleAudioTrackUuid;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final void setPath(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 5417).isSupported) {
            return;
        }
        this.path = path;
    }

    public final void setSpeakerID(String speakerID) {
        this.speakerID = speakerID;
    }

    public final void setTabId(String tabId) {
        if (PatchProxy.proxy(new Object[]{tabId}, this, changeQuickRedirect, false, 5416).isSupported) {
            return;
        }
        this.tabId = tabId;
    }

    public final void setTemplateText(String templateText) {
        this.templateText = templateText;
    }

    public final void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public final void setTextExtraList(List<? extends TextExtraStruct> textExtraList) {
        this.textExtraList = textExtraList;
    }

    public final void setTextList(List<TextContent> textList) {
        if (PatchProxy.proxy(new Object[]{textList}, this, changeQuickRedirect, false, 5415).isSupported) {
            return;
        }
        this.textList = textList;
    }

    public final void setTextMode(Integer textMode) {
        this.textMode = textMode;
    }

    public final void setTextStrAry(String[] textStrAry) {
        if (PatchProxy.proxy(new Object[]{textStrAry}, this, changeQuickRedirect, false, 5411).isSupported) {
            return;
        }
        this.textStrAry = textStrAry;
    }

    public final void setUuid(String uuid) {
        if (PatchProxy.proxy(new Object[]{uuid}, this, changeQuickRedirect, false, 5408).isSupported) {
            return;
        }
        this.uuid = uuid;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final void updateFromJson(int width, int height, TextTemplateParam json) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), json}, this, changeQuickRedirect,
                false, 5421).isSupported) {
            return;
        }
        // A null param leaves the model unchanged.
        if (json != null) {
            // Normalized position becomes the pixel center. 0.5 on width 1080 gives 810, and 0.5
            // on height 1920 gives 480.
            this.setCenterX(TextTemplateCoordinatesKt.normalizedToPixelX(((Number) json.getPosition().get(0)).floatValue(), width));
            this.setCenterY(TextTemplateCoordinatesKt.normalizedToPixelY(((Number) json.getPosition().get(1)).floatValue(), height));
            // The bounding box is normalized, and its full span of 2 equals the whole width or
            // height, hence the factor 0.5. Entries 2 minus 0 give the horizontal span and 3 minus
            // 1 the vertical one. For example, x from -0.5 to 0.5 on width 1080 gives 0.5*1080*1.0
            // = 540 pixels.
            this.width = 0.5F * ((float) width) * (((Number) json.getBoundingBox().get(2)).floatValue() - ((Number) json.getBoundingBox().get(0)).floatValue());
            this.height = 0.5F * ((float) height) * (((Number) json.getBoundingBox().get(3)).floatValue() - ((Number) json.getBoundingBox().get(1)).floatValue());
            // The same normalized position is kept in offsetX/offsetY, so both forms agree after
            // this call.
            this.offsetX = ((Number) json.getPosition().get(0)).floatValue();
            this.offsetY = ((Number) json.getPosition().get(1)).floatValue();
            // Seconds become whole milliseconds by truncation, so start 1.5 gives 1500 and 1.2345
            // gives 1234.
            int timeMillis = (int) (json.getStartTime() * (float) 1000);
            this.setStartTime(timeMillis);
            // The UI start time is copied from the value just stored, so setStartTime must come
            // first.
            this.setUiStartTime(this.getStartTime());
            // End is start plus duration, truncated once on the sum. Start 1.5 with duration 2.5
            // gives 4000 ms, which toTextTemplateParam() turns back into 1.5 and 2.5 seconds.
            timeMillis = (int) ((json.getStartTime() + json.getDuration()) * (float) 1000);
            this.setEndTime(timeMillis);
            this.setUiEndTime(this.getEndTime());
            this.textList = json.getTextList();
            this.layer = json.getLayer();
            this.setRotation(json.getRotation());
            // Only the first scale entry is read, because the model keeps one uniform scale.
            this.setScale(((Number) json.getScale().get(0)).floatValue());
        }
    }

    /**
     * Stores every argument as given, lists included, by reference. It starts bubbleItems as
     * Kotlin's immutable empty list and usedTextRecommendList as a new mutable list.
     */
    public TextTemplateStickerModel(int index, String uuid, float offsetX, float offsetY, float width, float height, String tabId, String effectID, String path, List<String> dependResIDList, List<String> dependResPathList, int layer, List<TextContent> textList, boolean hasReadTextAudio, int audioTrackIndex, String nleAudioTrackUuid, int audioTrackDuration, String audioTrackFilePath, String audioText, List<String> audioPathList, String speakerID, String[] textStrAry, String templateText, Integer textMode, Integer textColor, Integer alignMode, String fontType) {
        super();
        this.index = index;
        this.uuid = uuid;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.tabId = tabId;
        this.effectID = effectID;
        this.path = path;
        this.dependResIDList = dependResIDList;
        this.dependResPathList = dependResPathList;
        this.layer = layer;
        this.textList = textList;
        this.hasReadTextAudio = hasReadTextAudio;
        this.audioTrackIndex = audioTrackIndex;
        this.nleAudioTrackUuid = nleAudioTrackUuid;
        this.audioTrackDuration = audioTrackDuration;
        this.audioTrackFilePath = audioTrackFilePath;
        this.audioText = audioText;
        this.audioPathList = audioPathList;
        this.speakerID = speakerID;
        this.textStrAry = textStrAry;
        this.templateText = templateText;
        this.textMode = textMode;
        this.textColor = textColor;
        this.alignMode = alignMode;
        this.fontType = fontType;
        this.bubbleItems = CollectionsKt.emptyList();
        this.usedTextRecommendList = (List) (new ArrayList());
    }

    // Default-arguments constructor: every set bit of mask replaces the matching argument with its default value.
    public TextTemplateStickerModel(int index, String uuid, float offsetX, float offsetY, float width, float height, String tabId, String effectID, String path, List dependResIDList, List dependResPathList, int layer, List textList, boolean hasReadTextAudio, int audioTrackIndex, String nleAudioTrackUuid, int audioTrackDuration, String audioTrackFilePath, String audioText, List audioPathList, String speakerID, String[] textStrAry, String templateText, Integer textMode, Integer textColor, Integer alignMode, String fontType, int mask, DefaultConstructorMarker marker) {
        // The defaults are as follows. index and audioTrackIndex get -1, uuid gets a new random
        // value, and offsets and size get zero. tabId, effectID, path and nleAudioTrackUuid get
        // empty strings, the lists get new empty lists and textStrAry an empty array. The audio
        // file, audio text, speaker and style fields get null. Mask 3, for instance, replaces only
        // index and uuid.
        this((mask & 1) != 0 ? -1 : index,
                (mask & 2) != 0 ? UUID.randomUUID().toString() : uuid,
                (mask & 4) != 0 ? 0.0F : offsetX,
                (mask & 8) != 0 ? 0.0F : offsetY,
                (mask & 0x10) != 0 ? 0.0F : width,
                (mask & 0x20) != 0 ? 0.0F : height,
                (mask & 0x40) != 0 ? "" : tabId,
                (mask & 0x80) != 0 ? "" : effectID,
                (mask & 0x100) != 0 ? "" : path,
                (mask & 0x200) != 0 ? new ArrayList() : dependResIDList,
                (mask & 0x400) != 0 ? new ArrayList() : dependResPathList,
                (mask & 0x800) != 0 ? 0 : layer,
                (mask & 0x1000) != 0 ? new ArrayList() : textList,
                (mask & 0x2000) != 0 ? false : hasReadTextAudio,
                (mask & 0x4000) != 0 ? -1 : audioTrackIndex,
                (mask & 0x8000) != 0 ? "" : nleAudioTrackUuid,
                (mask & 0x10000) != 0 ? 0 : audioTrackDuration,
                (mask & 0x20000) != 0 ? null : audioTrackFilePath,
                (mask & 0x40000) != 0 ? null : audioText,
                (mask & 0x80000) != 0 ? new ArrayList() : audioPathList,
                (mask & 0x100000) != 0 ? null : speakerID,
                (mask & 0x200000) != 0 ? new String[0] : textStrAry,
                (mask & 0x400000) != 0 ? null : templateText,
                (mask & 0x800000) != 0 ? null : textMode,
                (mask & 0x1000000) != 0 ? null : textColor,
                (mask & 0x2000000) != 0 ? null : alignMode,
                (mask & 0x4000000) != 0 ? null : fontType);
    }

    public TextTemplateStickerModel() {
        // 134217727 is 2^27 - 1, which sets all 27 mask bits, so every argument passed here is
        // replaced by its default.
        this(0, null, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null, null, 0, null, false, 0, null, 0, null, null,
                null, null, null, null, null, null, null, null, 134217727, null);
    }

    public static void getBubbleItems$annotations() {
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
