/*
 * Factory that builds a new, empty VersionedLiveData holding a SpotReadState. ChatMessageManager
 * hands its shared INSTANCE to Kotlin's lazy, so each manager gets its own holder the first time
 * getConversationData is called. A PatchProxy result can replace the value built here.
 */
package com.ss.android.ugc.aweme.im.sdk.chat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ConversationDataFactory
        extends Lambda<VersionedLiveData<SpotReadState>>
        implements Function0<VersionedLiveData<SpotReadState>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ConversationDataFactory INSTANCE = new ConversationDataFactory();

    @Override
    public final VersionedLiveData<SpotReadState> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11314);
        if (result.isSupported) {
            return (VersionedLiveData<SpotReadState>) result.result;
        }
        // The holder starts with no value, so getValue returns null until updateMessage sets a
        // tracked message.
        return new VersionedLiveData<>();
    }

    public ConversationDataFactory() {
        super(0);
    }
}
