/*
 * Obtains the upload auth-key config from a cache or a network request, and keeps the latest one
 * both in memory and in persistent key-value storage. A forced requestAuthKey fetches at once. An
 * unforced one first restores the stored JSON and reuses it when it is recent enough and both
 * authorizations are present; otherwise it calls fetchAuthKeyConfig, whose AuthKeyObserver stamps,
 * delivers and stores the result. Each delivered config reaches the caller's onSuccess through a
 * local callback. Saving goes through setLocalConfig, which updates the volatile cache and the
 * stored JSON together.
 */
package com.ss.android.ugc.sicily.publish.publishcore.image;

import android.os.Looper;
import android.util.Log;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import java.util.LinkedHashMap;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AuthKeyCenter
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final AuthKeyCenter instance = new AuthKeyCenter();
  public static final Keva keva = Keva.getRepo("TOOLS_PUBLISH_REPO_NAME");
  /**
   * Volatile because it is written from observer callbacks that may run on a different thread than
   * the one reading it in requestAuthKey.
   */
  public static volatile UploadAuthKeyConfig localConfigCache;

  public final UploadAuthKeyConfig getLocalConfigCache()
  {
    return localConfigCache;
  }

  /**
   * Loads the stored config only while the in-memory cache is null. When nothing can be restored,
   * the cache stays null and the next call reads storage again.
   */
  private final void ensureLocalConfig()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64155).isSupported) {
      return;
    }
    if (localConfigCache == null) {
      localConfigCache = restoreLocalConfig();
    }
  }

  private final int logDebug(String message)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, 64154);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    return Log.d("NONE", "AuthKeyCenter " + message);
  }

  /**
   * Serializes with the shared Gson instance and overwrites the previously stored JSON under the
   * same key.
   */
  private final void saveLocalConfig(UploadAuthKeyConfig config)
  {
    if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 64163).isSupported) {
      return;
    }
    String json = JsonUtils.INSTANCE.getGson().toJson(config);
    keva.storeString("UPLOAD_AUTH_KEY_CONFIG", json);
  }

  /**
   * Updates memory before storage, so readers of the cache see the new config even before the JSON
   * is written.
   */
  private final void setLocalConfig(UploadAuthKeyConfig config)
  {
    if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 64165).isSupported) {
      return;
    }
    localConfigCache = config;
    saveLocalConfig(config);
  }

  /**
   * Returns the raw stored JSON string, falling back to the default when nothing has been saved
   * under the key.
   */
  public static final String getSerializedAuthKey()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 64156);
    if (result.isSupported) {
      return (String)result.result;
    }
    return keva.getString("UPLOAD_AUTH_KEY_CONFIG", "");
  }

  public static final void onConfigLoaded(AuthKeyCenter center, UploadAuthKeyConfig config)
  {
    if (PatchProxy.proxy(new Object[] { center, config }, null, changeQuickRedirect, true, 64164).isSupported) {
      return;
    }
  }

  public static final void preloadConfig(AuthKeyCenter center)
  {
    if (PatchProxy.proxy(new Object[] { center }, null, changeQuickRedirect, true, 64167).isSupported) {
      return;
    }
    center.ensureLocalConfig();
  }

  public static final int logAuthKey(AuthKeyCenter center, String message)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { center, message }, null, changeQuickRedirect, true, 64161);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    return center.logDebug(message);
  }

  /**
   * Returns nothing. Results arrive through onSuccess or onError, and when a network call is
   * needed from the main thread they arrive later on that thread.
   */
  public static final void requestAuthKey(boolean isForce, Function1<? super UploadAuthKeyConfig, Unit> onSuccess, Function1<? super Throwable, Unit> onError)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { Byte.valueOf(isForce ? (byte)1 : 0), onSuccess, onError }, null, changeQuickRedirect, true, 64160);
    if (result.isSupported) {
      return;
    }

    instance.logDebug("requestAuthKey isForce:" + isForce);
    // Delivers the config to the caller, then notifies the center.
    @Metadata
    final class AuthKeyCallback
            extends Lambda
            implements Function1
    {
      public static ChangeQuickRedirect changeQuickRedirect;

      AuthKeyCallback()
      {
        super(1);
      }

      @Override
      public Object invoke(Object object)
      {
        invoke((UploadAuthKeyConfig) object);
        return Unit.INSTANCE;
      }

      public final void invoke(UploadAuthKeyConfig config)
      {
        if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 64151).isSupported) {
          return;
        }
        onSuccess.invoke(config);
        AuthKeyCenter.onConfigLoaded(AuthKeyCenter.instance, config);
      }
    }

    AuthKeyCallback callback = new AuthKeyCallback();

    // With a timeout of 0, the age test passes only when saveTime is not earlier than now. For a
    // config saved 1 ms ago the test is 1 <= 0, which is false, so a fetch happens.
    Integer cacheTimeoutS = Integer.valueOf(0);
    // A forced request ignores the cache and always goes to the network.
    if (isForce)
    {
      instance.logDebug("realRequestAuthKey isForce:" + isForce + " authKeyCacheTimeoutS:" + cacheTimeoutS);
      @Metadata
      final class ForceCallback
              extends FunctionReferenceImpl
              implements Function1
      {
        public static ChangeQuickRedirect changeQuickRedirect;

        ForceCallback()
        {
          super(1, null, "innerOnSuccess",
                  "invoke(Lcom/ss/android/ugc/sicily/publish/publishcore/image/UploadAuthKeyConfig;)V", 0);
        }

        @Override
        public Object invoke(Object object)
        {
          invoke((UploadAuthKeyConfig) object);
          return Unit.INSTANCE;
        }

        public final void invoke(UploadAuthKeyConfig config)
        {
          if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 64152).isSupported) {
            return;
          }
          callback.invoke(config);
        }
      }

      instance.fetchAuthKeyConfig(new ForceCallback(), onError);
    }
    else {
      // Restores from storage first, so a config saved by an earlier process can also be checked.
      instance.ensureLocalConfig();
      long currentTime = System.currentTimeMillis();
      UploadAuthKeyConfig localConfig = localConfigCache;
      // All four conditions must hold: a config exists, its age in milliseconds is within the
      // timeout, and both the image and frame-upload authorizations are set.
      if ((localConfig != null) && (currentTime - localConfig.saveTime <= cacheTimeoutS.intValue()) && (localConfig.imgConfig.authorization != null) && (localConfig.frameUploadConfig.authorization != null)) {
        // Served without a network call; saveTime keeps its stored value and nothing is rewritten.
        callback.invoke(localConfig);
      } else {
        instance.logDebug(new StringBuilder().append("realRequestAuthKey currentTime:").append(currentTime).append(" localConfigCache.saveTime:").append(localConfig != null ? Long.valueOf(localConfig.saveTime) : null).append(" authKeyCacheTimeoutS:").append(cacheTimeoutS).toString());
        @Metadata
        final class RetryCallback
                extends FunctionReferenceImpl
                implements Function1
        {
          public static ChangeQuickRedirect changeQuickRedirect;

          RetryCallback()
          {
            super(1, null, "innerOnSuccess",
                    "invoke(Lcom/ss/android/ugc/sicily/publish/publishcore/image/UploadAuthKeyConfig;)V", 0);
          }

          @Override
          public Object invoke(Object object)
          {
            invoke((UploadAuthKeyConfig) object);
            return Unit.INSTANCE;
          }

          public final void invoke(UploadAuthKeyConfig config)
          {
            if (PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 64153).isSupported) {
              return;
            }
            callback.invoke(config);
          }
        }

        // Uses the same delivery path as the forced branch; the wrapper only forwards to the
        // shared callback.
        instance.fetchAuthKeyConfig(new RetryCallback(), onError);
      }
    }
  }

  public static final void updateLocalConfig(AuthKeyCenter center, UploadAuthKeyConfig config)
  {
    if (PatchProxy.proxy(new Object[] { center, config }, null, changeQuickRedirect, true, 64159).isSupported) {
      return;
    }
    center.setLocalConfig(config);
  }

  /**
   * Builds the network service on every call and requests the config with an empty parameter map.
   */
  private final void fetchAuthKeyConfig(Function1<? super UploadAuthKeyConfig, Unit> onSuccess, Function1<? super Throwable, Unit> onError)
  {
    if (PatchProxy.proxy(new Object[] { onSuccess, onError }, this, changeQuickRedirect, false, 64169).isSupported) {
      return;
    }
    AuthKeyApi auth = (AuthKeyApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false),
            AuthKeyApi.class, null, 2, null);

    Observable<UploadAuthKeyConfig> observable = auth.getUploadAuthKeyConfig(new LinkedHashMap<>());

    // Move the request off the main thread and deliver results back on it.
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      observable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    // Off the main thread no schedulers are applied, so the observable runs and reports on
    // whatever threads its source uses.
    observable.subscribe(new AuthKeyObserver(onError, onSuccess));
  }

  /**
   * Decodes the stored JSON. A missing, empty or unparsable value yields null, and parse errors
   * are only printed.
   */
  private final UploadAuthKeyConfig restoreLocalConfig()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64168);
    if (result.isSupported) {
      return (UploadAuthKeyConfig)result.result;
    }
    String str = getSerializedAuthKey();
    logDebug("restore serializedAuthKey length:" + (str == null ? 0 : str.length()));
    Gson gson = JsonUtils.INSTANCE.getGson();
    Object object = null;
    if (str != null && str.length() != 0) {
      try {
        object = gson.fromJson(str, UploadAuthKeyConfig.class);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }
    return (UploadAuthKeyConfig) object;
  }

  private final void validateConfig(UploadAuthKeyConfig config)
  {
    ImageUploadParams extraModel = config.uploadSettingConfig;
  }
}
