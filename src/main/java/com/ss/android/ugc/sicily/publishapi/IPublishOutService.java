/*
 * Starts creation from a FragmentActivity host, configured by a ShootPageParams.
 */
package com.ss.android.ugc.sicily.publishapi;

public interface IPublishOutService {
    void startCreation(androidx.fragment.app.FragmentActivity host, ShootPageParams shootPageParams);
}
