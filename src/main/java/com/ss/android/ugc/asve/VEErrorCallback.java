/*
 * Adapts VESDK's error listener to the editor context's recorder error listener; VESDKInitializer
 * registers one built from the config.
 */
package com.ss.android.ugc.asve;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.context.EditorContext;
import com.ss.android.ugc.asve.recorder.RecorderErrorListener;
import com.ss.android.vesdk.VEListener;

import kotlin.Metadata;

@Metadata
public final class VEErrorCallback implements VEListener.ErrorListener {
    public static ChangeQuickRedirect quickRedirect;
    public final EditorContext editorContext;

    public VEErrorCallback(EditorContext editorContext2) {
        this.editorContext = editorContext2;
    }

    @Override
    public final void onError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 15).isSupported) {
            // The recorder is fetched on each error. When it is null the throwable is dropped;
            // otherwise it is passed on with the source label vesdk.
            RecorderErrorListener recorder = this.editorContext.getRecorder();
            if (recorder != null) {
                recorder.onRecorderError(th, "vesdk");
            }
        }
    }
}
