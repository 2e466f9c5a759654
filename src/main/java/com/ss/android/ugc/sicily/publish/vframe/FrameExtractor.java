/*
 * Base class for frame sources that write extracted frames into a per-session directory and record
 * them in an ExtractFramesModel keyed by getFramesKey. The constructor and reset each pick a fresh
 * random session id and a new model. When canStart allows it, extractFrames marks the extractor
 * running, prepares the directory for that key and session, and adds an empty frame segment to the
 * model. Subclasses supply the key and getFrameInfos and may override canStart, isEnabled and
 * stopExtracting.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class FrameExtractor implements FrameSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExtractFramePaths framePaths;
    /**
     * volatile, so a change made on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile boolean running;
    public String sessionId;
    public ExtractFramesModel workspace;

    public ExtractFramesModel getWorkspace() {
        return this.workspace;
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64793).isSupported) {
            return;
        }
        this.running = false;
        // running is cleared before the model and session id are replaced, so the next
        // extractFrames sets up a new directory instead of reusing the old one.
        this.workspace = new ExtractFramesModel(getFramesKey());
        this.sessionId = UUID.randomUUID().toString();
    }

    public void stopExtracting(boolean discardFiles) {
        this.running = false;
    }

    public FrameExtractor(Application application) {
        // getFramesKey runs here before any subclass constructor body, so a key built from
        // subclass fields sees their default values.
        this.workspace = new ExtractFramesModel(getFramesKey());
        this.framePaths = new ExtractFramePaths(application);
        this.sessionId = UUID.randomUUID().toString();
    }

    public void extractFrames(FrameSource.Callback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 64790).isSupported) {
            return;
        }
        // The success path returns without calling callback; only a refused start reports, through
        // onFinish(false).
        if (canStart()) {
            this.running = true;
            this.framePaths.setupDirectory(getFramesKey(), this.sessionId);
            this.workspace.setExtractFramesDir(this.framePaths.rootDir);
            this.workspace.addFrameSegment(new ArrayList());
            return;
        }
        callback.onFinish(false);
    }

    public boolean canStart() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract List<FrameInfo> getFrameInfos();
}
