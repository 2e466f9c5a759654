/*
 * Serializable bundle of the optional challenge, poi, entry source and string map passed to
 * IPublishOutService.startCreation. Fields are final and exposed through getters; serializing an
 * instance also serializes challenge, poi and the map, so those objects must support Java
 * serialization.
 */
package com.ss.android.ugc.sicily.publishapi;

import com.ss.android.ugc.aweme.discover.model.Challenge;
import com.ss.android.ugc.aweme.poi.model.PoiStruct;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShootPageParams implements Serializable {
    public final Challenge challenge;
    public final String enterFrom;
    public final Map<String, String> enterShootPageMobParams;
    public final PoiStruct poi;

    public final Challenge getChallenge() {
        return this.challenge;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final Map<String, String> getEnterShootPageMobParams() {
        return this.enterShootPageMobParams;
    }

    public final PoiStruct getPoi() {
        return this.poi;
    }

    public ShootPageParams(Challenge challenge, PoiStruct poiStruct, String enterFrom, Map<String, String> map) {
        this.challenge = challenge;
        this.poi = poiStruct;
        this.enterFrom = enterFrom;
        this.enterShootPageMobParams = map;
    }

    // Every argument whose bit is set in mask is replaced by null.
    public ShootPageParams(Challenge challenge, PoiStruct poiStruct, String enterFrom, Map map, int mask, DefaultConstructorMarker marker) {
        // Bits map in parameter order: 1 challenge, 2 poi, 4 enterFrom, 8 map; the raw Map is
        // assigned unchecked to the String-keyed field.
        this((mask & 1) != 0 ? null : challenge, (mask & 2) != 0 ? null : poiStruct, (mask & 4) != 0 ? null : enterFrom, (mask & 8) != 0 ? null : map);
    }

    public ShootPageParams() {
        // Mask 15 sets all four bits, so every field ends up null.
        this(null, null, null, null, 15, null);
    }
}
