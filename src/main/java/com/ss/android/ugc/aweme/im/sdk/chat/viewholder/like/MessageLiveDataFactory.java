/*
 * Produces a new, empty MutableLiveData<Message2> as a Function0, used by LikeViewModel's lazy
 * messageLiveData delegate so the holder is created only when getMessageLiveData is first called.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder.like;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MessageLiveDataFactory extends Lambda<MutableLiveData<Message2>> implements Function0<MutableLiveData<Message2>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MessageLiveDataFactory INSTANCE = new MessageLiveDataFactory();

    @Override
    public final MutableLiveData<Message2> invoke() {
        // Returns the proxy's result when isSupported; otherwise builds a new holder with no
        // value, so observers receive nothing until a message is set.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16007);
        return proxy.isSupported ? (MutableLiveData) proxy.result : new MutableLiveData<>();
    }

    public MessageLiveDataFactory() {
        // The 0 passed to Lambda is the arity that Function0 requires.
        super(0);
    }
}
