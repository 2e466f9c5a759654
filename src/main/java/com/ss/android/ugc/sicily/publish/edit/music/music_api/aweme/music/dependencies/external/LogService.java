/*
 * Collects logging and analytics for the music module. It covers named events with an optional
 * int, tag, JSON or string-map payload, page view, enter and exit markers, and structured
 * MusicEvent objects. It also covers plain message logging through several info and error
 * variants, and status monitoring with an extra JSON object.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicEvent;

import java.util.Map;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public interface LogService {

  void logEvent(String name);

  void logEventWithValue(String name, int value, JSONObject object);

  void logEventWithTag(String name, String tag, JSONObject object);

  void logEventWithJson(String name, JSONObject jsonObject);

  void logEventWithParams(String name, Map<String, String> params);

  void logPageView(String name);

  void logPageEnter(String name);

  void logPageExit(String name);

  void onEvent(MusicEvent musicEvent);

  void log(String msg);

  void logInfo(String msg);

  void logError(String msg);

  void info(String msg);

  void error(String msg);

  void monitorStatus(String name, int status, JSONObject extra);
}
