/*
 * Background startup task that sets up the experiment clients. run installs a debug mock callback
 * and initialises AbClient with this package's listener, HTTP fetcher and Gson provider. It then
 * requests vid info for the device, sets the user id when one is present, and registers
 * AbVersionCallback with AppLog. The vid stream keeps only JSON-object responses, takes their data
 * object and stores it through AbConfigConsumer, while AbErrorConsumer absorbs failures.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Maybe;

import com.bytedance.abclient.AbClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.AbMockSdk;
import com.bytedance.ies.abmock.NoOpAbMockCallback;
import com.bytedance.ies.abmock.datacenter.config.AbMockConfig;
import com.bytedance.ies.abmock.debugtool.mock.ConfigMock;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.JsonElement;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.lego.LegoStage;
import com.ss.android.ugc.aweme.lego.extensions.LegoRunStateTask;
import com.ss.android.ugc.sicily.account.impl.AccountImpl;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.applog.impl.ApplogImpl;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ABTestInitTask extends LegoRunStateTask {
    /**
     * The companion has no members; both constructors only build an empty instance.
     */
    public static final Companion COMPANION = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public interface AbTestApi {
        /**
         * Retrofit GET on /common relative to the base URL given to createService, with aid and
         * device_id as query parameters; the Maybe emits at most one response.
         */
        @GET("/common")
        Maybe<JsonElement> getVidInfo(@Query("aid") int aid, @Query("device_id") String deviceId);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public LegoStage type() {
        // The Lego framework schedules this task in its BACKGROUND stage.
        return LegoStage.BACKGROUND;
    }

    private final void fetchVidInfo() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 50094).isSupported) {
            String deviceId = ApplogImpl.createIApplogbyMonsterPlugin(false).getDeviceID();
            int aid = AppInfo2.instance.getType();
            // subscribeOn and observeOn both use the io scheduler, so the request, filter, map and
            // store all run off the calling thread; the returned Disposable is not kept, so
            // nothing cancels the request.
            NetworkImpl.createINetworkbyMonsterPlugin(false).createService(AbTestApi.class, "https://experiments.example")
                    .getVidInfo(aid, deviceId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).filter(JsonObjectPredicate.INSTANCE).map(JsonDataMapper.INSTANCE)
                    .subscribe(AbConfigConsumer.INSTANCE, AbErrorConsumer.INSTANCE);
        }
    }

    @Override
    public void run(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 50093).isSupported) {
            // DebugAbConfig always reports itself enabled and serves ConfigMock.
            AbMockSdk.getInstance().setCallback(context, new DebugAbConfig());
            // The cast assumes the task is given the Application as its context; any other Context
            // throws ClassCastException.
            Application application = (Application) context;
            AbClient.init(application, "https://experiments.example/common", false, new EmptyAbCallback(), new GsonProvider(), AbSettingsListener.INSTANCE, AbHttpFetcher.INSTANCE);
            // Returns at once; the vid result arrives later on the io scheduler.
            fetchVidInfo();
            String currentUid = AccountImpl.createIAccountbyMonsterPlugin(false).currentUid();
            // true ^ x is the same as !x, so the uid is set only when it is non-empty;
            // TextUtils.isEmpty also treats null as empty.
            if (true ^ TextUtils.isEmpty(currentUid)) {
                AbClient.setUid(currentUid);
            }
            AppLog.registerAbSdkVersionCallback(AbVersionCallback.INSTANCE);
        }
    }

    @Override
    public int targetProcess() {
        return 1;
    }

    @Metadata
    public static final class DebugAbConfig extends NoOpAbMockCallback {
        @Override
        public AbMockConfig getConfig() {
            return ConfigMock.INSTANCE;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
