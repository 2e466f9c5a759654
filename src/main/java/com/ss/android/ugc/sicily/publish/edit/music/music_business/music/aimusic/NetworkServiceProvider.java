/*
 * Supplies the music network service from MusicInternalServiceProvider as a no-argument function.
 * AiMusicPresenter wraps it in a lazy delegate, so the lookup happens when fetchMusicPage first
 * needs the service. The single INSTANCE is shared, every invoke repeats the lookup, and a patch
 * redirect can return the service instead.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.dependencies.MusicInternalServiceProvider;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicListService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NetworkServiceProvider
  extends Lambda<MusicListService>
  implements Function0<MusicListService>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final NetworkServiceProvider INSTANCE = new NetworkServiceProvider();

  public NetworkServiceProvider()
  {
    // Arity 0, matching Function0.
    super(0);
  }

  @Override
  public final MusicListService invoke()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58074);
    if (localPatchProxyResult.isSupported) {
      return (MusicListService)localPatchProxyResult.result;
    }
    return MusicInternalServiceProvider.getMusicInternalService().provideMusicNetworkService();
  }
}
