/*
 * Caches upload results in ImResCacheDao, keyed by a content hash of the local file plus a type,
 * so a file that was already uploaded can be looked up again. Lookups and saves run only when
 * ImAbTestFlagGate.INSTANCE.isAbValueMatched() is true; otherwise getCachedResource returns null
 * and the saves do nothing. Saves run in the background through UrlCacheSaveTask and
 * VideoCacheSaveTask, which compute the same hash as the lookup via the static computeMd5. A
 * lookup finds a saved row only when both use the same sendRaw value and type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import bolts.Task;

import bytedance.io.BdFileSystem;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestFlagGate;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImResCacheModel;
import com.ss.android.ugc.aweme.im.sdk.storage.cache.ImResCacheDao;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.Md5Utils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Metadata;

@Metadata
public final class ImResCacheManager {
    /**
     * Single shared instance; the class keeps no state of its own.
     */
    public static final ImResCacheManager INSTANCE = new ImResCacheManager();

    private ImResCacheManager() {
    }

    /**
     * Absolute paths are hashed from the file; any other string is parsed as a Uri and read
     * through BdFileSystem. Returns "" for a null or empty path, and also when a content path
     * cannot be opened, since that FileNotFoundException is only printed. Callers treat "" as
     * having no key.
     */
    private final String computeMd5(String localPath, Boolean sendRaw) {
        try {
            String md5 = "";
            if (TextUtils.isEmpty(localPath)) {
                return md5;
            }

            if (FileUtils.isAbsolutePath(localPath)) {
                md5 = Md5Utils.md5File(new File(localPath));
            } else {
                Context context = AppContextManager.INSTANCE.getApplicationContext();
                InputStream inputStream = null;
                try {
                    inputStream = BdFileSystem.getInputStream(context, Uri.parse(localPath));
                    md5 = Md5Utils.md5Stream(inputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Closing happens in finally, so the stream is released even when hashing
                    // fails.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            // A non-null sendRaw rehashes a non-empty hash with a suffix, so the same file sent raw
            // and not raw gets separate keys. A null sendRaw keeps the plain file hash.
            if (sendRaw != null && !TextUtils.isEmpty(md5)) {
                if (sendRaw) {
                    md5 = Md5Utils.md5String(md5 + "sendRaw");
                } else {
                    md5 = Md5Utils.md5String(md5 + "unSendRaw");
                }
            }
            return md5;
        } catch (IOException e) {
            // rethrow lets the checked IOException leave without a throws clause. The throw
            // keyword only satisfies the compiler, since rethrow never returns.
            throw rethrow(e);
        }
    }

    // Lets the cache save tasks reach the private computeMd5.
    public static final String computeMd5(ImResCacheManager manager, String localPath, Boolean sendRaw) {
        return manager.computeMd5(localPath, sendRaw);
    }

    /**
     * Returns null when the gate is off, the path is null or the hash is empty; otherwise it
     * returns whatever the DAO query gives for that hash and type. Unlike the saves, it hashes the
     * file on the calling thread.
     */
    public final ImResCacheModel getCachedResource(String localPath, Boolean sendRaw, int type) {
        if (ImAbTestFlagGate.INSTANCE.isAbValueMatched()) {
            if (localPath != null) {
                String md5 = computeMd5(localPath, sendRaw);
                ImLog.logInfo("ImResCacheManager", "getResCacheFromDB with sendRaw value is " + sendRaw + " md5 " + md5);
                if (md5 != null && !TextUtils.isEmpty(md5)) {
                    ImResCacheModel cacheModel = ImResCacheDao.INSTANCE.query(md5, type);
                    ImLog.logInfo("ImResCacheManager", "getResCacheFromDB result = " + cacheModel);
                    return cacheModel;
                } else {
                    ImLog.logInfo("ImResCacheManager", "getResCacheFromDB with sendRaw is null");
                }
            }
        }
        return null;
    }

    /**
     * Null and empty paths are skipped before scheduling. Hashing and inserting happen later in
     * UrlCacheSaveTask, and nothing is reported back to the caller.
     */
    public final void saveResource(String originPath, Boolean sendRaw, int type, UrlModel urlModel) {
        if (ImAbTestFlagGate.INSTANCE.isAbValueMatched()) {
            if (originPath != null && originPath.length() > 0) {
                Task.callInBackground(new UrlCacheSaveTask(originPath, urlModel, sendRaw, type));
            }
        }
    }

    /**
     * Unlike saveResource, an empty path is still scheduled. computeMd5 then yields "" and
     * VideoCacheSaveTask inserts nothing.
     */
    public final void saveEncryptedVideo(String localPath, EncryptedContent encryptedVideoContent, EncryptUrlModel encryptedPosterContent) {
        if (ImAbTestFlagGate.INSTANCE.isAbValueMatched()) {
            if (localPath != null) {
                Task.callInBackground(new VideoCacheSaveTask(localPath, encryptedVideoContent, encryptedPosterContent));
            }
        }
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause.
        // Because of erasure, the cast performs no check at run time.
        throw (T) thrown;
    }
}
