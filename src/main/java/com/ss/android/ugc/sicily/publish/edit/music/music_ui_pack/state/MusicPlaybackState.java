/*
 * Keeps static, process-wide state for one music item at a time: its id, its model, when it became
 * current and whether it finished. setCurrent makes an id current. elapsedSince, markFinished,
 * isFinished and getModelFor act only when given that same id; otherwise they return 0, false or
 * null, or do nothing. reset clears all four fields.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.state;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import kotlin.Metadata;

@Metadata
public final class MusicPlaybackState {
    public static ChangeQuickRedirect quickRedirect;
    public static final MusicPlaybackState INSTANCE = new MusicPlaybackState();
    /**
     * Static, so every instance, INSTANCE included, shares these fields.
     */
    public static MusicBuzModel currentModel;
    public static long startTime;
    public static String currentId;
    public static boolean finished;

    public final String getCurrentId() {
        return currentId;
    }

    public MusicPlaybackState() {
    }

    public final void reset() {
        currentModel = null;
        startTime = 0;
        currentId = null;
        finished = false;
    }

    /**
     * For example, setCurrent("a") at 1000 ms and a call with "a" at 4000 ms gives 3000, while
     * another id or null gives 0.
     */
    public final long elapsedSince(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 59997);
        if (!result.isSupported) {
            if (id != null && id.equals(currentId)) {
                return System.currentTimeMillis() - startTime;
            }
            return 0;
        }
        return ((Long) result.result).longValue();
    }

    public final void markFinished(String id) {
        if (!PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 60001).isSupported && id != null && id.equals(currentId)) {
            finished = true;
        }
    }

    public final boolean isFinished(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 59996);
        if (!result.isSupported) {
            return id != null && id.equals(currentId) && finished;
        }
        return ((Boolean) result.result).booleanValue();
    }

    public final MusicBuzModel getModelFor(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 60000);
        if (!result.isSupported) {
            if (id == null) {
                return null;
            }
            return (!id.equals(currentId) || currentModel == null) ? null : currentModel;
        }
        return (MusicBuzModel) result.result;
    }

    /**
     * finished is left as it was; only reset sets it back to false.
     */
    public final void setCurrent(String id, MusicBuzModel model) {
        if (!PatchProxy.proxy(new Object[]{id, model}, this, quickRedirect, false, 59998).isSupported) {
            startTime = System.currentTimeMillis();
            currentId = id;
            currentModel = model;
        }
    }
}
