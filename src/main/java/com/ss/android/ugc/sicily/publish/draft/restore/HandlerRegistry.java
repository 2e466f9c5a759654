/*
 * Singleton factory for the handler lists used in draft restore and save. musicHandlers puts a
 * MusicDraftHandler named "music" into the list only when MusicPresenceCheck finds music on the
 * draft. defaultHandlers and listFromEntry ignore their argument and return empty lists. Each call
 * builds a new ArrayList, so callers get their own list.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.util.ArrayList;
import java.util.List;

@kotlin.Metadata
public final class HandlerRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final HandlerRegistry INSTANCE = new HandlerRegistry();

    public final List<HandlerWrapper<DraftHandler>> musicHandlers(PublishDraft publishDraft) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{publishDraft}, this, changeQuickRedirect, false, 55770);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        // The presence check is invoked right away, so the list reflects the draft at call time;
        // for example, a draft with record mode 1 or no music model yields an empty list.
        HandlerUtils.addIfEnabled(arrayList, new MusicDraftHandler(), "music", new MusicPresenceCheck(publishDraft));
        // build's return value is discarded; the method returns arrayList itself even when the
        // proxy handled build.
        HandlerUtils.build((List) arrayList);
        return arrayList;
    }

    public final List<HandlerWrapper<DraftSaveListener>> defaultHandlers(DraftSaveParams draftSaveParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftSaveParams}, this, changeQuickRedirect, false, 55768);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList arrayList = new ArrayList();
        HandlerUtils.build((List) arrayList);
        return arrayList;
    }

    /**
     * Returns a new empty list whatever the model is, without passing through build.
     */
    public final List<HandlerWrapper<FetchHandler>> listFromEntry(CreationModel creationModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{creationModel}, this, changeQuickRedirect, false, 55767);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        return new ArrayList();
    }
}
