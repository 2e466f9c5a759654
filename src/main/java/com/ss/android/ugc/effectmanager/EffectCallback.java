/*
 * Callback pair reporting an effect request: success details, or the failing effect with its
 * exception.
 */
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Metadata;

@Metadata
public interface EffectCallback {

    void onSuccess(boolean success, String appLanguage, long count, String tagList);

    void onFailure(Effect paramEffectList, Exception exception);

}
