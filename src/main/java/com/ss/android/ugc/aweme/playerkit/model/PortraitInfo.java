package com.ss.android.ugc.aweme.playerkit.model;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * What the bitrate configs know about the user's device and network.
 */
public class PortraitInfo {
    /** The condition keys in order of priority, as a JSON list of strings. */
    public JsonElement priorityJson;
    /** Portraits given by the server, key to value. */
    public Map<String, String> serverPortraits;
    /** Portraits measured on the device, key to value. */
    public Map<String, String> clientPortraits;
}
