/*
 * Background job that stores an uploaded video's encrypted content and poster model in
 * ImResCacheDao, keyed by the video file's hash. ImResCacheManager.saveEncryptedVideo creates it
 * and runs call() in the background.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImResCacheModel;
import com.ss.android.ugc.aweme.im.sdk.storage.cache.ImResCacheDao;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class VideoCacheSaveTask implements Callable<Unit> {
    public final String localPath;
    public final EncryptedContent encryptedVideoContent;
    public final EncryptUrlModel encryptedPosterContent;

    public Unit call() {
        saveToDb();
        return Unit.INSTANCE;
    }

    public final void saveToDb() {
        ImLog.logInfo("ImResCacheManager", "saveToDB localPath = " + localPath + ", encryptedVideoContent = " + encryptedVideoContent + ", encryptedPosterContent = " + encryptedPosterContent);
        // Passing a null sendRaw keeps the plain file hash with no raw suffix, so a lookup must
        // also pass null to match.
        String md5 = ImResCacheManager.computeMd5(ImResCacheManager.INSTANCE, localPath, (Boolean) null);
        if (md5 != null && !TextUtils.isEmpty(md5)) {
            ImResCacheModel imResCacheModel = new ImResCacheModel();
            imResCacheModel.setMd5(md5);
            // Rows from this task always have type 2, so getCachedResource must be asked for type
            // 2 to find them.
            imResCacheModel.setType(2);
            // The poster and the video content go into the same row, so one cache hit restores
            // both.
            imResCacheModel.setEncryptUrlModel(encryptedPosterContent);
            imResCacheModel.setEncryptedVideoContent(encryptedVideoContent);
            ImResCacheDao.INSTANCE.insert(imResCacheModel);
        }
    }

    public VideoCacheSaveTask(String localPath, EncryptedContent encryptedVideoContent, EncryptUrlModel encryptedPosterContent) {
        this.localPath = localPath;
        this.encryptedVideoContent = encryptedVideoContent;
        this.encryptedPosterContent = encryptedPosterContent;
    }
}
