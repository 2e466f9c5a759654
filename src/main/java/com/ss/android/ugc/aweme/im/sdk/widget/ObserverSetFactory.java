/*
 * A no-argument function object that creates an empty, insertion-ordered set of state-change
 * listeners. It serves as the initializer for a lazy value, and one shared instance is kept in
 * INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.widget;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ObserverSetFactory extends Lambda<Set<OnStateChangedListener>> implements Function0<Set<OnStateChangedListener>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final static ObserverSetFactory INSTANCE = new ObserverSetFactory();

    public ObserverSetFactory() {
        super(0);
    }

    @Override
    public final Set<OnStateChangedListener> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30510);
        // A LinkedHashSet keeps listeners in insertion order and drops duplicates. Each call
        // returns a new, empty set.
        return result.isSupported ? (Set)result.result : new LinkedHashSet();
    }
}
