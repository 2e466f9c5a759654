/*
 * Contract for the IM features the app uses: starting IM and checking whether that has finished,
 * reading the unread count once or as an Observable stream, teen-mode LiveData, the share service
 * and config, whether to show the IM entrance, and opening the conversation list or a single
 * conversation with extra string parameters.
 */
package com.ss.android.ugc.core.im_api;

import android.content.Context;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;

import com.ss.android.ugc.aweme.im.saas.host_interface.model.ImLightenConfig;
import com.ss.android.ugc.aweme.im.saas.host_interface.share.ISaasImShareService;

import java.util.Map;

public interface IIMService {
    ImLightenConfig getImLightenConfig();

    int getLatestUnreadCount();

    ISaasImShareService getShareService();

    LiveData<Boolean> getTeenModeLiveData();

    boolean hasImInitFinished();

    void initIm(Context context);

    Observable<Integer> observeUnreadCount();

    boolean shouldShowDouyinImEntrance();

    void startConversationListPage(Context context, Map<String, String> map);

    void startConversationPage(Context context, String str, Map<String, String> map);
}
