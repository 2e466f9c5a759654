/*
 * Loads one JSON object from the bundled asset assets-map/aweme.json and answers string lookups on
 * it. get hands off to Companion.getInstance. The first time, getInstance builds the single
 * instance with createFromAssets under a lock on AssetMapConfig.class; after that it returns the
 * stored one, so the Context only matters on that first call. createFromAssets reads the asset as
 * UTF-8 text through readAssetText and falls back to an empty object when the text is blank or not
 * valid JSON. An IOException from opening the asset propagates and leaves the instance unset, so
 * the next call tries again.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

@Metadata
public final class AssetMapConfig {

    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Written once by getInstance and shared by every caller; it stays null until a load succeeds.
     */
    public static AssetMapConfig instance;
    public final JSONObject json;

    public AssetMapConfig(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    /**
     * The shared config, read from the assets on the first call.
     */
    public static AssetMapConfig get(Context context) throws IOException {
        return Companion.getInstance(context);
    }

    public final String getStringOrDefault(String key, String defaultString) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultString}, this, patchRedirect, false, 49594);
        // A null or empty key yields "" rather than defaultString, while a key absent from the
        // JSON yields defaultString through optString.
        return proxy.isSupported ? (String) proxy.result : TextUtils.isEmpty(key) ? "" : this.json.optString(key, defaultString);
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final String readAssetText(Context context, String assetPath) throws IOException {

            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, assetPath}, this, patchRedirect, false, 49590);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            InputStream stream = context.getAssets().open(assetPath);
            String text;
            try {
                // Sizes the buffer from available() and reads once, then decodes the bytes as
                // UTF-8.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                text = new String(buffer, Charsets.UTF_8);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            return text;
        }

        private final AssetMapConfig createFromAssets(Context context) throws IOException {

            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 49591);
            if (proxy.isSupported) {
                return (AssetMapConfig) proxy.result;
            }
            String assetText = readAssetText(context, "assets-map/aweme.json");
            JSONObject jSONObject;
            // Blank text and unparseable JSON both end as an empty object, so every later lookup
            // returns its default instead of failing.
            if (!StringsKt.isBlank(assetText)) {
                try {
                    jSONObject = new JSONObject(assetText);
                } catch (JSONException e) {
                    jSONObject = new JSONObject();
                }
            } else {
                jSONObject = new JSONObject();
            }
            return new AssetMapConfig(jSONObject);
        }

        public final AssetMapConfig getInstance(Context context) throws IOException {

            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 49592);
            if (proxy.isSupported) {
                return (AssetMapConfig) proxy.result;
            }
            // The outer null check skips the lock once the instance is loaded. The second check
            // inside the lock stops two threads that both saw null from loading twice.
            if (AssetMapConfig.instance == null) {
                synchronized (AssetMapConfig.class) {
                    if (AssetMapConfig.instance == null) {
                        AssetMapConfig.instance = AssetMapConfig.Companion.createFromAssets(context);
                    }
                }
            }
            return AssetMapConfig.instance;
        }
    }
}
