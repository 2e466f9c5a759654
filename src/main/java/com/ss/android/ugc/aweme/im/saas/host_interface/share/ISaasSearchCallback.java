/*
 * The keyword comes back with the list, so each result can be matched to its search.
 */
package com.ss.android.ugc.aweme.im.saas.host_interface.share;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasIMContact;

import java.util.List;

/**
 * 联系人搜索回调
 */
public interface ISaasSearchCallback {
    void onSearchResult(List<SaasIMContact> list, String keyword);

    void onSearchError(Throwable throwable);
}
