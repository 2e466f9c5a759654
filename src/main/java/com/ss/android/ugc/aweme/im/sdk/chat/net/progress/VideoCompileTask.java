/*
 * Runs one video compile and fans its result out to any number of listeners. run enqueues a
 * compile of inputPath at width and height, with the output size taken from
 * ImCheckPictureConfigProvider. When the queue calls back, the result is stored, compiled is set,
 * and every waiting callback is notified and then dropped. addCallback either queues a callback
 * or, once compiled, calls it at once with the stored result. Every change to callbacks, compiled
 * and result happens while the task's monitor is held.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCheckPictureConfigProvider;
import com.ss.android.ugc.aweme.im.sdk.media.compile.CompileQueue;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.services.compile.CompileModels;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VideoCompileTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    public static String TAG = "VideoCompileProcess";
    /**
     * Listeners waiting for the result. The list is emptied once the result arrives, and after
     * that addCallback no longer appends to it.
     */
    public final List<CompileCallback> callbacks;
    public boolean compiled;
    public final int height;
    public final String inputPath;
    /**
     * Set when compiled becomes true, and null before that.
     */
    public CompileModels.CompileResult result;
    public final int width;

    @Metadata
    public interface CompileCallback {
        void onCompileCallback(CompileModels.CompileResult compileResult);
    }

    @Metadata
    private final class CompileResultCallback extends Lambda implements Function1 {
        public static ChangeQuickRedirect changeQuickRedirect;

        CompileResultCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object result) {
            invoke((CompileModels.CompileResult) result);
            return Unit.INSTANCE;
        }

        public final void invoke(CompileModels.CompileResult result) {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14345).isSupported) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("compileVideo:");
            sb.append(result);
            ImLog.logDebug(TAG, sb.toString());
            // Locks the same monitor as addCallback. A callback added concurrently is therefore
            // either in the list when this block notifies it, or arrives later and gets the stored
            // result from addCallback.
            synchronized (VideoCompileTask.this) {
                VideoCompileTask.this.compiled = true;
                VideoCompileTask.this.result = result;
                // Callbacks run while the lock is held and after compiled is already true. A
                // callback that calls addCallback on this task is answered at once instead of
                // being added to the list being iterated.
                for (CompileCallback onCompileCallback : VideoCompileTask.this.callbacks) {
                    onCompileCallback.onCompileCallback(result);
                }
                VideoCompileTask.this.callbacks.clear();
            }
        }
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14346).isSupported) {
            return;
        }
        compileVideo();
    }

    /**
     * Builds the compile parameters from inputPath, width and height, then hands them to
     * CompileQueue with a fresh result callback. The output size comes from
     * ImCheckPictureConfigProvider.
     */
    private final synchronized void compileVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14347).isSupported) {
            return;
        }
        CompileModels.CompileParam param = new CompileModels.CompileParam(this.inputPath, this.width, this.height);
        param.outputWidth = ImCheckPictureConfigProvider.instance.getWidth();
        param.outputHeight = ImCheckPictureConfigProvider.instance.getHeight();
        CompileQueue.enqueue(param, new CompileResultCallback());
    }

    /**
     * If the result has already arrived, calls callback immediately on the caller's thread with
     * that result; otherwise keeps the callback until the compile callback fires.
     */
    public final synchronized void addCallback(CompileCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 14348).isSupported) {
            return;
        }
        if (this.compiled) {
            ImLog.logInfo(TAG, "isCompileFinish,now return");
            callback.onCompileCallback(this.result);
            return;
        }
        ImLog.logInfo(TAG, "add callback");
        this.callbacks.add(callback);
    }

    public VideoCompileTask(String inputPath, int width, int height) {
        this.inputPath = inputPath;
        this.width = width;
        this.height = height;
        this.callbacks = new ArrayList<>();
    }
}
