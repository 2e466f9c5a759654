/*
 * Copies the five status fields of an IM core error (check code, check message, code, status and
 * status message) into a new service-layer ImErrorResponse, unless an installed hotfix patch
 * returns the result first.
 */
package com.ss.android.ugc.aweme.im.sdk.utils.converter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.ImError;

import imsaas.com.ss.android.ugc.aweme.im.service.model.ImErrorResponse;

import kotlin.Metadata;

@Metadata
public final class MessageConverter {

    public static ChangeQuickRedirect quickRedirect;
    
    /**
     * Each call builds a fresh response; imError must be non-null, because its fields are read
     * directly once the patch check declines.
     */
    public static final ImErrorResponse convert(ImError imError) {
        // Hotfix hook: an installed patch may supply the result instead
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imError}, null, quickRedirect, true, 29930);
        if (proxyResult.isSupported) {
            return (ImErrorResponse) proxyResult.result;
        }
        ImErrorResponse fansGroupErrorResponse = new ImErrorResponse();
        fansGroupErrorResponse.checkCode = imError.checkCode;
        fansGroupErrorResponse.checkMessage = imError.checkMessage;
        fansGroupErrorResponse.code = imError.code;
        fansGroupErrorResponse.status = imError.status;
        fansGroupErrorResponse.statusMessage = imError.statusMessage;
        return fansGroupErrorResponse;
    }
}
