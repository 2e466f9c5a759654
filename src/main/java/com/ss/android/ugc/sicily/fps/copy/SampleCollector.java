/*
 * Collects frame-time samples, each the difference of an end and a start time, into a bounded list
 * guarded by the instance's own lock.
 */
package com.ss.android.ugc.sicily.fps.copy;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashSet;
import java.util.LinkedList;

public class SampleCollector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static HashSet<String> keys = new HashSet<String>();
    public static String tag = "";
    public static boolean enabled = true;

    public long firstTime;
    public LinkedList<Integer> samples = new LinkedList<Integer>();

    public static FpsListener listener;

    public final static Long shortInterval = 200l;
    public final static Long longInterval = 1000l;

    public static void setListener(FpsListener theListener) {
        listener = theListener;
    }

    public void addSample(long startTime, long endTime) {
        if (PatchProxy.proxy(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, 50384).isSupported) {
            return;
        }
        long delta = endTime - startTime;
        // firstTime is set by the first call even when that call's delta is negative and its
        // sample is then dropped.
        if (firstTime == 0) {
            firstTime = startTime;
        }

        if (delta < 0) return;

        synchronized (this) {
            // keep at most about 20000 samples, dropping the oldest
            if (samples.size() > 20000)
                samples.poll();
            // The delta is cast to int before multiplying by 100, so a delta of 16 is stored as
            // 1600; one removal per add once the list passes 20000 entries holds it at 20001 at
            // most.
            samples.add((int) delta * 100);
        }
    }
}
