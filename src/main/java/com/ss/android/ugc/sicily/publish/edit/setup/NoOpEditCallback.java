/*
 * EditViewCallback with no members of its own; EditManagerFactory gives it to the sticker
 * configuration.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.ss.android.ugc.sicily.publish.edit.view.EditViewCallback;

import kotlin.Metadata;

@Metadata
public final class NoOpEditCallback implements EditViewCallback {
}
