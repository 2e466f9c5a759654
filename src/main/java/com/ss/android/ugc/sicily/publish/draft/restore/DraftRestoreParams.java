/*
 * Immutable holder of the inputs for restoring a saved draft: the draft, the file factory named
 * pathService, a weak Context reference, an int from, the edit start time and a map restoreCache.
 * equals compares all six fields, hashCode folds them with the usual 31 multiplier, and toString
 * prints them in declaration order. Each first defers to PatchProxy.proxy when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.PublishFileFactory;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class DraftRestoreParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PublishDraft draft;
    public final PublishFileFactory pathService;
    public final WeakReference<Context> context;
    public final int from;
    public final long startEditDraftTime;
    /**
     * The map reference is stored as passed in, so callers sharing it see each other's changes.
     * Its contents also take part in equals and hashCode, so changing the map after these params
     * are placed in a hashed collection changes their hash.
     */
    public final Map<String, Object> restoreCache;

    public DraftRestoreParams(PublishDraft publishDraft, PublishFileFactory publishFileFactory, WeakReference<Context> weakReference, int from, long startEditDraftTime, Map<String, Object> restoreCache) {
        this.draft = publishDraft;
        this.pathService = publishFileFactory;
        this.context = weakReference;
        this.from = from;
        this.startEditDraftTime = startEditDraftTime;
        this.restoreCache = restoreCache;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55744);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this != obj) {
            // from and startEditDraftTime are compared with ==. context is compared by
            // WeakReference identity, and the other three fields by null-safe equals.
            return (obj instanceof DraftRestoreParams) && kotlin.jvm.internal.Intrinsics.areEqual(this.draft, ((DraftRestoreParams) obj).draft) && kotlin.jvm.internal.Intrinsics.areEqual(this.pathService, ((DraftRestoreParams) obj).pathService) && kotlin.jvm.internal.Intrinsics.areEqual(this.context, ((DraftRestoreParams) obj).context) && this.from == ((DraftRestoreParams) obj).from && this.startEditDraftTime == ((DraftRestoreParams) obj).startEditDraftTime && kotlin.jvm.internal.Intrinsics.areEqual(this.restoreCache, ((DraftRestoreParams) obj).restoreCache);
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55743);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        PublishDraft publishDraft = this.draft;
        int i = 0;
        int hashCode = (publishDraft != null ? publishDraft.hashCode() : 0) * 31;
        PublishFileFactory publishFileFactory = this.pathService;
        int hashCode2 = (hashCode + (publishFileFactory != null ? publishFileFactory.hashCode() : 0)) * 31;
        WeakReference<Context> weakReference = this.context;
        // The fold continues: each step multiplies the running value by 31 and adds the next
        // field's hash. Integer.hashCode(from) is from itself, and Long.hashCode of the time is
        // the xor of its high and low 32 bits. For example, from 3 adds exactly 3 at its step.
        int hashCode3 = (((((hashCode2 + (weakReference != null ? weakReference.hashCode() : 0)) * 31) + Integer.hashCode(this.from)) * 31) + Long.hashCode(this.startEditDraftTime)) * 31;
        Map<String, Object> map = this.restoreCache;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55746);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "DraftRestoreParams(draft=" + this.draft + ", pathService=" + this.pathService + ", context=" + this.context + ", from=" + this.from + ", startEditDraftTime=" + this.startEditDraftTime + ", restoreCache=" + this.restoreCache + ")";
    }
}
