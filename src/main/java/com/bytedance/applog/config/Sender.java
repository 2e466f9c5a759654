/*
 * Periodically drains the event queue to the log servers. Each run may first emit a play_session
 * event. Then, if the device header has a valid device, it copies the header, hands it to any
 * header listener, packs queued events under it and sends the packs in order, with high-priority
 * packs placed after the first regular pack. A congestion store and the config's backoff ratio
 * gate each send, and results go back to the queue and to the monitor. The task is not ready once
 * it is stopped.
 */
package com.bytedance.applog.config;

import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.HeaderListener;
import com.bytedance.applog.congestion.PackStore;
import com.bytedance.applog.manager.BaseConfig;
import com.bytedance.applog.manager.DeviceManager;
import com.bytedance.applog.monitor.MonitorHandler.MonitorState;
import com.bytedance.applog.monitor.MonitorHandler.MonitorType;
import com.bytedance.applog.net.HostUrls;
import com.bytedance.applog.net.NetworkHelper;
import com.bytedance.applog.storage.EventQueue;
import com.bytedance.applog.storage.Pack;
import com.bytedance.applog.util.JsonUtils;
import com.bytedance.applog.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Sender extends ConfigTask {
    /**
     * Single repeat interval of ten seconds; the first delay comes from the configured send
     * interval instead.
     */
    public static final long[] intervals = new long[]{10 * 1000};

    @Override
    public long[] getIntervals() {
        return intervals;
    }

    @Override
    public boolean isReady() {
        return !stopped;
    }

    @Override
    public long getDelay() {
        return center.config.getSendInterval();
    }

    /**
     * Congestion state created with the sender_ prefix; its canSend gates each pack, and onSuccess
     * and onFailure feed it the server results.
     */
    public PackStore store;

    public Sender(ConfigCenter center) {
        super(center);
        BaseConfig config = center.config;
        store = new PackStore("sender_", config);
    }

    @Override
    public boolean doWork() {
        boolean result = false;
        long curTs = System.currentTimeMillis();
        UserInfo userInfo = center.userInfo;
        Logger2.debug("Sender start doWork curTs=" + curTs + ", curSid=" + (userInfo != null ? userInfo.sessionId : "null"));

        // In tourist mode without permission nothing is sent, but true is returned so the run
        // still counts as done.
        if (AppLog.isTouristMode() && !AppLog.isTouristAllowed()) {
            Logger2.info("not send events in tourist mode", null);
            return true;
        }

        // Check & send play_session events
        if (userInfo != null) {
            // Builds a play_session bundle for the current session with a 50 second argument; when
            // one is returned, the event is logged and flushed at once.
            Bundle bundle = userInfo.buildPlaySession(curTs, 50 * 1000);
            if (bundle != null) {
                AppLog.logEvent("play_session", bundle);
                AppLog.flush();
            }
        }

        // Check & Send other events
        EventQueue queue = center.getEventQueue();
        DeviceManager devHeader = center.deviceManager;
        if (devHeader.hasValidDevice()) {
            // Works on the copy returned by JsonUtils.copy, which isValidHeader checks again
            // before any listener or packing sees it.
            JSONObject header = JsonUtils.copy(devHeader.getHeader());
            boolean deviceValid = devHeader.isValidHeader(header);
            if (deviceValid) {
                HeaderListener listener = AppLog.getHeaderListener();
                if (listener != null) {
                    listener.onHeaderUpdate(header);
                }
                queue.pack(header);
                sendPacks();
                result = true;
            } else {
                if (header != null) {
                    Logger2.warn("Sender new header without valid did: " + header.optString("device_id") + ", iid: " + header.optString("install_id"), null);
                } else {
                    Logger2.warn("Sender new header is null", null);
                }
                MonitorReporter.reportEvent(MonitorType.pack, MonitorState.f_device_none);
            }
        } else {
            JSONObject oldHeader = devHeader.getHeader();
            if (oldHeader != null) {
                Logger2.warn("Sender device header without valid did: " + oldHeader.optString("device_id") + ", iid: " + oldHeader.optString("install_id"), null);
            } else {
                Logger2.warn("Sender device header is null", null);
            }
            MonitorReporter.reportEvent(MonitorType.pack, MonitorState.f_device_none);
        }
        // True only when a valid header led to packing and sending; the two device failure
        // branches return false.
        return result;
    }

    private void sendPacks() {
        EventQueue queue = center.getEventQueue();
        List<Pack> packs = orderEvents(queue);
        if (packs.size() > 0) {
            String[] urls = HostUrls.buildUrls(center, false);
            MonitorReporter.reportBeforeSend(packs);
            BaseConfig config = center.config;
            ArrayList<Pack> succPacks = new ArrayList<>();
            ArrayList<Pack> failedPacks = new ArrayList<>();
            for (Pack pack : packs) {
                String packStr = pack.toString();
                // Empty packs make no network call and are passed to handleSendResult as
                // successes.
                if (pack.data == null || pack.data.length <= 0) {
                    succPacks.add(pack);
                    MonitorReporter.reportEvent(MonitorType.pack, MonitorState.f_send_check);
                    Logger2.debug("send empty pack: " + packStr);
                    continue;
                }
                // A congestion refusal ends the loop, leaving this pack and all later packs out of
                // both result lists.
                if (!store.canSend()) {
                    MonitorReporter.reportEvent(MonitorType.pack, MonitorState.f_congestion_control);
                    Logger2.debug("CongestionController not allowed to send: " + packStr);
                    break;
                }
                // A backoff refusal skips only this pack, which lands in neither list, unlike an
                // empty pack.
                if (config.shouldBackoff()) {
                    MonitorReporter.reportEvent(MonitorType.pack, MonitorState.f_backoff_ratio);
                    Logger2.debug("backoff request as ratio not allowed to send: " + packStr);
                    continue;
                }

                Logger2.debug("send pack start: " + packStr);
                int respCode = NetworkHelper.sendLogs(urls, pack.data, config, pack.getSendMode(), pack.retry);
                pack.responseCode = respCode;
                Logger2.debug("send pack end: " + packStr + ", resp code: " + respCode);
                // A server error records a failure in the congestion store and stops sending the
                // remaining packs, while other non-200 codes fail just this pack and the loop goes
                // on.
                if (NetworkHelper.isServerError(respCode)) {
                    store.onFailure();
                    failedPacks.add(pack);
                    break;
                } else if (respCode == 200) {
                    store.onSuccess();
                    succPacks.add(pack);
                } else {
                    failedPacks.add(pack);
                }
            }

            // Only handled packs reach handleSendResult; packs skipped by backoff or left over
            // after a break are not reported.
            if (succPacks.size() > 0 || failedPacks.size() > 0) {
                queue.handleSendResult(succPacks, failedPacks);
                MonitorReporter.reportSent(succPacks, failedPacks);
            }

            Logger2.debug(getName() + " " + succPacks.size() + " " + packs.size(), null);
        }
    }

    private List<Pack> orderEvents(EventQueue queue) {
        List<Pack> packs = new ArrayList<>();
        List<Pack> highPackets = new ArrayList<>();
        for (Pack pack : queue.getPacks()) {
            if (pack.isHighPriority()) {
                highPackets.add(pack);
            } else {
                packs.add(pack);
            }
        }

        // High-priority packs go right after the first regular pack
        if (!highPackets.isEmpty()) {
            // Example: regular packs R1 and R2 with high-priority H1 give R1, H1, R2; with no
            // regular packs, the high-priority ones start the list.
            packs.addAll(packs.isEmpty() ? 0 : 1, highPackets);
        }
        return packs;
    }

    @Override
    public String getName() {
        return "sender";
    }
}
