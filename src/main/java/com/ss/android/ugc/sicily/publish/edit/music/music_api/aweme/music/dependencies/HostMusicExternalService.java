/*
 * Gives the music module its host services by overriding the providers of
 * IMusicExternalServiceDefault. Most providers return a shared singleton of a nested class. The
 * guide manager is built on each call over a Keva repo named after the scene, and the activity
 * state is a method reference that reads the app's current activity whenever it is asked. The log
 * service sends its input three ways: named events to the app's event log, value, tag and status
 * events to the APM through one helper, and text lines to ALog.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.apm.ApmAgent;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.keva.Keva;
import com.bytedance.router.SmartRouter;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator2;
import com.ss.android.ugc.sicily.account.api.AccountListenerAdapter;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.AccountService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.ActivityStateService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.GuideSpManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.SettingConfig;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.UiService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicEvent;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicHttpsSwitch;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's side of the music module: its logger and event log, the music settings, the account,
 * toasts and pages, the current activity and the guide flags. The music config, the commercial
 * music service and the providers no caller reads are IMusicExternalServiceDefault's.
 */
public final class HostMusicExternalService extends IMusicExternalServiceDefault {
    /**
     * Tag for every ALog line written here, including the nested log service's lines and the error
     * from a failed monitor payload.
     */
    private static final String TAG = "music";

    @Override
    public AccountService provideAccountService() {
        return HostAccountService.INSTANCE;
    }

    @Override
    public LogService provideLogService() {
        return HostLogService.INSTANCE;
    }

    @Override
    public ActivityStateService provideActivityStateService() {
        // The service is the method reference itself, so each call reads the activity current at
        // that moment, not the one current when the provider was asked.
        return AppContextManager::getCurrentActivity;
    }

    @Override
    public GuideSpManager provideGuideSPManager(Scene scene) {
        // Each Scene gets its own repo, named "music_guide_" plus the enum constant's name; for a
        // constant FOO the flags come from "music_guide_FOO", so different scenes' flags stay
        // apart.
        return new HostGuideSpManager(Keva.getRepo("music_guide_" + scene.name()));
    }

    @Override
    public UiService provideUIService() {
        return HostUiService.INSTANCE;
    }

    @Override
    public SettingConfig provideSettingConfig() {
        return HostSettingConfig.INSTANCE;
    }

    /**
     * Events go to the app's event log, monitor values to the APM, lines to ALog.
     */
    static final class HostLogService implements LogService {
        static final HostLogService INSTANCE = new HostLogService();

        @Override
        public void logEvent(String name) {
            AppLogNewUtils.onEventV3(name, null);
        }

        @Override
        public void logEventWithValue(String name, int value, JSONObject object) {
            // The value goes under the key "value" in a copy of object, so value 3 with object
            // {"a":1} sends {"a":1,"value":3} to the APM.
            monitor(name, "value", value, object);
        }

        @Override
        public void logEventWithTag(String name, String tag, JSONObject object) {
            monitor(name, "tag", tag, object);
        }

        @Override
        public void logEventWithJson(String name, JSONObject jsonObject) {
            AppLogNewUtils.onEventV3(name, jsonObject);
        }

        @Override
        public void logEventWithParams(String name, Map<String, String> params) {
            // A null map sends the event with no params; otherwise each entry of the map becomes a
            // field of the event's JSON.
            AppLogNewUtils.onEventV3(name, params == null ? null : new JSONObject(params));
        }

        /**
         * Page view, enter and exit send only their name with no params, just as logEvent does, so
         * only the name tells an enter from an exit.
         */
        @Override
        public void logPageView(String name) {
            AppLogNewUtils.onEventV3(name, null);
        }

        @Override
        public void logPageEnter(String name) {
            AppLogNewUtils.onEventV3(name, null);
        }

        @Override
        public void logPageExit(String name) {
            AppLogNewUtils.onEventV3(name, null);
        }

        @Override
        public void onEvent(MusicEvent musicEvent) {
            AppLogNewUtils.onEventV3(musicEvent.eventName, musicEvent.extJson);
        }

        @Override
        public void log(String msg) {
            ALog.d(TAG, msg);
        }

        @Override
        public void logInfo(String msg) {
            ALog.i(TAG, msg);
        }

        @Override
        public void logError(String msg) {
            ALog.e(TAG, msg);
        }

        @Override
        public void info(String msg) {
            ALog.i(TAG, msg);
        }

        @Override
        public void error(String msg) {
            ALog.e(TAG, msg);
        }

        @Override
        public void monitorStatus(String name, int status, JSONObject extra) {
            monitor(name, "status", status, extra);
        }

