package com.ss.android.ugc.aweme.im.service.service;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;
import com.ss.android.ugc.aweme.im.service.share.SharePanelConfig;

import java.util.List;

/**
 * The IM module's service for what the IM module shares to chats, as IIMService hands it out.
 */
public interface ShareService {
    /**
     * Sends the shared image to each of the given contacts.
     */
    void shareImage(ImageSharePackage sharePackage, List<IMContact> contacts);

    /**
     * Fills the config's container with the recent contacts; a tap on one sends the config's
     * package to it.
     */
    void showSharePanel(SharePanelConfig config);
}
