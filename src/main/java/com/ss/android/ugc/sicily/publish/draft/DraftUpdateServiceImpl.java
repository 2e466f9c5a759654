/*
 * AVMusicProvider that rebuilds an AVMusic from a JSON string using a Gson created on first use.
 * createAVMusicProvider first asks ServiceLookup for a registered AVMusicProvider. Failing that,
 * it stores one DraftUpdateServiceImpl in ServiceLookup.draftUpdateService under double-checked
 * locking, so later calls share that instance. The Gson comes from gsonLazy, whose initializer
 * GsonInitializer supplies JsonUtils.INSTANCE's Gson. findMusic reaches it through the companion's
 * getGson.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DraftUpdateServiceImpl implements AVMusicProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DraftUpdateServiceCompanion Companion = new DraftUpdateServiceCompanion(null);
    /**
     * LazyKt.lazy without a mode argument uses synchronized initialization, so
     * GsonInitializer.invoke runs at most once for this holder, even across threads.
     */
    public static final Lazy<Gson> gsonLazy = LazyKt.lazy(GsonInitializer.INSTANCE);

    // Falls back to a lazily created shared instance when no registered implementation is found
    public static AVMusicProvider createAVMusicProvider(boolean flag) {
        // The boolean is only forwarded to ServiceLookup.getService and plays no part in the
        // fallback path below.
        Object service = ServiceLookup.getService(AVMusicProvider.class, flag);
        if (service != null) {
            return (AVMusicProvider) service;
        }
        // The outer null test skips locking once the instance exists. The inner test, under the
        // AVMusicProvider class lock, stops two threads that both saw null from each creating an
        // instance.
        if (ServiceLookup.draftUpdateService == null) {
            synchronized (AVMusicProvider.class) {
                if (ServiceLookup.draftUpdateService == null) {
                    ServiceLookup.draftUpdateService = new DraftUpdateServiceImpl();
                }
            }
        }
        // The cast is to DraftUpdateServiceImpl, so any other type stored in
        // ServiceLookup.draftUpdateService fails here with ClassCastException.
        return (DraftUpdateServiceImpl) ServiceLookup.draftUpdateService;
    }

    @Metadata
    public static final class DraftUpdateServiceCompanion {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DraftUpdateServiceCompanion() {
        }

        /**
         * Delegates to the no-argument constructor; the Companion field is built through this
         * overload with a null marker.
         */
        public DraftUpdateServiceCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final Gson getGson() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55515);
            // The first getValue call on gsonLazy runs GsonInitializer, and later calls reuse the
            // stored Gson.
            return (Gson) (proxy.isSupported ? proxy.result : DraftUpdateServiceImpl.gsonLazy
                                                                  .getValue());
        }
    }

    @Override // com.ss.android.ugc.sicily.publish.draft.AVMusicProvider
    public AVMusic findMusic(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 55516);
        // Gson.fromJson returns null for a null string and throws JsonSyntaxException for
        // malformed JSON, so callers see either outcome.
        return proxy.isSupported ? (AVMusic) proxy.result
                                 : Companion.getGson().fromJson(str, AVMusic.class);
    }
}
