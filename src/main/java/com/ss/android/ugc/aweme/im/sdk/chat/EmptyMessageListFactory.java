/*
 * Factory that builds a new, empty ArrayList of Message2. ChatMessageManager passes its singleton
 * INSTANCE to Kotlin's lazy, so each manager's message list is created on its first getMessageList
 * call. A PatchProxy result can replace the new list.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmptyMessageListFactory
        extends Lambda<List<Message2>>
        implements Function0<List<Message2>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EmptyMessageListFactory INSTANCE = new EmptyMessageListFactory();

    @Override
    public final List<Message2> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11312);
        if (result.isSupported) {
            return (List<Message2>) result.result;
        }
        return new ArrayList<>();
    }

    public EmptyMessageListFactory() {
        super(0);
    }
}
