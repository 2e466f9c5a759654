/*
 * Callbacks a view implements to learn whether a load finished or failed with an exception.
 */
package com.ss.android.ugc.aweme.notification.interactive.ui;

import com.ss.android.ugc.aweme.common.BaseView;

import kotlin.Metadata;

@Metadata
public interface LoadableView extends BaseView {
    void onLoadError(Exception exc);

    void onLoadSuccess();
}
