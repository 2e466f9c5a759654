/*
 * Records when the app enters each ordered launch stage. When the feed top cover shows, it reports
 * the total launch duration and the gap between each pair of consecutive stages to ApmReporter.
 * enterStage drops stages whose index is below the last one and appends a new LaunchStageData to
 * stageDatas. It passes that entry to trackStatus and only afterwards makes it lastStageData, so
 * trackStatus still sees the previous stage. The shared instance comes from ServiceLookup, or one
 * is created once under a lock.
 */
package com.ss.android.ugc.sicily.homepage.launch;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.common.utils.ApmReporter;
import com.ss.android.ugc.sicily.homepage.api.launch.ILaunchTimeTracker;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchStage;
import com.ss.android.ugc.sicily.homepage.api.launch.LaunchStageData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class LaunchTimeTrackerImpl implements ILaunchTimeTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    /**
     * Stays -1 unless the first stage recorded has index 0; the reported duration is measured from
     * this value.
     */
    public long appEnterTime = -1;
    /**
     * Holds every accepted stage in arrival order and is never cleared, so a report covers all
     * stages since this object was created.
     */
    public List<LaunchStageData> stageDatas = new ArrayList();
    public LaunchStageData lastStageData;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void enterStage(LaunchStage launchStage) {
        if (PatchProxy.proxy(new Object[]{launchStage}, this, changeQuickRedirect, false, 53168).isSupported) {
            return;
        }
        // A stage with an equal index is accepted, so repeating a stage records it again. For
        // example, after index 3, a stage with index 2 is dropped and another index 3 is kept.
        if (this.lastStageData == null || launchStage.getIndex() >= this.lastStageData.status.getIndex()) {
            if (this.lastStageData == null && launchStage.getIndex() == 0) {
                this.appEnterTime = System.currentTimeMillis();
            }
            long currentTimeMillis = System.currentTimeMillis();
            LaunchStageData launchStageData = new LaunchStageData(currentTimeMillis, launchStage);
            this.stageDatas.add(launchStageData);
            trackStatus(launchStageData);
            // Assigned after trackStatus so that trackStatus can measure the gap from the previous
            // stage.
            this.lastStageData = launchStageData;
        }
    }

    private final void trackStatus(LaunchStageData launchStageData) {
        if (PatchProxy.proxy(new Object[]{launchStageData}, this, changeQuickRedirect, false, 53167).isSupported) {
            return;
        }
        // Gap from the previous stage, or 0 for the first stage recorded.
        long j = this.lastStageData != null ? launchStageData.enterTime - this.lastStageData.enterTime : 0;
        StringBuilder sb = new StringBuilder();
        sb.append("trackStatus current : ");
        sb.append(launchStageData.status);
        sb.append(", last: ");
        LaunchStageData launchStageData2 = this.lastStageData;
        sb.append(launchStageData2 != null ? launchStageData2.status : null);
        sb.append(", ");
        sb.append(j);
        sb.append(' ');
        // The status message is built but not logged anywhere.
        sb.toString();
        // The report is sent only when this stage is entered; because equal indexes pass
        // enterStage, re-entering it sends another report.
        if (launchStageData.status == LaunchStage.FEED_TOP_COVER_SHOW) {
            try {
                long currentTimeMillis = System.currentTimeMillis() - this.appEnterTime;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("duration", currentTimeMillis);
                int i = 0;
                // For n stages this writes part0 through part(n-2), where partI is enterTime of
                // stage i+1 minus enterTime of stage i. For example, times 100, 250 and 400 give
                // part0=150 and part1=150; the loop stops at the last element, which has no
                // successor.
                for (LaunchStageData launchStageData4 : this.stageDatas) {
                    if (i == this.stageDatas.size() - 1) {
                        break;
                    }
                    long j2 = this.stageDatas.get(i + 1).enterTime - launchStageData4.enterTime;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("part");
                    sb2.append(i);
                    jSONObject.put(sb2.toString(), j2);
                    i++;
                }
                ApmReporter apmReporter = ApmReporter.instance;
                apmReporter.reportEvent("discovery_channel_content_show_duration", null, jSONObject, null);
            } catch (JSONException e) {
                // JSONException is checked; it is thrown on unchanged, without being wrapped.
                throw rethrow(e);
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the registered service if there is one. Otherwise it lazily creates a single
     * instance, with double-checked locking on the interface class.
     */
    public static ILaunchTimeTracker createILaunchTimeTrackerbyMonsterPlugin(boolean z) {
        Object service = ServiceLookup.get(ILaunchTimeTracker.class, z);
        if (service != null) {
            return (ILaunchTimeTracker) service;
        }
        if (ServiceLookup.launchTimeTracker == null) {
            synchronized (ILaunchTimeTracker.class) {
                if (ServiceLookup.launchTimeTracker == null) {
                    ServiceLookup.launchTimeTracker = new LaunchTimeTrackerImpl();
                }
            }
        }
        return (LaunchTimeTrackerImpl) ServiceLookup.launchTimeTracker;
    }
}
