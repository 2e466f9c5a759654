/*
 * Supplies the parts of the publish flow: a callback, an executor, a task builder bound to one
 * draft, and a file factory for a creation id. Each method builds a new object per call, unless
 * PatchProxy supplies one. File factories come from DraftDirectory.factory, so each one points at
 * the draft directory for its id.
 */
package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.draft.restore.DraftFileCleaner;
import com.ss.android.ugc.sicily.publish.draft.restore.MusicModelConverter;
import com.ss.android.ugc.sicily.publish.draft.restore.DraftRestorer;

import kotlin.Metadata;

@Metadata
public final class PublishDataProvider implements PublishComponentFactory {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public PublishCallback getCallback() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55230);
        if (result.isSupported) {
            return (PublishCallback) result.result;
        }
        // A new DraftFileCleaner per call, so callers do not share a callback instance.
        return new DraftFileCleaner();
    }

    @Override
    public PublishExecutor createExecutor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55231);
        if (result.isSupported) {
            return (PublishExecutor) result.result;
        }
        // A new DraftRestorer per call, holding no state shared with earlier executors.
        return new DraftRestorer();
    }

    @Override
    public PublishTaskBuilder createTaskBuilder(com.ss.android.ugc.sicily.publishapi.data.PublishDraft publishDraft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{publishDraft}, this, quickRedirect, false, 55232);
        if (result.isSupported) {
            return (PublishTaskBuilder) result.result;
        }
        // The builder wraps the given draft, so a separate builder is needed for each draft.
        return new MusicModelConverter(publishDraft);
    }

    @Override
    public PublishFileFactory createFileFactory(String creationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{creationId}, this, quickRedirect, false, 55233);
        if (result.isSupported) {
            return (PublishFileFactory) result.result;
        }
        // Same result as DraftDirectory.factory.fromCreationId, so the root is the DRAFT-type path
        // for that id.
        return DraftDirectory.factory.fromCreationId(creationId);
    }
}
