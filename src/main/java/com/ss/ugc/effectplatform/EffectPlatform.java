/*
 * Assembles the configuration and collaborators for an effect platform client from a fluent
 * Builder. The Builder collects raw settings, some with defaults. The EffectPlatform constructor
 * copies them, fills in the remaining defaults (channel, platform, device type, algorithm
 * provider, executor and listener), and creates the task manager and the storage. Listeners and
 * caches sit in ObjectRef holders that are created empty and filled at the end of construction, so
 * each holder stays the same object while its contents can be replaced. The Builder's extraParams
 * map is handed over by reference rather than copied.
 */
package com.ss.ugc.effectplatform;

import app.core.holder.ObjectRef;
import app.core.holder.RefUtils;
import app.core.holder.executor.DefaultTaskExecutor;
import app.core.holder.executor.TaskExecutor;
import app.io.FileUtils;
import app.base.service.Service;
import app.base.service.ServiceRegistry;

import com.ss.ugc.effectplatform.cache.EffectCacheEntry;
import com.ss.ugc.effectplatform.download.EffectDownloader;
import com.ss.ugc.effectplatform.download.EffectStorage;
import com.ss.ugc.effectplatform.info.AppInfoProvider;
import com.ss.ugc.effectplatform.listener.DefaultEffectListener;
import com.ss.ugc.effectplatform.listener.EffectListener;
import com.ss.ugc.effectplatform.listener.EffectLogger;
import com.ss.ugc.effectplatform.listener.algorithm.DefaultAlgorithmProvider;
import com.ss.ugc.effectplatform.listener.algorithm.EffectAlgorithmProvider;
import com.ss.ugc.effectplatform.listener.list.EffectListListener;
import com.ss.ugc.effectplatform.model.algorithm.AlgorithmType;
import com.ss.ugc.effectplatform.task.TaskManager;
import com.ss.ugc.effectplatform.cache.CacheWriter;

