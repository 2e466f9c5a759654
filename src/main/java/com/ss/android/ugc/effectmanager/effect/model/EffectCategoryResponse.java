package com.ss.android.ugc.effectmanager.effect.model;

/**
 * The effect manager's category of an effect panel: a copy of the platform's category response.
 */
public class EffectCategoryResponse extends com.ss.ugc.effectplatform.model.EffectCategoryResponse {
    public EffectCategoryResponse(com.ss.ugc.effectplatform.model.EffectCategoryResponse response) {
        super(response.id, response.name, response.key, response.icon_normal_url, response.icon_selected_url,
                response.tags, response.tags_updated_at, response.total_effects, response.collection, response.extra,
                response.parent_key, response.is_default, response.children);
    }
}
