/*
 * Shows a falling-particle animation for a keyword config inside a panel that is inflated on
 * demand. playRandomKeyword picks one resource URL at random. If that URL's file is already on
 * disk, showDropDown inflates the panel, sizes the DropDownView and starts it at once. Otherwise a
 * download starts, and it plays only if it finishes within 2 s and no animation started after the
 * request. Until setSize gives nonzero sizes, the view builds no particles.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.keyword;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.DownloadCallbacks;
import com.ss.android.ugc.aweme.im.sdk.download.DownloadManager;
import com.ss.android.ugc.aweme.im.sdk.download.ParticleAnimateConfig;
import com.ss.android.ugc.aweme.im.sdk.download.ResourceDownloadTask;
import com.ss.android.ugc.exview.ExPanel;

import java.io.File;
import java.util.List;

import kotlin.random.Random;

public final class DropDownStub
  extends ExPanel
{
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Looked up in bindView and null before that, so every use is null-checked.
   */
  public DropDownView dropDownView;
  /**
   * Last value given to setOffset; showDropDown applies it again so a newly inflated view gets the
   * same layout height.
   */
  public int offset;
  public int animateWidth;
  /**
   * Height minus heightOffset from setSize; used both as the particle area height and as the base
   * layout height.
   */
  public int animateHeightOffset;
  
  public DropDownStub(ViewStub stub)
  {
    super(stub);
  }
  
  /**
   * Order matters. reset(false) clears the previous run's particles and bitmap without touching
   * the keyword state. Size and file path must be set before startAnimation because initParticles
   * reads them. The height passed is animateHeightOffset, not the layout height reduced by the
   * offset.
   */
  private final void showDropDown(ParticleAnimateConfig config, String path)
  {
    if (PatchProxy.proxy(new Object[] { config, path }, this, changeQuickRedirect, false, 13449).isSupported) {
      return;
    }
    inflate();
    setVisibility(View.VISIBLE);
    DropDownView view = dropDownView;
    if (view != null) {
      view.reset(false);
    }
    view = dropDownView;
    if (view != null) {
      view.setAnimateSize(animateWidth, animateHeightOffset);
    }
    setOffset(offset);
    view = dropDownView;
    if (view != null) {
      view.setFilePath(path);
    }
    view = dropDownView;
    if (view != null) {
      view.startAnimation(config);
    }
  }
  
  @Override
  public void bindView(View view)
  {
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 13452).isSupported) {
      return;
    }
    dropDownView = (DropDownView)view.findViewById(R.id.drop_down_view);
  }
  
  /**
   * Returns true only when the chosen file is already on disk and playback began right away; when
   * a download starts it returns false, even if the animation plays later.
   */
  public final boolean playRandomKeyword(final ParticleAnimateConfig config)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { config }, this, changeQuickRedirect, false, 13451);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    List<String> urls = config.resourceUrls;
    int size;
    if (urls != null) {
      size = urls.size();
    } else {
      size = 0;
    }
    // A null or empty URL list leaves nothing to play.
    if (size <= 0) {
      return false;
    }
    // Uniform pick in [0, size); with three URLs the index is 0, 1 or 2.
    int index = Random.Default.nextInt(size);
    List<String> urlList = config.resourceUrls;
    String url;
    if (urlList != null) {
      url = urlList.get(index);
    } else {
      url = null;
    }
    String path = ResourceDownloadTask.pathHelper.getPathFor(url);
    if (new File(path).exists())
    {
      showDropDown(config, path);
      return true;
    }
    // Captured so the callback can measure the download time and compare it with the view's last
    // play time.
    final long requestTime = SystemClock.elapsedRealtime();
    final String requestUrl = url;
    DownloadManager.getInstance().download(url, new DownloadCallbacks.DownloadListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccess(String key, UrlModel model) {
        if (PatchProxy.proxy(new Object[] { key, model }, this, changeQuickRedirect, false, 13447).isSupported) {
          return;
        }
        long now = SystemClock.elapsedRealtime();
        // only play if the download finished quickly and no newer animation was started meanwhile
        if (now - requestTime < 2000) {
          DropDownView view = dropDownView;
          // Example: request at 10000 ms, playTime 9000, finished at 11500. Since 1500 < 2000 and
          // 10000 > 9000, it plays; a play started at 10500 would block it.
          if (requestTime > (view != null ? view.getPlayTime() : 0L)) {
            String downloadedPath = ResourceDownloadTask.pathHelper.getPathFor(requestUrl);
            if (new File(downloadedPath).exists()) {
              showDropDown(config, downloadedPath);
            }
          }
        }
      }

      @Override
      public void onProgress(double progress) {}

      @Override
      public void onStart(String key) {}

      // Failures are ignored and nothing is shown.
      @Override
      public void onFailure(Throwable error) {}
    });
    return false;
  }
  
  public final void setOffset(int newOffset)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(newOffset) }, this, changeQuickRedirect, false, 13448).isSupported) {
      return;
    }
    offset = newOffset;
    // Both branches set animateHeightOffset minus offset; for example, height 800 and heightOffset
    // 100 give 700, and offset 50 then gives 650.
    if (newOffset != 0)
    {
      DropDownView view = dropDownView;
      if (view != null) {
        view.setLayoutHeight(animateHeightOffset - newOffset);
      }
    }
    else
    {
      DropDownView view = dropDownView;
      if (view != null) {
        view.setLayoutHeight(animateHeightOffset);
      }
    }
  }
  
  /**
   * Only stores the values; they take effect at the next showDropDown.
   */
  public final void setSize(int width, int height, int heightOffset)
  {
    animateWidth = width;
    animateHeightOffset = (height - heightOffset);
  }
}
