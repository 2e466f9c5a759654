/*
 * Implements PublishService2 by building most services on first use and caching them. Each Lazy
 * field backs one getter, so its object is created only when that getter first runs, and later
 * calls return the same object. Both LazyKt.lazy's default mode and the explicit mode for
 * checkpointManagerLazy are synchronized. The draft store, the DraftRestoreGuide and the mention
 * service are fixed at or before construction instead, and getEffectConfig looks up its value on
 * each call. The lazy-backed getters and openImageEditor first call PatchProxy.proxy and return
 * its result when isSupported is set.
 */
package com.ss.android.ugc.sicily.publish;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.mention.contract.summon.MentionRemoteSource;
import com.ss.android.ugc.sicily.mention.service.FamiliarServiceProxy;
import com.ss.android.ugc.sicily.publish.data.PathResolver;
import com.ss.android.ugc.sicily.publish.data.PublishComponentFactory;
import com.ss.android.ugc.sicily.publish.data.PublishSession;
import com.ss.android.ugc.sicily.publish.display.SizeProvider;
import com.ss.android.ugc.sicily.publish.draft.DraftRepository;
import com.ss.android.ugc.sicily.publish.draft.DraftRestoreGuide;
import com.ss.android.ugc.sicily.publish.draft.PublishDraftManager;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.CheckPointCallback;
import com.ss.android.ugc.sicily.publish.edit.music.MusicListService;
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity;
import com.ss.android.ugc.sicily.publish.edit.ve.LoadConfig;
import com.ss.android.ugc.sicily.publish.edit.ve.VeLibraryManager;
import com.ss.android.ugc.sicily.publishapi.MediaSource;
import com.ss.android.ugc.sicily.publishapi.account.AccountInfo;
import com.ss.android.ugc.sicily.publishapi.poi.ExternalService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class PublishServiceImpl implements PublishService2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Application application;
    public final Lazy abilityServiceLazy;
    public final Lazy checkpointManagerLazy;
    public final Lazy draftDataLazy;
    public final Lazy externalServiceLazy;
    public final Lazy gsonLazy;
    public final Lazy musicServiceLazy;
    public final Lazy publishCoreLazy;
    public final Lazy publishDataLazy;
    public final Lazy publishSettingsLazy;
    public final MentionRemoteSource summonFriendService;
    public final Lazy uploadDataLazy;
    /**
     * Created eagerly with the service, one per PublishServiceImpl, unlike the Lazy fields.
     */
    public final DraftRestoreGuide draftRestoreGuide = new DraftRestoreGuide();

    @Override
    public DraftRepository getDraftStore() {
        // Returns the static PublishDraftManager.instance, the same object for every
        // PublishServiceImpl, with no patch check.
        return PublishDraftManager.instance;
    }

    @Override
    public DraftRestoreGuide draftRestoreGuide() {
        return this.draftRestoreGuide;
    }

    /**
     * The library manager's load config for this application.
     */
    @Override
    public LoadConfig getEffectConfig() {
        // Nothing is cached here: VeLibraryManager.getInstance(application) runs on every call and
        // its loadConfig field is read each time.
        return VeLibraryManager.getInstance(application).loadConfig;
    }

    @Override
    public MentionRemoteSource getSummonFriendService() {
        return this.summonFriendService;
    }

    @Override
    public Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54644);
        if (proxy.isSupported) {
            return (Gson) proxy.result;
        }
        // Goes through getOrCreateGson, which has its own patch check, so an unpatched call
        // consults PatchProxy twice.
        return getOrCreateGson();
    }

    /**
     * The application is read only by getEffectConfig.
     */
    public PublishServiceImpl(Application application) {
        this.application = application;
        // Wrapping a provider in a Lazy runs nothing yet; each provider's invoke waits for its
        // getter.
        this.gsonLazy = LazyKt.lazy(LazyGsonProvider.INSTANCE);
        // Fields are paired with providers by assignment, not by name. publishDataLazy builds a
        // DraftPathProvider, uploadDataLazy a PublishDataProvider, draftDataLazy a
        // PublishSessionImpl, and publishSettingsLazy an EditPublishInfoProvider.
        this.publishDataLazy = LazyKt.lazy(LazyUploadDataProvider.INSTANCE);
        this.uploadDataLazy = LazyKt.lazy(LazyDraftDataProvider.INSTANCE);
        this.draftDataLazy = LazyKt.lazy(LazyPublishSettingsProvider.INSTANCE);
        this.publishSettingsLazy = LazyKt.lazy(LazyVeEditorProvider.INSTANCE);
        this.publishCoreLazy = LazyKt.lazy(LazyPublishCoreProvider.INSTANCE);
        // The only Lazy with an explicit mode. SYNCHRONIZED is also LazyKt.lazy's default, so it
        // behaves like the others.
        this.checkpointManagerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyCheckpointManagerProvider.INSTANCE);
        this.musicServiceLazy = LazyKt.lazy(LazyMusicServiceProvider.INSTANCE);
        this.abilityServiceLazy = LazyKt.lazy(LazyAbilityServiceProvider.INSTANCE);
        // Not lazy: this call runs during construction, so a failure here stops the
        // PublishServiceImpl from being built.
        this.summonFriendService = FamiliarServiceProxy.INSTANCE.getSummonFriendService();
        this.externalServiceLazy = LazyKt.lazy(LazyExternalServiceProvider.INSTANCE);
    }

    @Override
    public ExternalService getExternalService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54647);
        // The cast applies on both paths. A patched result must be an ExternalService, and the
        // default path returns the PoiViewFactory from LazyExternalServiceProvider.
        return (ExternalService) (proxy.isSupported ? proxy.result : externalServiceLazy.getValue());
    }

    @Override
    public void openImageEditor(Activity activity, Intent intent) {
        if (PatchProxy.proxy(new Object[]{activity, intent}, this, changeQuickRedirect, false, 54656).isSupported) {
            return;
        }
        // Both arguments are forwarded unchanged to ImageEditingActivity.companion.launch.
        ImageEditingActivity.companion.launch(activity, intent);
    }

    private final Gson getOrCreateGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54651);
        // Example: two getGson calls on one service return the same Gson, while two
        // PublishServiceImpl objects each build their own.
        return (Gson) (proxy.isSupported ? proxy.result : gsonLazy.getValue());
    }

    @Override
    public boolean isDraftEnabled() {
        // Constant false with no patch check, whatever the draft store or checkpoint state.
        return false;
    }

    @Override
    public PathResolver getPublishDataStore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54654);
        // Returns the DraftPathProvider, created on the first call; callers holding it as a
        // PathResolver share that one object.
        return (PathResolver) (proxy.isSupported ? proxy.result : publishDataLazy.getValue());
    }

    @Override
    public PublishComponentFactory getUploadData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54655);
        // Yields the PublishDataProvider cast to PublishComponentFactory, not the object behind
        // getPublishDataStore.
        return (PublishComponentFactory) (proxy.isSupported ? proxy.result : uploadDataLazy.getValue());
    }

    @Override
    public PublishSession getDraftData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54649);
        // Yields the PublishSessionImpl as a PublishSession; repeated calls on one service give
        // the same session.
        return (PublishSession) (proxy.isSupported ? proxy.result : draftDataLazy.getValue());
    }

    @Override
    public MediaSource getPublishSettings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54658);
        // Yields the EditPublishInfoProvider, exposed as a MediaSource.
        return (MediaSource) (proxy.isSupported ? proxy.result : publishSettingsLazy.getValue());
    }

    @Override
    public SizeProvider getPublishCore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54659);
        // Yields the DefaultSizeProvider as a SizeProvider, built on the first call.
        return (SizeProvider) (proxy.isSupported ? proxy.result : publishCoreLazy.getValue());
    }

    @Override
    public CheckPointCallback getCheckpointManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54643);
        // The CheckPointManager is exposed through its CheckPointCallback type; concurrent first
        // calls still construct only one.
        return (CheckPointCallback) (proxy.isSupported ? proxy.result
                : checkpointManagerLazy.getValue());
    }

    @Override
    public MusicListService getMusicService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54646);
        // Yields the MusicRepository as a MusicListService.
        return (MusicListService) (proxy.isSupported ? proxy.result : musicServiceLazy.getValue());
    }

    @Override
    public AccountInfo getAbilityService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54641);
        // Yields the AccountServiceImpl as an AccountInfo, built on the first call and kept for
        // the life of this service.
        return (AccountInfo) (proxy.isSupported ? proxy.result : abilityServiceLazy.getValue());
    }
}
