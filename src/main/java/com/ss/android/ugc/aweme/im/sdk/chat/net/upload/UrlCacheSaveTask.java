/*
 * Background job that hashes the original file and, when a hash results, stores the uploaded URL
 * model in ImResCacheDao under that hash and type. ImResCacheManager.saveResource creates it and
 * runs call() on a background thread.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net.upload;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImResCacheModel;
import com.ss.android.ugc.aweme.im.sdk.storage.cache.ImResCacheDao;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class UrlCacheSaveTask implements Callable<Unit> {
    public final String originPath;
    /**
     * Can hold a plain UrlModel or an EncryptUrlModel; saveToDb picks the storage field based on
     * the runtime type.
     */
    public final UrlModel encryptUrlModel;
    public final Boolean sendRaw;
    public final int type;

    public Unit call() {
        saveToDb();
        return Unit.INSTANCE;
    }

    public final void saveToDb() {
        ImLog.logInfo("ImResCacheManager", "saveToDB originPath = " + originPath + ", encryptUrlModel = " + encryptUrlModel);
        // Uses the same sendRaw-dependent hash as getCachedResource, so a later lookup with the
        // same sendRaw and type finds this row.
        String md5 = ImResCacheManager.computeMd5(ImResCacheManager.INSTANCE, originPath, sendRaw);
        ImLog.logInfo("ImResCacheManager", "saveToDB with sendRaw value is " + sendRaw + " md5 " + md5);
        // An empty hash, for example from a content path that could not be opened, skips the
        // insert with only the log line above as a trace.
        if (md5 != null && !TextUtils.isEmpty(md5)) {
            ImResCacheModel imResCacheModel = new ImResCacheModel();
            imResCacheModel.setMd5(md5);
            imResCacheModel.setType(type);
            if (encryptUrlModel instanceof EncryptUrlModel) {
                imResCacheModel.setEncryptUrlModel((EncryptUrlModel) encryptUrlModel);
            } else {
                imResCacheModel.setUrlModel(encryptUrlModel);
            }
            ImResCacheDao.INSTANCE.insert(imResCacheModel);
        }
    }

    public UrlCacheSaveTask(String originPath, UrlModel encryptUrlModel, Boolean sendRaw, int type) {
        this.originPath = originPath;
        this.encryptUrlModel = encryptUrlModel;
        this.sendRaw = sendRaw;
        this.type = type;
    }
}
