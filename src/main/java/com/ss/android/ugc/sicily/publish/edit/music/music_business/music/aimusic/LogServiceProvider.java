/*
 * Supplies the log service from MusicServiceLocator as a no-argument function. AiMusicPresenter's
 * lazy delegate therefore does the lookup on first use rather than at construction. The single
 * INSTANCE is shared, each invoke looks the service up again, and a patch redirect may supply the
 * result instead.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LogServiceProvider
  extends Lambda<LogService>
  implements Function0<LogService>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final LogServiceProvider INSTANCE = new LogServiceProvider();

  public LogServiceProvider()
  {
    // Arity 0, matching Function0.
    super(0);
  }

  @Override
  public final LogService invoke()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58073);
    if (localPatchProxyResult.isSupported) {
      return (LogService)localPatchProxyResult.result;
    }
    return MusicServiceLocator.getService().provideLogService();
  }
}
