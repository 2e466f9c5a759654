/*
 * Supplies parameter maps for a player identified by a unique id: decode, network, render and
 * extra groups, plus lookups by index or by flag. isParamsEnabled defaults to true while every map
 * getter defaults to null, so an implementation that overrides nothing is enabled yet returns null
 * for every map.
 */
package com.ss.android.ugc.aweme.simkit.api;

import java.util.HashMap;

public interface IPlayerParamsProvider {
    default boolean isParamsEnabled() {
        return true;
    }

    default HashMap<String, Object> getDecodeParams(String uniqueId){
        return null;
    }

    default HashMap<String, Object> getNetworkParams(String uniqueId){
        return null;
    }

    default HashMap<String, Object> getRenderParams(String uniqueId){
        return null;
    }

    default HashMap<String, Object> getExtraParams(String uniqueId){
        return null;
    }

    default HashMap<String, Object> getParamsForIndex(String uniqueId, int index){
        return null;
    }

    default HashMap<String, Object> getParamsForFlag(String uniqueId, boolean flag){
        return null;
    }
}
