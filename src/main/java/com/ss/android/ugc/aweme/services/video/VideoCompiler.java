/*
 * Turns a raw video into a re-encoded copy plus an MD5 and two still frames, all delivered through
 * one RxJava Observable from compile. The chain runs in a fixed order: fetch a check frame from
 * the raw file, probe and fill in any missing source size, init a VEEditor and compile to a
 * timestamped path, hash the output, fetch a thumbnail from it, then emit the filled
 * CompileResult. Every stage writes into the same CompileResult and CompileParam, so later stages
 * depend on what earlier ones stored. Most methods first offer their call to PatchProxy and return
 * that result instead when isSupported is set.
 */
package com.ss.android.ugc.aweme.services.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.services.compile.CompileModels.CompileParam;
import com.ss.android.ugc.aweme.services.compile.CompileModels.CompileResult;
import com.ss.android.ugc.aweme.shortvideo.Md5Utils;
import com.ss.android.ugc.aweme.shortvideo.config.EncodeProfileProvider;
import com.ss.android.ugc.aweme.storage.DirUtils;
import com.ss.android.ugc.aweme.story.file.io.StoryFileReader;
import com.ss.android.ugc.aweme.tools.media.VideoInfoHelper;
import com.ss.android.ugc.aweme.util.RangeUtils;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEException;
import com.ss.android.vesdk.VESize;
import com.ss.android.vesdk.VEUtils;
import com.ss.android.vesdk.VEVideoEncodeSettings;

import dmt.av.video.VideoFileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata
public final class VideoCompiler {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result has
     * isSupported set, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder for getInstance; the null argument goes to the marker constructor, which only
     * delegates to the no-argument one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Root of the output folders: the check, thumbnail and video folders below and the compile
     * folder in compileDirPath all sit under it, and these paths are fixed once, when the class is
     * initialised.
     */
    public static final String baseDir = (DirUtils.getBaseDir() + "/im/video/");
    public static final String checkDir = (baseDir + "check/");
    public static final String thumbnailDir = (baseDir + "thumbnail/");
    public static final String videoDir = (baseDir + "video/");
    /**
     * Creates the shared VideoCompiler through VideoCompilerFactory on the first getInstance;
     * Kotlin's default lazy is synchronized, so concurrent first calls still receive one instance.
     */
    public static final Lazy instanceHolder = LazyKt.lazy(VideoCompilerFactory.INSTANCE);
    /**
     * Set to true by the error-listener callback installed in runCompile; being a field on the
     * shared instance, it carries over from one compile to the next.
     */
    public boolean editorReady;
    /**
     * Only crfBitrateSetting reads these, passing them to RangeUtils.clampOrDefault in this order.
     */
    public final int maxCrf = 51;
    public final int minCrf = 15;

