/*
 * A ShareAction that can also be listed in the share panel, with an icon, name and install check.
 */
package com.ss.android.ugc.sicily.share.impl.platform;

import android.content.Context;

import com.ss.android.ugc.sicily.share.impl.action2.ShareAction;

import kotlin.Metadata;

@Metadata
public interface SharePlatform extends ShareAction {
    int getIconRes();

    String getName();

    boolean isAvailable(Context context);
}
