package com.ss.ugc.effectplatform.model;

import java.util.List;

/**
 * The effects of one panel as the platform sends them: its categories, all their effects, the
 * collection, the front and rear effects, and the URL prefixes of its files.
 */
public class EffectChannelResponse {
    public List<EffectCategoryResponse> category_responses;
    public List<Effect> all_category_effects;
    public List<Effect> collection_list;
    public Effect front_effect;
    public Effect rear_effect;
    public List<String> url_prefix;
}
