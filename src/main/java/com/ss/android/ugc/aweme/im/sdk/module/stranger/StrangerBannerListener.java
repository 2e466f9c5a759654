/*
 * Single-method callback, implemented by StrangerListActivity, that carries the flag deciding
 * banner visibility.
 */
package com.ss.android.ugc.aweme.im.sdk.module.stranger;

import kotlin.Metadata;

@Metadata
public interface StrangerBannerListener {
    void updateBannerVisibility(boolean isEnabled);
}
