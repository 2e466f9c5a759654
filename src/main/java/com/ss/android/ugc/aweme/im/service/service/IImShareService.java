package com.ss.android.ugc.aweme.im.service.service;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.share.SharePanelConfig;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.List;

/**
 * The IM module's share service: the share panel's callbacks and a share sent straight to contacts.
 */
public interface IImShareService {
    void registerShareCallback(SharePanelConfig sharePanelConfig);

    void shareToContacts(SharePackage sharePackage, List<IMContact> contacts);
}
