/*
 * Starts downloads and checks URLs for the download service. startDownload calls init first, so
 * c_2.a gets the app context before any task is built, then copies the request's fields onto an
 * f_2 builder and returns the int that d_2.b().a gives for it. downloadFile returns a Single whose
 * work is done by UrlCheckSubscriber when it is subscribed. Instances come from
 * createIDownloadServicebyMonsterPlugin, which prefers a provider found by ServiceLookup and
 * otherwise shares one cached instance.
 */
package com.ss.android.ugc.sicily.network.impl.download;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.socialbase.appdownloader.f_2;
import com.ss.android.socialbase.downloader.downloader.c_2;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.network.api.download.DownloadRequest2;
import com.ss.android.ugc.sicily.network.api.download.IDownloadService;

import kotlin.Metadata;

@Metadata
public final class DownloadServiceImpl implements IDownloadService {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set only after c_2.a has run; because it is public and has a setter, setInit(false) makes the
   * next init() run the setup again.
   */
  public boolean init;

  public final boolean getInit() {
    return this.init;
  }

  @Override
  public void init() {
    // When PatchProxy reports the call as supported, the method returns without running its own
    // body; the other proxied methods here follow the same pattern.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54186).isSupported) {
      return;
    }
    // Setup runs with the app context whenever the flag is false. This method then sets the
    // flag.
    if (!this.init) {
      c_2.a(AppInfo2.instance.getContext());
      this.init = true;
    }
  }

  public final void setInit(boolean z) {
    this.init = z;
  }

  /**
   * A provider from ServiceLookup wins; otherwise the first caller to find cachedDownloadService
   * null creates it and later callers reuse it. The flag z is only forwarded to
   * getProviderService.
   */
  public static IDownloadService createIDownloadServicebyMonsterPlugin(boolean z) {
    Object providerService = ServiceLookup.getProviderService(IDownloadService.class, z);
    if (providerService != null) {
      return (IDownloadService) providerService;
    }
    if (ServiceLookup.cachedDownloadService == null) {
      synchronized (IDownloadService.class) {
        // Checked again under the class lock so two threads that both passed the outer check do
        // not create two instances.
        if (ServiceLookup.cachedDownloadService == null) {
          ServiceLookup.cachedDownloadService = new DownloadServiceImpl();
        }
      }
    }
    return (DownloadServiceImpl) ServiceLookup.cachedDownloadService;
  }

  @Override
  public Single<Uri> downloadFile(String url) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 54188);
    // Nothing is checked here; UrlCheckSubscriber runs again on each subscription to the returned
    // Single.
    return proxy.isSupported ? (Single) proxy.result : Single.create(new UrlCheckSubscriber(url));
  }

  @Override
  public int startDownload(Context context, DownloadRequest2 request) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, request}, this, changeQuickRedirect, false, 54187);
    if (proxy.isSupported) {
      return (Integer) proxy.result;
    }
    init();
    // Each request field goes to one builder setter, and Java picks among the same-named overloads
    // by argument type, so changing a field's type can move it to a different setter.
    f_2 createDownloadTaskBuilder = new f_2(context, request.appName)
            .a(request.url)
            .b(request.mimeType)
            .b(request.backupUrls)
            .c(request.savePath)
            .a(request.headers)
            .a(request.threadCount)
            .b(request.retryCount)
            .a(request.forceDownload)
            .d(request.fileName)
            .e(request.notificationTitle)
            .m(request.enableResume)
            .b(request.enableNotification)
            .a(request.notificationConfig)
            .a(request.appDownloader)
            .a(request.extras)
            .a(request.downloadListener)
            .b(request.eventListener)
            .f(request.autoInstall)
            .g(request.overwrite)
            .e(request.showNotification)
            .f(request.title)
            .g(request.description)
            .a(request.uriProvider)
            .a(request.totalBytes)
            .a(request.retryDelayCalculator)
            .j(request.cookie)
            .n(request.retryOnFailure)
            .i(request.packageName)
            .o(request.onlyWifi);
    return com.ss.android.socialbase.appdownloader.d_2.b().a(createDownloadTaskBuilder);
  }
}
