/*
 * AbCallback with no members of its own, passed to AbClient.init where a callback is required but
 * no handling is wanted.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.abclient.AbCallback;

import kotlin.Metadata;

@Metadata
public final class EmptyAbCallback implements AbCallback {
}