import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class EffectPlatform {
    public static final EffectPlatformCompanion COMPANION = new EffectPlatformCompanion(null);
    public String accessKey;
    public String algorithmUrl;
    /**
     * The constructor never assigns this, so it keeps this initial path.
     */
    public String apiPath = "/effect/api";
    public String appId;
    public final AppInfoProvider appInfoProvider;
    public EffectAlgorithmProvider algorithmProvider;
    public AlgorithmType algorithmType;
    public String appVersion;
    public String authToken;
    public String cacheDirectory;
    public int cacheTimeout;
    public String channel;
    public String deviceId;
    public String deviceType;
    public String domainName;
    /**
     * Filled from the builder's cacheWriter at the end of construction.
     */
    public ObjectRef<CacheWriter> downloadListener;
    public EffectDownloader downloader;
    public ObjectRef<EffectCacheEntry> effectCache;
    /**
     * Receives the builder's EffectListListener by direct assignment to its value field.
     */
    public final ObjectRef<EffectListListener> effectListCache;
    public List<String> effectIds;
    public final ObjectRef<EffectListener> effectListener;
    public final EffectStorage effectStorage;
    public Environment environment;
    public TaskExecutor executorProvider;
    public Object extraData;
    public HashMap<String, String> extraParams;
    /**
     * Created empty; nothing in this class puts a value into it.
     */
    public ObjectRef<Object> genericCache;
    public String hostAddress;
    public long maxCacheSize;
    public int maxRetries;
    /**
     * Stays null unless setMaxTasks was called on the builder.
     */
    public Integer maxTasks;
    public String platform;
    public String region;
    public int retryCount;
    public String sdkVersion;
    public String sessionId;
    public TaskManager taskManager;
    public String userId;
    public EffectLogger logger;
    /**
     * Copied from the builder's env string, or "0" when env is null.
     */
    public String versionCode;

    @Metadata
    public static final class EffectPlatformCompanion {
        public EffectPlatformCompanion() {
        }

        public EffectPlatformCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public static class Builder {
        public String accessKey;
        public EffectAlgorithmProvider algorithmProvider;
        /**
         * ORIGIN applies unless setAlgorithmType is called.
         */
        public AlgorithmType algorithmType = AlgorithmType.ORIGIN;
        public String appId;
        public String appVersion;
        /**
         * No setter exists for this, so it can only be set by assigning the public field directly.
         */
        public String authToken;
        public String channel;
        public int cacheTimeout;
        public CacheWriter cacheWriter;
        public TaskExecutor cacheStrategy;
        public EffectDownloader downloader;
        public EffectCacheEntry effectCache;
        public EffectListener effectListener;
        public EffectListListener effectListListener;
        public List<String> effectIds;
        public Environment environment;
        public Object extraData;
        public String hostAddress;
        public String platform;
        /**
         * The builder has no setter for this, so it stays 3 unless the field is assigned directly.
         */
        public int maxRetries = 3;
        /**
         * 838860800 equals 800 × 1024 × 1024; this value is kept unless setMaxCacheSize receives a
         * positive size.
         */
        public long maxCacheSize = 838860800L;
        public Integer maxTasks;
        public String env;
        public String deviceId;
        public String deviceType;
        public String region;
        public String sdkVersion;
        public int retryCount = 1;
        public String sessionId;
        public String userId;
        public String domainName;
        /**
         * Starts empty and is handed to each built platform by reference, so parameters added
         * after build() still show up there.
         */
        public HashMap<String, String> extraParams = new HashMap<>();
        public String cacheDirectory;

        public final Builder setAccessKey(String str) {
            this.accessKey = str;
            return this;
        }

        public final Builder addParams(String str, String str2, String str3) {
            if (str != null && !Intrinsics.areEqual((Object) str, (Object) "")) {
                this.extraParams.put("", str);
            }
            if (str2 != null && !Intrinsics.areEqual((Object) str2, (Object) "")) {
                this.extraParams.put("", str2);
            }
            // A null or empty third argument leaves any existing cy_code entry in place.
            if (!(str3 == null || Intrinsics.areEqual((Object) str3, (Object) ""))) {
                this.extraParams.put("cy_code", str3);
            }
            return this;
        }

        /**
         * Each call creates a new platform, but every platform built this way shares this
         * builder's extraParams map.
         */
        public final EffectPlatform build() {
            return new EffectPlatform(this);
        }

        public final Builder setRetryCount(int i) {
            this.retryCount = i;
            return this;
        }

        public final Builder setCacheTimeout(int i) {
            this.cacheTimeout = i;
            return this;
        }

        public final Builder setAppVersion(String str) {
            this.appVersion = str;
            return this;
        }

        /**
         * Boxed so that an unset value stays null and can be told apart from an explicit 0.
         */
        public final Builder setMaxTasks(int i) {
            this.maxTasks = Integer.valueOf(i);
            return this;
        }

        public final Builder setDeviceId(String str) {
            this.deviceId = str;
            return this;
        }

        public final Builder setChannel(String str) {
            this.channel = str;
            return this;
        }

        public final Builder setPlatform(String str) {
            this.platform = str;
            return this;
        }

        public final Builder setSdkVersion(String str) {
            this.sdkVersion = str;
            return this;
        }

        public final Builder setDeviceType(String str) {
            this.deviceType = str;
            return this;
        }

        public final Builder setUserId(String str) {
            this.userId = str;
            return this;
        }

        public final Builder setRegion(String str) {
            this.region = str;
            return this;
        }

        public final Builder setSessionId(String str) {
            this.sessionId = str;
            return this;
        }

        public final Builder setEnv(String str) {
            this.env = str;
            return this;
        }

        public final Builder setDomainName(String str) {
            this.domainName = str;
            return this;
        }

        public final Builder setCacheDirectory(String str) {
            this.cacheDirectory = str;
            return this;
        }

        public final Builder setHostAddress(String str) {
            this.hostAddress = str;
            return this;
        }

        public final Builder setCacheStrategy(TaskExecutor executorProvider) {
            this.cacheStrategy = executorProvider;
            return this;
        }

        public final Builder setAppId(String str) {
            this.appId = str;
            return this;
        }

        // Non-positive sizes keep the current value
        public final Builder setMaxCacheSize(long size) {
            if (size > 0) {
                this.maxCacheSize = size;
            }
            return this;
        }

        public final Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public final Builder setAlgorithmProvider(EffectAlgorithmProvider effectAlgorithmProvider) {
            this.algorithmProvider = effectAlgorithmProvider;
            return this;
        }

        public final Builder setEffectListener(EffectListener effectListener) {
            this.effectListener = effectListener;
            return this;
        }

        public final Builder setEffectListListener(EffectListListener effectListListener) {
            this.effectListListener = effectListListener;
            return this;
        }

        public final Builder setDownloader(EffectDownloader effectDownloader) {
            this.downloader = effectDownloader;
            return this;
        }

        public final Builder setAlgorithmType(AlgorithmType algorithmType) {
            this.algorithmType = algorithmType;
            return this;
        }

        public final Builder setExtraData(Object obj) {
            this.extraData = obj;
            return this;
        }
    }

    @Metadata
    public enum Environment {
        TEST,
        ONLINE
    }

    public final void setLogger(EffectLogger logger) {
        this.logger = logger;
    }

    public final void registerService(Service service) {
        ServiceRegistry.INSTANCE.register(service);
    }

    public EffectPlatform(Builder builder) {
        this.accessKey = builder.accessKey;
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.deviceId = builder.deviceId;
        String channel = builder.channel;
        // A null channel becomes "online"; on the next line, a null platform becomes "android".
        this.channel = channel == null ? "online" : channel;
        this.platform = builder.platform == null ? "android" : builder.platform;
        this.sdkVersion = builder.sdkVersion;
        String deviceType = builder.deviceType;
        // A null device type becomes the empty string, which also feeds the algorithmUrl fallback
        // below.
        this.deviceType = deviceType != null ? deviceType : "";
        this.region = builder.region;
        this.versionCode = builder.env == null ? "0" : builder.env;
        this.sessionId = builder.sessionId;
        this.extraParams = builder.extraParams;
        this.retryCount = builder.retryCount;
        this.maxRetries = builder.maxRetries;
        this.cacheTimeout = builder.cacheTimeout;
        EffectAlgorithmProvider algorithmProvider = builder.algorithmProvider;
        // Uses DefaultAlgorithmProvider.create() when the builder has no provider.
        this.algorithmProvider = algorithmProvider == null ? DefaultAlgorithmProvider.create() : algorithmProvider;
        this.effectListCache = new ObjectRef<>(null);
        this.effectCache = new ObjectRef<>(null);
        this.genericCache = new ObjectRef<>(null);
        TaskExecutor cacheStrategy = builder.cacheStrategy;
        // The executor must be settled here, because the task manager built a few steps later is
        // given this value.
        this.executorProvider = cacheStrategy == null ? new DefaultTaskExecutor() : cacheStrategy;
        this.effectListener = new ObjectRef<>(null);
        this.downloadListener = new ObjectRef<>(null);
        this.cacheDirectory = builder.cacheDirectory;
        this.hostAddress = builder.hostAddress;
        TaskManager.Builder taskManagerBuilder = new TaskManager.Builder();
        TaskExecutor executorProvider = this.executorProvider;
        // The task manager is built from the field that was just resolved, so it never receives a
        // null builder value.
        this.taskManager = taskManagerBuilder.setExecutor(executorProvider).build();
        this.domainName = builder.domainName;
        this.effectIds = builder.effectIds;
        this.extraData = builder.extraData;
        this.algorithmType = builder.algorithmType;
        this.authToken = builder.authToken;
        this.environment = builder.environment;
        this.userId = builder.userId;
        String str = builder.userId;
        // The algorithm path follows userId when one is set; otherwise it is derived from the
        // device type.
        if (str == null) {
            // With device type "x" and a "/" separator this gives "x/algorithm"; an empty device
            // type gives just the separator followed by "algorithm".
            str = this.deviceType + FileUtils.instance.getSeparator() + "algorithm";
        }
        this.algorithmUrl = str;
        this.maxCacheSize = builder.maxCacheSize;
        this.appInfoProvider = AppInfoProvider.INSTANCE;
        this.effectStorage = new EffectStorage();
        this.maxTasks = builder.maxTasks;
        // The list listener is written straight into the holder's value, while the other holders
        // below are filled through RefUtils.setValue.
        this.effectListCache.value = builder.effectListListener;
        EffectListener effectListener = builder.effectListener;
        if (effectListener == null) {
            // The default listener receives this platform before the effect cache and cache writer
            // holders are filled.
            effectListener = new DefaultEffectListener(this);
        }
        RefUtils.setValue(this.effectListener, effectListener);
        RefUtils.setValue(this.effectCache, builder.effectCache);
        RefUtils.setValue(this.downloadListener, builder.cacheWriter);
    }
}
