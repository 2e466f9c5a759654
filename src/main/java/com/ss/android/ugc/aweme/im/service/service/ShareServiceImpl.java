package com.ss.android.ugc.aweme.im.service.service;

import com.ss.android.ugc.aweme.im.sdk.share.helper.ShareMessageSender;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.share.ImageSharePackage;

import java.util.List;

/**
 * The ShareService that IIMService hands out; images go out through ShareMessageSender.
 */
public class ShareServiceImpl implements ShareService {
    @Override
    public void shareImage(ImageSharePackage sharePackage, List<IMContact> contacts) {
        ShareMessageSender.send(contacts, null, sharePackage, null, null);
    }
}
