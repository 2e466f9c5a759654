/*
 * Collects idle callbacks and idle preload tasks, and exposes the registered tasks as a list.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface PreloadEventHub {
    void addIdleCallback(Function0<Unit> idleCallback);

    void addListener(IdlePreloader.IdlePreloadTask idleTask);

    List<IdlePreloader.IdlePreloadTask> getListeners();
}
