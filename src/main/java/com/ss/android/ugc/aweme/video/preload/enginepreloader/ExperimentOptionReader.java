/*
 * Reads preloader settings from an IPreloaderExperiment through one shared INSTANCE. Each of the
 * eight getters first passes the experiment to PatchProxy.proxy; when the result reports
 * isSupported, that result is unboxed to an int and returned, and otherwise the getter of the same
 * name on the experiment is called. Nothing is cached, so every call reads the experiment again.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment;

import kotlin.Metadata;

@Metadata
public final class ExperimentOptionReader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no per-instance state, so this single instance serves all callers.
     */
    public static final ExperimentOptionReader INSTANCE = new ExperimentOptionReader();

    /**
     * The experiment must be non-null whenever PatchProxy does not take the call, since its getter
     * is then called directly.
     */
    public final int getPreloadGroup(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41359);
        if (proxy.isSupported) {
            // A proxy result that is not an Integer fails this cast with ClassCastException, and a
            // null result fails the unboxing with NullPointerException.
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getPreloadGroup();
    }

    public final int getSegmentLimit(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41360);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getSegmentLimit();
    }

    public final int getMaxPreloadItems(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41361);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getMaxPreloadItems();
    }

    /**
     * No range check is made here, so a zero or negative value from the experiment reaches callers
     * unchanged.
     */
    public final int getWindowSeconds(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41362);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getWindowSeconds();
    }

    /**
     * Returns the raw int; no mapping to named modes happens in this class.
     */
    public final int getCleanupMode(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41363);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getCleanupMode();
    }

    /**
     * Like the other getters, the value is read on every call, so a change in the experiment shows
     * up on the next read.
     */
    public final int getCacheTtlSeconds(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41364);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getCacheTtlSeconds();
    }

    /**
     * Returns the raw int; interpreting the policy is left to callers.
     */
    public final int getRestartPolicy(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41365);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getRestartPolicy();
    }

    public final int getRecycleMode(IPreloaderExperiment experiment) {
        Object[] args = new Object[1];
        args[0] = experiment;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 41358);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return experiment.getRecycleMode();
    }
}
