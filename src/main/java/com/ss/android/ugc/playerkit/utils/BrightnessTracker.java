/*
 * Tracks screen and ambient brightness across a record identified by a string. start stores a
 * snapshot with the current reading, and end adds the closing reading and drops the record unless
 * the pair is valid. report then removes the record and writes its values into a JSON object.
 * Records live in a shared concurrent map, so calls for one id need the order start, end, report;
 * a report without end writes zeros for the end values.
 */
package com.ss.android.ugc.playerkit.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.exp.ExperimentHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class BrightnessTracker {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This flag alone gates start and end; report also needs the brightness-report experiment to
     * be on.
     */
    public static boolean enabled;
    public static final BrightnessTracker instance;
    public static final Map<String, BrightnessSnapshot> records = new ConcurrentHashMap();

    private boolean isTrackingEnabled() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45440);
        if (r.isSupported) {
            return (boolean) r.result;
        }
        return ExperimentHelper.instance.isBrightnessReportEnabled() && BrightnessTracker.enabled;
    }

    private BrightInfo captureCurrent() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45436);
        if (r.isSupported) {
            return (BrightInfo) r.result;
        }
        // Reads the latest values from BrightnessMonitor into a new BrightInfo on each call.
        float lux = BrightnessMonitor.instance.getLux();
        int screenBrightness = BrightnessMonitor.instance.getScreenBrightness();
        return new BrightInfo(lux, screenBrightness, BrightnessMonitor.instance.getAutoBrightness());
    }

    
    public static final void start(String recordId) {
        if (!PatchProxy.proxy(new Object[]{recordId}, null, quickRedirect, true, 45437).isSupported) {
            if (!enabled) {
                return;
            }
            if (recordId == null) {
                return;
            }
            // Starting again for an id discards its earlier snapshot, including any end reading
            // already taken.
            records.remove(recordId);
            BrightnessSnapshot snapshot = new BrightnessSnapshot(instance.captureCurrent(), null);
            records.put(recordId, snapshot);
        }
    }

    
    public static final void end(String recordId) {
        if (!PatchProxy.proxy(new Object[]{recordId}, null, quickRedirect, true, 45439).isSupported) {
            if (!enabled) {
                return;
            }
            if (recordId == null) {
                return;
            }
            BrightnessSnapshot snapshot = records.get(recordId);
            if (snapshot == null) {
                return;
            }
            // The snapshot is updated in place in the map. If the pair fails isValidPair, for
            // example because auto-brightness changed, the record is removed and a later report
            // writes nothing.
            snapshot.end = instance.captureCurrent();
            if (snapshot.isValidPair()) {
                return;
            }
            records.remove(recordId);
        }
    }

    
    public static final void report(String recordId, JSONObject json) throws JSONException {
        if (PatchProxy.proxy(new Object[]{recordId, json}, null, quickRedirect, true, 45438).isSupported) {
            return;
        }
        if (!instance.isTrackingEnabled()) {
            return;
        }
        if (recordId == null) {
            return;
        }
        if (json == null) {
            return;
        }
        // Removing the record here means each record is reported at most once.
        BrightnessSnapshot snapshot = records.remove(recordId);
        if (snapshot == null) {
            return;
        }
        // The zero fallbacks cover a missing reading, such as the end reading when end was never
        // called.
        json.put("is_auto_brightness", snapshot.start == null ? 0 : snapshot.start.autoBrightness);
        json.put("screen_brightness_start", snapshot.start == null ? 0 : snapshot.start.brightness);
        json.put("envr_brightness_start", snapshot.start == null ? (Number) 0 : Float.valueOf(snapshot.start.lux));
        json.put("screen_brightness_end", snapshot.end == null ? 0 : snapshot.end.brightness);
        json.put("envr_brightness_end", snapshot.end == null ? (Number) 0 : Float.valueOf(snapshot.end.lux));
    }

    static {
        BrightnessTracker brightnessTracker;
        brightnessTracker = new BrightnessTracker();
        instance = brightnessTracker;
    }
}
