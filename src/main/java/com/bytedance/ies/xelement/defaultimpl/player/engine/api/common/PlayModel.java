package com.bytedance.ies.xelement.defaultimpl.player.engine.api.common;

import org.json.JSONObject;

/**
 * A video engine play model: the video model JSON the engine plays from.
 */
public class PlayModel {
    public final JSONObject videoModelJsonObj;

    public PlayModel(JSONObject videoModelJsonObj) {
        this.videoModelJsonObj = videoModelJsonObj;
    }

    public final JSONObject getVideoModelJsonObj() {
        return this.videoModelJsonObj;
    }
}
