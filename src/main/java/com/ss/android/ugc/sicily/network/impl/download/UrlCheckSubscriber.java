/*
 * Backs downloadFile's Single: on subscribe it opens the URL through the network client from
 * NetworkDelegate, fails with an IllegalStateException if no stream comes back, closes the stream,
 * and fails again if the app's external pictures directory is unavailable.
 */
package com.ss.android.ugc.sicily.network.impl.download;

import android.net.Uri;
import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Metadata;

@Metadata
public final class UrlCheckSubscriber<T> implements SingleOnSubscribe<Uri> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final String url;

  @Override
  public final void subscribe(SingleEmitter<Uri> it) {
    if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 54185).isSupported) {
      return;
    }
    InputStream stream = NetworkDelegate.INSTANCE.provideNetworkClient().openStream(this.url);
    if (stream == null) {
      it.onError(new IllegalStateException("no input stream"));
      return;
    }
    try {
      // Only whether the stream opens is checked; it is closed at once and a close failure is
      // ignored.
      stream.close();
    } catch (IOException ignored) {
    }
    // getExternalFilesDir returns null when shared storage is not available.
    if (DisplayUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) == null) {
      it.onError(new IllegalStateException("pictures == null"));
    }
  }

  public UrlCheckSubscriber(String url) {
    this.url = url;
  }
}