    /**
     * Static forwarders to the private methods, called from the anonymous classes further down;
     * each one offers the call to PatchProxy first and only reaches the private method when
     * isSupported is not set.
     */
    public static final String fileMd5Of(VideoCompiler compiler, String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler, path}, null, changeQuickRedirect, true, 36802);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return compiler.computeFileMd5(path);
    }

    public static final void dispatchError(VideoCompiler compiler, ObservableEmitter emitter, Throwable th) {
        if (PatchProxy.proxy(new Object[]{compiler, emitter, th}, null, changeQuickRedirect, true, 36798).isSupported) {
            return;
        }
        compiler.emitError(emitter, th);
    }

    public static final void dispatchValue(VideoCompiler compiler, ObservableEmitter emitter, Object t) {
        if (PatchProxy.proxy(new Object[]{compiler, emitter, t}, null, changeQuickRedirect, true, 36805).isSupported) {
            return;
        }
        compiler.emitAndComplete(emitter, t);
    }

    public static final String checkPathOf(VideoCompiler compiler) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler}, null, changeQuickRedirect, true, 36773);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return compiler.buildCheckPath();
    }

    public static final String thumbnailPathOf(VideoCompiler compiler) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler}, null, changeQuickRedirect, true, 36779);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return compiler.buildThumbnailPath();
    }

    public static final VEEditor editorOf(VideoCompiler compiler) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler}, null, changeQuickRedirect, true, 36791);
        if (proxy.isSupported) {
            return (VEEditor) proxy.result;
        }
        return compiler.createEditor();
    }

    public static final String videoPathOf(VideoCompiler compiler) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler}, null, changeQuickRedirect, true, 36778);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return compiler.buildVideoPath();
    }

    public static final VEVideoEncodeSettings encodeSettingsOf(VideoCompiler compiler, CompileParam compileParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler, compileParam}, null, changeQuickRedirect, true, 36771);
        if (proxy.isSupported) {
            return (VEVideoEncodeSettings) proxy.result;
        }
        return compiler.buildEncodeSettings(compileParam);
    }

    public static final Observable probeOf(VideoCompiler compiler, CompileParam compileParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler, compileParam}, null, changeQuickRedirect, true, 36785);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return compiler.probe(compileParam);
    }

    public static final int initEditorOf(VideoCompiler compiler, VEEditor vEEditor, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler, vEEditor, str}, null, changeQuickRedirect, true, 36790);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return compiler.initEditor(vEEditor, str);
    }

    public static final Observable runCompileOf(VideoCompiler compiler, CompileParam compileParam, CompileResult compileResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compiler, compileParam, compileResult}, null, changeQuickRedirect, true, 36797);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return compiler.runCompile(compileParam, compileResult);
    }

    private final VEVideoEncodeSettings.ENCODE_PROFILE encodeProfile() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36803);
        return proxy.isSupported ? (VEVideoEncodeSettings.ENCODE_PROFILE) proxy.result : EncodeProfileProvider.getProfile();
    }

    /**
     * Makes sure the check folder exists, then names the file after the current millisecond, so
     * two calls in the same millisecond get the same path; the thumbnail and video builders below
     * follow the same pattern.
     */
    private final String buildCheckPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36804);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        DirUtils.ensureDir(checkDir, false);
        return checkDir + System.currentTimeMillis();
    }

    private final String buildThumbnailPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36807);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        DirUtils.ensureDir(thumbnailDir, false);
        return thumbnailDir + System.currentTimeMillis();
    }

    private final String buildVideoPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36795);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        DirUtils.ensureDir(videoDir, false);
        return videoDir + System.currentTimeMillis();
    }

    /**
     * Unlike the other path builders, this returns the folder itself, which serves as the VEEditor
     * working directory.
     */
    private final String compileDirPath() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36776);
        return proxy.isSupported ? (String) proxy.result : DirUtils.ensureDir(baseDir + "compile/", false).getAbsolutePath();
    }

    /**
     * A fresh editor is made for each runCompile run, and runCompile destroys it when init fails.
     */
    private final VEEditor createEditor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36775);
        if (proxy.isSupported) {
            return (VEEditor) proxy.result;
        }
        String compileDirPath = compileDirPath();
        VEEditor vEEditor = new VEEditor(compileDirPath);
        vEEditor.setPageMode(0);
        vEEditor.setLoopPlay(true);
        return vEEditor;
    }

    private final Pair<VEVideoEncodeSettings.ENCODE_BITRATE_MODE, Integer> crfBitrateSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36770);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        VEVideoEncodeSettings.ENCODE_BITRATE_MODE mode = VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_CRF;
        // passThrough returns its argument unchanged, so the CRF is exactly what RangeUtils.clampOrDefault
        // returns for these arguments.
        Integer value = passThrough(RangeUtils.clampOrDefault(0, 1, maxCrf, minCrf));
        return new Pair<>(mode, value);
    }

    private final Pair<VEVideoEncodeSettings.ENCODE_BITRATE_MODE, Integer> abrBitrateSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36796);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        VEVideoEncodeSettings.ENCODE_BITRATE_MODE mode = VEVideoEncodeSettings.ENCODE_BITRATE_MODE.ENCODE_BITRATE_ABR;
        Integer value = toBitrate(0.0F);
        return new Pair<>(mode, value);
    }

    /**
     * The same 720 by 1280 values are the limits that resolveResolution scales into.
     */
    private final Pair<Integer, Integer> defaultResolution() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36786);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        return TuplesKt.to(720, 1280);
    }

    /**
     * Example: 1080x1920 becomes 720x1280 in the first step and passes the second; 1000x3000 first
     * becomes 720x2160, then 426x1280 once the float result 426.67 is truncated; 600x2000 skips
     * the first step and becomes 384x1280.
     */
    private final Pair<Integer, Integer> resolveResolution(CompileParam compileParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compileParam}, this, changeQuickRedirect, false, 36788);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        // A side of zero or less falls back to defaultResolution. Neither
        // branch can divide by zero, because each divides by a side already known to exceed its
        // limit.
        if (compileParam.videoWidth > 0 && compileParam.videoHeight > 0) {
            int width = compileParam.videoWidth;
            int height = compileParam.videoHeight;
            // Scale down to fit within 720x1280, keeping the aspect ratio
            if (compileParam.videoWidth > 720) {
                height = (int) ((float) 720 * compileParam.videoHeight / compileParam.videoWidth);
                width = 720;
            }
            if (height > 1280) {
                width = (int) ((float) 1280 * width / height);
                height = 1280;
            }
            return TuplesKt.to(width, height);
        }
        return defaultResolution();
    }

    /**
     * Remux is enabled only when the raw file's duration times 1000 is positive, so a duration of
     * zero or less turns it off.
     */
    private final boolean shouldRemux(CompileParam compileParam) {
        boolean remux = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compileParam}, this, changeQuickRedirect, false, 36784);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return VideoFileUtils.getDuration(compileParam.rawVideoPath) * 1000 <= 0 ? false : remux;
    }

    /**
     * Assembles the settings that runCompile compiles with. The bitrate mode and value come first,
     * chosen by the hardware flag. The size comes next, from resolveResolution, which reads the
     * width and height that probe may have written into compileParam. The remux flag is set last.
     */
    private final VEVideoEncodeSettings buildEncodeSettings(CompileParam compileParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compileParam}, this, changeQuickRedirect, false, 36769);
        if (proxy.isSupported) {
            return (VEVideoEncodeSettings) proxy.result;
        }
        VEVideoEncodeSettings.Builder builder = new VEVideoEncodeSettings.Builder(2);
        boolean hwEncode = supportsHwEncode();
        builder.setSupportHwEnc(hwEncode);
        if (hwEncode) {
            builder.setEncodeProfile(encodeProfile());
            Pair<VEVideoEncodeSettings.ENCODE_BITRATE_MODE, Integer> bitrate = abrBitrateSetting();
            builder.setVideoBitrate(bitrate.getFirst(), ((Number) bitrate.getSecond()).intValue());
        } else {
            Pair<VEVideoEncodeSettings.ENCODE_BITRATE_MODE, Integer> bitrate = crfBitrateSetting();
            builder.setVideoBitrate(bitrate.getFirst(), ((Number) bitrate.getSecond()).intValue());
        }
        Pair<Integer, Integer> resolution = resolveResolution(compileParam);
        builder.setVideoRes(((Number) resolution.getFirst()).intValue(), ((Number) resolution.getSecond()).intValue());
        builder.setEnableRemuxVideo(shouldRemux(compileParam), true);
        return builder.build();
    }

    /**
     * Hashes the file at the given path; compile stores the result as CompileResult.videoMd5 for
     * the compiled output.
     */
    private final String computeFileMd5(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 36777);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        File file = new File(str);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("getVideoFileMD5: fileExist=");
        stringBuilder.append(file.exists());
        String stringBuilder2 = stringBuilder.toString();
        // Files above 512 KB go through the story file reader before hashing
        return file.length() > 524288 ? Md5Utils.md5(StoryFileReader.readBytes(StoryFileReader.open(str))) : Md5Utils.md5(file);
    }

    /**
     * Emits one value and then completes, so each stage built on it yields exactly one item
     * downstream; probe's Boolean and the final CompileResult both go through here.
     */
    private final <T> void emitAndComplete(ObservableEmitter<T> emitter, T t) {
        if (PatchProxy.proxy(new Object[]{emitter, t}, this, changeQuickRedirect, false, 36793).isSupported) {
            return;
        }
        emitValue(emitter, t);
        emitComplete(emitter);
    }

    /**
     * Skips onComplete once the subscriber has disposed, so a cancelled pipeline gets no late
     * terminal event; emitError and emitValue apply the same guard.
     */
    private final <T> void emitComplete(ObservableEmitter<T> emitter) {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 36772).isSupported) {
            return;
        }
        if (!(emitter.isDisposed() || emitter == null)) {
            emitter.onComplete();
        }
    }

    /**
     * Carries runCompile's init failures into the stream as onError, unless the subscriber has
     * already disposed.
     */
    private final <T> void emitError(ObservableEmitter<T> emitter, Throwable th) {
        if (PatchProxy.proxy(new Object[]{emitter, th}, this, changeQuickRedirect, false, 36806).isSupported) {
            return;
        }
        if (!(emitter.isDisposed() || emitter == null)) {
            emitter.onError(th);
        }
    }

    private final <T> void emitValue(ObservableEmitter<T> emitter, T t) {
        if (PatchProxy.proxy(new Object[]{emitter, t}, this, changeQuickRedirect, false, 36792).isSupported) {
            return;
        }
        if (!(emitter.isDisposed() || emitter == null)) {
            emitter.onNext(t);
        }
    }

    /**
     * Returns a cold Observable: nothing is read until subscription, and each subscription picks a
     * new timestamped path and asks VEUtils.getVideoFrames for the frame at time zero. forCheck
     * chooses the check folder over the thumbnail folder. The emitter goes to the listener, so
     * whatever the listener emits flows downstream, and compile treats each such value as a String
     * path.
     */
    private final Observable<String> extractFrames(String videoPath, boolean forCheck, int width, int height) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoPath, Byte.valueOf(forCheck ? (byte) 1 : (byte) 0), Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 36800);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 36767).isSupported) {
                    return;
                }
                String dir = forCheck ? checkPathOf(VideoCompiler.this) : thumbnailPathOf(VideoCompiler.this);
                String path = videoPath;
                // A single timestamp of 0, so only the opening frame is requested.
                int[] timestamps = {0};
                int frameWidth = width;
                int frameHeight = height;
                VEUtils.getVideoFrames(path, timestamps, new IMVEFrameAvailableListener(frameWidth, frameHeight, dir, emitter));
            }
        });
    }

    /**
     * Default-argument entry point: bit 4 of the mask replaces width with -1 and bit 8 replaces
     * height with -1. compile passes 12, which is 4 | 8, so both sides become -1 and the zeros it
     * passes are ignored.
     */
    public static Observable extractFrames$default(VideoCompiler videoCompiler, String str, boolean z, int i, int i2, int i3, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoCompiler, str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), obj}, null, changeQuickRedirect, true, 36789);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return videoCompiler.extractFrames(str, z, (i3 & 4) != 0 ? -1 : i, (i3 & 8) != 0 ? -1 : i2);
    }

    /**
     * Returns VEEditor's init code, and runCompile treats any value other than 0 as failure. The
     * raw path goes in as a one-element array, with null for the other two arguments and the
     * original output ratio.
     */
    private final int initEditor(VEEditor vEEditor, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vEEditor, str}, this, changeQuickRedirect, false, 36799);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Called on the class rather than on this editor, so the setting is not tied to this one
        // instance.
        VEEditor.setEnableEffectTransition(false);
        return vEEditor.init(new String[]{str}, null, null, VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL);
    }

    private final int passThrough(int i) {
        return i;
    }

    /**
     * Emits true and completes in both branches. Its real job is the side effect of filling
     * compileParam's width and height when either one is not positive, so that resolveResolution
     * later sees the source size.
     */
    private final Observable<Boolean> probe(CompileParam compileParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compileParam}, this, changeQuickRedirect, false, 36794);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                Boolean done = true;
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 36768).isSupported) {
                    return;
                }
                // When both sides are positive the caller already supplied the size, so the file
                // is not read.
                if (compileParam.videoWidth > 0 && compileParam.videoHeight > 0) {
                    dispatchValue(VideoCompiler.this, emitter, done);
                } else {
                    int[] values = new int[9];
                    VEUtils.VEVideoFileInfo info = VideoInfoHelper.getVideoFileInfo(compileParam.rawVideoPath);
                    // When the file info is null the array stays all zero, so the param gets 0x0.
                    // resolveResolution then falls back to the default size because it rejects
                    // sizes that are not positive.
                    if (info != null) {
                        values[0] = info.width;
                        values[1] = info.height;
                        values[2] = info.rotation;
                        values[3] = info.duration;
                        values[4] = info.bitrate;
                        values[5] = info.fps;
                        values[6] = info.codec;
                        values[7] = info.keyFrameCount;
                        values[8] = info.maxDuration;
                    }
                    // Writes straight into the caller's CompileParam, the same object runCompile
                    // later passes to buildEncodeSettings.
                    CompileParam target = compileParam;
                    target.videoWidth = values[0];
                    target.videoHeight = values[1];
                    dispatchValue(VideoCompiler.this, emitter, done);
                }
            }
        });
    }

    /**
     * Once init succeeds, nothing in this method emits: the emitter goes to the two listeners, so
     * the Boolean that afterCompile receives, and any compile error, must come from them.
     */
    private final Observable<Boolean> runCompile(CompileParam compileParam, CompileResult compileResult) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compileParam, compileResult}, this, changeQuickRedirect, false, 36801);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(ObservableEmitter emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 36766).isSupported) {
                    return;
                }
                // Created before init so it can be destroyed on both failure paths below.
                VEEditor editor = editorOf(VideoCompiler.this);
                try {
                    int ret = initEditorOf(VideoCompiler.this, editor, compileParam.rawVideoPath);
                    // A non-zero code destroys the editor and ends the stream with an
                    // IllegalStateException naming the code; a return of -1, for example, gives
                    // the message "VEEditor init error: -1".
                    if (ret != 0) {
                        VideoCompiler compiler = VideoCompiler.this;
                        String message = "VEEditor init error: " + ret;
                        editor.destroy();
                        dispatchError(compiler, emitter, new IllegalStateException(message));
                        return;
                    }
                } catch (VEException e) {
                    editor.destroy();
                    dispatchError(VideoCompiler.this, emitter, new IllegalStateException("VEEditor init error", e));
                    return;
                }
                @Metadata
                final class EditorFlagSetter extends Lambda implements Function1 {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    /**
                     * Function1 bridge: it unboxes the Boolean, calls the typed invoke and returns
                     * Unit.
                     */
                    @Override
                    public Object invoke(Object value) {
                        invoke(((Boolean) value).booleanValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(boolean z) {
                        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                                false, 36765).isSupported) {
                            return;
                        }
                        VideoCompiler.this.editorReady = true;
                    }

                    public EditorFlagSetter() {
                        super(1);
                    }
                }
                EditorFlagSetter flagSetter = new EditorFlagSetter();
                // Both listeners are registered before compile is called, so they are in place for
                // any callback that the compile produces.
                editor.setOnErrorListener(new IMVECommonErrorCallback(emitter, editor, flagSetter));
                editor.setOnInfoListener(new IMVECommonSucCallback(emitter, editor));
                // Settings are built here, after probe has run, so resolveResolution sees any size
                // that probe filled in.
                VEVideoEncodeSettings settings = encodeSettingsOf(VideoCompiler.this, compileParam);
                VESize videoRes = settings.getVideoRes();
                // The output size and path are stored in compileResult before compile starts, and
                // afterCompile later reads videoPath from it.
                compileResult.width = videoRes.width;
                compileResult.height = videoRes.height;
                compileResult.videoPath = videoPathOf(VideoCompiler.this);
                String message = "compileVideo: settings=" + settings;
                editor.compile(compileResult.videoPath, null, settings);
            }
        });
    }

    /**
     * Multiplies by 4,000,000 and truncates toward zero; for example, 1.5F gives 6,000,000 and
     * 0.0F gives 0.
     */
    private final int toBitrate(float f) {
        float thousand = 1000;
        return (int) (f * 4 * thousand * thousand);
    }

    /**
     * Returning false makes buildEncodeSettings take the CRF branch and leave the encode profile
     * unset.
     */
    private final boolean supportsHwEncode() {
        return false;
    }

    /**
     * Builds the whole pipeline lazily: nothing runs until the returned Observable is subscribed,
     * and each stage's single value starts the next one through flatMap. An error in any stage
     * ends the chain before the later stages run.
     */
    public final Observable<CompileResult> compile(CompileParam compileParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{compileParam}, this, changeQuickRedirect, false, 36787);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        CompileResult compileResult = new CompileResult();
        // Ref holders let the anonymous stages below update these values; each stage stores the
        // time since the previous stage in stepCost and then moves stepStart forward.
        Ref.LongRef stepStart = new Ref.LongRef();
        stepStart.element = System.currentTimeMillis();
        Ref.LongRef stepEnd = new Ref.LongRef();
        Ref.LongRef stepCost = new Ref.LongRef();
        stepCost.element = 0L;
        int outputWidth = compileParam.outputWidth;
        // Check-frame size: the requested output size when both sides are positive, otherwise
        // 240x240.
        int frameWidth = 240;
        int frameHeight;
        if (outputWidth > 0 && compileParam.outputHeight > 0) {
            frameWidth = compileParam.outputWidth;
            frameHeight = compileParam.outputHeight;
        } else {
            frameHeight = 240;
        }
        return extractFrames(compileParam.rawVideoPath, true, frameWidth, frameHeight).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object value) {
                // The value is the check-frame path emitted through extractFrames' listener.
                return afterCheckFrame((String) value);
            }

            public final Observable afterCheckFrame(String checkFramePath) {
                PatchProxyResult stepProxy = PatchProxy.proxy(new Object[]{checkFramePath}, this, changeQuickRedirect, false, 36760);
                if (stepProxy.isSupported) {
                    return (Observable) stepProxy.result;
                }
                compileResult.checkPic = checkFramePath;
                stepEnd.element = System.currentTimeMillis();
                stepCost.element = stepEnd.element - stepStart.element;
                stepStart.element = stepEnd.element;
                // Probing sits after the check frame and before compile, because the compile
                // settings depend on the size it fills in.
                return probeOf(VideoCompiler.this, compileParam);
            }
        }).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object value) {
                return afterProbe((Boolean) value);
            }

            public final Observable afterProbe(Boolean probed) {
                PatchProxyResult stepProxy = PatchProxy.proxy(new Object[]{probed}, this, changeQuickRedirect, false, 36761);
                if (stepProxy.isSupported) {
                    return (Observable) stepProxy.result;
                }
                stepEnd.element = System.currentTimeMillis();
                stepCost.element = stepEnd.element - stepStart.element;
                stepStart.element = stepEnd.element;
                // The probe's Boolean is not inspected; reaching this stage is enough to start the
                // compile.
                return runCompileOf(VideoCompiler.this, compileParam, compileResult);
            }
        }).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object value) {
                return afterCompile((Boolean) value);
            }

            public final Observable afterCompile(Boolean compiled) {
                PatchProxyResult stepProxy = PatchProxy.proxy(new Object[]{compiled}, this, changeQuickRedirect, false, 36762);
                if (stepProxy.isSupported) {
                    return (Observable) stepProxy.result;
                }
                CompileResult result = compileResult;
                VideoCompiler compiler = VideoCompiler.this;
                String videoPath = result.videoPath;
                // A null path makes Intrinsics.throwNpe throw a NullPointerException, which
                // flatMap delivers downstream as onError.
                if (videoPath == null) {
                    Intrinsics.throwNpe();
                }
                // Hashing runs synchronously inside this mapper, on the thread that delivered the
                // compile value.
                result.videoMd5 = fileMd5Of(compiler, videoPath);
                stepEnd.element = System.currentTimeMillis();
                stepCost.element = stepEnd.element - stepStart.element;
                stepStart.element = stepEnd.element;
                VideoCompiler frameCompiler = VideoCompiler.this;
                String compiledPath = compileResult.videoPath;
                if (compiledPath == null) {
                    Intrinsics.throwNpe();
                }
                // The thumbnail is taken from the compiled file rather than the raw one, at the
                // default -1 by -1 size, and is written to the thumbnail folder.
                return extractFrames$default(frameCompiler, compiledPath, false, 0, 0, 12, null);
            }
        }).flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object value) {
                return afterThumbnail((String) value);
            }

            public final Observable afterThumbnail(String thumbnailPath) {
                PatchProxyResult stepProxy = PatchProxy.proxy(new Object[]{thumbnailPath}, this, changeQuickRedirect, false, 36764);
                if (stepProxy.isSupported) {
                    return (Observable) stepProxy.result;
                }
                compileResult.thumbnailPath = thumbnailPath;
                stepEnd.element = System.currentTimeMillis();
                stepCost.element = stepEnd.element - stepStart.element;
                stepStart.element = stepEnd.element;
                // Wraps the finished result so that it is emitted once and the stream then
                // completes.
                return Observable.create(new ObservableOnSubscribe() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void subscribe(ObservableEmitter emitter) {
                        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 36763).isSupported) {
                            return;
                        }
                        dispatchValue(VideoCompiler.this, emitter, compileResult);
                    }
                });
            }
        });
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Companion() {
        }

        /**
         * Returns the shared instance, created lazily on first use, unless PatchProxy supplies
         * one.
         */
        public final VideoCompiler getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36759);
            return proxy.isSupported ? (VideoCompiler) proxy.result : (VideoCompiler) VideoCompiler.instanceHolder.getValue();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public VideoCompiler() {
    }
}
