/*
 * Singleton EditCallback with no members of its own; EditManagerFactory passes it in when it
 * initializes the editor.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.ss.android.ugc.sicily.publish.edit.utils.EditCallback;

import kotlin.Metadata;

@Metadata
public final class DefaultEditCallback implements EditCallback {
    public static final DefaultEditCallback INSTANCE = new DefaultEditCallback();
}
