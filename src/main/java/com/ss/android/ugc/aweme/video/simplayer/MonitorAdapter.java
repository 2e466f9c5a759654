/*
 * Both callbacks report under the same event name, with a status of completed or failed, and build
 * their extras through one shared helper. Only the failure path adds the error's code and message.
 * The player status passed to onPlayFailed is not reported.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.playerkit.model.PlayError;
import com.ss.android.ugc.playerkit.model.PlayerStatus;
import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the app's monitor how each play ended: completed, or failed with the engine's error.
 */
public class MonitorAdapter implements OnUIPlayListener {
    public final IMonitor monitor;

    public MonitorAdapter(IMonitor monitor) {
        this.monitor = monitor;
    }

    public static MonitorAdapter create(IMonitor monitor) {
        return new MonitorAdapter(monitor);
    }

    @Override
    public void onPlayCompleted(String sourceId) {
        monitor.monitorStatus("sim_player_play", "completed", extra(sourceId, null));
    }

    @Override
    public void onPlayFailed(String sourceId, PlayError playError, PlayerStatus playerStatus) {
        monitor.monitorStatus("sim_player_play", "failed", extra(sourceId, playError));
    }

    /**
     * With a null sourceId, Android's JSONObject.put removes the key instead of storing it, so the
     * extras can come out empty.
     */
    private static JSONObject extra(String sourceId, PlayError playError) {
        JSONObject json = new JSONObject();
        try {
            json.put("source_id", sourceId);
            // A completed play passes null here, so its extras hold only source_id.
            if (playError != null) {
                json.put("error_code", playError.errorCode);
                json.put("error_message", playError.errorMessage);
            }
        } catch (JSONException ignored) {
            // Only string and int values go in, which JSONObject always takes.
        }
        return json;
    }
}
