/*
 * Describes one text layer of a template: position and scale as float pairs, rotation, layer
 * order, timing, bounding box and the TextContent entries it shows. Gson maps names such as
 * order_in_layer and text_list onto the fields. toJsonString serializes the whole object, nested
 * entries included, through the shared Gson from ToolsContextProvider. The no-argument constructor
 * goes through the mask constructor, so every list starts non-null and mutable: position [0,0],
 * scale [1,1], a box of four zeros and an empty text list. A PatchProxy patch can take over the
 * list setters and toJsonString, but not the scalar setters.
 */
package com.ss.android.ugc.aweme.editSticker.text.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.tools.ToolsContextProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextTemplateParam {
    /**
     * Patch hook shared by toJsonString and the four list setters, each of which passes its own id
     * to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Float> position;
    public float rotation;
    public List<Float> scale;
    @SerializedName("order_in_layer")
    public int layer;
    @SerializedName("start_time")
    public float startTime;
    public float duration;
    @SerializedName("bounding_box")
    public List<Float> boundingBox;
    /**
     * Nested entries, each a TextContent with its own timing and box, serialized inside this
     * object's JSON.
     */
    @SerializedName("text_list")
    public List<TextContent> textList;

    public final List<Float> getBoundingBox() {
        return this.boundingBox;
    }

    public final float getDuration() {
        return this.duration;
    }

    public final int getLayer() {
        return this.layer;
    }

    public final List<Float> getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final List<Float> getScale() {
        return this.scale;
    }

    public final float getStartTime() {
        return this.startTime;
    }

    public final List<TextContent> getTextList() {
        return this.textList;
    }

    public final String toJsonString() {
        // When a patch supports this call, its result is returned as the JSON string and Gson is
        // not used.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5376);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return ToolsContextProvider.gson().toJson(this);
    }

    public final void setDuration(float duration) {
        this.duration = duration;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public final void setBoundingBox(List<Float> boundingBox) {
        // A supported patch result skips the assignment and leaves the old box in place;
        // setPosition, setScale and setTextList follow the same rule.
        if (PatchProxy.proxy(new Object[]{boundingBox}, this, changeQuickRedirect, false, 5378).isSupported) {
            return;
        }
        this.boundingBox = boundingBox;
    }

    public final void setPosition(List<Float> position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5375).isSupported) {
            return;
        }
        this.position = position;
    }

    public final void setScale(List<Float> scale) {
        if (PatchProxy.proxy(new Object[]{scale}, this, changeQuickRedirect, false, 5377).isSupported) {
            return;
        }
        this.scale = scale;
    }

    public final void setTextList(List<TextContent> textList) {
        if (PatchProxy.proxy(new Object[]{textList}, this, changeQuickRedirect, false, 5379).isSupported) {
            return;
        }
        this.textList = textList;
    }

    public TextTemplateParam(List<Float> position, float rotation, List<Float> scale, int layer, float startTime, float duration, List<Float> boundingBox, List<TextContent> textList) {
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.layer = layer;
        this.startTime = startTime;
        this.duration = duration;
        this.boundingBox = boundingBox;
        this.textList = textList;
    }

    public /* synthetic */ TextTemplateParam(List position, float rotation, List scale, int layer, float startTime, float duration, List boundingBox, List textList, int mask, DefaultConstructorMarker marker) {
        // Eight mask bits, one per parameter in order, pick defaults: bit 1 gives position [0,0],
        // bit 2 gives rotation 0, bit 4 gives scale [1,1], bit 8 gives layer 0, bit 16 gives
        // startTime 0, bit 32 gives duration 0, bit 64 gives boundingBox four zeros, and bit 128
        // gives an empty ArrayList for textList. For example, mask 132 (128+4) keeps the given
        // position but replaces scale and textList.
        this((mask & 1) != 0 ? CollectionsKt.mutableListOf(Float.valueOf(0.0f), Float.valueOf(0.0f)) : position, (mask & 2) != 0 ? 0.0f : rotation, (mask & 4) != 0 ? CollectionsKt.mutableListOf(Float.valueOf(1.0f), Float.valueOf(1.0f)) : scale, (mask & 8) != 0 ? 0 : layer, (mask & 16) != 0 ? 0.0f : startTime, (mask & 32) != 0 ? 0.0f : duration, (mask & 64) != 0 ? CollectionsKt.mutableListOf(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f)) : boundingBox, (mask & 128) != 0 ? new ArrayList() : textList);
    }

    public TextTemplateParam() {
        // 255 has all eight bits set, so each null list passed here becomes a fresh default list
        // rather than staying null.
        this(null, 0.0f, null, 0, 0.0f, 0.0f, null, null, 255, null);
    }
}
