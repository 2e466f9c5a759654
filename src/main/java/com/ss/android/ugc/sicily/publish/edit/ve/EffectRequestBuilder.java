/*
 * Mutable parameter holder for effect download and fetch calls. Each setter stores one value and
 * returns this, so calls can be chained. Fields stay null until they are set, and the caller reads
 * them directly because they are public. Nothing here checks that fields are consistent or
 * complete.
 */
package com.ss.android.ugc.sicily.publish.edit.ve;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListener;
import com.ss.android.ugc.effectmanager.common.service.DownloadListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.EffectPlatform;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Effect api builder
 */
public class EffectRequestBuilder {

  public static ChangeQuickRedirect changeQuickRedirect;

  public String appKey;
  public Context context;
  public String filePath;
  public String hash;
  public String taskId;
  public String category;
  public String url;
  public String savePath;
  public String cacheDir;
  public List<Effect> effects;
  public File file;
  public String model;
  public Integer priority;
  public EffectPlatform platformConfig;
  public ExecutorService executor;
  public Integer maxRetry;
  /**
   * Starts at -1. No setter exists, so it stays -1 unless code assigns the public field directly.
   */
  public long timeout = -1L;
  public DownloadListener downloadListener;
  public FetchEffectListener stateListener;

  public EffectRequestBuilder() {
  }

  /**
   * Returns the timeout field boxed, or the patch proxy's result when the proxy reports
   * isSupported.
   */
  public Long getTimeout() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62672);
    return patchProxyResult.isSupported ? (Long) patchProxyResult.result : this.timeout;
  }

  /**
   * Each setter overwrites any earlier value and accepts null, which simply clears the field.
   */
  public EffectRequestBuilder setContext(Context context) {
    this.context = context;
    return this;
  }

  public EffectRequestBuilder setMaxRetry(Integer maxRetry) {
    this.maxRetry = maxRetry;
    return this;
  }

  public EffectRequestBuilder setFilePath(String filePath) {
    this.filePath = filePath;
    return this;
  }

  public EffectRequestBuilder setHash(String hash) {
    this.hash = hash;
    return this;
  }

  public EffectRequestBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public EffectRequestBuilder setSavePath(String savePath) {
    this.savePath = savePath;
    return this;
  }

  public EffectRequestBuilder setTaskId(String taskId) {
    this.taskId = taskId;
    return this;
  }

  public EffectRequestBuilder setCategory(String category) {
    this.category = category;
    return this;
  }

  public EffectRequestBuilder setStateListener(FetchEffectListener listener) {
    this.stateListener = listener;
    return this;
  }

  public EffectRequestBuilder setCacheDir(String cacheDir) {
    this.cacheDir = cacheDir;
    return this;
  }

  public EffectRequestBuilder setDownloadListener(DownloadListener downloadListener) {
    this.downloadListener = downloadListener;
    return this;
  }

  public EffectRequestBuilder setFile(File file) {
    this.file = file;
    return this;
  }

  public EffectRequestBuilder setPriority(Integer priority) {
    this.priority = priority;
    return this;
  }

  public EffectRequestBuilder setAppKey(String appKey) {
    this.appKey = appKey;
    return this;
  }

  /**
   * Stores the given list reference as is; later changes the caller makes to that list are seen
   * through this field.
   */
  public EffectRequestBuilder setEffects(List<Effect> effects) {
    this.effects = effects;
    return this;
  }

  /**
   * The executor is only held here; this class never submits work to it.
   */
  public EffectRequestBuilder setExecutor(ExecutorService executor) {
    this.executor = executor;
    return this;
  }
}
