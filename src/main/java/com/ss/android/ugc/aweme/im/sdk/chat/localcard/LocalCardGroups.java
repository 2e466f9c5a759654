/*
 * Holds card providers grouped by key in insertion order; LocalMessageCardManager.initCards walks
 * the groups and keeps the first visible provider from each.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.localcard;

import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LocalCardGroups {
    public static final Companion Companion = new Companion(null);
    public final LinkedHashMap<String, List<LocalCardProvider>> groups;
    public final LocalCardRequestParams params;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Map<String, List<LocalCardProvider>> getGroups() {
        return this.groups;
    }

    /**
     * The message argument is not stored, and the map starts with the single key group_default
     * bound to an empty list, so a fresh instance supplies no provider.
     */
    public LocalCardGroups(LocalCardRequestParams localCardRequestParams, Message2 message2) {
        this.params = localCardRequestParams;
        this.groups = new LinkedHashMap<>();
        this.groups.put("group_default", new ArrayList());
    }
}
