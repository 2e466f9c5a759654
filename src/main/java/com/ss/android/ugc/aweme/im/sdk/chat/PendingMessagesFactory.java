/*
 * Supplies the empty ArrayList that BaseChatPanel uses as its pending-message buffer. The shared
 * INSTANCE is passed to LazyKt.lazy, which calls invoke once and caches the result, so each panel
 * keeps one buffer for its whole life.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class PendingMessagesFactory extends Lambda<ArrayList<Message2>> implements Function0<ArrayList<Message2>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PendingMessagesFactory INSTANCE = new PendingMessagesFactory();

    @Override
    public final ArrayList<Message2> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11119);
        // A new list is made on each call unless PatchProxy supplies one.
        return (ArrayList) (result.isSupported ? result.result : new ArrayList());
    }

    public PendingMessagesFactory() {
        super(0);
    }
}
