/*
 * Groups the publish-side service accessors with an Application-level init hook;
 * ExternalServiceDefault backs all six accessors with one shared object, so callers should not
 * assume distinct instances.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Application;

import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

public interface IExternalService {
    AbilityProvider abilityService();

    PublishUi draftService();

    void initCukaie(Application application);

    LegacyPublishProvider legacyPublishService();

    IPublishOutService publishOutService();

    PublishService2 publishService();

    IVideoComposerService videoComposerService();
}
