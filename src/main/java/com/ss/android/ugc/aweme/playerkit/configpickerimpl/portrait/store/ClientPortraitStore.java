/*
 * Picks each update's clientPortraits for the PortraitStore to merge; a null map leaves the stored
 * portraits unchanged.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.portrait.store;

import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;

import java.util.Map;

/**
 * The portraits measured on the device.
 */
public class ClientPortraitStore extends PortraitStore {
    @Override
    protected Map<String, String> select(PortraitInfo portraitInfo) {
        return portraitInfo.clientPortraits;
    }
}
