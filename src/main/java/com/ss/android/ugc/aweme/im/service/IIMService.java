package com.ss.android.ugc.aweme.im.service;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.im.service.ui.ChatListPanel;

/**
 * The IM module's service as the app and the chat screens reach it through the service locator.
 */
public interface IIMService {
    AbInterface getAbInterface();

    void enterChooseContact(Context context, Bundle params, ResultCallback2<Integer> callback);

    ChatListPanel getSessionListFragment();

    boolean isXAppInstalled(Context context);
}
