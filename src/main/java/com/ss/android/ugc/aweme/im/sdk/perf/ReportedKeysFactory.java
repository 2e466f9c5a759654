/*
 * Creates the empty CopyOnWriteArraySet in which ImagePerfReporter records the image paths already
 * counted in the current batch. It is the initializer passed to LazyKt.lazy for reportedKeys, so
 * it runs on first access and each invoke returns a new set.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReportedKeysFactory extends Lambda<CopyOnWriteArraySet<String>> implements Function0<CopyOnWriteArraySet<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReportedKeysFactory INSTANCE = new ReportedKeysFactory();

    public ReportedKeysFactory() {
        super(0);
    }

    @Override
    public final CopyOnWriteArraySet<String> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23510);
        if (result.isSupported) {
            return (CopyOnWriteArraySet) result.result;
        }
        // A copy-on-write set reads without locking, and each add copies the backing array, which
        // suits frequent contains checks with fewer adds.
        return new CopyOnWriteArraySet<>();
    }
}
