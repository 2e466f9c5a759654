/*
 * Mutable record of one publish job, keyed by taskId, that PublishService2 finds, retries and
 * passes to PublishCallback. taskId, type, enabled, source, mode, extra and payload are final.
 * path, creation, draft, timestamp, running and the status fields can change after construction.
 * running and draft are volatile, so a write on one thread is visible to reads on another. The
 * path and creation setters first offer the call to the PatchProxy hotfix hook.
 */
package com.ss.android.ugc.sicily.publishapi.publishservice;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.Creation;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PublishTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String taskId;

    public String path;

    public final int type;

    public final boolean enabled;

    public final int source;

    public final int mode;

    public final String extra;

    public volatile boolean running;

    public Creation creation;

    public volatile PublishDraft draft;

    public long timestamp;

    public final Serializable payload;

    public boolean synced;

    public String message;

    public String cacheDir;

    public boolean uploaded;

    public boolean published;

    public final void setCreation(Creation creation) {
        // If the hook handles the call, the assignment below is skipped.
        if (PatchProxy.proxy(new Object[]{creation}, this, changeQuickRedirect, false, 65331).isSupported) {
            return;
        }
        this.creation = creation;
    }

    public final void setPath(String path) {
        // Same hook check as setCreation; a handled call leaves path unassigned here.
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 65332).isSupported) {
            return;
        }
        this.path = path;
    }

    /**
     * Assigns every field as given without validation; draft and the strings may be null.
     */
    public PublishTask(String taskId, String path, int type, boolean enabled, int source, int mode, String extra, boolean running, Creation creation, PublishDraft draft, long timestamp, Serializable payload, boolean synced, String message, String cacheDir, boolean uploaded, boolean published) {
        this.taskId = taskId;
        this.path = path;
        this.type = type;
        this.enabled = enabled;
        this.source = source;
        this.mode = mode;
        this.extra = extra;
        this.running = running;
        this.creation = creation;
        this.draft = draft;
        this.timestamp = timestamp;
        this.payload = payload;
        this.synced = synced;
        this.message = message;
        this.cacheDir = cacheDir;
        this.uploaded = uploaded;
        this.published = published;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public PublishTask(String taskId, String path, int type, boolean enabled, int source, int mode, String extra, boolean running, Creation creation, PublishDraft draft, long timestamp, Serializable payload, boolean synced, String message, String cacheDir, boolean uploaded, boolean published, int mask, DefaultConstructorMarker marker) {
        // Only arguments from draft onward can take defaults: draft null, timestamp 0, synced
        // false, message and cacheDir "", uploaded and published false. payload and the earlier
        // arguments pass through whatever the mask. For example, mask 512 | 1024 = 1536 clears
        // draft and sets timestamp to 0.
        this(taskId, path, type, enabled, source, mode, extra, running, creation, (mask & 512) != 0 ? null : draft, (mask & 1024) != 0 ? 0L : timestamp, payload, (mask & 4096) != 0 ? false : synced, (mask & 8192) != 0 ? "" : message, (mask & 16384) == 0 ? cacheDir : "", (32768 & mask) != 0 ? false : uploaded, (mask & 65536) != 0 ? false : published);
    }
}
