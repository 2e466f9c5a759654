package com.ss.android.ugc.aweme.im.service;

import imsaas.com.ss.android.ugc.aweme.im.service.model.IMSetting;

/**
 * The host proxy as the notice banners and share panels see it: where an inner push was entered
 * from, the live proxy and the IM settings.
 */
public interface IMService {
    String getInnerPushEnterFrom();

    LiveProxy getLiveProxy();

    IMSetting getIMSetting();
}
