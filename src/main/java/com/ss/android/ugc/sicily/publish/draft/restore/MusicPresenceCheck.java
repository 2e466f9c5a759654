/*
 * Condition used by HandlerRegistry.musicHandlers: invoke returns, as a boxed Boolean, whether the
 * draft has a music model and a record mode other than 1. The draft is stored and read on each
 * call, so later changes to it change the answer.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class MusicPresenceCheck extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PublishDraft draft;

    public final boolean hasMusic() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55766);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return (this.draft.musicModel == null || this.draft.getRecordMode2() == 1) ? false : true;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(hasMusic());
    }

    public MusicPresenceCheck(PublishDraft publishDraft) {
        super(0);
        this.draft = publishDraft;
    }
}
