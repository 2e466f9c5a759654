/*
 * Supplies a new, empty, insertion-ordered set of user id strings as the initializer of a lazy
 * property. Duplicate ids collapse to one entry. The stateless INSTANCE can back many holders, and
 * each call returns a separate set unless the patch proxy answers first.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserIdSetFactory extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserIdSetFactory INSTANCE = new UserIdSetFactory();

    public UserIdSetFactory() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28345);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return new LinkedHashSet();
    }
}
