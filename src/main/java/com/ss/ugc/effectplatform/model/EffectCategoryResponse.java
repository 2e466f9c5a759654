package com.ss.ugc.effectplatform.model;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One category of an effect panel as the platform sends it: its id, name and key, its icons, its
 * tags and when they changed, its effects and collection, its extra data, the key of the category
 * it belongs to, whether the panel opens on it, and the categories under it.
 */
public class EffectCategoryResponse {
    public String id;
    public String name;
    public String key;
    public String icon_normal_url;
    public String icon_selected_url;
    public List<String> tags;
    public String tags_updated_at;
    public List<Effect> total_effects;
    public List<Effect> collection;
    public String extra;
    public String parent_key;
    public boolean is_default;
    public List<EffectCategoryResponse> children;

    public EffectCategoryResponse(String id, String name, String key, String icon_normal_url, String icon_selected_url,
                                  List<String> tags, String tags_updated_at, List<Effect> total_effects,
                                  List<Effect> collection, String extra, String parent_key, boolean is_default,
                                  List<EffectCategoryResponse> children) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.icon_normal_url = icon_normal_url;
        this.icon_selected_url = icon_selected_url;
        this.tags = tags;
        this.tags_updated_at = tags_updated_at;
        this.total_effects = total_effects;
        this.collection = collection;
        this.extra = extra;
        this.parent_key = parent_key;
        this.is_default = is_default;
        this.children = children;
    }

    /**
     * Each set bit of the mask leaves its parameter at the default: null, or false for is_default.
     */
    public EffectCategoryResponse(String id, String name, String key, String icon_normal_url, String icon_selected_url,
                                  List<String> tags, String tags_updated_at, List<Effect> total_effects,
                                  List<Effect> collection, String extra, String parent_key, boolean is_default,
                                  List<EffectCategoryResponse> children, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : key,
                (mask & 8) != 0 ? null : icon_normal_url, (mask & 16) != 0 ? null : icon_selected_url,
                (mask & 32) != 0 ? null : tags, (mask & 64) != 0 ? null : tags_updated_at,
                (mask & 128) != 0 ? null : total_effects, (mask & 256) != 0 ? null : collection,
                (mask & 512) != 0 ? null : extra, (mask & 1024) != 0 ? null : parent_key,
                (mask & 2048) == 0 && is_default, (mask & 4096) != 0 ? null : children);
    }
}
