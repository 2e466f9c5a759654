/*
 * Sets up and drives the security SDK through shared static state. Before init, device ids and
 * events are only queued. init builds the SDK config, looks the instance up by app id, reports the
 * ad id, sets initialized and then calls flushPending, which replays the queue through the live
 * path. A non-empty device id schedules InitContinuation, which later reports how long token
 * generation took, once per process.
 */
package com.ss.android.ugc.aweme.security;

import android.content.Context;
import android.text.TextUtils;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.mobsec.metasec.ml.b_2;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.ad.AdIdentifier;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.log.Log;
import com.ss.android.ugc.aweme.ac.metasec.MetaSecSigner;

import java.util.ArrayList;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class MetaSecManager {
    public static ChangeQuickRedirect quickRedirect;
    // Ids received before init are held here and applied by flushPending().
    public static boolean hasPendingDeviceId;
    public static boolean hasPendingInstallId;
    /**
     * Set by init just before flushPending; while false, updateDeviceIds and recordEvent only
     * queue their input.
     */
    public static boolean initialized;
    /**
     * Instance looked up by app id in init; every use checks it for null first.
     */
    public static b_2 metaSecSdk;
    public static String pendingDeviceId;
    public static String pendingInstallId;
    /**
     * Stamped each time a non-empty device id arrives; reportTokenStatus measures elapsed time
     * from it.
     */
    public static long startTime;
    /**
     * Built around metaSecSdk in init and passed by recordEvent to EventDispatcher for signing.
     */
    public static MetaSecSigner tokenReporter;
    /**
     * Makes reportTokenStatus send its event at most once, however many delayed checks fire.
     */
    public static boolean tokenStatusReported;
    public static final MetaSecManager INSTANCE = new MetaSecManager();
    // Events recorded before init, replayed by flushPending().
    public static ArrayList<String> pendingEvents = new ArrayList<>();
    /**
     * Ids last applied after init; flushPending uses them as defaults for an id with no pending
     * value.
     */
    public static String deviceId;
    public static String installId;

    // Picks the SDK key for the lite or the regular app.
    private final String selectKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36709);
        if (!proxy.isSupported) {
            if (AppContextManager.INSTANCE.isDouyinLite()) {
                return "8VJuGJ4+m4v8PgDjgT0YxhRWq9x2yVA/PUe32RI+QNKgm7oGK8u8jqZBx6qJiI9fBwWYAxRI3aeNaj0zARof6gYSz26ujwGP5yvjDYQj2DqsjdcEjgt3d1zjFSScj7/yWvlT00LHsUYfcpR5ze2kiOSpuibSYbmvXhyHmxeGsYEG7BpltSrI+Pcz3PIflkHnykHZtnH6YZESvsDGVQNSl3aTWxPVF4s1rwTrwgDp3FobvhEKqUXWFa+2ZrodaWfzWcRfU1evfdlQcU4WP2XEhlOwSL1EvNRjDwWGbrgsN7myR6US3rJ3jtq36AUPWCQZS7M7sg==";
            }
            return "bo95dJizD1WFcV03zOuLzN5Pn1sFtVa3szqiVQmflMJTNW0p0Kpqfw8D4i0zUlfrou4kuYt/i0521YRygM83dwv/wn3DD+TMJF+QFzW9wb8Qq2/1B4jPMbObrDNdyMMukpAYqy1fLWtbLGVIPxsFsZegwQy5lsRX9h49PH/Qx8MwgYvWvH7ZTFLV28LwTWZiljQyBPaBE+TsyumEu0Y+JRkeidHFEYcVs0yRoa+xC004hugQhdPupIt6dBiWA4phsB3fNJZjFTAKGE1lPB4gzt6Qf+FmlgZBbRvT8zekxTV2HZ5dUvSutB2/0QpbHKAvWL4DRA==";
        }
        return (String) proxy.result;
    }

    private final void reportAdId(AdIdentifier adIdentifier) {
        b_2 sdk;
        if (PatchProxy.proxy(new Object[]{adIdentifier}, this, quickRedirect, false, 36711).isSupported) {
            return;
        }
        System.currentTimeMillis();
        String adId = adIdentifier.getAdId();
        // A missing ad id is sent to the SDK as an empty string rather than null.
        if (adId == null) {
            adId = "";
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        if (metaSecSdk != null && (sdk = metaSecSdk) != null) {
            sdk.d(adId);
        }
        System.currentTimeMillis();
    }

    private final void reportTokenStatus() {
        try {
            // Only the first call gets past tokenStatusReported, and the flag is set before
            // anything can throw, so a failed send is not retried.
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36719).isSupported && !tokenStatusReported) {
                tokenStatusReported = true;
                long elapsed = System.currentTimeMillis() - startTime;
                // Success means under 10000 ms since startTime; for example 12500 ms gives time 12
                // by integer division and isSuccess 0.
                int isSuccess = elapsed < 10000 ? 1 : 0;
                JSONObject params = new JSONObject();
                params.put("time", elapsed / 1000);
                params.put("isSuccess", isSuccess);
                AppLogNewUtils.onEventV3("generate_meta_sec_token_status", params);
            }
        } catch (Throwable thrown) {
            // Passes any failure, including the checked JSONException from put, up unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final void init(Context context, String name, int appId, String channel, String region, boolean debug, AdIdentifier adIdentifier, boolean standardClient, boolean lazyInit) {
        if (PatchProxy.proxy(new Object[]{context, name, Integer.valueOf(appId), channel, region, Byte.valueOf(debug ? (byte) 1 : (byte) 0), adIdentifier, Byte.valueOf(standardClient ? (byte) 1 : (byte) 0), Byte.valueOf(lazyInit ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 36716).isSupported) {
            return;
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Client type becomes the builder's third argument next to the app id text and the
        // selected key.
        int clientType = standardClient ? 290 : 99999;
        String appIdText = String.valueOf(appId);
        String key = INSTANCE.selectKey();
        com.bytedance.mobsec.metasec.ml.a_2.a_3 configBuilder = new com.bytedance.mobsec.metasec.ml.a_2.a_3(appIdText, key, clientType);
        configBuilder.a(0);
        configBuilder.a("tk_key", "douyin");
        com.bytedance.mobsec.metasec.ml.c_2.a(context, configBuilder.a());
        // Looked up with the same app id text given to the builder, after the config is registered
        // with the context.
        metaSecSdk = com.bytedance.mobsec.metasec.ml.c_2.a(String.valueOf(appId));
        System.currentTimeMillis();
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Created only after metaSecSdk is assigned, so the signer wraps the looked-up instance.
        tokenReporter = new MetaSecSigner(metaSecSdk);
        INSTANCE.reportAdId(adIdentifier);
        if (AppLog.getServerDeviceId() != null) {
            AppLog.getServerDeviceId();
        }
        if (AppLog.getInstallId() != null) {
            AppLog.getInstallId();
        }
        // Must be set before flushPending, or the replayed ids and events would take the queuing
        // branch and be stored again.
        initialized = true;
        flushPending();
        System.currentTimeMillis();
    }

    /**
     * Static synchronized, so it shares the class lock with recordEvent and flushPending. Before
     * init it overwrites the pending pair and sets both flags, so only the latest ids are applied
     * later.
     */
    public static final synchronized void updateDeviceIds(String newDeviceId, String newInstallId) {
        b_2 deviceIdSdk;
        b_2 installIdSdk;
        if (PatchProxy.proxy(new Object[]{newDeviceId, newInstallId}, null, quickRedirect, true, 36720).isSupported) {
            return;
        }
        if (initialized) {
            deviceId = newDeviceId;
            installId = newInstallId;
            System.currentTimeMillis();
            // Empty or null device ids skip the timer; each non-empty one restarts startTime and
            // schedules another check, of which only the first reports.
            if (!android.text.TextUtils.isEmpty(newDeviceId)) {
                // Report the token status 10 seconds after a device id arrives.
                startTime = System.currentTimeMillis();
                // After the delay, InitContinuation calls pushToken, which calls reportTokenStatus
                // off the calling thread.
                Task.delay(10000L).continueWith(InitContinuation.INSTANCE, Task.BACKGROUND_EXECUTOR);
            }
            if (metaSecSdk != null && (deviceIdSdk = metaSecSdk) != null) {
                deviceIdSdk.b(newDeviceId);
            }
            // The logged line includes the current stack trace, showing which caller supplied the
            // ids.
            AppLogger.log(6, "meta_sec_sdk", "dmt sec -> updateDeviceIdAndInstallId  ... " + newDeviceId + "   " + System.currentTimeMillis() + "   " + Log.getStackTraceString(new Throwable()) + " ");
            String message = "dmt sec -> updateDeviceIdAndInstallId  ... " + newDeviceId + "   " + System.currentTimeMillis() + "   " + Log.getStackTraceString(new Throwable()) + " ";
            if (metaSecSdk != null && (installIdSdk = metaSecSdk) != null) {
                installIdSdk.c(newInstallId);
            }
            return;
        }
        pendingInstallId = newInstallId;
        pendingDeviceId = newDeviceId;
        hasPendingInstallId = true;
        hasPendingDeviceId = true;
    }

    public static final synchronized void recordEvent(String event) {
        if (PatchProxy.proxy(new Object[]{event}, null, quickRedirect, true, 36708).isSupported) {
            return;
        }
        if (initialized) {
            System.currentTimeMillis();
            EventDispatcher.INSTANCE.dispatch(event, tokenReporter);
            System.currentTimeMillis();
            return;
        }
        // Queued in arrival order with duplicates kept, for flushPending to replay.
        pendingEvents.add(event);
    }

    /**
     * Called at the end of init, with initialized already true. Pending ids therefore reach the
     * SDK through updateDeviceIds, and queued events go through recordEvent to the signer without
     * being queued again.
     */
    public static final synchronized void flushPending() {
        if (PatchProxy.proxy(new Object[0], null, quickRedirect, true, 36713).isSupported) {
            return;
        }
        // Each id falls back to the stored value, or an empty string when none is stored. For
        // example, a pending device id "d1" with no pending install id sends "d1" and the current
        // installId.
        if (hasPendingDeviceId || hasPendingInstallId) {
            String nextDeviceId = deviceId;
            if (nextDeviceId == null) {
                nextDeviceId = "";
            }
            String nextInstallId = installId;
            if (nextInstallId == null) {
                nextInstallId = "";
            }
            if (hasPendingDeviceId) {
                nextDeviceId = pendingDeviceId;
                hasPendingDeviceId = false;
            }
            if (hasPendingInstallId) {
                nextInstallId = pendingInstallId;
                hasPendingInstallId = false;
            }
            // The flags are cleared before this call, so a second flush does not apply the same
            // ids again.
            updateDeviceIds(nextDeviceId, nextInstallId);
        }
        // Locks INSTANCE, a different monitor from the class lock that the static synchronized
        // methods hold.
        synchronized (INSTANCE) {
            if (!pendingEvents.isEmpty()) {
                ArrayList<String> events = pendingEvents;
                for (String event : events) {
                    recordEvent(event);
                }
            }
        }
    }

    /**
     * Static entry used by InitContinuation to reach the private reportTokenStatus on the given
     * instance.
     */
    public static final void pushToken(MetaSecManager metaSecManager) {
        if (PatchProxy.proxy(new Object[]{metaSecManager}, null, quickRedirect, true, 36706).isSupported) {
            return;
        }
        metaSecManager.reportTokenStatus();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast never fails and the
        // original throwable propagates; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
