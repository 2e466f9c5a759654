/*
 * Provides a fallback INetworkService. The two createApi methods and provideGson first ask the
 * hotfix PatchProxy whether an installed patch handles the call, and return its result if so.
 * Otherwise createApi builds the requested class through its no-arg constructor and provideGson
 * returns a new default Gson. provideApiUrlPrefix skips the patch check entirely.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

import kotlin.Metadata;

@Metadata
public final class IMusicNetworkServiceDefault implements INetworkService {

  // Hotfix patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public <T> T createApi(Class<T> cls) {
    try {
      // If a supported patch answers, its result is cast to T and returned, and the reflective
      // construction below never runs.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 56831);
      if (result.isSupported) {
        return (T) result.result;
      }
      // Class.newInstance needs an accessible no-arg constructor. Any exception it raises, checked
      // ones included, goes through sneakyThrow unchanged.
      return cls.newInstance();
    } catch (Throwable throwable) {
      // sneakyThrow never returns normally. The throw keyword here only ends this path
      // syntactically, so the caller sees the original throwable.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public <T> T createApi(Class<T> cls, String urlPrefix) {
    try {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{cls, urlPrefix}, this, changeQuickRedirect, false, 56832);
      if (result.isSupported) {
        return (T) result.result;
      }
      // urlPrefix plays no part in construction. Without a patch, this overload builds the object
      // exactly like the single-argument one.
      return cls.newInstance();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public String provideApiUrlPrefix() {
    // Returns an empty prefix directly, without consulting PatchProxy as the other three methods
    // do.
    return "";
  }

  @Override
  public Gson provideGson() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56833);
    if (result.isSupported) {
      return (Gson) result.result;
    }
    // A fresh Gson is built on every call. Nothing is cached between calls.
    return new Gson();
  }

  // Rethrows any throwable unchanged without declaring checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
