/*
 * Declares an effect fetch entry point that takes an EffectRequest and currently returns null
 * instead of a FetchTask.
 */
package com.ss.android.ugc.effectmanager;

import com.ss.android.ugc.effectmanager.common.task.FetchTask;
import com.ss.android.ugc.effectmanager.effect.model.EffectRequest;

public class DownloadableModelSupportEffectFetcher {
    public FetchTask<Object> fetchEffect(EffectRequest request) {
        return null;
    }
}
