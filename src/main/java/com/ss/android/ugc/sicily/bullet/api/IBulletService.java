/*
 * Contract for the bullet page service: initialization, opening a URL, building a page fragment
 * with navigation callbacks, a readiness check, cache clearing and the runtime factory.
 */
package com.ss.android.ugc.sicily.bullet.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import com.bytedance.ies.bullet.core.BulletRuntime;

import kotlin.Metadata;

@Metadata
public interface IBulletService {
    Single<Boolean> clearGeckoCache();

    BulletRuntime.RuntimeFactory getBulletCoreProvider();

    void init();

    boolean isLynxReady();

    boolean openBulletPage(String url);

    Fragment provideBulletFragment(String url, Activity activity, BulletNavigationCallback bulletNavigationCallback);
}
