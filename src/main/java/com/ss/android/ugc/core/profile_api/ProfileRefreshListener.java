/*
 * Listener notified when a profile tab should switch or refresh, and when the profile's user data
 * has finished loading.
 */
package com.ss.android.ugc.core.profile_api;

import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;

@Metadata
public interface ProfileRefreshListener {
    void onRefreshTab(ProfileTabId tabId, boolean needRefresh);

    void onUserLoaded(UserStruct userStruct);
}
