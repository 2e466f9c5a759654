/*
 * Reports a contact load: the list with a hasMore flag on success, or the Throwable on failure.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.share;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;

import java.util.List;

/**
 * 联系人加载回调
 */
public interface ISaasLoadCallback {
    void onLoadSuccess(List<SaasIMContact> list, boolean hasMore);

    void onLoadError(Throwable throwable);
}
