/*
 * Default IExternalService that routes every service accessor to one PublishServiceFacade created
 * with the instance. Six accessors return that same object under six interface types, so state
 * held by the facade is shared across all of them and each call returns the identical reference.
 * initCukaie only consults PatchProxy.proxy and otherwise does nothing.
 */
package com.ss.android.ugc.sicily.publishapi;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

public final class ExternalServiceDefault implements IExternalService {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created eagerly and never replaced; its type must keep implementing every interface the
     * accessors below return, or this class no longer compiles.
     */
    public final PublishServiceFacade defaultService = new PublishServiceFacade();

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public void initCukaie(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, quickRedirect, false, 65072).isSupported) {
        }
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public AbilityProvider abilityService() {
        return this.defaultService;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public LegacyPublishProvider legacyPublishService() {
        return this.defaultService;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public PublishService2 publishService() {
        return this.defaultService;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public PublishUi draftService() {
        return this.defaultService;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public IPublishOutService publishOutService() {
        return this.defaultService;
    }

    @Override // com.ss.android.ugc.sicily.publishapi.IExternalService
    public IVideoComposerService videoComposerService() {
        return this.defaultService;
    }
}
