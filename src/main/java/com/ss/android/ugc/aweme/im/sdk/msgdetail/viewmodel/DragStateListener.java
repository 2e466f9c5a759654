/*
 * Callback for drag lifecycle events, plus onStateChanged, which receives a DragState snapshot.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel;

import kotlin.Metadata;

/**
 * 拖拽状态监听
 */
@Metadata
public interface DragStateListener {
    void onDragEnd();

    void onDragStart();

    void onFullScreen();

    void onRestore();

    void onStateChanged(DragState dragState);
}
