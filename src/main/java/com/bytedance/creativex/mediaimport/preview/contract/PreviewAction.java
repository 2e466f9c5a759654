package com.bytedance.creativex.mediaimport.preview.contract;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface PreviewAction {
    /**
     * Takes the action as a callback; each implementation decides what the returned boolean means.
     */
    boolean onAction(Function0<Unit> action);

    /**
     * Adds an action that runs once when the page is reset.
     */
    void addPendingAction(Function0<Unit> action);
}
