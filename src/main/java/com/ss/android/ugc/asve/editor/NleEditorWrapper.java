/*
 * Adapts the EditorApi surface to an NLE backend held in nleEditor and nleManager. Playback, seek,
 * preparation and query calls go to sub-objects of nleManager. Positions pass through
 * NleTimeUtilsKt.convertTime and NleTrackUtilsKt. Canvas-ratio changes are written to nleEditor's
 * model and committed with done(). Operations this backend does not handle end in
 * reportUnsupported, which throws in debug builds and otherwise returns -1. Seek and play post
 * message 100 on a lazily built Handler, and destroy removes it. First-frame listeners and info
 * callbacks sit in copy-on-write lists that refuse the same instance twice. Most methods first
 * pass their arguments to PatchProxy.proxy and return its result instead when it reports
 * isSupported.
 */
package com.ss.android.ugc.asve.editor;

import android.os.Handler;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.PairIntInt;
import com.ss.android.ttve.model.MVInfoBean;
import com.ss.android.ugc.asve.editor.core.EditorComponents;
import com.ss.android.ugc.asve.editor.nle.NleTimeUtilsKt;
import com.ss.android.ugc.asve.editor.nle.NleTrackUtilsKt;
import com.ss.android.ugc.tools.ToolsContextProvider;
import com.ss.android.vesdk.VECherEffectParam;
import com.ss.android.vesdk.VECommonCallback;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEListener;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.clipparam.VEClipTimelineParam;
import com.ss.android.vesdk.filterparam.VEBaseFilterParam;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class NleEditorWrapper implements EditorApi {

    /**
     * Shared by every proxied method here. Each passes it to PatchProxy.proxy along with its boxed
     * arguments, this, false and an integer id. When the returned result reports isSupported, the
     * method returns that cast result and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Empty companion. The DefaultConstructorMarker overload only delegates to the no-argument
     * constructor, so both build the same empty object.
     */
    public static final NleEditorWrapper.Companion Companion = new NleEditorWrapper.Companion(null);
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Editor whose model stores the canvas ratio and the "Canvas_Width" extra written by
     * setWidthHeight. getOriginalDuration and the two position-mapping methods also resolve times
     * against it.
     */
    public NLEEditor nleEditor;
    /**
     * Target of the prepare, play, seek, state, preview-fps, video-frame, color-intensity, MV-info
     * and algorithm calls below. Each of those dereferences it, so a null value makes them throw
     * NullPointerException.
     */
    public com.bytedance.ies.nle.editor_jni.NLEMediaRuntime nleManager;
    /**
     * First-frame listeners. addFirstFrameListener adds a listener only when that same reference
     * is not already present. Because the list is copy-on-write, iteration works on a snapshot, so
     * an add during iteration does not throw ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<VEListener.FirstFrameListener> listeners;
    /**
     * Info callbacks. addInfoCallback adds by reference check and removeInfoCallback removes by
     * equals, so the two do not use the same matching rule.
     */
    public CopyOnWriteArrayList<VECommonCallback> callbacks;
    /**
     * Read only through resolveEditor. Kotlin's Lazy computes the EditorComponents on the first
     * getValue() and returns that same value afterwards.
     */
    public Lazy editorDelegate;
    /**
     * Lazy Handler that carries message 100. Whichever of seek, play or destroy runs first creates
     * it.
     */
    public Lazy handlerDelegate;
    public NleEditorListener seekListener;
    public NleEditorHook hookListener;
    public EditorPositionListener stateHolder;

    /**
     * Modes 0 and 1 both return nleManager.a().c(). Any other mode, such as 2, throws
     * Exception("not supported mode!") through sneakyThrow, even though the method declares no
     * checked exception. pause() calls this with 0.
     */
    public int getStateForMode(int i) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 300);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        if (i != 0) {
            if (i != 1) {
                throw sneakyThrow(new Exception("not supported mode!"));
            } else {
                return this.nleManager.a().c();
            }
        } else {
            return this.nleManager.a().c();
        }
    }

    /**
     * Both getEditor and getDuration come here, so whichever runs first triggers construction of
     * the EditorComponents.
     */
    private final EditorComponents resolveEditor() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 314);
        if (proxy.isSupported) {
            return (EditorComponents)proxy.result;
        } else {
            return (EditorComponents)this.editorDelegate.getValue();
        }
    }

    /**
     * Public accessor. Unless its own proxy result is supported, it returns exactly what
     * resolveEditor returns.
     */
    public final EditorComponents getEditor() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 457);
        if (proxy.isSupported) {
            return (EditorComponents)proxy.result;
        }
        return this.resolveEditor();
    }

    /**
     * The seek and play calls schedule message 100 on this handler, and destroy cancels it.
     */
    private final Handler getHandler() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 475);
        if (proxy.isSupported) {
            return (Handler)proxy.result;
        }
        return (Handler)this.handlerDelegate.getValue();
    }

    /**
     * The NLE path does not handle this call. After the proxy check it returns whatever
     * reportUnsupported gives: a throw in debug builds, otherwise -1. The other methods below that
     * end in reportUnsupported() behave the same way.
     */
    @Override
    public int updateTrackFilterTime(int trackType, int trackIndex, int positionIndex) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackType), new Integer(trackIndex), new Integer(positionIndex)}, this,
                changeQuickRedirect, false, 481);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int enableFilterEffectWithTag(int trackIndex, String resFil, int nCopyTimes, int nLoopMode, String speedName) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), resFil, new Integer(nCopyTimes), new Integer(nLoopMode), speedName},
                this, changeQuickRedirect, false, 485);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int updateClipsTimelineParam(int trackIndex, int[] clipIndexes, VEClipTimelineParam[] clipTimelineParams) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), clipIndexes, clipTimelineParams}, this, changeQuickRedirect, false, 264);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // The arrays are passed to the proxy by reference. On the non-proxied path neither array
        // is read.
        return this.reportUnsupported();
    }

    @Override
    public void setLoopPlay(boolean isLoop) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // Each boolean argument in this class is boxed as Byte 1 or 0 for the proxy's argument
        // array.
        if (!PatchProxy.proxy(new Object[]
                {Byte.valueOf((byte)(isLoop ? 1 : 0))}, this, changeQuickRedirect, false, 469).isSupported) {
            ;
        }
    }

    @Override
    public void setAutoPrepare(boolean saveCache) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]
                {Byte.valueOf((byte)(saveCache ? 1 : 0))}, this, changeQuickRedirect, false, 451).isSupported) {
            ;
        }
    }

    @Override
    public int addAudioTrack(String resFile, int nDurationTime, int trackIndex, boolean reScale) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {resFile, new Integer(nDurationTime), new Integer(trackIndex), Byte.valueOf((byte)(reScale ? 1 : 0))},
                this, changeQuickRedirect, false, 449);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int addAudioTrack(String resFile, int in, int out, int nDurationTime, int trackIndex, boolean reScale) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {resFile, new Integer(in), new Integer(out), new Integer(nDurationTime), new Integer(trackIndex),
                 Byte.valueOf((byte)(reScale ? 1 : 0))}, this, changeQuickRedirect, false, 310);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int deleteFilters(int[] treeNodes) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{treeNodes}, this, changeQuickRedirect, false, 470);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // deleteAudioFilters forwards here, so any change in this method changes both.
            return this.reportUnsupported();
        }
    }

    @Override
    public int deleteFilterEffects(int[] clipIndexes) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clipIndexes}, this, changeQuickRedirect, false, 393);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int[] addFilterEffectsWithTag(int[] trackTypes,
                               int[] trackFlags,
                               String[] filePaths,
                               int[] trimIn,
                               int[] trimOut,
                               String[] speedNames) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {trackTypes, trackFlags, filePaths, trimIn, trimOut, speedNames}, this, changeQuickRedirect, false, 271);
        if (proxy.isSupported) {
            return (int[])proxy.result;
        }
        // The -1 from reportUnsupported is discarded. In non-debug builds the caller gets a
        // one-element array holding 0, i.e. {0}, not a failure code. In debug builds the throw
        // happens before the array is built.
        this.reportUnsupported();
        return new int[1];
    }

    @Override
    public int removeInfoSticker(int trackIndex) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(trackIndex)}, this,
                changeQuickRedirect, false, 275);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int deleteAudioFilters(int[] clipIndexes) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clipIndexes}, this, changeQuickRedirect, false, 294);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // Forwards the clip indexes to deleteFilters, so the outcome is the same as for
        // deleteFilters: a debug throw or -1.
        return this.deleteFilters(clipIndexes);
    }

    @Override
    public int enableAudioCommonFilter(int[] trackIndexes,
                              String filePath,
                              byte[] data,
                              VEListener.ResultCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{trackIndexes, filePath, data, callback},
                this, changeQuickRedirect, false, 304);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // The callback is not called on this path, so the outcome is only in the return value.
            return this.reportUnsupported();
        }
    }

    @Override
    public int addTrackFilter(int trackIndex,
                                  int clipIndex,
                                  VEBaseFilterParam filterParam,
                                  int start,
                                  int duration) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), new Integer(clipIndex), filterParam, new Integer(start),
                 new Integer(duration)}, this, changeQuickRedirect, false, 279);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        return this.reportUnsupported();
    }

    @Override
    public int[] addCherEffect(int trackIndex, int nDurationTime, VECherEffectParam cherEffectParam) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), new Integer(nDurationTime), cherEffectParam}, this,
                changeQuickRedirect, false, 462);
        if (proxy.isSupported) {
            return (int[])proxy.result;
        } else {
            // Same shape as addFilterEffectsWithTag: {0} comes back after reportUnsupported in
            // non-debug builds.
            this.reportUnsupported();
            return new int[1];
        }
    }

    @Override
    public int disableAudioEffect(int trackIndex, int nDurationTime) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), new Integer(nDurationTime)}, this, changeQuickRedirect, false, 361);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public VEEditor.State getState() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 336);
        if (proxy.isSupported) {
            return (VEEditor.State)proxy.result;
        } else {
            // The returned state is whatever a_2.a gives for the value of nleManager.a().f().
            return com.bytedance.ies.nlemediajava.a.a_2.a(this.nleManager.a().f());
        }
    }

    @Override
    public int getRotation() {
        // Returns a fixed -101 with no proxy check and no engine call. That value differs from the
        // -1 that reportUnsupported produces.
        return -101;
    }

    @Override
    public int getHeight() {
        // Same fixed -101 as getRotation, also without a proxy check.
        return -101;
    }

    @Override
    public int deleteTimeEffect(int nTrackIndex) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(nTrackIndex)}, this,
                changeQuickRedirect, false, 308);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public int setScaleMode(VEEditor.SCALE_MODE listener) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 309);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Returns 0 without going through reportUnsupported, so this method never throws in
            // debug builds.
            return 0;
        }
    }

    @Override
    public int updateTrackFilterParam(int handler, VEBaseFilterParam filterParam) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(handler), filterParam}, this, changeQuickRedirect, false, 301);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public int setDestroyVersion(boolean isLoop) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {Byte.valueOf((byte)(isLoop ? 1 : 0))}, this, changeQuickRedirect, false, 377);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // Passes the flag unchanged to nleManager.c().e and returns its result. setPreviewFps uses
        // the same c() object.
        return this.nleManager.c().e(isLoop);
    }

    @Override
    public int updateAudioTrack(int trackIndex, int trackType, int clipOrder, int clipCount,
                          int countTimes, boolean refEffect) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), new Integer(trackType), new Integer(clipOrder), new Integer(clipCount),
                 new Integer(countTimes), Byte.valueOf((byte)(refEffect ? 1 : 0))}, this, changeQuickRedirect,
                false, 435);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // In non-debug builds the -1 is dropped and trackIndex comes back unchanged: trackIndex 3
        // returns 3.
        this.reportUnsupported();
        return trackIndex;
    }

    @Override
    public void setDisplayPos(int left, int right, int bottom, int top) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]
                {new Integer(left), new Integer(right), new Integer(bottom), new Integer(top)}, this,
                changeQuickRedirect, false, 333).isSupported) {
            ;
        }
    }

    @Override
    public void setBackgroundColor(int mode) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 343).isSupported) {
            ;
        }
    }

    @Override
    public void setWidthHeight(int width, int height) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, 292).isSupported) {
            // Float division: 1080 by 1920 gives 0.5625. A positive width over height 0 gives
            // infinity. Zero over zero gives NaN, which never equals the stored ratio, so all
            // three writes run on every such call.
            float result = (float)width / (float)height;
            // This is an exact float compare, so an unchanged ratio skips all three writes. The
            // ratio is set first, then the "Canvas_Width" string, and done() runs once both are in
            // place.
            if (this.nleEditor.getModel().getCanvasRatio() != result) {
                this.nleEditor.getModel().setCanvasRatio(result);
                // Only the width is stored as an extra, as a decimal string such as "1080". The
                // height is reflected only through the ratio.
                this.nleEditor.getModel().setExtra("Canvas_Width", String.valueOf(width));
                this.nleEditor.done();
            }
        }
    }

    /**
     * Called by VE operations that the NLE backend does not support: throws when
     * {@link ToolsContextProvider#isDebug()} is set, otherwise returns -1.
     */
    public final int reportUnsupported() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 350);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        Thread thread = Thread.currentThread();
        StackTraceElement stack = thread.getStackTrace()[2];
        // In debug builds the checked IllegalAccessException leaves through sneakyThrow. Callers
        // that return reportUnsupported() therefore never return normally in debug.
        if (ToolsContextProvider.isDebug()) {
            throw sneakyThrow(new IllegalAccessException("nle call ve"));
        }
        String message = "nle call ve, method: " + stack + " : " + Log.getStackTraceString(new Throwable());
        // Non-debug result. Each caller that returns reportUnsupported() directly hands this -1
        // back.
        return -1;
    }

    @Override
    public void releaseEngine() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 322).isSupported) {
            ;
        }
    }

    @Override
    public void destroy() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 291).isSupported) {
            // Cancels any queued message 100 posted by seek or play, so it is not delivered after
            // destroy.
            this.getHandler().removeMessages(100);
        }
    }

    @Override
    public int seek(int flags, VEEditor.SEEK_MODE listener) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(flags), listener},
                this, changeQuickRedirect, false, 307);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // The old message 100 is removed before a new one is sent at once, so back-to-back seeks
        // do not pile up copies. This runs before the mode check, so the message is posted even
        // when the switch below throws.
        this.getHandler().removeMessages(100);
        this.getHandler().sendEmptyMessage(100);
        // A null mode makes the enum switch throw NullPointerException. Modes other than OnGoing
        // and LastSeek throw Exception("not support flags") through sneakyThrow.
        switch (listener) {
            case EDITOR_SEEK_FLAG_OnGoing:
                // flags is converted with NleTimeUtilsKt.convertTime and handed to
                // nleManager.a().a together with the NLESeekFlag of the same name.
                return this.nleManager.a().a(NleTimeUtilsKt.convertTime(flags),
                        com.bytedance.ies.nle.editor_jni.NLESeekFlag.EDITOR_SEEK_FLAG_OnGoing);
            case EDITOR_SEEK_FLAG_LastSeek:
                return this.nleManager.a().a(NleTimeUtilsKt.convertTime(flags),
                        com.bytedance.ies.nle.editor_jni.NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek);
            default:
                throw sneakyThrow(new Exception("not support flags"));
        }
    }

    @Override
    public int prepare() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 283);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Returns nleManager.a().a() directly. seek, play, pause and getState use the same
            // nleManager.a() object.
            return this.nleManager.a().a();
        }
    }

    @Override
    public float getColorFilterIntensity(String name) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 463);
        if (proxy.isSupported) {
            return ((Float)proxy.result).floatValue();
        } else {
            // The name is passed unchanged to nleManager.d().a, and its float result is returned
            // as is.
            return this.nleManager.d().a(name);
        }
    }

    @Override
    public int initBingoAlgorithm() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 327);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Returns the value of nleManager.f().a() without conversion.
            return this.nleManager.f().a();
        }
    }

    @Override
    public int setPreviewFps(int index) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(index)}, this,
                changeQuickRedirect, false, 372);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // index goes unchanged to nleManager.c().a, the same c() object that setDestroyVersion
            // uses.
            return this.nleManager.c().a(index);
        }
    }

    @Override
    public int pause() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 302);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Delegates to getStateForMode(0), so the result is nleManager.a().c(). Unlike play
            // and seek, it neither posts nor removes message 100.
            return this.getStateForMode(0);
        }
    }

    @Override
    public int play() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 382);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Replaces any queued message 100 with one delivered after 100 ms. It is queued before
            // nleManager.a().b() runs, so it stays queued even if that call fails. seek sends its
            // message immediately instead.
            this.getHandler().removeMessages(100);
            this.getHandler().sendEmptyMessageDelayed(100, 100L);
            return this.nleManager.a().b();
        }
    }

    @Override
    public int cancelGetVideoFrames() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 477);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // nleManager.b() is also the source of the size pair read by getInitSize.
            return this.nleManager.b().b();
        }
    }

    @Override
    public int getOriginalDuration() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 323);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // The duration goes through convertTime, is resolved against nleEditor, is converted
            // back and is narrowed to int.
            return (int)NleTimeUtilsKt.convertTime(NleTrackUtilsKt.INSTANCE
                    .resolveTime(this.nleEditor, NleTimeUtilsKt.convertTime(this.getDuration())));
        }
    }

    @Override
    public VESize getInitSize() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 363);
        if (proxy.isSupported) {
            return (VESize)proxy.result;
        } else {
            // The pair's first value becomes VESize's first constructor argument and its second
            // value the second argument, with nothing swapped or scaled.
            PairIntInt pair = this.nleManager.b().a();
            int first = pair.getFirst();
            int second = pair.getSecond();
            return new VESize(first, second);
        }
    }

    @Override
    public void setPageMode(int visibleFlag) {
    }

    @Override
    public int updateAudioTrack(int trackIndex, int flag, int visibleFlag, boolean firstFrame) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(trackIndex), new Integer(flag), new Integer(visibleFlag),
                 Byte.valueOf((byte)(firstFrame ? 1 : 0))}, this, changeQuickRedirect, false, 430);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // This overload reports the call as unsupported, whereas the six-argument overload
            // returns trackIndex in non-debug builds.
            return this.reportUnsupported();
        }
    }

    @Override
    public MVInfoBean getMvInfo() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 476);
        if (proxy.isSupported) {
            return (MVInfoBean)proxy.result;
        } else {
            // The bean is whatever a_2.a returns for nleManager.e().a(). getState uses the same
            // name with a different argument.
            return com.bytedance.ies.nlemediajava.a.a_2.a(this.nleManager.e().a());
        }
    }

    @Override
    public void setMaxWidthHeight(int width, int height) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, 315).isSupported) {
            // Goes through NleEditorUtilsKt.setCanvasSize with nleManager, whereas setWidthHeight
            // writes to nleEditor directly.
            NleEditorUtilsKt.setCanvasSize(this.nleManager, width, height);
        }
    }

    @Override
    public boolean setVolume(int trackIndex, int from, float height) {
        return true;
    }

    @Override
    public int deleteAudioTrack(int flags) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(flags)}, this,
                changeQuickRedirect, false, 434);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public void addInfoCallback(VECommonCallback commonCallback) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{commonCallback}, this, changeQuickRedirect, false, 455).isSupported) {
            // containsIdentity compares references, so a distinct object that is equal to a
            // registered callback is still added.
            if (!this.containsIdentity(this.callbacks, commonCallback)) {
                this.callbacks.add(commonCallback);
            }

        }
    }

    @Override
    public void removeInfoCallback(VECommonCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 305).isSupported) {
            // CopyOnWriteArrayList.remove(Object) matches by equals and drops only the first
            // match. It can therefore remove a different but equal instance from the one passed
            // in.
            this.callbacks.remove(callback);
        }
    }

    @Override
    public int addAudioCommonFilter(int index,
                                      int type,
                                      String filePath,
                                      byte[] data,
                                      int clipIndex,
                                      int filterIndex,
                                      VEListener.ResultCallback callback) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(index), new Integer(type), filePath, data, new Integer(clipIndex),
                 new Integer(filterIndex), callback}, this, changeQuickRedirect, false, 464);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public int setColorFilter(String filePath, float volume) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, new Float(volume)},
                this, changeQuickRedirect, false, 422);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public int setColorFilterNew(String handle, float speed) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{handle, new Float(speed)}, this,
                changeQuickRedirect, false, 440);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // setColorFilter and this variant both end in reportUnsupported. Of the color-filter
            // methods, only getColorFilterIntensity reaches the engine.
            return this.reportUnsupported();
        }
    }

    @Override
    public void setEditorMode(int index) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 432).isSupported) {
            ;
        }
    }

    @Override
    public void addFirstFrameListener(VEListener.FirstFrameListener listener) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 443).isSupported) {
            // Same identity de-duplication as addInfoCallback.
            if (!this.containsIdentity(this.listeners, listener)) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public int applyAction(EditorAction action) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 376);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Every EditorAction, whatever its kind, is reported as unsupported on this path.
            return this.reportUnsupported();
        }
    }

    @Override
    public void enableSimpleProcessor(boolean enable) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]
                {Byte.valueOf((byte)(enable ? 1 : 0))}, this, changeQuickRedirect, false, 285).isSupported) {
            ;
        }
    }

    @Override
    public void enableHighSpeedForSingle(boolean mute) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(new Object[]
                {Byte.valueOf((byte)(mute ? 1 : 0))}, this, changeQuickRedirect, false, 446).isSupported) {
            ;
        }
    }

    @Override
    public int addTimeEffect(int handler, int trackIndex, VEBaseFilterParam filterParam) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]
                {new Integer(handler), new Integer(trackIndex), filterParam}, this, changeQuickRedirect, false, 473);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            return this.reportUnsupported();
        }
    }

    @Override
    public int mapTimeEffectPositionToOriginalPosition(int trackIndex) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(trackIndex)}, this,
                changeQuickRedirect, false, 388);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // The int position is converted with convertTime, mapped by resolveClipStartTime
            // against nleEditor, converted back with convertTime, and narrowed by the int cast.
            return (int)NleTimeUtilsKt.convertTime(NleTrackUtilsKt.INSTANCE
                    .resolveClipStartTime(this.nleEditor, NleTimeUtilsKt.convertTime(trackIndex)));
        }
    }

    @Override
    public int mapOriginalPositionToTimeEffectPosition(int trackIndex) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(trackIndex)}, this,
                changeQuickRedirect, false, 454);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Same conversion as mapTimeEffectPositionToOriginalPosition, but resolved through
            // resolveFilterTime. The result comes back through convertTime.
            return (int)NleTimeUtilsKt.convertTime(NleTrackUtilsKt.INSTANCE
                    .resolveFilterTime(this.nleEditor, NleTimeUtilsKt.convertTime(trackIndex)));
        }
    }

    @Override
    public int getDuration() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 406);
        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        }
        // The duration is the count from the EditorComponents' count provider, and the first call
        // builds those components through editorDelegate. getOriginalDuration starts from this
        // value.
        return this.resolveEditor().getCountProvider().getCount();
    }

    @Override
    public int addTrackFilter(int trackIndex, int clipIndex, VEBaseFilterParam filterParam) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(trackIndex), new Integer(clipIndex), filterParam}, this, changeQuickRedirect, false, 384);

        if (proxy.isSupported) {
            return ((Integer)proxy.result).intValue();
        } else {
            // Like the five-argument overload, this ends in reportUnsupported.
            return this.reportUnsupported();
        }
    }

    // Identity check, not equals(): the same instance is never registered twice.
    private final boolean containsIdentity(CopyOnWriteArrayList<?> list, Object target) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, target}, this, changeQuickRedirect, false, 330);
        if (proxy.isSupported) {
            return ((Boolean)proxy.result).booleanValue();
        } else {
            // Walks the copy-on-write snapshot. It returns false for an empty list or when no
            // element is the same reference, and true at the first reference match.
            Iterator iterator = list.iterator();

            Object item;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                item = iterator.next();
            } while(item != target);

            return true;
        }

    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown as is. The method
        // never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
