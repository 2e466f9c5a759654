/*
 * Holds one text entry of a text template: its index, string value, start time, duration and a
 * bounding box as a list of floats. Gson maps the JSON names start_time and bounding_box onto the
 * camel-case fields. The no-argument constructor goes through the mask constructor, so a fresh
 * instance has an empty string and a box of four zeros instead of nulls.
 */
package com.ss.android.ugc.aweme.editSticker.text.template;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class TextContent {
    /**
     * Patch hook passed to PatchProxy by the two proxied setters; the getters and the other
     * setters bypass it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int index;
    public String value;
    @SerializedName("start_time")
    public float startTime;
    public float duration;
    @SerializedName("bounding_box")
    public List<Float> boundingBox;

    public final List<Float> getBoundingBox() {
        return this.boundingBox;
    }

    public final float getDuration() {
        return this.duration;
    }

    public final int getIndex() {
        return this.index;
    }

    public final float getStartTime() {
        return this.startTime;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setDuration(float duration) {
        this.duration = duration;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public final void setBoundingBox(List<Float> boundingBox) {
        // If PatchProxy reports the call as supported, a patch has handled it and the field is
        // left unassigned; setValue follows the same rule.
        if (PatchProxy.proxy(new Object[]{boundingBox}, this, changeQuickRedirect, false, 5373).isSupported) {
            return;
        }
        this.boundingBox = boundingBox;
    }

    public final void setValue(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 5374).isSupported) {
            return;
        }
        this.value = value;
    }

    public TextContent(int index, String value, float startTime, float duration, List<Float> boundingBox) {
        this.index = index;
        this.value = value;
        this.startTime = startTime;
        this.duration = duration;
        this.boundingBox = boundingBox;
    }

    public /* synthetic */ TextContent(int index, String value, float startTime, float duration, List boundingBox, int mask, DefaultConstructorMarker marker) {
        // Each mask bit swaps one argument for its default, in parameter order: bit 1 sets index
        // to 0, bit 2 sets value to an empty string, bit 4 sets startTime to 0, bit 8 sets
        // duration to 0, and bit 16 sets boundingBox to a new mutable list of four zeros. For
        // example, mask 6 keeps index, duration and box but resets value and startTime.
        this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? "" : value, (mask & 4) != 0 ? 0.0f : startTime, (mask & 8) != 0 ? 0.0f : duration, (mask & 16) != 0 ? CollectionsKt.mutableListOf(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f)) : boundingBox);
    }

    public TextContent() {
        // Mask 31 sets all five bits, so each null or zero passed here is replaced by its default.
        this(0, null, 0.0f, 0.0f, null, 31, null);
    }
}
