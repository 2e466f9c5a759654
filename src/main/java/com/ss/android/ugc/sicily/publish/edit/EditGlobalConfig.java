/*
 * Holds the editor's process-wide setup in static fields: init fills the application, Gson,
 * sticker config and two callbacks, and the static getters hand them out afterwards. Until init
 * runs, those fields stay null. The initialized flag is set at the end of the first call, so later
 * init calls leave the first values in place. Each method first passes its arguments to
 * PatchProxy.proxy, and if the result reports isSupported, that result is used instead of the
 * method's own body.
 */
package com.ss.android.ugc.sicily.publish.edit;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.sicily.publish.edit.utils.EditCallback;
import com.ss.android.ugc.sicily.publish.edit.utils.EditObserver;
import com.ss.android.ugc.tools.type_adapter.BooleanAsIntTypeAdapter;

import kotlin.Metadata;

@Metadata
public final class EditGlobalConfig {
    public static final EditGlobalConfig instance;
    public static EditCallback editHelper;
    public static Gson gson;
    public static boolean initialized;
    public static EditObserver secondaryHelper;
    /**
     * Limits handed to each sticker compiler: how many compiles it may run, and how long one may
     * take. Zero until set.
     */
    public int maxCompileCount;
    public int compileTimeout;

    /**
     * Unless the proxy answers, returns the Gson stored by init, which is null before init has
     * run.
     */
    public static Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 55930);
        if (proxy.isSupported) {
            return (Gson) proxy.result;
        }
        return gson;
    }

    public static ChangeQuickRedirect patchRedirect;
    public static Application app;
    public static EditStickerConfig stickerConfig;

    /**
     * Unless the proxy answers, returns the EditStickerConfig given to init, which is null before
     * init and also null if init was given null.
     */
    public static EditStickerConfig getStickerConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 55926);
        if (proxy.isSupported) {
            return (EditStickerConfig) proxy.result;
        }
        return stickerConfig;
    }

    static {
        // The single instance through which init is called; the implicit constructor sets nothing,
        // so all shared state lives in the static fields.
        EditGlobalConfig instance2 = new EditGlobalConfig();
        instance = instance2;
    }

    public final void init(Application app, Gson gson2,
                           EditStickerConfig stickerConfig2, EditCallback editCallback,
                           EditObserver editObserver) {
        if (!PatchProxy.proxy(new Object[]{app, gson2, stickerConfig2, editCallback, editObserver}, this, patchRedirect, false, 55933).isSupported) {
            // The first call wins: once initialized is true, later calls change nothing, even when
            // they pass different arguments.
            if (!initialized) {
                this.app = app;
                // Without a supplied Gson, builds one that writes maps with complex keys as arrays
                // of entries and reads and writes primitive int values through
                // BooleanAsIntTypeAdapter.
                if (gson2 == null) {
                    gson = new GsonBuilder().enableComplexMapKeySerialization().registerTypeAdapter(Integer.TYPE, new BooleanAsIntTypeAdapter()).create();
                } else {
                    gson = gson2;
                }
                stickerConfig = stickerConfig2;
                editHelper = editCallback;
                secondaryHelper = editObserver;
                initialized = true;
            }
        }
    }
}
