package com.ss.android.ugc.aweme.im.sdk.group.model;

import java.util.HashMap;

/**
 * Builds the core ext a new group is created with. The group readers (ImCoreUtils) read its create
 * type from "a:s_group_create_type".
 */
public final class GroupConfigFactory {
    public static final GroupConfigFactory INSTANCE = new GroupConfigFactory();

    private GroupConfigFactory() {
    }

    public final HashMap<String, String> createConfig(int createType) {
        HashMap<String, String> config = new HashMap<>();
        config.put("a:s_group_create_type", String.valueOf(createType));
        return config;
    }

    /**
     * The callers leave the second argument to its default; no reader of the group's ext names a
     * key for it, so it is not written.
     */
    public static /* synthetic */ HashMap createConfig$default(GroupConfigFactory factory, int createType, int unused, int mask, Object marker) {
        return factory.createConfig(createType);
    }
}
