/*
 * Compresses images for chat sending on one background thread, remembers the results and lets
 * requests for the same image share one encode. encodeAsync and enqueueEncode derive a key with
 * cacheKey. A cached result that still passes isEncodeValid is reused; a key already in
 * encodingItems gets the callback attached to that EncodeItem; otherwise a new EncodeItem goes on
 * the queue read by SendQueueThread. The encode thread then calls encodeItem, which runs
 * computeEncodeInfo and, when ImFlagGate is off, buildCompressInfo, and caches the EncodeResult.
 * applyEncodeResult copies a successful result onto an ImageContent.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;

import bytedance.io.BdFileSystem;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImCheckPictureConfigProvider;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImFlagGate;
import com.ss.android.ugc.aweme.im.sdk.chat.input.permission.EmojiAddParamsFactory;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.image.ExifUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.BitmapUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.LazyValue;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class PhotoEncodeManager {
    public static ChangeQuickRedirect redirector;
    /**
     * Creates the single manager on the first get(); getInstance returns that instance.
     */
    public static LazyValue<PhotoEncodeManager> holder = new LazyValue<PhotoEncodeManager>() {
        public static ChangeQuickRedirect redirector;

        @Override
        public final PhotoEncodeManager create() {
            return newInstance();
        }

        public PhotoEncodeManager newInstance() {
            ChangeQuickRedirect changeQuickRedirect = redirector;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14036);
            if (proxy.isSupported) {
                return (PhotoEncodeManager) proxy.result;
            }
            return new PhotoEncodeManager();
        }
    };
    /**
     * Keyed items handed to SendQueueThread together with the queue; encodeAsync reads it to join
     * an encode for the same key, and EncodeItem leaves it through removeFromMap.
     */
    public HashMap<String, KeyedRunnable> encodingItems;
    /**
     * Holds at most 20 results, failed ones included; the least recently used entry is evicted
     * first.
     */
    public LruCache<String, EncodeResult> cache;
    public SendQueueThread encodeThread;
    public LinkedBlockingQueue<KeyedRunnable> queue;

    private void startEncodeThread() {
        SendQueueThread sendQueueThread;
        ChangeQuickRedirect changeQuickRedirect = redirector;
        // Starts the thread on first use; later calls see it alive and do nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14045).isSupported && (sendQueueThread = this.encodeThread) != null && !sendQueueThread.isAlive()) {
            this.encodeThread.start();
        }
    }

    private PhotoEncodeManager() {
        this.cache = new LruCache<>(20);
        this.queue = new LinkedBlockingQueue<>();
        this.encodingItems = new HashMap<>();
        this.encodeThread = new SendQueueThread("encode_thread", this.queue, this.encodingItems);
    }

    public static PhotoEncodeManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirector, true, 14037);
        if (proxy.isSupported) {
            return (PhotoEncodeManager) proxy.result;
        }
        return holder.get();
    }

    /**
     * A cached result is reusable only if it succeeded and its files are still present. With
     * ImFlagGate enabled, the compressed file or the original is enough; otherwise the check
     * picture must exist as well. For example, a result whose compressPath became "" after
     * compression status 1 stays valid while the original file exists.
     */
    private boolean isEncodeValid(EncodeResult encodeResult) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        boolean valid = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{encodeResult}, this, changeQuickRedirect, false, 14042);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (encodeResult == null || !encodeResult.encoded) {
            return false;
        } else {
            if (ImFlagGate.INSTANCE.isEnabled()) {
                if (isPathExists(encodeResult.compressPath) || isPathExists(encodeResult.path)) {
                    valid = true;
                }
                return valid;
            } else if (isPathExists(encodeResult.checkPath) && (isPathExists(encodeResult.compressPath) || isPathExists(encodeResult.path))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Absolute paths are checked as regular files on disk; anything else is parsed as a Uri and
     * checked through BdFileSystem. Null or empty paths count as missing.
     */
    private boolean isPathExists(String path) {
        boolean exists = true;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, redirector, false, 14046);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (!TextUtils.isEmpty(path)) {
            if (FileUtils.isAbsolutePath(path)) {
                File file = new File(path);
                if (!file.isFile() || !file.exists()) {
                    return false;
                }
                return true;
            }
            if (!BdFileSystem.isUriExists(AppContextManager.INSTANCE.getApplicationContext(), Uri.parse(path))) {
                exists = false;
            }
            return exists;
        } else {
            return false;
        }
    }

    /**
     * Does nothing when either argument is null or the encode did not succeed. checkPics receives
     * a list holding the check picture, or an empty list when none was made, as happens when
     * ImFlagGate is on.
     */
    public void applyEncodeResult(ImageContent imageContent, EncodeResult encodeResult) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{imageContent, encodeResult}, this, changeQuickRedirect, false, 14044).isSupported && imageContent != null && encodeResult != null) {
            if (encodeResult.encoded) {
                imageContent.setSendRaw(encodeResult.sendRaw);
                imageContent.setEncodeTime(encodeResult.encodeTime);
                imageContent.setCompressPath(encodeResult.compressPath);
                ArrayList<String> arrayList = new ArrayList<>();
                String checkPath = encodeResult.checkPath;
                if (!(checkPath == null || TextUtils.isEmpty(checkPath))) {
                    arrayList.add(checkPath);
                }
                imageContent.setCheckPics(arrayList);
            }
        }
    }

    /**
     * Pre-encodes a path with sendRaw false and no callback, so a later encodeAsync for the same
     * path and flag can be served from the cache or join the queued item. Nothing is queued when a
     * valid cached result exists or the key is already in encodingItems.
     */
    public void enqueueEncode(String path) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 14043).isSupported && path != null && !TextUtils.isEmpty(path)) {
            startEncodeThread();
            String cacheKey = cacheKey(path, Boolean.FALSE);
            if (cacheKey != null && !TextUtils.isEmpty(cacheKey)) {
                EncodeResult encodeResult = this.cache.get(cacheKey);
                if (encodeResult == null || !isEncodeValid(encodeResult)) {
                    if (!this.encodingItems.containsKey(cacheKey)) {
                        this.queue.offer(new EncodeItem(path, false));
                        // notify must be called while holding the queue's monitor; it wakes the
                        // encode thread if that thread is waiting on the queue.
                        synchronized (this.queue) {
                            this.queue.notify();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the encode synchronously on the calling thread and caches the outcome under cacheKey
     * whenever the path is non-empty, so a failure is cached as well and later rejected by
     * isEncodeValid. sendRaw must be non-null. Returns null only for a null or empty path.
     */
    public EncodeResult encodeItem(String path, Boolean sendRaw) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, sendRaw}, this, changeQuickRedirect, false, 14038);
        if (proxy.isSupported) {
            return (EncodeResult) proxy.result;
        } else if (path == null || TextUtils.isEmpty(path)) {
            return null;
        } else {
            String cacheKey = cacheKey(path, sendRaw);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            EncodeResult encodeResult = new EncodeResult(path, sendRaw.booleanValue());
            Pair<String, Integer> computeEncodeInfo = computeEncodeInfo(path, sendRaw);
            // Only status 2 marks failure; status 1 still succeeds with an empty compressPath,
            // leaving isEncodeValid to fall back on the original file.
            if (computeEncodeInfo == null || computeEncodeInfo.second.intValue() == 2) {
                encodeResult.encoded = Boolean.FALSE;
            } else {
                encodeResult.compressPath = computeEncodeInfo.first;
                // With the gate on, no check picture is made and checkPath stays null.
                if (ImFlagGate.INSTANCE.isEnabled()) {
                    encodeResult.encodeTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                    encodeResult.encoded = Boolean.TRUE;
                } else {
                    Pair<String, Integer> buildCompressInfo = buildCompressInfo(path);
                    if (buildCompressInfo == null || buildCompressInfo.second.intValue() == 2) {
                        encodeResult.encoded = Boolean.FALSE;
                    } else {
                        encodeResult.checkPath = buildCompressInfo.first;
                        // Milliseconds from before compression until now, covering both the
                        // compressed image and the check picture.
                        encodeResult.encodeTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                        encodeResult.encoded = Boolean.TRUE;
                    }
                }
            }
            this.cache.put(cacheKey, encodeResult);
            return encodeResult;
        }
    }

    /**
     * Makes a downscaled check picture sized by ImCheckPictureConfigProvider and returns its path
     * with the status, the path emptied when the status is 1.
     */
    private Pair<String, Integer> buildCompressInfo(String path) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 14041);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        } else if (path == null || TextUtils.isEmpty(path)) {
            return null;
        } else {
            String checkPath = BitmapUtils.getCheckPicPath(path);
            int status = BitmapUtils.compressForCheck(path, checkPath, ImCheckPictureConfigProvider.instance.getWidth(), ImCheckPictureConfigProvider.instance.getHeight());
            if (status == 1) {
                checkPath = "";
            }
            return new Pair<>(checkPath, Integer.valueOf(status));
        }
    }

    /**
     * Produces the image to send and a status. Without sendRaw the image is compressed, the status
     * comes from compressImage, and the path is cleared on status 1. With sendRaw the file is
     * copied with EXIF stripped, the status stays 0, and a failed copy only clears the path. For
     * example, sendRaw true with a failed copy gives ("", 0), which encodeItem still marks as
     * encoded.
     */
    private Pair<String, Integer> computeEncodeInfo(String path, Boolean sendRaw) {
        String compressPath;
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, sendRaw}, this, changeQuickRedirect, false, 14040);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        }
        int status = 0;
        if (path != null && !TextUtils.isEmpty(path)) {
            if (!sendRaw.booleanValue()) {
                compressPath = BitmapUtils.getCompressPath(path);
                status = BitmapUtils.compressImage(path, compressPath);
                if (status == 1) {
                    compressPath = "";
                }
            } else {
                compressPath = BitmapUtils.getCompressPath(path);
                if (!ExifUtils.copyAndStripExif(path, compressPath)) {
                    compressPath = "";
                }
            }
            return new Pair<>(compressPath, Integer.valueOf(status));
        }
        return null;
    }

    /**
     * Returns null when the factory is null or has no path; otherwise a new ImageContent carrying
     * the raw flag. No encoding happens here.
     */
    public ImageContent buildSendModel(EmojiAddParamsFactory emojiAddParamsFactory, Boolean sendRaw) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{emojiAddParamsFactory, sendRaw}, this, changeQuickRedirect, false, 14039);
        if (proxy.isSupported) {
            return (ImageContent) proxy.result;
        } else if (emojiAddParamsFactory == null || TextUtils.isEmpty(emojiAddParamsFactory.getPath())) {
            return null;
        } else {
            ImageContent imageContent = ImageContent.obtain(emojiAddParamsFactory);
            imageContent.setSendRaw(sendRaw);
            return imageContent;
        }
    }

    /**
     * Keys differ by flag: sendRaw true hashes the path alone, while false hashes the path with
     * "_false" appended, so the raw and compressed results for one file never share an entry. A
     * null or empty path yields an empty key, which callers treat as an error; sendRaw must be
     * non-null.
     */
    public String cacheKey(String path, Boolean sendRaw) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path, sendRaw}, this, changeQuickRedirect, false, 14048);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (path == null || TextUtils.isEmpty(path)) {
            return "";
        } else {
            if (sendRaw.booleanValue()) {
                return Md5Utils.md5String(path);
            }
            return Md5Utils.md5String(path + "_" + sendRaw.booleanValue());
        }
    }

    /**
     * Delivers the result either at once on the caller's thread from the cache or later on the
     * encode thread, so onEncoded must cope with both threads. Errors for an empty path or key are
     * reported through onError, and a null callback is accepted.
     */
    public void encodeAsync(String path, Boolean sendRaw, EncodeCallback encodeCallback) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{path, sendRaw, encodeCallback}, this, changeQuickRedirect, false, 14047).isSupported) {
            if (path == null || TextUtils.isEmpty(path)) {
                if (encodeCallback != null) {
                    encodeCallback.onError("path is null or empty");
                }
            } else {
                startEncodeThread();
                String cacheKey = cacheKey(path, sendRaw);
                if (cacheKey == null || TextUtils.isEmpty(cacheKey)) {
                    if (encodeCallback != null) {
                        encodeCallback.onError("getValidEncodeCache error");
                    }
                    return;
                }
                EncodeResult encodeResult = this.cache.get(cacheKey);
                if (encodeResult != null && isEncodeValid(encodeResult) && encodeCallback != null) {
                    encodeCallback.onEncoded(encodeResult);
                } else if (this.encodingItems.containsKey(cacheKey)) {
                    KeyedRunnable keyedRunnable = this.encodingItems.get(cacheKey);
                    // Any other KeyedRunnable under this key is logged and reported through
                    // onError.
                    if (keyedRunnable instanceof EncodeItem) {
                        ((EncodeItem) keyedRunnable).addCallback(encodeCallback);
                    } else {
                        ImLog.logError("PhotoEncodeManager", "encodeItemMap error");
                        if (encodeCallback != null) {
                            encodeCallback.onError("encodeItemMap error");
                        }
                    }
                } else {
                    boolean booleanValue = sendRaw.booleanValue();
                    EncodeItem encodeItem = new EncodeItem(path, booleanValue);
                    encodeItem.addCallback(encodeCallback);
                    this.queue.offer(encodeItem);
                    synchronized (this.queue) {
                        this.queue.notify();
                    }
                }
            }
        }
    }
}
