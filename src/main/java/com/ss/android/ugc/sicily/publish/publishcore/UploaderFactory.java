/*
 * Builds a BDImageUploader for image upload. createUploader copies credentials, host, slicing,
 * timeout, retry, HTTPS and socket settings from the config and params onto a new uploader, then
 * applyNetworkTypes sets two network-type entries. The uploader is returned configured but not
 * started.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.publishcore.image.AccessCredentials;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageUploadConfig;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageUploadParams;
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageUploaderFactory;
import com.ss.bduploader.BDImageUploader;

public final class UploaderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sets the network-type entries under keys 403 and 404 from the params fields with the
     * matching numbers.
     */
    public static final void applyNetworkTypes(BDImageUploader uploader, ImageUploadParams imageUploadParams) {
        if (PatchProxy.proxy(new Object[]{uploader, imageUploadParams}, null, changeQuickRedirect, true, 63812).isSupported) {
            return;
        }
        int networkType403 = imageUploadParams.networkType403;
        int networkType404 = imageUploadParams.networkType404;
        uploader.setNetworkType(403, networkType403);
        uploader.setNetworkType(404, networkType404);
    }

    /**
     * Declared to throw Exception, so failures while creating the uploader reach the caller.
     */
    public static final BDImageUploader createUploader(ImageUploadConfig imageUploadConfig, ImageUploadParams imageUploadParams, String extra) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageUploadConfig, imageUploadParams, extra}, null, changeQuickRedirect, true, 63813);
        if (proxy.isSupported) {
            return (BDImageUploader) proxy.result;
        }
        // When authorization2 is null, the access key, secret key, session token and space name are
        // all set to null.
        BDImageUploader uploader = ImageUploaderFactory.createImageUploader();
        AccessCredentials accessCredentials = imageUploadConfig.authorization2;
        String spaceName = null;
        // authorization2 is read again before each setter, and each credential getter is guarded
        // separately against null.
        uploader.setTopAccessKey(accessCredentials != null ? accessCredentials.getAccessKeyId() : null);
        AccessCredentials accessCredentials2 = imageUploadConfig.authorization2;
        uploader.setTopSecretKey(accessCredentials2 != null ? accessCredentials2.getSecretAccessKey() : null);
        AccessCredentials accessCredentials3 = imageUploadConfig.authorization2;
        uploader.setTopSessionToken(accessCredentials3 != null ? accessCredentials3.getSessionToken() : null);
        AccessCredentials accessCredentials4 = imageUploadConfig.authorization2;
        if (accessCredentials4 != null) {
            spaceName = accessCredentials4.getSpaceName();
        }
        uploader.setSpaceName(spaceName);
        uploader.setUploadDomain(imageUploadConfig.imageHostName);
        uploader.setSliceSize(imageUploadConfig.sliceSize);
        uploader.setRWTimeout(imageUploadConfig.rwTimeout);
        uploader.setSliceRetryCount(imageUploadConfig.sliceRetryCount);
        // A file retry count of zero or less becomes 1, so 0 or -2 give 1 while 3 stays 3; the
        // slice retry count is passed through as is.
        uploader.setFileRetryCount(imageUploadConfig.fileRetryCount > 0 ? imageUploadConfig.fileRetryCount : 1);
        // The slice threshold is fixed here rather than read from the config.
        uploader.setSliceThreshold(10485760);
        uploader.setEnableHttps(imageUploadConfig.enableHttps);
        uploader.setSocketNum(imageUploadParams.socketNum);
        // Network types are applied last, after every config and params value above.
        applyNetworkTypes(uploader, imageUploadParams);
        return uploader;
    }
}
