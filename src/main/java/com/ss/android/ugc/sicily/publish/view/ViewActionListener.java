/*
 * Callbacks a view uses to report cancel, retry, progress and completion of an action.
 */
package com.ss.android.ugc.sicily.publish.view;

import kotlin.Metadata;

@Metadata
public interface ViewActionListener {
    void onCancel();

    void onComplete();

    void onProgress(int i);

    void onRetry();
}