        /**
         * Builds the payload from a copy of extra, made by reparsing its string form, so the
         * caller's object never gains the added key. A null extra starts from an empty object, so
         * key "status" with value 2 gives {"status":2}. If the copy or the put throws, the error
         * goes to ALog and the event is still sent with whatever log holds by then.
         */
        private static void monitor(String name, String key, Object value, JSONObject extra) {
            JSONObject log = new JSONObject();
            try {
                if (extra != null) {
                    log = new JSONObject(extra.toString());
                }
                log.put(key, value);
            } catch (JSONException e) {
                ALog.e(TAG, e);
            }
            ApmAgent.monitorEvent(name, log);
        }
    }

    /**
     * The music settings the app keeps in its "music_settings" repo; HTTPS comes from the app's
     * music HTTPS switch.
     */
    static final class HostSettingConfig implements SettingConfig {
        static final HostSettingConfig INSTANCE = new HostSettingConfig();

        /**
         * The repo is looked up on every read and not kept in a field, so each getter returns what
         * the repo holds at the time of the call.
         */
        private Keva repo() {
            return Keva.getRepo("music_settings");
        }

        @Override
        public int getDownloadStrategy() {
            // 0 is the default handed to the repo for both int settings.
            return repo().getInt("music_download_strategy", 0);
        }

        @Override
        public int getMusicSource() {
            return repo().getInt("ai_music_source", 0);
        }

        @Override
        public boolean isAutoPlayEnabled() {
            // Auto play and the download monitor are the only flags whose default here is true;
            // every other boolean read from the repo defaults to false.
            return repo().getBoolean("music_auto_play", true);
        }

        @Override
        public boolean isDividerEnabled() {
            return repo().getBoolean("music_list_divider", false);
        }

        @Override
        public boolean isLocalCoverEnabled() {
            return repo().getBoolean("music_local_cover", false);
        }

        @Override
        public boolean isLocalMusicEnabled() {
            return repo().getBoolean("local_music_tab", false);
        }

        @Override
        public boolean isMusicDownloadMonitorEnabled() {
            return repo().getBoolean("music_download_monitor", true);
        }

        @Override
        public boolean isMusicHttpsEnabled() {
            // HTTPS is the one setting not read from the repo: it is false when ServiceLocator2
            // returns no IMusicHttpsSwitch, and otherwise it is whatever that switch answers.
            IMusicHttpsSwitch httpsSwitch = ServiceLocator2.get().getService(IMusicHttpsSwitch.class);
            return httpsSwitch != null && httpsSwitch.isNeedToSwitchToHttps();
        }

        @Override
        public boolean isOfflineCheckEnabled() {
            return repo().getBoolean("music_offline_check", false);
        }

        @Override
        public boolean isPrimaryKeywordEnabled() {
            return repo().getBoolean("ai_music_primary_keyword", false);
        }

        @Override
        public boolean isSettingEnabled() {
            return repo().getBoolean("music_url_check", false);
        }

        @Override
        public boolean shouldKeepAiMusicList() {
            return repo().getBoolean("keep_ai_music_list", false);
        }
    }

    /**
     * The app's account: the login page opens over a FragmentActivity and the callback hears
     * whether the user is signed in once it closes.
     */
    static final class HostAccountService implements AccountService {
        static final HostAccountService INSTANCE = new HostAccountService();

        @Override
        public boolean isLoggedIn() {
            return AccountProxy2.shared.isLogin();
        }

        @Override
        public void login(Context context, Bundle params, Function1<? super Boolean, Unit> callback) {
            // The login page needs a FragmentActivity. For any other context, null included, no
            // page opens and the callback is invoked at once on the calling thread with the
            // current login state.
            if (!(context instanceof FragmentActivity)) {
                callback.invoke(isLoggedIn());
                return;
            }
            // Only onDismiss is overridden, so the callback runs when the login page closes,
            // whether or not the user signed in, and gets the login state read at that moment.
            AccountProxy2.shared.login((FragmentActivity) context, null, new AccountListenerAdapter() {
                @Override
                public void onDismiss() {
                    callback.invoke(isLoggedIn());
                }
            });
        }
    }

    /**
     * Pages open through SmartRouter by url and toasts show through ToastUtils, each with the
     * context the caller passes.
     */
    static final class HostUiService implements UiService {
        static final HostUiService INSTANCE = new HostUiService();

        @Override
        public void openPage(Context context, String url) {
            SmartRouter.buildRoute(context, url).open();
        }

        @Override
        public void showToast(Context context, String text) {
            ToastUtils.show(context, text);
        }
    }

    /**
     * Only reads: it wraps one scene's repo and hands each lookup, with its default, straight to
     * it.
     */
    static final class HostGuideSpManager implements GuideSpManager {
        private final Keva repo;

        HostGuideSpManager(Keva repo) {
            this.repo = repo;
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return repo.getBoolean(key, defValue);
        }

        @Override
        public String getString(String key, String defValue) {
            return repo.getString(key, defValue);
        }
    }
}
