/*
 * Runs one two-stage video upload, first the cover image and then the video with the UrlModel the
 * cover returned, and passes its results to any number of ProcessListeners, including ones that
 * subscribe late. Upload callbacks go into synchronized dispatch methods. Each terminal one
 * records its outcome and data in status, notifies the listeners and clears them, then schedules
 * this process's removal from VideoCompileUploadHelper. Status is 0 once content is ready, 1 after
 * a failure, 2 after an error, and -1 before any of these. addCallback replays whatever is already
 * recorded, so a listener added after the outcome still receives it once.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.progress;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptedContentListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.UrlModelWithFlagListener;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload.TtUploadManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoUploadProcess implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    public final String coverPath;
    public final String videoPath;
    public final String uploadTag;
    /**
     * Listeners waiting for the outcome; guarded by this object's monitor and emptied after every
     * terminal dispatch.
     */
    public final List<ProcessListener> listeners;
    /**
     * Stays -1 from construction until a terminal dispatch sets 0, 1 or 2; addCallback queues
     * listeners only while no recorded status matches those three, and if several terminal
     * dispatches run, the last one decides the value.
     */
    public int status;
    /**
     * Result data kept so addCallback can replay it: error for status 2, failedCode and
     * failedMessage for 1, and fileKey, encryptedContent, encryptUrlModel and fromCompress for 0.
     */
    public Throwable error;
    public long failedCode;
    public String fileKey;
    public String failedMessage;
    public EncryptedContent encryptedContent;
    public EncryptUrlModel encryptUrlModel;
    public Boolean fromCompress;
    /**
     * Cover upload result, kept on its own because it arrives before any terminal status and is
     * replayed to every new listener whatever the status.
     */
    public UrlModel urlModel;

    /**
     * Adds the in-between cover-url event to the upload callbacks.
     */
    public interface ProcessListener extends EncryptedContentListener {
        void onUrlReady(UrlModel urlModel);
    }

    /**
     * Empty companion holder; the marker constructor only delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Terminal error path: it logs, schedules removal with no delay, notifies each queued
     * listener, then records status 2 and the throwable for late listeners and clears the queue.
     * All of this runs under the monitor, so addCallback sees either the queue before it or the
     * stored error after it.
     */
    public final synchronized void dispatchError(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 14413).isSupported) {
            return;
        }
        ImLog.logError("VideoUploadProcess", "onError:" + (th == null ? null : th.getMessage()));
        removeProcessDelayed(0L);
        Iterator<ProcessListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onError(th);
        }
        this.status = 2;
        this.error = th;
        this.listeners.clear();
    }

    /**
     * Takes the cover image path, the video path and the upload tag; the last two also key the
     * removal from VideoCompileUploadHelper.
     */
    public VideoUploadProcess(String str, String str2, String str3) {
        this.coverPath = str;
        this.videoPath = str2;
        this.uploadTag = str3;
        this.listeners = new ArrayList<>();
        this.status = -1;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14405).isSupported) {
            return;
        }
        startUpload();
    }

    /**
     * Holds the lock only while it issues the cover request; the callbacks later take the lock
     * again in the dispatch methods, and because Java monitors are reentrant, a callback on the
     * same thread can still enter.
     */
    private final synchronized void startUpload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14407).isSupported) {
            return;
        }
        TtUploadManager.getInstance().uploadImage(this.coverPath, 0, 1, new UrlModelWithFlagListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUrlModelReadyWithFlag(String fileKey, UrlModel uploadedUrl, boolean fromCompress) {
                if (PatchProxy.proxy(new Object[]{fileKey, uploadedUrl, Byte.valueOf(fromCompress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14402).isSupported) {
                    return;
                }
                // With a null cover url the chain stops: no video upload starts, no listener is
                // notified, and status stays -1.
                if (uploadedUrl != null) {
                    // Publishes the cover url before the video upload starts, so listeners get it
                    // while the video is still uploading.
                    VideoUploadProcess.this.dispatchUrlReady(uploadedUrl);
                    TtUploadManager.getInstance().uploadVideo(uploadedUrl, VideoUploadProcess.this.videoPath, VideoUploadProcess.this.uploadTag, false, new EncryptedContentListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onProgress(double progress) {
                            if (PatchProxy.proxy(new Object[]{Double.valueOf(progress)}, this, changeQuickRedirect, false, 14399).isSupported) {
                                return;
                            }
                            VideoUploadProcess.this.dispatchProgress(progress);
                        }

                        @Override
                        public void onError(Throwable exception) {
                            if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 14401).isSupported) {
                                return;
                            }
                            VideoUploadProcess.this.dispatchError(exception);
                        }

                        @Override
                        public void onComplete(long code, String message) {
                            if (PatchProxy.proxy(new Object[]{Long.valueOf(code), message}, this, changeQuickRedirect, false, 14398).isSupported) {
                                return;
                            }
                            // A completion callback from the video upload is recorded as a failure
                            // with its code and message; the success result arrives only through
                            // onEncryptedContentReady.
                            VideoUploadProcess.this.dispatchFailed(code, message);
                        }

                        @Override
                        public void onEncryptedContentReady(String fileKey, EncryptedContent chatMessage, EncryptUrlModel uploadHandle, boolean fromCompress) {
                            if (PatchProxy.proxy(new Object[]{fileKey, chatMessage, uploadHandle, Byte.valueOf(fromCompress ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14400).isSupported) {
                                return;
                            }
                            VideoUploadProcess.this.dispatchEncryptedContentReady(fileKey, chatMessage, uploadHandle, fromCompress);
                        }
                    });
                }
            }

            // Cover upload progress is dropped; only video progress reaches listeners.
            @Override
            public void onProgress(double uploadProgress) {
            }

            @Override
            public void onError(Throwable exception) {
                if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 14404).isSupported) {
                    return;
                }
                VideoUploadProcess.this.dispatchError(exception);
            }

            @Override
            public void onComplete(long code, String message) {
                if (PatchProxy.proxy(new Object[]{Long.valueOf(code), message}, this, changeQuickRedirect, false, 14403).isSupported) {
                    return;
                }
                // As with the video, a completion callback from the cover upload is routed to
                // dispatchFailed.
                VideoUploadProcess.this.dispatchFailed(code, message);
            }
        }, false, "", false, true);
    }

    /**
     * Schedules VideoCompileUploadHelper.removeProcess for this video path and tag after j
     * milliseconds on the bolts background executor, so the removal does not run inside the
     * dispatching call.
     */
    private final void removeProcessDelayed(long j) {
        if (PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 14406).isSupported) {
            return;
        }
        Task.delay(j).continueWith(new Continuation<Void, Void>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Void then(Task<Void> task) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 14397);
                if (!(proxy.isSupported)) {
                    VideoCompileUploadHelper.INSTANCE.removeProcess(VideoUploadProcess.this.videoPath, VideoUploadProcess.this.uploadTag);
                    return null;
                }
                return (Void) proxy.result;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Progress goes only to the queued listeners and is not stored, so a listener added later sees
     * none of it.
     */
    public final synchronized void dispatchProgress(double d) {
        if (PatchProxy.proxy(new Object[]{Double.valueOf(d)}, this, changeQuickRedirect, false, 14409).isSupported) {
            return;
        }
        Iterator<ProcessListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onProgress(d);
        }
    }

    public final synchronized void dispatchUrlReady(UrlModel urlModel) {
        if (PatchProxy.proxy(new Object[]{urlModel}, this, changeQuickRedirect, false, 14412).isSupported) {
            return;
        }
        // Stored before the listeners are notified, so a listener added later gets it replayed by
        // addCallback.
        this.urlModel = urlModel;
        Iterator<ProcessListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onUrlReady(urlModel);
        }
    }

    /**
     * Replays state to a new listener: first the cover url if it is known, then the recorded
     * outcome if there is one, in which case the listener is not kept. Example: with status 1 it
     * calls onFailed with the saved code and message and returns; with status -1 it only queues
     * the listener for later dispatches.
     */
    public final synchronized void addCallback(ProcessListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 14408).isSupported) {
            return;
        }
        UrlModel urlModel = this.urlModel;
        if (urlModel != null) {
            ImLog.logDebug("VideoUploadProcess", "addCallback had picurl");
            listener.onUrlReady(urlModel);
        }
        ImLog.logInfo("VideoUploadProcess", "addCallback current status:" + this.status);
        switch (this.status) {
            case 0:
                String str = this.fileKey;
                EncryptedContent encryptedContent = this.encryptedContent;
                EncryptUrlModel encryptUrlModel = this.encryptUrlModel;
                Boolean bool = this.fromCompress;
                listener.onEncryptedContentReady(str, encryptedContent, encryptUrlModel, bool.booleanValue());
                return;
            case 1:
                listener.onFailed(this.failedCode, this.failedMessage);
                return;
            case 2:
                listener.onError(this.error);
                return;
            default:
                this.listeners.add(listener);
                return;
        }
    }

    /**
     * Same sequence as dispatchError, but it records status 1 with the code and message; removal
     * is again scheduled with no delay.
     */
    public final synchronized void dispatchFailed(long j, String str) {
        if (PatchProxy.proxy(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, 14410).isSupported) {
            return;
        }
        ImLog.logError("VideoUploadProcess", "onFailed:" + str);
        removeProcessDelayed(0L);
        Iterator<ProcessListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onFailed(j, str);
        }
        this.status = 1;
        this.failedMessage = str;
        this.failedCode = j;
        this.listeners.clear();
    }

    /**
     * Success path: it stores the four values before notifying, then clears the queue and sets
     * status 0. Removal is delayed by 800 ms, so unlike after a failure, the process stays
     * registered briefly after success.
     */
    public final synchronized void dispatchEncryptedContentReady(String str, EncryptedContent encryptedContent, EncryptUrlModel encryptUrlModel, boolean z) {
        if (PatchProxy.proxy(new Object[]{str, encryptedContent, encryptUrlModel, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14411).isSupported) {
            return;
        }
        this.fileKey = str;
        this.encryptedContent = encryptedContent;
        this.encryptUrlModel = encryptUrlModel;
        this.fromCompress = Boolean.valueOf(z);
        Iterator<ProcessListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEncryptedContentReady(str, encryptedContent, encryptUrlModel, z);
        }
        this.listeners.clear();
        this.status = 0;
        removeProcessDelayed(800L);
    }
}
