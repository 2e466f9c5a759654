/*
 * Issues the version-check request through the given UpdateCheckApi with an empty x-tt-request-tag
 * header and the caller's cpuAbi, returning the Observable without subscribing to it, unless
 * PatchProxy supplies a replacement.
 */
package com.ss.android.ugc.core.update;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class UpdateInfoFetcher {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Observable<UpdateInfoResponse> requestUpdateInfo(UpdateCheckApi api, String cpuAbi) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {api, cpuAbi}, null, changeQuickRedirect, true, 43416);
        return result.isSupported ? (Observable) result.result : api.getUpdateInfo("", cpuAbi);
    }
}
