/*
 * Declares a callback-based contract for loading an effect list for a panel or by effect id and
 * for passing one effect result to a listener, plus a nested holder exposing two int constants.
 */
package com.ss.android.ugc.tools.effect.fetch;

import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Metadata;

@Metadata
public interface EffectFetcher {

    /**
     * Points at the single FetchConstants instance, so code using the interface can read VALUE_ONE
     * and VALUE_TWO through it without naming the nested class.
     */
    EffectFetcher.FetchConstants CONSTANTS = com.ss.android.ugc.tools.effect.fetch.EffectFetcher.FetchConstants.INSTANCE;

    void fetchEffectList(String effectPanel, boolean forceUesCache, boolean mayBeClearCache, FetchEffectListListener listener);

    void notifyEffectResult(Effect effectList, FetchEffectListener result);

    void fetchEffectById(String effectId, boolean forceUesCache, FetchEffectListListener listener);

    @Metadata
    final class FetchConstants {
        public static final FetchConstants INSTANCE = new FetchConstants();
        public static final int VALUE_ONE;
        public static final int VALUE_TWO;

        static {
            VALUE_ONE = 1;
            VALUE_TWO = 2;
        }
    }

}
