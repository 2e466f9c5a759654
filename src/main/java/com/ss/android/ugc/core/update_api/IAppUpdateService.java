package com.ss.android.ugc.core.update_api;

/**
 * The app's update check, as a service.
 */
public interface IAppUpdateService {
    void checkForUpdate();

    void startCheckUpdateTask();
}
