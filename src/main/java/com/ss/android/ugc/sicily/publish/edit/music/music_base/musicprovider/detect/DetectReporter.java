/*
 * Turns network detection results into user feedback and logging. createDetector() builds a
 * NetworkDetector that reports back to this object. On each result, onDetected() may post a
 * no-network toast to the UI thread, and it always hands the JSON report to the internal
 * monitoring service's net-detect log.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.detect;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.netdetect.DetectStatus;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import java.util.HashMap;

import org.json.JSONObject;

public final class DetectReporter implements DetectResultCallback {
    public static ChangeQuickRedirect redirector;

    public static final class NoNetworkToast implements Runnable {
        /**
         * Stateless singleton Runnable, so onDetected can post the toast without allocating; it
         * reads the context from the music config each time it runs.
         */
        public static final NoNetworkToast INSTANCE = new NoNetworkToast();
        public static ChangeQuickRedirect redirector;

        @Override
        public final void run() {
            if (PatchProxy.proxy(new Object[0], this, redirector, false, 57717).isSupported) {
                return;
            }
            Context context = MusicServiceLocator.getService().provideMusicConfig().getContext();
            // The message text is a string resource looked up on that context at run time.
            MusicServiceLocator.getService().provideUIService().showToast(context, context.getString(2131757934));
        }
    }

    public final DetectorController createDetector() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirector, false, 57718);
        if (result.isSupported) {
            return (DetectorController) result.result;
        }
        return new NetworkDetector(this);
    }

    @Override
    public final void onDetected(DetectorController detectorController, DetectStatus detectStatus, HashMap<String, HashMap<String, Object>> hashMap, JSONObject report) {
        if (PatchProxy.proxy(new Object[]{detectorController, detectStatus, hashMap, report}, this, redirector, false, 57719).isSupported) {
            return;
        }
        // The toast needs both a NO_NETWORK status and an enabled controller, and is skipped when
        // no activity is current; runOnUiThread makes it run on that activity's main thread.
        if (detectStatus == DetectStatus.NO_NETWORK && detectorController.isEnabled()) {
            Activity activity = MusicServiceLocator.getService().provideActivityStateService().getActivity();
            if (activity != null) {
                activity.runOnUiThread(NoNetworkToast.INSTANCE);
            }
        }
        // Logging happens for every status and ignores the enabled flag.
        MusicInternalServiceProvider.getMusicInternalService().mobAndMonitorService().logNetDetect(report);
    }
}
