/*
 * Builds and drives the location client. Builder collects the context, base URL, HTTPS flag, HTTP
 * client, log printer and config, and build() checks the context and URL. The private constructor
 * then copies these values, fills defaults, wires the modules and static holders, and refreshes
 * the settings provider and reporter. After that, callers set an option, register listeners and
 * call startLocation, which hands the option and config to the location module. The base URL and
 * HTTP client are stored in static holders, not only on this instance.
 */
package com.bytedance.location.sdk.client;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdlocation.log.LogPrinter;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.log.Printer;
import com.bytedance.location.sdk.base.http.ByteNetworkClient;
import com.bytedance.location.sdk.base.http.HttpClientHolder;
import com.bytedance.location.sdk.client.config.LocationConfig;
import com.bytedance.location.sdk.data.locate.LocationDbHolder;
import com.bytedance.location.sdk.data.net.BaseRequest;
import com.bytedance.location.sdk.module.ByteLocationManagerImpl;
import com.bytedance.location.sdk.module.CacheReporter;
import com.bytedance.location.sdk.module.LocationModule;
import com.bytedance.location.sdk.module.LocationStateListener;
import com.bytedance.location.sdk.module.SettingsManager2;
import com.bytedance.location.sdk.module.SettingsProvider;

public final class LocationClient {

  public String appId;
  /**
   * This initializer is overwritten in the constructor by the builder's mode, which stays 0 unless
   * the Builder field is assigned directly, since Builder has no setter for it.
   */
  public int locationMode = 1;
  public boolean enableLog;
  public LocationModule locationModule;
  public SettingsProvider scheduler;
  public LocationStateListener sensorModule;
  public boolean httpsRequired;
  public String baseUrl;
  public HttpClient httpClient;
  public Printer logPrinter;
  public LocationOption2 option;
  public LocationConfig config;


  /**
   * Runs after initModules: it refreshes the settings provider with the current mode, then signals
   * the reporter that it is ready; the null checks guard these public fields.
   */
  private void updateModules() {
    if (scheduler != null) {
      scheduler.refresh(locationMode);
    }
    if (sensorModule != null) {
      sensorModule.onReady();
    }
  }

  /**
   * 开始定位
   */
  public void startLocation() {
    Logger.d("IndoorLoc", "The method startLocation of ByteLocationClient is executed");
    Logger.i("{Location}", "Locate: startLocation.");
    // option is assigned only in setOption, so without that call this passes null to the module.
    locationModule.startLocation(option, config);
  }

  /**
   * 释放资源
   */
  public void release() {
    Logger.i("{Location}", "Locate: release.");
    // Calls init on the location module; any exception, including one from a null module, is
    // logged and printed rather than rethrown.
    try {
      locationModule.init();
    } catch (Exception exception) {
      Logger.e("{Location}", "Locate: release has eror, e: %s", exception.getLocalizedMessage());
      exception.printStackTrace();
    }
  }

  /**
   * 注册位置监听器
   */
  public LocationClient addListener(LocationListener2 listener) {
    requireNonNull(listener, "listener should not null");
    locationModule.addListener(listener);
    return this;
  }

  /**
   * 注销位置监听器
   */
  public LocationClient setListener(LocationListener2 listener) {
    requireNonNull(listener, "listener should not null");
    // Removes the given listener from the location module; it does not add or replace one.
    locationModule.removeListener(listener);
    return this;
  }

  /**
   * 设置定位参数
   */
  public LocationClient setOption(LocationOption2 option){
    requireNonNull(option, "option should not null");
    this.option = option;
    // Overwrites the option's mode with the client's mode, so any mode set on the option
    // beforehand is lost; the reference is kept, so later changes to the passed object are visible
    // here.
    this.option.mode = this.locationMode;
    return this;
  }


  private LocationClient(Builder builder) {
    appId = builder.appId;
    enableLog = builder.logEnabled;
    locationMode = builder.mode;
    httpsRequired = builder.httpsRequired;
    baseUrl = builder.baseUrl;
    // A null HTTP client falls back to a new ByteNetworkClient, and a null config falls back to
    // the shared LocationConfig.DEFAULT instance.
    httpClient = builder.httpClient != null ? builder.httpClient : new ByteNetworkClient();
    logPrinter = builder.logPrinter;
    config = builder.config != null ? builder.config : LocationConfig.DEFAULT;
    // initModules must run before updateModules, which uses the scheduler and reporter it assigns.
    initModules(builder.context);
    updateModules();
  }


  private void initModules(Context appContext) {
    LocationDbHolder.init(appContext);
    scheduler = SettingsManager2.getInstance();
    // The manager receives this client while option is still null and after the fields above have
    // been copied.
    locationModule = new ByteLocationManagerImpl(appContext, this);
    sensorModule = new CacheReporter(appContext, locationMode);
    // The reporter gets the settings provider before updateModules calls onReady on it.
    sensorModule.onStateChanged(scheduler);
    BaseRequest.setBaseUrl(baseUrl);
    // The HTTPS flag enables the holder's custom mode and also adds a LogPrinter; the builder's
    // printer is added in every case.
    HttpClientHolder.setCustomEnabled(httpsRequired);
    HttpClientHolder.setClient(httpClient);
    if (httpsRequired) {
      Logger.addPrinter(new LogPrinter());
    }
    Logger.addPrinter(logPrinter);
  }


  /**
   * Check and return object, throws {@link NullPointerException} with {@link String message} if obj
   * is null.
   */
  public static <T> T requireNonNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  public static String getVersion() {
    return "1.0";
  }

  public static class Builder {

    public String appId;
    public boolean logEnabled;
    public boolean httpsRequired;
    public int mode;
    public Context context;
    public String baseUrl;
    public HttpClient httpClient;
    public Printer logPrinter;
    public LocationConfig config;

    /**
     * A context is required, because build() rejects null.
     */
    public Builder(Context context) {
      this.context = context;
    }

    public Builder setHttpClient(HttpClient client) {
      this.httpClient = client;
      return this;
    }

    public Builder setLogEnabled(boolean enabled) {
      this.logEnabled = enabled;
      return this;
    }

    /**
     * Call this before setBaseUrl, whose check reads this flag at the moment it runs.
     */
    public Builder setHttpsRequired(boolean httpsRequired) {
      this.httpsRequired = httpsRequired;
      return this;
    }

    public Builder setBaseUrl(String url) {
      if (!TextUtils.isEmpty(url) && !url.contains("https")) {
        if (!httpsRequired) {
          throw new IllegalArgumentException("当前定位接口非https加密，使用明文信息违反合规要求，请修改为https");
        } else {
          Logger.e("当前定位接口非https加密，使用明文信息违反合规要求，请修改为https");
        }

      }
      this.baseUrl = url;
      return this;
    }

    public Builder setConfig(LocationConfig config) {
      this.config = config;
      return this;
    }

    /**
     * Validation happens here, so bad input fails before any module or static holder is touched.
     */
    public LocationClient build() {
      requireNonNull(context, "context should not null.");
      if (TextUtils.isEmpty(baseUrl)) {
        throw new IllegalArgumentException("baseUrl should not null and not empty.");
      }
      return new LocationClient(this);
    }
  }
}
