/*
 * Records per-uid timestamps and error details for one media render attempt, then reports them as
 * a single "im_media_render" event. A caller calls startTiming first to create or reset the
 * record. The mark and set methods then fill that record in any order, and reportTiming turns it
 * into category, metric and extra JSON objects and removes it. All state lives in the static
 * timings map, which every caller shares.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import android.os.SystemClock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter2;
import com.ss.engine.media.PlayerMediaInfo;

import java.util.HashMap;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class MediaRenderTracker {

  /**
   * Entries are created only by startTiming and leave through removeTiming or a completed
   * reportTiming; the map is static, so every caller sees the same records.
   */
  public static final HashMap<String, RenderTiming> timings = new HashMap<>();
  public static final MediaRenderTracker instance = new MediaRenderTracker();
  public static ChangeQuickRedirect changeQuickRedirect;

  @Metadata
  public static final class RenderTiming {

    public long startTs;
    public long playTs;
    public long renderStartTs;
    public long prepareTs;
    public long prepareEndTs;
    public PlayerMediaInfo error;
    public Integer statusCode;
    public String localErrorMsg;
    public boolean down;

    /**
     * Puts every field back to its unset value so startTiming can reuse an existing record without
     * allocating a new one.
     */
    public final void reset() {
      this.startTs = 0;
      this.playTs = 0;
      this.renderStartTs = 0;
      this.prepareTs = 0;
      this.prepareEndTs = 0;
      this.error = null;
      this.statusCode = null;
      this.localErrorMsg = null;
      this.down = false;
    }
  }

  public final void markPlayStart(String uid) {
    // When the PatchProxy result reports isSupported, the method returns at once and the map is
    // untouched; every method here begins with this check.
    if (PatchProxy.proxy(new Object[]{(Object) uid}, this, changeQuickRedirect, false, 23527).isSupported) {
      return;
    }
    // Marks only land in a record that startTiming created; a null or unknown uid is ignored, and
    // a repeated mark overwrites the earlier time.
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.playTs = SystemClock.elapsedRealtime();
    }
  }

  public final void markRenderStart(String uid) {
    if (PatchProxy.proxy(new Object[]{(Object) uid}, this, changeQuickRedirect, false, 23525).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.renderStartTs = SystemClock.elapsedRealtime();
    }
  }

  public final void markPrepareStart(String uid) {
    if (PatchProxy.proxy(new Object[]{(Object) uid}, this, changeQuickRedirect, false, 23526).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.prepareTs = SystemClock.elapsedRealtime();
    }
  }

  public final void markPrepareEnd(String uid) {
    if (PatchProxy.proxy(new Object[]{(Object) uid}, this, changeQuickRedirect, false, 23533).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.prepareEndTs = SystemClock.elapsedRealtime();
    }
  }

  /**
   * Drops the record without reporting anything; an absent uid leaves the map as it was.
   */
  public final void removeTiming(String uid) {
    if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 23530).isSupported) {
      return;
    }
    if (timings.containsKey(uid)) {
      timings.remove(uid);
    }
  }

  public final void startTiming(String uid) {
    if (PatchProxy.proxy(new Object[]{(Object) uid}, this, changeQuickRedirect, false, 23531).isSupported) {
      return;
    }
    if (uid == null) {
      return;
    }
    // A repeated start for the same uid clears all earlier marks and errors, so durations always
    // measure from the latest start.
    if (timings.containsKey(uid)) {
      RenderTiming existing = timings.get(uid);
      if (existing != null) {
        existing.reset();
      }
      if (existing != null) {
        existing.startTs = SystemClock.elapsedRealtime();
      }
    } else {
      RenderTiming renderTiming = new RenderTiming();
      renderTiming.startTs = SystemClock.elapsedRealtime();
      timings.put(uid, renderTiming);
    }
  }

  public final void setStatusCode(String uid, int statusCode) {
    if (PatchProxy.proxy(new Object[]{(Object) uid, statusCode}, this, changeQuickRedirect, false, 23534).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.statusCode = statusCode;
    }
  }

  public final void setError(String uid, PlayerMediaInfo error) {
    if (PatchProxy.proxy(new Object[]{(Object) uid, error}, this, changeQuickRedirect, false, 23532).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.error = error;
    }
  }

  public final void setLocalErrorMsg(String uid, String msg) {
    if (PatchProxy.proxy(new Object[]{(Object) uid, (Object) msg}, this, changeQuickRedirect, false, 23529).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.localErrorMsg = msg;
    }
  }

  public final void setDown(String uid, boolean down) {
    // The boolean goes into the PatchProxy argument array boxed as a Byte of 1 or 0.
    if (PatchProxy.proxy(new Object[]{(Object) uid, new Byte(down ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23524).isSupported) {
      return;
    }
    if (uid == null || !timings.containsKey(uid)) {
      return;
    }
    RenderTiming renderTiming = timings.get(uid);
    if (renderTiming != null) {
      renderTiming.down = down;
    }
  }

  public final void reportTiming(
      String uid,
      String type,
      boolean isSuccess
  ) {
    try {
      if (PatchProxy.proxy(new Object[]{(Object) uid, (Object) type, new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23528).isSupported) {
        return;
      }
      if (uid == null || !timings.containsKey(uid)) {
        return;
      }
      RenderTiming t = timings.get(uid);
      if (t != null) {
        // org.json drops a key whose value is null, so error_code and error_msg are absent when no
        // error was set, and status_code is absent when no status was set.
        JSONObject category = new JSONObject();
        category.put("type", type);
        category.put("is_success", isSuccess ? 1 : 0);
        category.put("is_down", t.down ? 1 : 0);
        PlayerMediaInfo playerMediaInfo = t.error;
        category.put("error_code", playerMediaInfo != null ? Integer.valueOf(playerMediaInfo.code) : null);
        PlayerMediaInfo playerMediaInfo2 = t.error;
        category.put("error_msg", playerMediaInfo2 != null ? playerMediaInfo2.message : null);
        category.put("status_code", t.statusCode);

        JSONObject metric = new JSONObject();
        // A duration is added only when both ends were marked and in order; startTs 1000, playTs
        // 1200 and renderStartTs 1500 give play_duration 300 and render_duration 500, while an
        // unmarked render (0) leaves both out.
        if (t.playTs != 0 && t.renderStartTs > t.playTs) {
          metric.put("play_duration", t.renderStartTs - t.playTs);
        }
        if (t.startTs != 0 && t.renderStartTs > t.startTs) {
          metric.put("render_duration", t.renderStartTs - t.startTs);
        }
        // With prepareTs 1100 and prepareEndTs 1180 this gives prepare_duration 80; equal or
        // reversed marks add nothing.
        if (t.prepareTs != 0 &&
            t.prepareEndTs != 0 &&
            t.prepareEndTs > t.prepareTs) {
          metric.put("prepare_duration", t.prepareEndTs - t.prepareTs);
        }

        // The raw timestamps, with zeros for steps that were never marked, are sent as one
        // serialized string under the stackTrace key of extra.
        JSONObject attributes = new JSONObject();
        attributes.put("start_ts", t.startTs);
        attributes.put("play_ts", t.playTs);
        attributes.put("prepare_ts", t.prepareTs);
        attributes.put("prepare_end_ts", t.prepareEndTs);
        attributes.put("render_start_ts", t.renderStartTs);
        attributes.put("local_error_msg", t.localErrorMsg);

        JSONObject extra = new JSONObject();
        extra.put("stackTrace", attributes.toString());

        EventReporter2.reportEvent("im_media_render", category, metric, extra, true, 0);
        // Removal comes after the report, so a second report for the same uid returns early until
        // startTiming runs again; if building or sending the event throws, the entry stays in the
        // map.
        timings.remove(uid);
      }
    } catch (Throwable thrown) {
      // A checked JSONException from put, or any other throwable, is rethrown unchanged through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (e.g. JSONException) without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
