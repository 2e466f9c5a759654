/*
 * Singleton EditObserver with no members of its own; EditManagerFactory passes it in when it
 * initializes the editor.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.ss.android.ugc.sicily.publish.edit.utils.EditObserver;

import kotlin.Metadata;

@Metadata
public final class DefaultEditObserver implements EditObserver {
    public static final DefaultEditObserver INSTANCE = new DefaultEditObserver();
}
