package com.ss.android.ugc.sicily.publishapi;

/**
 * The default implementation ignores both arguments and starts nothing.
 */
public interface IPublishOutService {
    void startCreation(androidx.fragment.app.d_2 host, ShootPageParams shootPageParams);
}
