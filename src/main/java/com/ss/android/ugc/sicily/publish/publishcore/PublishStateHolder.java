/*
 * Holds one mutable progress Result for the publish state, read and set directly through the
 * public field.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.progress.Result;

import kotlin.Metadata;

@Metadata
public final class PublishStateHolder {
    public Result publishState;

}
