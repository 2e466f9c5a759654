/*
 * Lets its holder switch sticker adding off and on and obtain a main-thread registry of Boolean
 * first-edit values.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.lifecycle.MainThreadObserverRegistry;

import kotlin.Metadata;

@Metadata
public interface EditCallback {
    void disableAddSticker();

    void enableAddSticker();

    MainThreadObserverRegistry<Boolean> firstEditRelay();
}
