package com.ss.android.ugc.aweme.im.sdk.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.core.im_api.IMServiceProxy;

/**
 * The IM module's hold on its host: the IMService2 proxy that the host hands to the IM service
 * when it initializes it. Chat screens ask it for the host's settings, cache flags and proxies.
 */
public final class ImSdkCore {
    private static final ImSdkCore INSTANCE = new ImSdkCore();

    private volatile IMService2 proxy;

    private ImSdkCore() {
    }

    public static ImSdkCore getInstance() {
        return INSTANCE;
    }

    public static ImSdkCore get() {
        return INSTANCE;
    }

    /**
     * A screen opened before the launcher's IM task ran starts the IM here, as that task does;
     * the start sets the host's proxy through the IM service's initialize, and runs only once.
     */
    public static void ensureInit() {
        if (INSTANCE.proxy == null) {
            IMServiceProxy.instance.initIm(AppContextManager.INSTANCE.getApplicationContext());
        }
    }

    /** Called by the IM service's initialize with the host's proxy. */
    public void setProxy(IMService2 proxy) {
        this.proxy = proxy;
    }

    /** The host's proxy; null until the IM service has been initialized. */
    public IMService2 getProxy() {
        return this.proxy;
    }

    /** The host's proxy, under the names the IM callers ask for it by. */
    public IMService2 getService() {
        return this.proxy;
    }

    public IMService2 getImService() {
        return this.proxy;
    }

    public IMService2 getIMService() {
        return this.proxy;
    }

    public IMService2 getHostProxy() {
        return this.proxy;
    }

    /**
     * The text now on the clipboard was put there by the IM itself (an invite command it copied):
     * the host keeps it as its last share command, so its own clipboard check does not offer it
     * back. Does nothing before the IM is initialized or when the clipboard holds no text.
     */
    public void markClipboardHandled() {
        IMService2 proxy = this.proxy;
        ClipboardManager clipboard = (ClipboardManager) AppContextManager.INSTANCE.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        if (proxy == null || clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return;
        }
        proxy.saveShareCommandToSp(clip.getItemAt(0).getText().toString());
    }

    /**
     * A long setting of the IM module by key (delays in ms, switches), as stored in the module's
     * settings repo; 0 when none was stored.
     */
    public long getLong(String key) {
        return Keva.getRepo("im_sdk_settings").getLong(key, 0L);
    }

    /** The module-wide switches for voice and emoji messages; on unless the settings turn them off. */
    public boolean enableSendVoice() {
        return Keva.getRepo("im_sdk_settings").getBoolean("enable_send_voice", true);
    }

    public boolean enableSendEmoji() {
        return Keva.getRepo("im_sdk_settings").getBoolean("enable_send_emoji", true);
    }

    public long getLongValue(String key) {
        return getLong(key);
    }

    public long getLongSetting(String key) {
        return getLong(key);
    }

    /** Gets the IM ready for a screen that opens on its own: started, as ensureInit does. */
    public void prepare() {
        ensureInit();
    }

    /** The IM module's display switches, as stored in its settings repo. */
    public static Config getConfig() {
        return Config.INSTANCE;
    }

    public static final class Config {
        static final Config INSTANCE = new Config();

        private Config() {
        }

        /** Lists offer a "load more" footer at their end; on unless the settings turn it off. */
        public boolean needSessionListShowMore() {
            return Keva.getRepo("im_sdk_settings").getBoolean("session_list_show_more", true);
        }
    }
}
