/*
 * Wraps a VEEditor behind EditorApi and forwards nearly every call to whichever editor is current:
 * the EditorManager's editor when it has one, otherwise the editor passed in at construction.
 * Listener lists for first-frame and info events are each served by one dispatcher object, which
 * is registered with the editor and the manager when its list goes from empty to non-empty and
 * then fans each event out to every entry. play and seek start a polling loop on a lazily created
 * main-looper Handler that reports the current position to stateListeners every 100 ms while the
 * editor is STARTED; destroy cancels it. applyAction tracks whether an initializer has already
 * run, and asks the manager for a fresh editor when one runs again. Every method first calls
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body.
 */
package com.ss.android.ugc.asve.editor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ttve.model.MVInfoBean;
import com.ss.android.vesdk.VECherEffectParam;
import com.ss.android.vesdk.VECommonCallback;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.VEUserConfig;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public class EditorProxy implements EditorApi {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it, so the redirect only takes effect if it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EditorProxy.Companion Companion = new EditorProxy.Companion(null);
    /**
     * Starts false and is set true after the first applyAction returns; the shown code never sets
     * it back to false, so only the first action ever sees false.
     */
    public boolean initialized;
    public final EditorDataModel dataModel = new EditorDataModel(null, 1, null);
    /**
     * Each entry receives the current playback position every time the polling message is handled;
     * it is iterated on the main looper inside the Handler callback.
     */
    public List<EditorApi.EditorStateListener> stateListeners = new ArrayList<>();
    /**
     * Holds the main-looper Handler built by HandlerFactory; the Handler is only created when
     * getHandler is first called, so constructing a proxy does not touch the Looper.
     */
    public final Lazy handlerLazy;
    /**
     * Copy-on-write so the dispatcher iterates a snapshot, and listeners added while an event is
     * being delivered do not disturb that loop.
     */
    public final CopyOnWriteArrayList<VEListener.FirstFrameListener> firstFrameListeners;
    /**
     * The single object handed to the editor and manager; the individual listeners are never
     * registered with the editor directly.
     */
    public final VEListener.FirstFrameListener firstFrameDispatcher;
    public final CopyOnWriteArrayList<VECommonCallback> commonCallbacks;
    public final VECommonCallback commonCallbackDispatcher;
    /**
     * Fed by addInfoCallback and drained by removeInfoCallback; copy-on-write for the same
     * snapshot iteration as the first-frame list.
     */
    public final CopyOnWriteArrayList<VECommonCallback> infoCallbacks;
    public final VECommonCallback infoCallbackDispatcher;
    /**
     * Fallback editor used by getCurrentEditor whenever the manager is null or has no editor of
     * its own.
     */
    public final VEEditor editor;
    /**
     * May be null and is not final; every use in this class checks for null first.
     */
    public EditorManager editorManager;

    /**
     * Taken from the current editor on every call, so after the manager swaps editors it reflects
     * the new one; getHeight and getRotation read from it.
     */
    public com.ss.android.vesdk.runtime.b_2 getResManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 712);
        if (result.isSupported) {
            return (com.ss.android.vesdk.runtime.b_2) result.result;
        }
        return getCurrentEditor().getResManager();
    }

    @Override
    public void addFirstFrameListener(VEListener.FirstFrameListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 690).isSupported) {
            return;
        }
        if (firstFrameListeners.isEmpty()) {
            // Registration goes to the editor current at this moment; later adds do not register
            // again while the list is non-empty.
            getCurrentEditor().setFirstFrameListener(firstFrameDispatcher);
            EditorManager manager = editorManager;
            if (manager != null) {
                manager.setFrameCallback(firstFrameDispatcher);
            }
        }
        // Duplicates are rejected by reference through containsSame, so passing the same listener
        // object twice keeps a single entry and it is notified once per frame event.
        if (!containsSame(firstFrameListeners, listener)) {
            firstFrameListeners.add(listener);
        }
    }

    @Override
    public void addInfoCallback(VECommonCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 701).isSupported) {
            return;
        }
        // Since removeInfoCallback can empty the list, this branch can run again later and
        // re-register the same dispatcher.
        if (infoCallbacks.isEmpty()) {
            getCurrentEditor().setOnInfoListener(infoCallbackDispatcher);
            EditorManager manager = editorManager;
            if (manager != null) {
                manager.setInfoListener(infoCallbackDispatcher);
            }
        }
        if (!containsSame(infoCallbacks, callback)) {
            infoCallbacks.add(callback);
        }
    }

    @Override
    public void setDisplayPos(int x, int y, int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, 585).isSupported) {
            return;
        }
        getCurrentEditor().setDisplayPos(x, y, width, height);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 594).isSupported) {
            return;
        }
        getCurrentEditor().setBackgroundColor(color);
    }

    @Override
    public int setDestroyVersion(boolean enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 624);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().setDestroyVersion(enabled);
    }

    @Override
    public int applyAction(EditorAction action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 623);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Re-running the initializer on an already initialized editor needs a fresh editor instance
        if (initialized && action instanceof NleEditorInitializer) {
            EditorManager manager = editorManager;
            if (manager != null) {
                manager.recreateEditor();
            }
        }
        // initialized is read before it is flipped, so the very first action receives false and
        // every later action receives true.
        int ret = action.apply(getCurrentEditor(), initialized);
        // Set true whatever ret holds, so a failing first action still makes the next one run as a
        // re-initialization.
        initialized = true;
        return ret;
    }

    @Override
    public void setWidthHeight(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false,
                543).isSupported) {
            return;
        }
        getCurrentEditor().setWidthHeight(width, height);
    }

    @Override
    public int updateClipsTimelineParam(int trackIndex, int[] clipIndexes, VEClipTimelineParam[] params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), clipIndexes, params}, this,
                changeQuickRedirect, false, 516);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().updateClipsTimelineParam(trackIndex, clipIndexes, params);
    }

    @Override
    public int updateTrackFilterParam(int filterIndex, VEBaseFilterParam param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(filterIndex), param}, this,
                changeQuickRedirect, false, 554);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().updateTrackFilterParam(filterIndex, param);
    }

    @Override
    public int deleteFilters(int[] filterIndexes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filterIndexes}, this, changeQuickRedirect, false, 717);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().deleteFilters(filterIndexes);
    }

    @Override
    public void setLoopPlay(boolean loop) {
        if (PatchProxy.proxy(new Object[]{new Byte(loop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                692).isSupported) {
            return;
        }
        getCurrentEditor().setLoopPlay(loop);
    }

    @Override
    public int setScaleMode(VEEditor.SCALE_MODE scaleMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scaleMode}, this, changeQuickRedirect, false, 562);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().setScaleMode(scaleMode);
    }

    @Override
    public int seek(int position, VEEditor.SEEK_MODE seekMode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), seekMode}, this,
                changeQuickRedirect, false, 560);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Drops any pending poll so only one polling chain exists, then queues an immediate one so
        // listeners hear the new position without waiting 100 ms.
        getHandler().removeMessages(100);
        getHandler().sendEmptyMessage(100);
        // When called on the main thread, the queued poll is handled only after this method
        // returns, so it reads the position after the seek call has been issued.
        return getCurrentEditor().seek(position, seekMode);
    }

    @Override
    public int addAudioTrack(String path, int trimIn, int trimOut, boolean loop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Integer(trimIn), new Integer(trimOut),
                new Byte(loop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 695);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().addAudioTrack(path, trimIn, trimOut, loop);
    }

    @Override
    public int addAudioTrack(String path, int trimIn, int trimOut, int sequenceIn, int sequenceOut, boolean loop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Integer(trimIn), new Integer(trimOut),
                new Integer(sequenceIn), new Integer(sequenceOut), new Byte(loop ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 563);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().addAudioTrack(path, trimIn, trimOut, sequenceIn, sequenceOut, loop);
    }

    @Override
    public boolean setVolume(int trackIndex, int trackType, float volume) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(trackType),
                new Float(volume)}, this, changeQuickRedirect, false, 548);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getCurrentEditor().setVolume(trackIndex, trackType, volume);
    }

    @Override
    public int setColorFilter(String path, float intensity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Float(intensity)}, this, changeQuickRedirect,
                false, 668);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().setColorFilter(path, intensity);
    }

    @Override
    public int[] addCherEffect(int start, int end, VECherEffectParam param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end), param}, this,
                changeQuickRedirect, false, 708);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        return getCurrentEditor().addCherEffect(start, end, param);
    }

    @Override
    public int addAudioCommonFilter(int trackIndex, int trackType, String path, byte[] data, int start, int end,
            VEListener.ResultCallback listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(trackType), path,
                data, new Integer(start), new Integer(end), listener}, this, changeQuickRedirect, false, 710);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().addAudioCommonFilter(trackIndex, trackType, path, data, start, end, listener);
    }

    @Override
    public int enableAudioCommonFilter(int[] indexes, String path, byte[] data, VEListener.ResultCallback listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{indexes, path, data, listener}, this,
                changeQuickRedirect, false, 556);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Needs at least three elements: for {2, 0, 5} the editor receives 2, 0, path, data, 5,
        // listener. A null array or one with fewer than three elements returns -1 without calling
        // the editor; elements past the third are ignored.
        if (indexes != null && indexes.length >= 3) {
            return getCurrentEditor().enableAudioCommonFilter(indexes[0], indexes[1], path, data, indexes[2], listener);
        }
        return -1;
    }

    @Override
    public int[] addFilterEffectsWithTag(int[] trackIndexes, int[] trackTypes, String[] paths, int[] starts,
            int[] ends, String[] tags) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackIndexes, trackTypes, paths, starts, ends, tags},
                this, changeQuickRedirect, false, 522);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        return getCurrentEditor().addFilterEffectsWithTag(trackIndexes, trackTypes, paths, starts, ends, tags);
    }

    @Override
    public int enableFilterEffectWithTag(int index, String path, int start, int end, String tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index), path, new Integer(start),
                new Integer(end), tag}, this, changeQuickRedirect, false, 732);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().enableFilterEffectWithTag(index, path, start, end, tag);
    }

    @Override
    public VESize getInitSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 609);
        if (result.isSupported) {
            return (VESize) result.result;
        }
        return getCurrentEditor().getInitSize();
    }

    @Override
    public MVInfoBean getMvInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 721);
        if (result.isSupported) {
            return (MVInfoBean) result.result;
        }
        return getCurrentEditor().getMVInfo();
    }

    @Override
    public void releaseEngine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 575).isSupported) {
            return;
        }
        getCurrentEditor().releaseEngine();
    }

    @Override
    public int getHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 663);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getResManager().j;
    }

    @Override
    public int getRotation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 728);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getResManager().k;
    }

    // The manager's editor wins over the one this proxy was built with
    private final VEEditor getCurrentEditor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 553);
        if (result.isSupported) {
            return (VEEditor) result.result;
        }
        EditorManager manager = editorManager;
        VEEditor current;
        if (manager != null) {
            current = manager.getEditor();
            if (current != null) {
                return current;
            }
        }
        current = editor;
        return current;
    }

    @Override
    public int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 653);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().getDuration();
    }

    @Override
    public int prepare() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 534);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().prepare();
    }

    @Override
    public int initBingoAlgorithm() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 580);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().initBingoAlgorithm();
    }

    @Override
    public int play() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 630);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Removing first keeps a single chain alive: a second play within 100 ms replaces the
        // pending message instead of adding another loop.
        getHandler().removeMessages(100);
        // The first poll fires 100 ms after play, by which time the editor's state can be STARTED
        // so the chain keeps itself going.
        getHandler().sendEmptyMessageDelayed(100, 100L);
        return getCurrentEditor().play();
    }

    @Override
    public int pause() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 555);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().pause();
    }

    @Override
    public int cancelGetVideoFrames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 723);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().cancelGetVideoFrames();
    }

    @Override
    public int getOriginalDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 576);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Takes the editor's duration and passes it to mapTimeEffectDurationToOriginalDuration on
        // the current editor.
        return getCurrentEditor().mapTimeEffectDurationToOriginalDuration(getCurrentEditor().getDuration());
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 542).isSupported) {
            return;
        }
        getHandler().removeMessages(100);
        getCurrentEditor().destroy();
    }

    @Override
    public VEEditor.State getState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 588);
        if (result.isSupported) {
            return (VEEditor.State) result.result;
        }
        return getCurrentEditor().getState();
    }

    /**
     * Builds an editor for the workspace with no surface and a manager with a null surface, then
     * hands both to the main constructor.
     */
    public EditorProxy(String workspace) {
        this(new VEEditor(workspace), new EditorManager(workspace, null));
    }

    /**
     * Static route the polling callback uses to reach the private getCurrentEditor; it queries the
     * current editor, not the one from construction.
     */
    public static final VEEditor accessCurrentEditor(EditorProxy proxy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{proxy}, null, changeQuickRedirect, true, 671);
        if (result.isSupported) {
            return (VEEditor) result.result;
        }
        return proxy.getCurrentEditor();
    }

    /**
     * Static route the polling callback uses to reach the lazily created Handler when it
     * reschedules itself.
     */
    public static final Handler accessHandler(EditorProxy proxy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{proxy}, null, changeQuickRedirect, true, 567);
        if (result.isSupported) {
            return (Handler) result.result;
        }
        return proxy.getHandler();
    }

    @Override
    public void setEditorMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 610).isSupported) {
            return;
        }
        getCurrentEditor().setEditorMode(mode);
    }

    @Override
    public void enableHighSpeedForSingle(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                716).isSupported) {
            return;
        }
        getCurrentEditor().enableHighSpeedForSingle(enabled);
    }

    @Override
    public int deleteAudioTrack(int trackIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex)}, this, changeQuickRedirect,
                false, 681);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().deleteAudioTrack(trackIndex);
    }

    @Override
    public int mapTimeEffectPositionToOriginalPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 636);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().mapTimeEffectPositionToOriginalPosition(position);
    }

    @Override
    public int mapOriginalPositionToTimeEffectPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 700);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().mapOriginalPositionToTimeEffectPosition(position);
    }

    @Override
    public float getColorFilterIntensity(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 709);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return getCurrentEditor().getColorFilterIntensity(path);
    }

    @Override
    public void setAutoPrepare(boolean autoPrepare) {
        if (PatchProxy.proxy(new Object[]{new Byte(autoPrepare ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 697).isSupported) {
            return;
        }
        getCurrentEditor().setAutoPrepare(autoPrepare);
    }

    @Override
    public int removeInfoSticker(int stickerIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(stickerIndex)}, this, changeQuickRedirect,
                false, 526);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().removeInfoSticker(stickerIndex);
    }

    @Override
    public int setPreviewFps(int fps) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fps)}, this, changeQuickRedirect, false,
                619);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().setPreviewFps(fps);
    }

    @Override
    public int deleteTimeEffect(int effectIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(effectIndex)}, this, changeQuickRedirect,
                false, 561);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().deleteTimeEffect(effectIndex);
    }

    @Override
    public int deleteFilterEffects(int[] effectIndexes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{effectIndexes}, this, changeQuickRedirect, false, 641);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().deleteFilterEffects(effectIndexes);
    }

    @Override
    public int deleteAudioFilters(int[] filterIndexes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filterIndexes}, this, changeQuickRedirect, false, 545);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().deleteAudioFilters(filterIndexes);
    }

    @Override
    public void enableSimpleProcessor(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                536).isSupported) {
            return;
        }
        getCurrentEditor().enableSimpleProcessor(enabled);
    }

    @Override
    public void setPageMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 679).isSupported) {
            return;
        }
        getCurrentEditor().setPageMode(mode);
    }

    @Override
    public void removeInfoCallback(VECommonCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 558).isSupported) {
            return;
        }
        // The dispatcher stays registered with the editor even when this empties the list; it then
        // simply has no one to notify.
        infoCallbacks.remove(callback);
    }

    /**
     * Both the editor and the manager receive the same SurfaceView.
     */
    public EditorProxy(String workspace, SurfaceView surfaceView) {
        this(new VEEditor(workspace, surfaceView), new EditorManager(workspace, surfaceView));
    }

    // Identity check, not equals()
    private final boolean containsSame(CopyOnWriteArrayList<?> list, Object item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, item}, this, changeQuickRedirect, false, 582);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Walks the list's snapshot iterator; an empty list returns false at once, so the first
        // add always goes ahead.
        Iterator<?> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the lazy Handler and the dispatchers first, then stores the editor and manager and
     * hands the editor to the manager, so getCurrentEditor resolves to this same instance until
     * the manager replaces it.
     */
    public EditorProxy(VEEditor veEditor, EditorManager manager) {
        @Metadata
        final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Handler invoke() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 512);
                if (result.isSupported) {
                    return (Handler) result.result;
                }
                // Binding to the main looper means polling and stateListeners callbacks run on the
                // main thread, whatever thread called play or seek.
                Looper mainLooper = Looper.getMainLooper();
                // Polls the playback position every 100 ms while the editor is playing
                Handler.Callback callback = new Handler.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean handleMessage(Message message) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
                                false, 511);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // Messages with any other what value are ignored but still reported as
                        // handled by returning true.
                        if (message.what == 100) {
                            for (EditorApi.EditorStateListener listener : EditorProxy.this.stateListeners) {
                                // The position is read from the current editor on each listener
                                // iteration, so a swap by the manager shows up on the next report.
                                listener.onStateChanged(EditorProxy.accessCurrentEditor(EditorProxy.this).getCurPosition());
                            }
                            // Reschedules only while STARTED. Example: play at 0 ms polls at 100,
                            // 200, 300 ms; after a pause at 250 ms, the 300 ms poll still reports
                            // but schedules nothing more.
                            if (EditorProxy.accessCurrentEditor(EditorProxy.this).getState() == VEEditor.State.STARTED) {
                                EditorProxy.accessHandler(EditorProxy.this).sendEmptyMessageDelayed(100, 100L);
                            }
                        }
                        return true;
                    }
                };
                return new Handler(mainLooper, callback);
            }

            public HandlerFactory() {
                super(0);
            }
        }
        // LazyKt.lazy creates the value once and returns the same Handler on every later getValue.
        handlerLazy = LazyKt.lazy(new HandlerFactory());
        firstFrameListeners = new CopyOnWriteArrayList<>();
        firstFrameDispatcher = new VEListener.FirstFrameListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRendered() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 510).isSupported) {
                    return;
                }
                // Each registered listener is called in insertion order on whatever thread the
                // editor uses for this callback.
                Iterator<VEListener.FirstFrameListener> iterator = EditorProxy.this.firstFrameListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onRendered();
                }
            }
        };
        commonCallbacks = new CopyOnWriteArrayList<>();
        // Fans each call out to every entry in commonCallbacks with the same type, ext, value and
        // message.
        commonCallbackDispatcher = new VECommonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCallback(int type, int ext, float value, String message) {
                dispatch(type, ext, value, message);
            }

            public final void dispatch(int type, int ext, float value, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(ext), new Float(value), message}, this,
                        changeQuickRedirect, false, 513).isSupported) {
                    return;
                }
                Iterator<VECommonCallback> iterator = EditorProxy.this.commonCallbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onCallback(type, ext, value, message);
                }
            }
        };
        infoCallbacks = new CopyOnWriteArrayList<>();
        // Same fan-out as the common dispatcher but over infoCallbacks; this is the object
        // addInfoCallback registers with the editor and manager.
        infoCallbackDispatcher = new VECommonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCallback(int type, int ext, float value, String message) {
                dispatch(type, ext, value, message);
            }

            public final void dispatch(int type, int ext, float value, String message) {
                if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(ext), new Float(value), message}, this,
                        changeQuickRedirect, false, 514).isSupported) {
                    return;
                }
                // Iterates a snapshot, so a callback that removes itself during delivery does not
                // break the loop.
                Iterator<VECommonCallback> iterator = EditorProxy.this.infoCallbacks.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onCallback(type, ext, value, message);
                }
            }
        };
        editor = veEditor;
        editorManager = manager;
        // Read back into a local before the null check, matching how every other method reaches
        // the manager.
        EditorManager currentManager = editorManager;
        if (currentManager != null) {
            // After this, the manager's editor and the fallback field refer to the same object.
            currentManager.setEditor(veEditor);
        }
    }

    @Override
    public int setColorFilterNew(String path, float intensity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path, new Float(intensity)}, this, changeQuickRedirect,
                false, 687);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().setColorFilterNew(path, intensity);
    }

    @Override
    public int disableAudioEffect(int trackIndex, int trackType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(trackType)}, this,
                changeQuickRedirect, false, 607);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().disableAudioEffect(trackIndex, trackType);
    }

    /**
     * The user config goes only to the VEEditor; the manager is built with the workspace and a
     * null surface.
     */
    public EditorProxy(String workspace, VEUserConfig config) {
        this(new VEEditor(workspace, config), new EditorManager(workspace, null));
    }

    @Override
    public void setMaxWidthHeight(int maxWidth, int maxHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxWidth), new Integer(maxHeight)}, this, changeQuickRedirect,
                false, 568).isSupported) {
            return;
        }
        getCurrentEditor().setMaxWidthHeight(maxWidth, maxHeight);
    }

    /**
     * The handle goes only to the VEEditor; the manager is built from the workspace and surface
     * alone.
     */
    public EditorProxy(String workspace, SurfaceView surfaceView, long handle) {
        this(new VEEditor(workspace, surfaceView, handle), new EditorManager(workspace, surfaceView));
    }

    @Override
    public int addTimeEffect(int trackIndex, int trackType, VEBaseFilterParam param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(trackType),
                param}, this, changeQuickRedirect, false, 720);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().addTimeEffect(trackIndex, trackType, param);
    }

    /**
     * Config goes to the editor only; the manager receives the workspace and the surface.
     */
    public EditorProxy(String workspace, SurfaceView surfaceView, VEUserConfig config) {
        this(new VEEditor(workspace, surfaceView, config), new EditorManager(workspace, surfaceView));
    }

    @Override
    public int updateTrackFilterTime(int filterIndex, int start, int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(filterIndex), new Integer(start),
                new Integer(end)}, this, changeQuickRedirect, false, 727);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().updateTrackFilterTime(filterIndex, start, end);
    }

    @Override
    public int addTrackFilter(int trackType, int trackIndex, VEBaseFilterParam param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackType), new Integer(trackIndex),
                param}, this, changeQuickRedirect, false, 633);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().addTrackFilter(trackType, trackIndex, param);
    }

    @Override
    public int updateAudioTrack(int trackIndex, int trimIn, int trimOut, boolean loop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(trimIn),
                new Integer(trimOut), new Byte(loop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 677);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().updateAudioTrack(trackIndex, trimIn, trimOut, loop);
    }

    @Override
    public int addTrackFilter(int trackType, int trackIndex, VEBaseFilterParam param, int start, int end) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackType), new Integer(trackIndex), param,
                new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 530);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().addTrackFilter(trackType, trackIndex, param, start, end);
    }

    @Override
    public int updateAudioTrack(int trackIndex, int trimIn, int trimOut, int sequenceIn, int sequenceOut,
            boolean loop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(trimIn),
                new Integer(trimOut), new Integer(sequenceIn), new Integer(sequenceOut),
                new Byte(loop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 682);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return getCurrentEditor().updateAudioTrack(trackIndex, trimIn, trimOut, sequenceIn, sequenceOut, loop);
    }

    /**
     * Both the poll-issuing methods and the callback itself go through here, so all of them share
     * one Handler and its message queue.
     */
    private final Handler getHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 722);
        return (Handler) (result.isSupported ? result.result : handlerLazy.getValue());
    }

    @Metadata
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
