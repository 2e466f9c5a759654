/*
 * Holds the data source for a publish session, keeping only the first one set, and getState reads
 * the path provider from it. setDataSource has to run before getState, because provider starts
 * null and getState dereferences it.
 */
package com.ss.android.ugc.sicily.publish.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.PublishDataSource;
import com.ss.android.ugc.sicily.publish.data.PublishSession;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Metadata;

@Metadata
public final class PublishSessionImpl implements PublishSession {
  public static ChangeQuickRedirect redirect;

  /**
   * Turns true on the first accepted setDataSource. Later calls then return early and leave
   * provider unchanged.
   */
  public final AtomicBoolean initialized = new AtomicBoolean(false);

  public PublishDataSource provider;

  @Override
  public PathProvider getState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 64432);
    if (result.isSupported) {
      return (PathProvider) result.result;
    }
    return provider.getContent();
  }

  public PublishSessionImpl() {
  }

  @Override
  public void setDataSource(PublishDataSource dataSource) {

    if (PatchProxy.proxy(new Object[]{dataSource}, this, redirect, false, 64431).isSupported) {
      return;
    }

    if (this.initialized.get()) {
      return;
    }

    this.initialized.set(true);
    this.provider = dataSource;
  }
}
