/*
 * Detects repeated clicks on the same object by recording, for each target, the time of its last
 * accepted click in a WeakHashMap. An entry disappears once its target is garbage-collected, so
 * tracking a view or object does not keep it alive.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.WeakHashMap;

import kotlin.Metadata;

@Metadata
public final class ClickThrottle {

    public static ChangeQuickRedirect redirect;

    public static final ClickThrottle INSTANCE = new ClickThrottle();

    /**
     * Holds only accepted clicks; a rejected click leaves the stored time unchanged, so the window
     * is measured from the last accepted click.
     */
    public static final WeakHashMap<Object, Long> lastClickTimes = new WeakHashMap<>();

    public static final boolean isRepeatedClick(Object target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, null, redirect, true, 57067);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The default window is 1200 ms.
        return isRepeatedClick(target, 1200L);
    }

    // Returns true if the same target was clicked again within throttleDelta milliseconds.
    public static final boolean isRepeatedClick(Object target, long throttleDelta) {
        Object[] args = new Object[2];
        boolean repeated = false;
        args[0] = target;
        args[1] = new Long(throttleDelta);
        PatchProxyResult result = PatchProxy.proxy(args, null, redirect, true, 57066);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null target is never tracked and always yields false.
        if (target != null) {
            Long lastTime = lastClickTimes.get(target);
            // nanoTime is monotonic, so changes to the wall clock cannot shift the window;
            // dividing by 1,000,000 converts it to milliseconds.
            long now = System.nanoTime() / 1000000L;
            // With a delta of 1200: after a click accepted at 1000 ms, a click at 1500 differs by
            // 500 and is repeated, while one at 2300 differs by 1300 and is accepted and
            // re-stamped. A gap exactly equal to the delta still counts as repeated.
            if (lastTime == null) {
                lastClickTimes.put(target, now);
            } else if (now - lastTime <= throttleDelta) {
                repeated = true;
            } else {
                lastClickTimes.put(target, now);
            }
        }
        return repeated;
    }

}
