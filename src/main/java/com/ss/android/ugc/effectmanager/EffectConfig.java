/*
 * Builds and exposes the configuration for an EffectPlatform. EffectConfigBuilder keeps each
 * setting in its own field and at the same time forwards it to an EffectPlatform.Builder; build()
 * passes the builder to the private constructor, which calls buildPlatformConfig once and attaches
 * EffectManagerLogger to the result. After that the getters read fields of effectPlatform, while
 * the builder stays reachable through config for the raw values it kept. Nearly every method first
 * asks the patch proxy and returns its result instead when isSupported is true.
 */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.adapter.EffectDownloaderAdapter;
import com.ss.android.ugc.effectmanager.adapter.EffectManagerLogger;
import com.ss.android.ugc.effectmanager.adapter.NetworkAlgorithmProvider;
import com.ss.android.ugc.effectmanager.adapter.TaskExecutorAdapter;
import com.ss.android.ugc.effectmanager.common.api.EffectDownloader;
import com.ss.android.ugc.effectmanager.network.host.model.Host;
import com.ss.ugc.effectplatform.EffectPlatform;
import com.ss.ugc.effectplatform.listener.EffectListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class EffectConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The builder this config came from; it still holds values such as extraParams, effectList and
     * retryCount that the getters here do not expose.
     */
    public final EffectConfigBuilder config;
    public final EffectPlatform effectPlatform;

    private EffectConfig(EffectConfigBuilder builder) {
        this.config = builder;
        // buildPlatformConfig runs exactly once per EffectConfig, here, and the logger is set on
        // that same platform object.
        this.effectPlatform = builder.buildPlatformConfig();
        this.effectPlatform.setLogger(EffectManagerLogger.INSTANCE);
    }

    /**
     * Getters from here on return one field of effectPlatform as is unless the patch proxy
     * answers; the field can carry a different name from the getter, e.g. getEnv reads
     * versionCode, so match them by field, not by name.
     */
    public String getAppVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43581);
        return result.isSupported ? (String) result.result : effectPlatform.appVersion;
    }

    public String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43584);
        return result.isSupported ? (String) result.result : effectPlatform.deviceId;
    }

    public String getEnv() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43580);
        return result.isSupported ? (String) result.result : effectPlatform.versionCode;
    }

    public String getRegion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43586);
        return result.isSupported ? (String) result.result : effectPlatform.region;
    }

    public String getModelPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43588);
        return result.isSupported ? (String) result.result : effectPlatform.platform;
    }

    public File getEffectDirectory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43600);
        if (result.isSupported) {
            return (File) result.result;
        } else {
            // new File(String) throws NullPointerException when deviceType is null.
            String deviceType = this.effectPlatform.deviceType;
            return new File(deviceType);
        }
    }

    public String getDownloadPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43594);
        return result.isSupported ? (String) result.result : effectPlatform.channel;
    }

    public String getResourcePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43587);
        return result.isSupported ? (String) result.result : effectPlatform.hostAddress;
    }

    /**
     * The directory the platform caches effects in, as setCacheDir gave it.
     */
    public String getCachePath() {
        // Same field as getEffectDirectory, returned as a string without the patch-proxy check; a
        // null value comes back as null instead of throwing.
        return effectPlatform.deviceType;
    }

    /**
     * Like getCachePath and getCacheDirectory, reads the field directly with no patch-proxy check.
     */
    public String getSessionId() {
        return effectPlatform.sessionId;
    }

    public String getCacheDirectory() {
        return effectPlatform.cacheDirectory;
    }

    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43601);
        // A null extraData passes through the cast, while any object that is not a Context throws
        // ClassCastException.
        return result.isSupported ? (Context) result.result : (Context) effectPlatform.extraData;
    }

    public String getAccessKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43596);
        return result.isSupported ? (String) result.result : effectPlatform.userId;
    }

    public int getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43598);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // maxTasks is a boxed Integer; null maps to 0 so unboxing cannot throw, e.g. null
            // gives 0 and 4 gives 4.
            return effectPlatform.maxTasks == null ? 0 : effectPlatform.maxTasks;
        }
    }

    public ArrayList<String> getTagList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43583);
        if (result.isSupported) {
            return (ArrayList<String>) result.result;
        } else {
            // Returns the platform's own list reference cast to ArrayList, so changes made by the
            // caller show up in effectPlatform; a List of another class throws ClassCastException.
            return effectPlatform.effectIds == null ? null : (ArrayList<String>) effectPlatform.effectIds;
        }
    }

    public void setTagList(ArrayList<String> tagList) {
        boolean isVoid = PatchProxy.proxy(new Object[]{tagList}, this, changeQuickRedirect, false, 43595).isSupported;
        if (!isVoid) {
            if (this.effectPlatform != null) {
                // Stores the caller's list reference, null included, so later changes to that list
                // are seen by getTagList.
                this.effectPlatform.effectIds = tagList;
            }
        }
    }

    /**
     * Collects settings; each setter returns this so calls chain, and most of them write both a
     * local field and platformBuilder.
     */
    public static final class EffectConfigBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public String channel;
        public String appId;
        public String deviceId;
        public String region;
        public String accessKey;
        public String userId;
        public String language;
        public String appVersion;
        public String sdkVersion;
        public int timeout;
        /**
         * This default of 3 stays in the field only; platformBuilder gets a retry count only
         * through setRetryCount.
         */
        public int retryCount = 3;
        public List<Host> effectList;
        /**
         * Filled by setExtraParams with only non-empty values, under the keys lx, ly and cy_code.
         */
        public HashMap<String, String> extraParams = new HashMap<String, String>();
        public File cacheDir;
        public ExecutorService executor;
        public EffectDownloader downloadListener;
        public com.ss.android.ugc.effectmanager.common.api.EffectNetworker networkListener;
        /**
         * Receives every forwarded setting and is what buildPlatformConfig builds from, so a
         * setting must be made before build to reach the platform.
         */
        public EffectPlatform.Builder platformBuilder = new EffectPlatform.Builder();

        /**
         * Setters keep the value under their own name but forward it to a platformBuilder method
         * that can differ: channel goes to setAppId, appId to setAccessKey, deviceId to
         * setChannel, region to setPlatform, accessKey to setSdkVersion, language to setRegion,
         * userId to setEnv and sdkVersion to setSessionId.
         */
        public EffectConfigBuilder setChannel(String channel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 43557);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.channel = channel;
                this.platformBuilder.setAppId(channel);
                return this;
            }
        }

        public EffectConfigBuilder setAppId(String appId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{appId}, this, changeQuickRedirect, false, 43552);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.appId = appId;
                this.platformBuilder.setAccessKey(appId);
                return this;
            }
        }

        public EffectConfigBuilder setAppVersion(String appVersion) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{appVersion}, this, changeQuickRedirect, false, 43559);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.appVersion = appVersion;
                this.platformBuilder.setAppVersion(appVersion);
                return this;
            }
        }

        public EffectConfigBuilder setDeviceId(String deviceId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, 43574);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.deviceId = deviceId;
                this.platformBuilder.setChannel(deviceId);
                return this;
            }
        }

        public EffectConfigBuilder setRegion(String region) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{region}, this, changeQuickRedirect, false, 43578);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.region = region;
                this.platformBuilder.setPlatform(region);
                return this;
            }
        }

        public EffectConfigBuilder setAccessKey(String accessKey) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{accessKey}, this, changeQuickRedirect, false, 43579);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.accessKey = accessKey;
                this.platformBuilder.setSdkVersion(accessKey);
                return this;
            }
        }

        public EffectConfigBuilder setLanguage(String language) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{language}, this, changeQuickRedirect, false, 43560);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.language = language;
                this.platformBuilder.setRegion(language);
                return this;
            }
        }

        /**
         * Ignores its argument and changes nothing, keeping only the chaining return.
         */
        public EffectConfigBuilder setPlaceholder(String placeholder) {
            return this;
        }

        public EffectConfigBuilder setUserId(String userId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 43562);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.userId = userId;
                this.platformBuilder.setEnv(userId);
                return this;
            }
        }

        public EffectConfigBuilder setSdkVersion(String sdkVersion) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{sdkVersion}, this, changeQuickRedirect, false, 43569);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.sdkVersion = sdkVersion;
                this.platformBuilder.setSessionId(sdkVersion);
                return this;
            }
        }

        public EffectConfigBuilder setRetryCount(int retryCount) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{retryCount}, this, changeQuickRedirect, false, 43565);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.retryCount = retryCount;
                this.platformBuilder.setRetryCount(retryCount);
                return this;
            }
        }

        public EffectConfigBuilder setTimeout(int timeout) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{timeout}, this, changeQuickRedirect, false, 43555);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                // Kept as timeout here but forwarded as the platform's cache timeout.
                this.timeout = timeout;
                this.platformBuilder.setCacheTimeout(timeout);
                return this;
            }
        }

        /**
         * Only forwarded: no local field keeps the size, so the builder cannot report it back.
         */
        public EffectConfigBuilder setCacheSize(long size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 43564);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.platformBuilder.setMaxCacheSize(size);
                return this;
            }
        }

        /**
         * 取列表中第一项作为域名
         */
        public EffectConfigBuilder setEffectList(List<Host> effectList) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{effectList}, this, changeQuickRedirect, false, 43553);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.effectList = effectList;
                // The field is assigned first, so a null list is stored and then throws
                // NullPointerException here; an empty list is stored but leaves the domain
                // untouched. For [a, b] the domain comes from a and b stays only in effectList.
                if (!effectList.isEmpty()) {
                    Host host = this.effectList.get(0);
                    this.platformBuilder.setDomainName(host.getDomain());
                }
                return this;
            }
        }

        public EffectConfigBuilder setContext(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 43563);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                // Stores and forwards the argument's application context rather than the argument
                // itself; a null context throws NullPointerException before anything is stored.
                this.context = context.getApplicationContext();
                this.platformBuilder.setExtraData(this.context);
                return this;
            }
        }

        public EffectConfigBuilder setDownloadListener(EffectDownloader downloadListener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadListener}, this, changeQuickRedirect, false, 43561);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.downloadListener = downloadListener;
                // The raw downloader stays in the field while the platform gets it wrapped in
                // EffectDownloaderAdapter.
                this.platformBuilder.setDownloader(new EffectDownloaderAdapter(downloadListener));
                return this;
            }
        }

        public EffectConfigBuilder setNetworkListener(com.ss.android.ugc.effectmanager.common.api.EffectNetworker networkListener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{networkListener}, this, changeQuickRedirect, false, 43572);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.networkListener = networkListener;
                // The networker is wrapped in NetworkAlgorithmProvider and handed to the platform
                // as its algorithm provider.
                this.platformBuilder.setAlgorithmProvider(new NetworkAlgorithmProvider(networkListener));
                return this;
            }
        }

        public EffectConfigBuilder setCacheDir(File cacheDir) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cacheDir}, this, changeQuickRedirect, false, 43567);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.cacheDir = cacheDir;
                // A null dir is stored but not forwarded, so any path given by an earlier call
                // stays in platformBuilder.
                if (cacheDir == null) {
                    return this;
                } else {
                    if (!this.cacheDir.exists()) {
                        // Creates missing parent directories too; the absolute path below is
                        // forwarded whether or not creation succeeded.
                        this.cacheDir.mkdirs();
                    }

                    this.platformBuilder.setDeviceType(this.cacheDir.getAbsolutePath());
                    return this;
                }
            }
        }

        public EffectConfigBuilder setExecutor(ExecutorService executor) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{executor}, this, changeQuickRedirect, false, 43577);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                this.executor = executor;
                // The executor is wrapped in TaskExecutorAdapter and passed as the cache strategy,
                // while the raw service stays in executor.
                this.platformBuilder.setCacheStrategy(new TaskExecutorAdapter(executor));
                return this;
            }
        }

        public EffectConfigBuilder setExtraParams(String lxValue, String lyValue, String cyCodeValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{lxValue, lyValue, cyCodeValue}, this, changeQuickRedirect, false, 43571);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                // Empty or null values are left out of the local map, e.g. ("1", "", null) stores
                // only lx=1; later calls overwrite keys only with new non-empty values.
                if (!TextUtils.isEmpty(lxValue)) {
                    this.extraParams.put("lx", lxValue);
                }

                if (!TextUtils.isEmpty(lyValue)) {
                    this.extraParams.put("ly", lyValue);
                }

                if (!TextUtils.isEmpty(cyCodeValue)) {
                    this.extraParams.put("cy_code", cyCodeValue);
                }

                // All three values go to addParams unfiltered, empty and null ones included.
                this.platformBuilder.addParams(lxValue, lyValue, cyCodeValue);
                return this;
            }
        }

        public EffectConfigBuilder setEffectListener(EffectListener effectListener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{effectListener}, this, changeQuickRedirect, false, 43566);
            if (result.isSupported) {
                return (EffectConfigBuilder) result.result;
            } else {
                // Forwarded only; no field keeps the listener.
                this.platformBuilder.setEffectListener(effectListener);
                return this;
            }
        }

        public EffectConfig build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43568);
            // Each call makes a new EffectConfig and so runs buildPlatformConfig again on the
            // builder's current state.
            return result.isSupported ? (EffectConfig) result.result : new EffectConfig(this);
        }

        public EffectPlatform buildPlatformConfig() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43575);
            // Public, so a direct call yields a platform that no EffectConfig holds and that lacks
            // the logger the constructor sets.
            return result.isSupported ? (EffectPlatform) result.result : this.platformBuilder.build();
        }
    }
}
