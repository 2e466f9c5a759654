/*
 * Declares the contract for a preview screen's logic. LiveData getters expose the editor, playback
 * progress, duration, playing state, filters, the settings flags, and start and finish events.
 * Commands such as start, seekTo, setProgress, quit and showSetting drive the screen. Music
 * parameters are exposed as MutableLiveData, so holders of it can also write them. The nested
 * DefaultArgs class has static bridges that fill in omitted arguments for quit and showSetting
 * before calling the interface method.
 */
package com.ss.android.ugc.aweme.shortvideo.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.lifecycle.AlsLogic;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.asve.editor.EditorApi;
import com.ss.android.ugc.aweme.filter.repository.meta.FilterRanker;
import com.ss.android.ugc.aweme.filter.repository.meta.FilterWeigher;

import dmt.av.video.VEPreviewMusicParams;

import kotlin.Metadata;
import kotlin.Triple;
import kotlin.Unit;

@Metadata
public interface PreviewController extends AlsLogic {

    void backAcknowledged(boolean z);

    void finish();

    LiveData<EditorApi> getEditorState();

    LiveData<Unit> getFinishEvent();

    LiveData<FilterRanker> getFilters();

    MutableLiveData<VEPreviewMusicParams> getMusicParams();

    LiveData<Integer> getProgress();

    LiveData<Unit> getStartEvent();

    LiveData<Triple<Boolean, Boolean, Boolean>> getSettingFlags();

    void seekTo(int i);

    LiveData<FilterWeigher> getFilter();

    void start();

    void quit(boolean z);

    void showSetting(boolean z, boolean z2, boolean z3);

    boolean applyMusicParams(VEPreviewMusicParams params);

    void setProgress(int i);

    LiveData<Boolean> getPlayingState();

    LiveData<Integer> getDuration();

    /** Bridges for Kotlin default arguments. */
    @Metadata
    final class DefaultArgs {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bit 1 of the mask i marks z as omitted, and quit then receives false. A non-null obj
         * throws before any defaulting is done.
         */
        public static void quit$default(PreviewController previewController, boolean z, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{previewController, new Byte(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 37659).isSupported) {
                return;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: quit");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            previewController.quit(z);
        }

        /**
         * Only bit 4 of i is checked, so the first two flags are always passed as given. For
         * example, showSetting$default(c, true, false, false, 4, null) calls showSetting(true,
         * false, true).
         */
        public static void showSetting$default(PreviewController previewController, boolean z, boolean z2, boolean z3, int i, Object obj) {
            if (PatchProxy.proxy(new Object[]{previewController, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0),
                    new Byte(z3 ? (byte) 1 : (byte) 0), Integer.valueOf(i), obj}, null, changeQuickRedirect, true, 37660).isSupported) {
                return;
            }
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSetting");
            }
            // The third flag defaults to the first one.
            if ((i & 4) != 0) {
                z3 = z;
            }
            previewController.showSetting(z, z2, z3);
        }
    }
}
