/*
 * Starts the token-union component and keeps it driven by the app lifecycle. The constructor calls
 * initDataUnion at once if the app is already in the foreground, then registers itself as an app
 * listener, and every onActivityStarted calls initDataUnion again. init(Context) runs its body
 * once per instance, guarded by started. It uses a shared-prefs flag to decide whether old token
 * data must be migrated, builds options from the two adapters and SDK modes, and passes them to
 * TokenUnionFacade.init.
 */
package com.bytedance.ug.sdk.luckydog.base.device;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ug.sdk.lifecycle.LifecycleUtils;
import com.bytedance.ug.sdk.activity.callback.ActivityCallbackAdapter;
import com.bytedance.ug.sdk.luckydog.core.prefs.LuckyDogSharedPrefs;
import com.bytedance.ug.sdk.luckydog.base.depend.SdkConfigManager;
import com.bytedance.ug.sdk.luckydog.base.device.adapter.TokenUnionApiAdapter;
import com.bytedance.ug.sdk.luckydog.base.device.adapter.TokenUnionCommonParamsAdapter;
import com.bytedance.ug.sdk.luckydog.base.log2.LuckyDogLogger;
import com.bytedance.ug.sdk.luckydog.base.settings.LocalSettingsHelper;
import com.bytedance.ug.sdk.luckydog.base.settings.ServerSettingsHelper;
import com.bytedance.ug.sdk.luckydog.tokenunion.TokenUnionFacade;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionConfig;
import com.bytedance.ug.sdk.luckydog.tokenunion.config.TokenUnionOptions;
import com.bytedance.ug.sdk.luckydog.tokenunion.core.LocalTokenSettings;

public class LuckyDogDeviceManager extends ActivityCallbackAdapter {

    /**
     * Runs on the first getInstance call. Registration happens after the foreground check, so the
     * start already under way is handled by the direct call.
     */
    private LuckyDogDeviceManager() {
        //已在前台时手动通知一下，将逻辑拉起来
        if (LifecycleUtils.isInForeground()) {
            TokenUnionFacade.initDataUnion();
        }
        //监听前后台
        LifecycleUtils.addAppListener(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        LuckyDogLogger.debug(LOGTAG, "onEnterForeground() on call;");
        //告诉tokenunino拉起逻辑
        TokenUnionFacade.initDataUnion();
    }

    /**
     * 账号相关的数据迁移开关
     */
    public volatile boolean needMigrate;

    /**
     * Set on the first init with a non-null context; later calls return early.
     */
    public volatile boolean started;

    private static final class LuckyDogDeviceManagerHolder {
        private static final LuckyDogDeviceManager INSTANCE = new LuckyDogDeviceManager();
    }

    public static LuckyDogDeviceManager getInstance() {
        return LuckyDogDeviceManagerHolder.INSTANCE;
    }

    public void init(Context context) {
        LuckyDogLogger.debug(LOGTAG, "init() on call;");
        if (context == null) {
            return;
        }
        if (started) {
            return;
        }
        started = true;
        LocalTokenSettings.Settings settings = null;

        // The flag defaults to true, so the first run on an install takes this branch. It is
        // written false before checking for old data, so the check happens once even when there is
        // nothing to migrate.
        if (LuckyDogSharedPrefs.getInstance().getBoolean("use_old_token_data", true)) {
            //将标记位设置为false，防止兼容逻辑重复执行
            LuckyDogLogger.debug(LOGTAG, "init() sp标记位true，可以取兼容");
            LuckyDogSharedPrefs.getInstance().putBoolean("use_old_token_data", false);
            //看有没有旧数据
            if (!TextUtils.isEmpty(LocalSettingsHelper.getActBase())) {
                LuckyDogLogger.debug(LOGTAG, "init() 且存在旧数据，标记需要迁移");
                needMigrate = true;
            }
        }
        // When no migration is needed, settings stays null and null is passed as the common
        // config.
        if (needMigrate) {
            TokenUnionConfig config = ServerSettingsHelper.getDeviceModel();
            //防止config为null
            String key = config != null ? config.validKey : "";
            settings = new LocalTokenSettings.Settings.Builder()
                    .setActBase(LocalSettingsHelper.getActBase())
                    .setActData(LocalSettingsHelper.getActData())
                    .setActivityInfos(LocalSettingsHelper.getActivityInfos())
                    .setDeviceModel(key)
                    .setLogin(LocalSettingsHelper.isLogin())
                    .settings;
        }
        // Token refresh follows testMode and token checking follows debugMode.
        TokenUnionOptions options = new TokenUnionOptions.Builder()
                .setListener(new TokenUnionApiAdapter())
                .setSettings(new TokenUnionCommonParamsAdapter())
                .setEnableRefresh(SdkConfigManager.getInstance().testMode)
                .setEnableTokenCheck(SdkConfigManager.getInstance().debugMode)
                .setCommonConfig(settings)
                .options;
        TokenUnionFacade.init(context,
                options
        );
    }

    private static final String LOGTAG = "LuckyDogDeviceManager";

}
