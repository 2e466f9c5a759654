/*
 * Immutable crop-screen state for the jedi State framework, made of eight final fields. The mask
 * constructor and copy$default use bit 1 for action, and each following parameter takes the next
 * power of two, up to 128 for cropSize. equals and hashCode read the fields through fields(), so
 * two states whose eight fields are equal count as equal whatever their instance. toString lists
 * the same eight fields.
 */
package com.ss.android.ugc.sicily.publish.edit.crop;

import com.bytedance.jedi.arch.Event;
import com.bytedance.jedi.arch.JediIntEvent;
import com.bytedance.jedi.arch.JediTripeEvent;
import com.bytedance.jedi.arch.JediUnitEvent;
import com.bytedance.jedi.arch.State;
import com.ss.android.ugc.aweme.image.ImageAdjustInfo;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The crop screen's state: the last action, the saved result and the current selection (each an
 * index, a path and adjust info), the picked index, the picked image's path, the layout event, and
 * the crop ratio, which is (0, 0) until one is set. The reducers build new states through copy.
 */
public final class EditEvents implements State {
    public final JediUnitEvent action;
    public final JediTripeEvent<Integer, String, ImageAdjustInfo> exportParams;
    public final JediTripeEvent<Integer, String, ImageAdjustInfo> selection;
    /** Set by none of the crop reducers; kept through every copy. */
    public final Event<?> extraEvent;
    public final JediIntEvent clearAllStickersEvent;
    public final String cachePath;
    public final JediUnitEvent dispatchContainerLayoutParamsEvent;
    public final Pair<Float, Float> cropSize;

    public EditEvents(JediUnitEvent action, JediTripeEvent<Integer, String, ImageAdjustInfo> exportParams,
                      JediTripeEvent<Integer, String, ImageAdjustInfo> selection, Event<?> extraEvent,
                      JediIntEvent clearAllStickersEvent, String cachePath,
                      JediUnitEvent dispatchContainerLayoutParamsEvent, Pair<Float, Float> cropSize) {
        this.action = action;
        this.exportParams = exportParams;
        this.selection = selection;
        this.extraEvent = extraEvent;
        this.clearAllStickersEvent = clearAllStickersEvent;
        this.cachePath = cachePath;
        this.dispatchContainerLayoutParamsEvent = dispatchContainerLayoutParamsEvent;
        this.cropSize = cropSize;
    }

    /**
     * Each set mask bit, in parameter order, gives that field its default: null, or (0, 0) for the
     * crop size.
     */
    public EditEvents(JediUnitEvent action, JediTripeEvent exportParams, JediTripeEvent selection, Event extraEvent,
                      JediIntEvent clearAllStickersEvent, String cachePath,
                      JediUnitEvent dispatchContainerLayoutParamsEvent, Pair cropSize, int mask,
                      DefaultConstructorMarker marker) {
        // With mask 160 (32 plus 128), cachePath becomes null and cropSize a fresh (0, 0) Pair,
        // while the other six arguments are kept as passed. The marker is not read.
        this((mask & 1) != 0 ? null : action, (mask & 2) != 0 ? null : exportParams,
                (mask & 4) != 0 ? null : selection, (mask & 8) != 0 ? null : extraEvent,
                (mask & 16) != 0 ? null : clearAllStickersEvent, (mask & 32) != 0 ? null : cachePath,
                (mask & 64) != 0 ? null : dispatchContainerLayoutParamsEvent,
                (mask & 128) != 0 ? new Pair<>(0.0f, 0.0f) : cropSize);
    }

    /**
     * Each set mask bit, in parameter order, keeps this state's field instead of the argument.
     */
    public static EditEvents copy$default(EditEvents state, JediUnitEvent action, JediTripeEvent exportParams,
                                          JediTripeEvent selection, Event extraEvent, JediIntEvent clearAllStickersEvent,
                                          String cachePath, JediUnitEvent dispatchContainerLayoutParamsEvent,
                                          Pair cropSize, int mask, Object obj) {
        // With mask 127 (bits 1 to 64), only cropSize comes from the arguments. For example,
        // copy$default(state, null, null, null, null, null, null, null, newSize, 127, null)
        // changes only the ratio. obj is not read.
        return state.copy((mask & 1) != 0 ? state.action : action, (mask & 2) != 0 ? state.exportParams : exportParams,
                (mask & 4) != 0 ? state.selection : selection, (mask & 8) != 0 ? state.extraEvent : extraEvent,
                (mask & 16) != 0 ? state.clearAllStickersEvent : clearAllStickersEvent,
                (mask & 32) != 0 ? state.cachePath : cachePath,
                (mask & 64) != 0 ? state.dispatchContainerLayoutParamsEvent : dispatchContainerLayoutParamsEvent,
                (mask & 128) != 0 ? state.cropSize : cropSize);
    }

    /**
     * Takes every field as given: a null argument becomes null in the new state, with no fallback
     * to this state's value. Use copy$default to keep fields.
     */
    public final EditEvents copy(JediUnitEvent action, JediTripeEvent exportParams, JediTripeEvent selection,
                                 Event extraEvent, JediIntEvent clearAllStickersEvent, String cachePath,
                                 JediUnitEvent dispatchContainerLayoutParamsEvent, Pair cropSize) {
        // Always a new instance, even when every argument equals this state's field; equals then
        // reports the two as equal.
        return new EditEvents(action, exportParams, selection, extraEvent, clearAllStickersEvent, cachePath,
                dispatchContainerLayoutParamsEvent, cropSize);
    }

    public final JediTripeEvent<Integer, String, ImageAdjustInfo> getExportParams() {
        return this.exportParams;
    }

    public final JediIntEvent getClearAllStickersEvent() {
        return this.clearAllStickersEvent;
    }

    public final JediUnitEvent getDispatchContainerLayoutParamsEvent() {
        return this.dispatchContainerLayoutParamsEvent;
    }

    /**
     * equals and hashCode rely on the order here, so a new field must be added here as well as to
     * both constructors, copy, copy$default and toString.
     */
    private Object[] fields() {
        return new Object[]{action, exportParams, selection, extraEvent, clearAllStickersEvent, cachePath,
                dispatchContainerLayoutParamsEvent, cropSize};
    }

    @Override
    public boolean equals(Object obj) {
        // Arrays.equals compares element by element with equals, so events compare by their own
        // equals and cropSize by its two values. Two (0, 0) defaults from separate constructions
        // are equal.
        return this == obj || (obj instanceof EditEvents && Arrays.equals(fields(), ((EditEvents) obj).fields()));
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal states have equal hash codes.
        return Arrays.hashCode(fields());
    }

    @Override
    public String toString() {
        return "EditEvents(action=" + action + ", exportParams=" + exportParams + ", selection=" + selection
                + ", extraEvent=" + extraEvent + ", clearAllStickersEvent=" + clearAllStickersEvent
                + ", cachePath=" + cachePath + ", dispatchContainerLayoutParamsEvent="
                + dispatchContainerLayoutParamsEvent + ", cropSize=" + cropSize + ")";
    }
}
