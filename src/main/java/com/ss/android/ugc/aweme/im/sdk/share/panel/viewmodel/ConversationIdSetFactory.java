/*
 * Supplies a new, empty, insertion-ordered set of conversation id strings as the initializer of a
 * lazy property. The shared INSTANCE holds no state. Each invoke() creates a separate set, so
 * holders never share contents, unless the patch proxy answers the call first.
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
public final class ConversationIdSetFactory extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ConversationIdSetFactory INSTANCE = new ConversationIdSetFactory();

    public ConversationIdSetFactory() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28344);
        if (proxyResult.isSupported) {
            return (Set) proxyResult.result;
        }
        return new LinkedHashSet();
    }
}
