/*
 * Receives one detection result: the controller that produced it, its status, the raw nested
 * result maps and a JSON timing report.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

import com.ss.android.ugc.netdetect.DetectStatus;

import java.util.HashMap;

import org.json.JSONObject;

public interface DetectResultCallback {
    void onDetected(DetectorController detectorController, DetectStatus detectStatus, HashMap<String, HashMap<String, Object>> hashMap, JSONObject report);
}
