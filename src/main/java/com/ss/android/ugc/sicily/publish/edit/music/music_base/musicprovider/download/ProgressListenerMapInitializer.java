/*
 * Supplies the empty concurrent map held by MusicPreloaderServiceImpl's lazy progress delegate.
 * Its keys are callers' three-argument progress functions (key, current bytes, total bytes), and
 * each value is the ProgressListenerWrapper registered for that function. INSTANCE is the
 * Function0 passed to LazyKt.lazy, so the map is built on the first getProgressListenerMap call.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ProgressListenerMapInitializer extends Lambda<ConcurrentHashMap<Function3<? super String, ? super Long, ? super Long, ? extends Unit>, Function3<? super String, ? super Long, ? super Long, ? extends Unit>>> implements Function0<ConcurrentHashMap<Function3<? super String, ? super Long, ? super Long, ? extends Unit>, Function3<? super String, ? super Long, ? super Long, ? extends Unit>>> {
    public static final ProgressListenerMapInitializer INSTANCE = new ProgressListenerMapInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProgressListenerMapInitializer() {
        // The arity passed to Lambda is zero, matching Function0's argument-less invoke.
        super(0);
    }

    @Override
    public final ConcurrentHashMap<Function3<? super String, ? super Long, ? super Long, ? extends Unit>, Function3<? super String, ? super Long, ? super Long, ? extends Unit>> invoke() {
        // A supported patch supplies the map itself; otherwise a new, empty ConcurrentHashMap is
        // returned.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57667);
        return proxy.isSupported ? (ConcurrentHashMap) proxy.result : new ConcurrentHashMap<>();
    }
}
