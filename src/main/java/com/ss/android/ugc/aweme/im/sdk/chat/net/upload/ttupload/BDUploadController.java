/*
 * Uploads chat images, audio and video through the bduploader library, after first getting upload
 * credentials as an UploadAuthKeyConfig. Each public upload call goes through
 * fetchUploadAuthKeyConfig, which prefers a non-expired config held in memory or stored as JSON by
 * ConversationSettingsManager and otherwise asks ImApiUtil for a remote one, which it then caches
 * and persists. The config's credentials build a configured BDImageUploader or BDVideoUploader,
 * and its listener turns the library's numeric notifications into progress, success or error calls
 * on the caller's callback. Retryable failures restart the whole chain with a forced remote fetch
 * and a higher retry count. Each uploader close first flushes queued upload events to the app log.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload.ttupload;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.google.gson.JsonObject;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCheckPictureConfigProvider;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFlagGate;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImModelHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageConfig;
import com.ss.android.ugc.aweme.im.sdk.abtest.VideoConfig;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.net.upload.EncryptUrlModel;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.sicily.network.impl.mock.MockNetwork;
import com.ss.android.common.util.NetworkUtils;
import com.ss.bduploader.BDImageInfo;
import com.ss.bduploader.BDImageUploader;
import com.ss.bduploader.BDImageUploaderListener;
import com.ss.bduploader.BDVideoInfo;
import com.ss.bduploader.BDVideoUploader;
import com.ss.bduploader.BDVideoUploaderListener;
import com.ss.bduploader.UploadEventManager;

import java.util.TreeMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class BDUploadController extends BaseUploadController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * In-memory config cache shared by every upload on this controller; fetchUploadAuthKeyConfig
     * fills it from stored JSON or from a remote response and reads it on non-forced fetches,
     * always from io scheduler threads.
     */
    public UploadAuthKeyConfig uploadAuthKeyConfig;

    /**
     * Static access methods like this one let the anonymous listener and consumer classes call
     * private members; like every method here, each first asks PatchProxy whether a patch handles
     * the call and, if so, returns its result instead of running the body.
     */
    public static final void accessInternalUploadVideo(BDUploadController controller, String localPath, UploadCredentials credentials, UploadManager.VideoUploadCallback callback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{controller, localPath, credentials, callback, Integer.valueOf(retryCount)}, null, changeQuickRedirect, true, 14189).isSupported) {
            return;
        }
        controller.internalUploadVideo(localPath, credentials, callback, retryCount);
    }

    public static final void uploadVideoAfterConfigFetch(BDUploadController controller, String localPath, boolean forceRemote, UploadManager.VideoUploadCallback callback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{controller, localPath, Byte.valueOf(forceRemote ? (byte) 1 : 0), callback, Integer.valueOf(retryCount)}, null, changeQuickRedirect, true, 14198).isSupported) {
            return;
        }
        controller.fetchConfigAndUploadVideo(localPath, forceRemote, callback, retryCount);
    }

    public static final boolean accessIsConfigExpired(BDUploadController controller, UploadAuthKeyConfig config) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{controller, config}, null, changeQuickRedirect, true, 14201);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return controller.isConfigExpired(config);
    }

    /**
     * A config counts as expired when it is null, when either its inner or public image config is
     * null, or when the current time is past the earlier of the two expiry times; e.g. expiry
     * times 1700 and 1600 give a limit of 1,600,000 ms, so any later clock reading returns true.
     */
    private final boolean isConfigExpired(UploadAuthKeyConfig config) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 14196);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Expiry times are in seconds.
        if (config != null && config.getInnerImageConfig() != null && config.getPublicImageConfig() != null && System.currentTimeMillis() <= Math.min(config.getInnerImageConfig().expireTime, config.getPublicImageConfig().expireTime) * 1000) {
            return false;
        }
        return true;
    }

    @Override
    public void uploadImage(String localPath, boolean forceRemote, int actionType, UploadManager.ImageUploadCallback imageUploadCallback) {
        if (PatchProxy.proxy(new Object[]{localPath, Byte.valueOf(forceRemote ? (byte) 1 : 0), Integer.valueOf(actionType), imageUploadCallback}, this, changeQuickRedirect, false, 14184).isSupported) {
            return;
        }
        // Images use uploadType 3, which createImageUploader maps to object type "image" and, when
        // ImFlagGate is on, to extra policy params; retries start at 0.
        fetchConfigAndUploadImage(localPath, 3, actionType, forceRemote, imageUploadCallback, 0);
    }

    @Override
    public void uploadAudio(String localPath, boolean forceRemote, UploadManager.ImageUploadCallback imageUploadCallback) {
        if (PatchProxy.proxy(new Object[]{localPath, Byte.valueOf(forceRemote ? (byte) 1 : 0), imageUploadCallback}, this, changeQuickRedirect, false, 14183).isSupported) {
            return;
        }
        // Audio reuses the image pipeline with uploadType 1, mapped to object type "audio", and
        // actionType 1, so a successful audio upload reports an EncryptUrlModel rather than a
        // plain UrlModel.
        fetchConfigAndUploadImage(localPath, 1, 1, forceRemote, imageUploadCallback, 0);
    }

    private final void fetchConfigAndUploadImage(String localPath, int uploadType, int actionType, boolean forceRemote, UploadManager.ImageUploadCallback imageUploadCallback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{localPath, Integer.valueOf(uploadType), Integer.valueOf(actionType), Byte.valueOf(forceRemote ? (byte) 1 : 0), imageUploadCallback, Integer.valueOf(retryCount)}, this, changeQuickRedirect, false, 14182).isSupported) {
            return;
        }
        // Upload starts only once a config is emitted; a failed remote fetch, or an empty result
        // from both sources (firstOrError), reaches ImageErrorConsumer and so the callback's
        // onError.
        fetchUploadAuthKeyConfig(forceRemote).subscribe(new Consumer<UploadAuthKeyConfig>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(UploadAuthKeyConfig config) {
                onConfigLoaded(config);
            }

            public final void onConfigLoaded(UploadAuthKeyConfig config) {
                if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 14179).isSupported) {
                    return;
                }
                BDUploadController.accessInternalBDImageUpload(BDUploadController.this, localPath, uploadType, actionType, config, imageUploadCallback, retryCount);
            }
        }, new ImageErrorConsumer<Object>(imageUploadCallback));
    }

    /**
     * Validates the config and the file, builds an uploader from the credentials selected by
     * actionType, wires the listener and starts it; every early exit reports a string error code
     * through the callback when one is given.
     */
    private final void internalBDImageUpload(String localPath, int uploadType, int actionType, UploadAuthKeyConfig config, UploadManager.ImageUploadCallback imageUploadCallback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{localPath, Integer.valueOf(uploadType), Integer.valueOf(actionType), config, imageUploadCallback, Integer.valueOf(retryCount)}, this, changeQuickRedirect, false, 14181).isSupported) {
            return;
        }
        ImLog.logInfo("BDUploadController", "internalBDImageUpload localPath=" + localPath + " uploadType=" + uploadType + " actionType=" + actionType + " uploadCallback=" + imageUploadCallback + " configV2=" + config);
        // The config must hold credentials for this actionType; a null config or a missing entry
        // ends with "upload_config_error".
        if ((config != null ? config.getUploadImageConfig(actionType) : null) != null) {
            // checkFile returns an empty string for a usable file; any other text is passed as the
            // error message.
            String fileError = UploadManager.getInstance().checkFile(localPath);
            if (TextUtils.isEmpty(fileError)) {
                // createImageUploader returns null when building the uploader throws, which is
                // reported as "uploader_error".
                BDImageUploader uploader = createImageUploader(uploadType, config.getUploadImageConfig(actionType), actionType);
                if (uploader == null) {
                    if (imageUploadCallback != null) {
                        imageUploadCallback.onError(0L, "uploader_error");
                    }
                    return;
                }
                uploader.setListener(new BDImageUploaderListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int imageUploadCheckNetState(int state, int extra) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(state), Integer.valueOf(extra)}, this, changeQuickRedirect, false, 14173);
                        if (proxy.isSupported) {
                            return ((Integer) proxy.result).intValue();
                        }
                        // Answers the library's network probe with 1 when the device has a network
                        // and 0 otherwise; the state arguments are ignored.
                        return NetworkUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext()) ? 1 : 0;
                    }

                    // 0: all done, 1: progress, 6: single image done, 7: single image failed
                    @Override
                    public void onNotify(int what, long param, BDImageInfo info) {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(what), Long.valueOf(param), info}, this, changeQuickRedirect, false, 14172).isSupported) {
                            return;
                        }
                        // Only the all-done notification closes the image uploader, and closing
                        // flushes queued upload events before releasing it.
                        if (what == 0) {
                            ImLog.logDebug("BDUploadController", "TTImageUploader.MsgIsComplete");
                            BDUploadController.accessCloseImageUploader(BDUploadController.this, uploader);
                        } else if (what == 1) {
                            // The library sends progress as a percentage, so a param of 45 becomes
                            // 0.45 here.
                            double progress = (double) (param * 1.0F) / 100;
                            if (imageUploadCallback != null) {
                                imageUploadCallback.onProgress(progress);
                            }
                        } else if (what == 6) {
                            if (info == null) {
                                ImLog.logError("BDUploadController", "MsgIsSingleImageComplete bdImageInfo is null");
                                if (imageUploadCallback != null) {
                                    imageUploadCallback.onError(0L, "uploader_result_error");
                                }
                                return;
                            }
                            // actionType 0 returns only the stored key inside a UrlModel;
                            // actionType 1 also parses the encryption metadata for the MD5 and
                            // secret key; any other actionType reports neither success nor error.
                            if (actionType == 0) {
                                UrlModel urlModel = new UrlModel();
                                urlModel.setUri(info.mImageTosKey);
                                if (imageUploadCallback != null) {
                                    imageUploadCallback.onSuccess(localPath, urlModel);
                                }
                            } else if (actionType == 1) {
                                EncryptUrlModel encryptUrlModel = new EncryptUrlModel();
                                try {
                                    encryptUrlModel.setOid(info.mImageTosKey);
                                    // A missing or unparsable metadata field throws inside this
                                    // try, so the callback gets onError with that exception
                                    // instead of a partly filled model.
                                    JsonObject encryptionMeta = GsonHelper.fromJson(info.mEncryptionMeta, JsonObject.class);
                                    encryptUrlModel.setMd5(encryptionMeta.get("SourceMd5").getAsString());
                                    encryptUrlModel.setSkey(encryptionMeta.get("SecretKey").getAsString());
                                    if (imageUploadCallback != null) {
                                        imageUploadCallback.onSuccess(localPath, encryptUrlModel);
                                    }
                                } catch (Exception exception) {
                                    AppLogger.logException(exception);
                                    if (imageUploadCallback != null) {
                                        imageUploadCallback.onError(exception);
                                    }
                                }
                            }
                        } else if (what == 7) {
                            if (info == null) {
                                ImLog.logError("BDUploadController", "MsgIsSingleImageFail bdImageInfo is null");
                                if (imageUploadCallback != null) {
                                    imageUploadCallback.onError(0L, "uploader_result_error");
                                }
                                return;
                            }
                            // Retryable errors are retried up to twice with a freshly fetched config.
                            if (UploadManager.getInstance().isRetryableError(info.mErrorCode) && retryCount < 2) {
                                BDUploadController.accessFetchConfigAndUploadImage(BDUploadController.this, localPath, uploadType, actionType, true, imageUploadCallback, retryCount + 1);
                                return;
                            }
                            if (imageUploadCallback != null) {
                                imageUploadCallback.onError(info.mErrorCode, info.mErrorMsg);
                            }
                        }
                    }

                    @Override
                    public void onLog(int level, int code, String message) {
                    }
                });
                // An absolute path is used directly; anything else is treated as a content URI and
                // resolved to a file path first.
                if (FileUtils.isAbsolutePath(localPath)) {
                    ImLog.logInfo("BDUploadController", "internalUploadImage localPath is path");
                    // The uploader is given exactly one file, so a single-image notification
                    // corresponds to this localPath.
                    uploader.setFilePath(1, new String[]{localPath});
                } else {
                    ImLog.logInfo("BDUploadController", "internalUploadImage localPath is not path");
                    uploader.setFilePath(1, new String[]{FileUtils.getPathFromUri(AppContextManager.INSTANCE.getApplicationContext(), localPath)});
                }
                uploader.start();
            } else if (imageUploadCallback != null) {
                imageUploadCallback.onError(0L, fileError);
            }
        } else if (imageUploadCallback != null) {
            imageUploadCallback.onError(0L, "upload_config_error");
        }
    }

    private final void closeImageUploader(BDImageUploader imageUploader) {
        if (PatchProxy.proxy(new Object[]{imageUploader}, this, changeQuickRedirect, false, 14199).isSupported) {
            return;
        }
        flushUploadEvents();
        imageUploader.close();
    }

    @Override
    public void uploadVideo(String localPath, boolean forceRemote, UploadManager.VideoUploadCallback videoUploadCallback) {
        if (PatchProxy.proxy(new Object[]{localPath, Byte.valueOf(forceRemote ? (byte) 1 : 0), videoUploadCallback}, this, changeQuickRedirect, false, 14193).isSupported) {
            return;
        }
        fetchConfigAndUploadVideo(localPath, forceRemote, videoUploadCallback, 0);
    }

    /**
     * Same config flow as images, but video needs only the public image config's credentials and
     * checks the file inside the consumer, after the config arrives.
     */
    private final void fetchConfigAndUploadVideo(String localPath, boolean forceRemote, UploadManager.VideoUploadCallback videoUploadCallback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{localPath, Byte.valueOf(forceRemote ? (byte) 1 : 0), videoUploadCallback, Integer.valueOf(retryCount)}, this, changeQuickRedirect, false, 14190).isSupported) {
            return;
        }
        fetchUploadAuthKeyConfig(forceRemote).subscribe(new Consumer<UploadAuthKeyConfig>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(UploadAuthKeyConfig config) {
                onConfigLoaded(config);
            }

            public final void onConfigLoaded(UploadAuthKeyConfig config) {
                if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 14177).isSupported) {
                    return;
                }
                try {
                    // The file is checked before the config, so a bad file is reported even when
                    // the config is also unusable.
                    String fileError = UploadManager.getInstance().checkFile(localPath);
                    if (!TextUtils.isEmpty(fileError)) {
                        if (videoUploadCallback != null) {
                            videoUploadCallback.onError(0L, fileError);
                        }
                        return;
                    }
                    if (config == null || config.getPublicImageConfig() == null) {
                        if (videoUploadCallback != null) {
                            videoUploadCallback.onError(0L, "upload_config_error");
                        }
                        return;
                    }
                    BDUploadController.accessInternalUploadVideo(BDUploadController.this, localPath, config.getPublicImageConfig(), videoUploadCallback, retryCount);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    if (videoUploadCallback != null) {
                        videoUploadCallback.onError(exception);
                    }
                }
            }
        }, new VideoErrorConsumer<Object>(videoUploadCallback));
    }

    /**
     * Builds a video uploader from the given credentials, attaches a listener that maps library
     * notifications to callbacks and closes the uploader on completion, failure or the close
     * notification, then starts the upload.
     */
    private final void internalUploadVideo(String localPath, UploadCredentials credentials, UploadManager.VideoUploadCallback videoUploadCallback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{localPath, credentials, videoUploadCallback, Integer.valueOf(retryCount)}, this, changeQuickRedirect, false, 14186).isSupported) {
            return;
        }
        ImLog.logInfo("BDUploadController", "internalUploadVideo localPath=" + localPath + " uploadCallback=" + videoUploadCallback + " uploadImageConfig=" + credentials);
        BDVideoUploader uploader = createVideoUploader(credentials);
        if (uploader == null) {
            if (videoUploadCallback != null) {
                videoUploadCallback.onError(0L, "uploader_error");
            }
            return;
        }
        uploader.setListener(new BDVideoUploaderListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int videoUploadCheckNetState(int state, int extra) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(state), Integer.valueOf(extra)}, this, changeQuickRedirect, false, 14175);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                return NetworkUtils.isNetworkAvailable(AppContextManager.INSTANCE.getApplicationContext()) ? 1 : 0;
            }

            // 0: complete, 1: progress, 2: failed, 3: uploader can be closed
            @Override
            public void onNotify(int what, long param, BDVideoInfo info) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(what), Long.valueOf(param), info}, this, changeQuickRedirect, false, 14176).isSupported) {
                    return;
                }
                // On success the encryption metadata must carry SecretKey, SourceMd5 and an Extra
                // object with thumb_uri, thumb_md5 and thumb_secret; the thumbnail is returned as
                // a separate EncryptUrlModel.
                if (what == 0) {
                    if (info == null) {
                        ImLog.logError("BDUploadController", "bdVideoInfo is null");
                        return;
                    }
                    try {
                        EncryptedContent encryptedContent = new EncryptedContent();
                        JsonObject encryptionMeta = GsonHelper.fromJson(info.mEncryptionMeta, JsonObject.class);
                        encryptedContent.tosKey = info.mTosKey;
                        encryptedContent.setSecretKey(encryptionMeta.get("SecretKey").getAsString());
                        encryptedContent.setSourceMD5(encryptionMeta.get("SourceMd5").getAsString());
                        JsonObject extra = encryptionMeta.get("Extra").getAsJsonObject();
                        EncryptUrlModel thumbnail = new EncryptUrlModel();
                        thumbnail.setOid(extra.get("thumb_uri").getAsString());
                        thumbnail.setMd5(extra.get("thumb_md5").getAsString());
                        thumbnail.setSkey(extra.get("thumb_secret").getAsString());
                        if (videoUploadCallback != null) {
                            videoUploadCallback.onSuccess(localPath, encryptedContent, thumbnail);
                        }
                    } catch (Exception exception) {
                        AppLogger.logException(exception);
                        if (videoUploadCallback != null) {
                            videoUploadCallback.onError(exception);
                        }
                    } finally {
                        BDUploadController.accessCloseVideoUploader(BDUploadController.this, uploader);
                    }
                } else if (what == 1) {
                    // Progress is a percentage, e.g. a param of 80 gives 0.8.
                    double progress = (double) (param * 1.0F) / 100;
                    if (videoUploadCallback != null) {
                        videoUploadCallback.onProgress(progress);
                    }
                } else if (what == 2) {
                    if (info == null) {
                        ImLog.logError("BDUploadController", "MsgIsFail bdVideoInfo is null");
                        if (videoUploadCallback != null) {
                            videoUploadCallback.onError(0L, "uploader_result_error");
                        }
                        BDUploadController.accessCloseVideoUploader(BDUploadController.this, uploader);
                        return;
                    }
                    // Retryable errors are retried up to twice with a freshly fetched config.
                    if (UploadManager.getInstance().isRetryableError(info.mErrorCode) && retryCount < 2) {
                        BDUploadController.uploadVideoAfterConfigFetch(BDUploadController.this, localPath, true, videoUploadCallback, retryCount + 1);
                    } else if (videoUploadCallback != null) {
                        videoUploadCallback.onError(info.mErrorCode, info.mErrorMsg);
                    }
                    BDUploadController.accessCloseVideoUploader(BDUploadController.this, uploader);
                } else if (what == 3) {
                    BDUploadController.accessCloseVideoUploader(BDUploadController.this, uploader);
                }
            }

            @Override
            public String getStringFromExtern(int key) {
                return null;
            }

            @Override
            public void onLog(int level, int code, String message) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(level), Integer.valueOf(code), message}, this, changeQuickRedirect, false, 14174).isSupported) {
                    return;
                }
            }

            @Override
            public void onUploadVideoStage(int stage, long timestamp) {
            }
        });
        // Absolute paths are used as given; other strings are resolved as content URIs to a file
        // path.
        if (FileUtils.isAbsolutePath(localPath)) {
            ImLog.logInfo("BDUploadController", "internalUploadVideo localPath is path");
            uploader.setPathName(localPath);
        } else {
            ImLog.logInfo("BDUploadController", "internalUploadVideo localPath is not path");
            uploader.setPathName(FileUtils.getPathFromUri(AppContextManager.INSTANCE.getApplicationContext(), localPath));
        }
        uploader.start();
    }

    private final void closeVideoUploader(BDVideoUploader videoUploader) {
        if (PatchProxy.proxy(new Object[]{videoUploader}, this, changeQuickRedirect, false, 14192).isSupported) {
            return;
        }
        flushUploadEvents();
        videoUploader.close();
    }

    /**
     * Drains all events the upload library has queued and reports each to AppLogNewUtils under the
     * name held in its "event" field.
     */
    private final void flushUploadEvents() {
        int index = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14185).isSupported) {
            return;
        }
        JSONArray events = UploadEventManager.instance.popAllEvents();
        if (events != null) {
            int length = events.length();
            for (; index < length; index++) {
                try {
                    JSONObject event = events.getJSONObject(index);
                    if (event != null) {
                        AppLogNewUtils.onEvent(event.get("event").toString(), event);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    // Emits the cached or locally stored config first (unless forced remote), then the remote one.
    private final Single<UploadAuthKeyConfig> fetchUploadAuthKeyConfig(boolean forceRemote) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(forceRemote ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14188);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // concat subscribes to the remote request only after the local source completes, and
        // firstOrError takes the first config that arrives, so a valid local config skips the
        // network; if neither source emits, the Single fails with an error.
        return Observable.concat(Observable.create(new io.reactivex.ObservableOnSubscribe() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void subscribe(io.reactivex.ObservableEmitter emitter) {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 14170).isSupported) {
                    return;
                }
                // With forceRemote the local source emits nothing, so the remote config is always
                // fetched.
                if (!forceRemote) {
                    if (BDUploadController.this.uploadAuthKeyConfig != null && !BDUploadController.accessIsConfigExpired(BDUploadController.this, BDUploadController.this.uploadAuthKeyConfig)) {
                        ImLog.logInfo("BDUploadController", "fetch from local: uploadAuthKeyConfig " + BDUploadController.this.uploadAuthKeyConfig);
                        UploadAuthKeyConfig cachedConfig = BDUploadController.this.uploadAuthKeyConfig;
                        emitter.onNext(cachedConfig);
                    } else {
                        // The stored value is the JSON written by onRemoteConfig; an empty string,
                        // a parse failure or an expired config leaves the local source empty.
                        String storedConfig = ConversationSettingsManager.getInstance().getUploadAuthKeyConfig();
                        if (!TextUtils.isEmpty(storedConfig)) {
                            try {
                                UploadAuthKeyConfig config = GsonHelper.fromJson(storedConfig, UploadAuthKeyConfig.class);
                                if (!BDUploadController.accessIsConfigExpired(BDUploadController.this, config)) {
                                    ImLog.logInfo("BDUploadController", "fetch from local");
                                    // A valid stored config also refills the memory cache so the
                                    // next fetch is served without parsing.
                                    BDUploadController.this.uploadAuthKeyConfig = config;
                                    emitter.onNext(config);
                                }
                            } catch (Exception exception) {
                                AppLogger.logMessage("BDUploadControllerUploadAuthKeyConfig local Exception");
                                AppLogger.logException(exception);
                            }
                        }
                    }
                }
                // Completion is reached whether or not a config was emitted, which is what lets
                // concat move on to the remote request.
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()), ImApiUtil.getUploadAuthKeyConfigV2().subscribeOn(io.reactivex.schedulers.Schedulers.io()).doAfterNext(new Consumer<UploadAuthKeyConfig>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(UploadAuthKeyConfig config) {
                onRemoteConfig(config);
            }

            // Runs after the remote config has been passed downstream, caching it in memory and
            // persisting it as JSON for later launches; a serialization failure only skips the
            // persist step.
            public final void onRemoteConfig(UploadAuthKeyConfig config) {
                if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 14171).isSupported) {
                    return;
                }
                if (config != null) {
                    try {
                        BDUploadController.this.uploadAuthKeyConfig = config;
                        String configJson = GsonHelper.toJson(config);
                        ImLog.logInfo("BDUploadController", "fetch from remote");
                        ConversationSettingsManager.getInstance().setUploadAuthKeyConfig(configJson);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        })).firstOrError();
    }

    /**
     * Returns null for null credentials or when any setup step throws, which internalUploadVideo
     * reports as "uploader_error".
     */
    private final BDVideoUploader createVideoUploader(UploadCredentials credentials) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{credentials}, this, changeQuickRedirect, false, 14200);
        if (proxy.isSupported) {
            return (BDVideoUploader) proxy.result;
        }
        BDVideoUploader emptyUploader = null;
        if (credentials == null) {
            return null;
        }
        try {
            BDVideoUploader uploader = new BDVideoUploader();
            // Video always uses process action type 1, unlike images, where actionType comes from
            // the caller.
            uploader.setProcessActionType(1);
            uploader.setTopAccessKey(credentials.accessKey);
            uploader.setTopSecretKey(credentials.secretKey);
            uploader.setTopSessionToken(credentials.sessionToken);
            uploader.setSpaceName(credentials.spaceName);
            // Transfer tuning (retries, timeouts, slice size, sockets, failure limits, network
            // types) comes from the resolved model's VideoConfig.
            VideoConfig videoConfig = ImModelHolder.instance.getResolvedModel().videoConfig;
            String domain = videoConfig.domain;
            int sliceRetryCount = videoConfig.sliceRetryCount;
            int fileRetryCount = videoConfig.fileRetryCount;
            int rwTimeout = videoConfig.rwTimeout;
            int sliceSize = videoConfig.sliceSize;
            int socketNum = videoConfig.socketNum;
            int maxFailTimes = videoConfig.maxFailTimes;
            int aliveMaxFailTime = videoConfig.aliveMaxFailTime;
            int tcpOpenTimeout = videoConfig.tcpOpenTimeout;
            int httpsEnable = videoConfig.httpsEnable;
            int mainNetworkType = videoConfig.mainNetworkType;
            int backupNetworkType = videoConfig.backupNetworkType;
            uploader.setUploadDomain(domain);
            uploader.setSliceReTryCount(sliceRetryCount);
            uploader.setFileRetryCount(fileRetryCount);
            uploader.setRWTimeout(rwTimeout);
            uploader.setSliceSize(sliceSize);
            uploader.setSocketNum(socketNum);
            uploader.setMaxFailTime(maxFailTimes);
            uploader.setAliveMaxFailTime(aliveMaxFailTime);
            uploader.setTcpOpenTimeOutMilliSec(tcpOpenTimeout);
            uploader.setEnableHttps(httpsEnable);
            uploader.setNetworkType(403, mainNetworkType);
            uploader.setNetworkType(404, backupNetworkType);
            // When isBoeEnabled is true, HTTPS is turned off and the upload domain is replaced
            // after the normal settings have been applied.
            if (!MockNetwork.INSTANCE.isBoeEnabled()) {
                return uploader;
            }
            uploader.setOpenBoe(true);
            uploader.setEnableHttps(0);
            uploader.setUploadDomain("upload-test.example");
            return uploader;
        } catch (Exception ignored) {
            return emptyUploader;
        }
    }

    public static final void accessCloseImageUploader(BDUploadController controller, BDImageUploader imageUploader) {
        if (PatchProxy.proxy(new Object[]{controller, imageUploader}, null, changeQuickRedirect, true, 14187).isSupported) {
            return;
        }
        controller.closeImageUploader(imageUploader);
    }

    public static final void accessCloseVideoUploader(BDUploadController controller, BDVideoUploader videoUploader) {
        if (PatchProxy.proxy(new Object[]{controller, videoUploader}, null, changeQuickRedirect, true, 14197).isSupported) {
            return;
        }
        controller.closeVideoUploader(videoUploader);
    }

    /**
     * Configures an image uploader from the credentials and the resolved ImageConfig; any
     * exception during setup, including from a null credentials object, yields null.
     */
    private final BDImageUploader createImageUploader(int uploadType, UploadCredentials credentials, int actionType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(uploadType), credentials, Integer.valueOf(actionType)}, this, changeQuickRedirect, false, 14191);
        if (proxy.isSupported) {
            return (BDImageUploader) proxy.result;
        }
        BDImageUploader emptyUploader = null;
        try {
            BDImageUploader uploader = new BDImageUploader();
            uploader.setProcessActionType(actionType);
            uploader.setTopAccessKey(credentials.accessKey);
            uploader.setTopSecretKey(credentials.secretKey);
            uploader.setTopSessionToken(credentials.sessionToken);
            uploader.setSpaceName(credentials.spaceName);
            ImageConfig imageConfig = ImModelHolder.instance.getResolvedModel().imageConfig;
            String domain = imageConfig.domain;
            int fileRetryCount = imageConfig.fileRetryCount;
            int rwTimeout = imageConfig.rwTimeout;
            int httpsEnable = imageConfig.httpsEnable;
            int socketNum = imageConfig.socketNum;
            int maxFailTimes = imageConfig.maxFailTimes;
            uploader.setUploadDomain(domain);
            uploader.setFileRetryCount(fileRetryCount);
            uploader.setRWTimeout(rwTimeout);
            uploader.setEnableHttps(httpsEnable);
            uploader.setMaxFailTime(maxFailTimes);
            uploader.setSocketNum(socketNum);
            // uploadType 3 marks an image and 1 an audio file; any other value leaves the object
            // type unset.
            if (uploadType == 3) {
                // When the gate is on, image uploads ask for check, thumb, medium and large
                // variants, passing the check size from ImCheckPictureConfigProvider as strings.
                if (ImFlagGate.INSTANCE.isEnabled()) {
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("policy-set", "check,thumb,medium,large");
                    treeMap.put("check-width", String.valueOf(ImCheckPictureConfigProvider.instance.getWidth()));
                    treeMap.put("check-height", String.valueOf(ImCheckPictureConfigProvider.instance.getHeight()));
                    uploader.setPolicyParams(treeMap);
                }
                uploader.setObjectType("image");
            } else if (uploadType == 1) {
                uploader.setObjectType("audio");
            }
            if (!MockNetwork.INSTANCE.isBoeEnabled()) {
                return uploader;
            }
            uploader.setOpenBoe(true);
            uploader.setEnableHttps(0);
            uploader.setUploadDomain("upload-test.example");
            return uploader;
        } catch (Exception ignored) {
            return emptyUploader;
        }
    }

    public static final void accessInternalBDImageUpload(BDUploadController controller, String localPath, int uploadType, int actionType, UploadAuthKeyConfig config, UploadManager.ImageUploadCallback imageUploadCallback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{controller, localPath, Integer.valueOf(uploadType), Integer.valueOf(actionType), config, imageUploadCallback, Integer.valueOf(retryCount)}, null, changeQuickRedirect, true, 14195).isSupported) {
            return;
        }
        controller.internalBDImageUpload(localPath, uploadType, actionType, config, imageUploadCallback, retryCount);
    }

    public static final void accessFetchConfigAndUploadImage(BDUploadController controller, String localPath, int uploadType, int actionType, boolean forceRemote, UploadManager.ImageUploadCallback imageUploadCallback, int retryCount) {
        if (PatchProxy.proxy(new Object[]{controller, localPath, Integer.valueOf(uploadType), Integer.valueOf(actionType), Byte.valueOf(forceRemote ? (byte) 1 : 0), imageUploadCallback, Integer.valueOf(retryCount)}, null, changeQuickRedirect, true, 14194).isSupported) {
            return;
        }
        controller.fetchConfigAndUploadImage(localPath, uploadType, actionType, forceRemote, imageUploadCallback, retryCount);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
