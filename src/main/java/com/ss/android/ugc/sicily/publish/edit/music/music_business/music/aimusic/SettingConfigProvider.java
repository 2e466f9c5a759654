/*
 * Supplies the setting config from MusicServiceLocator as a no-argument function.
 * AiMusicPresenter's lazy delegate runs it only when resetMusic first checks the keep-list
 * setting. The single INSTANCE is shared, every invoke repeats the lookup, and a patch redirect
 * may provide the value instead.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.aimusic;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.SettingConfig;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.locator.MusicServiceLocator;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SettingConfigProvider
  extends Lambda<SettingConfig>
  implements Function0<SettingConfig>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final SettingConfigProvider INSTANCE = new SettingConfigProvider();

  public SettingConfigProvider()
  {
    // Arity 0, matching Function0.
    super(0);
  }

  @Override
  public final SettingConfig invoke()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58075);
    if (localPatchProxyResult.isSupported) {
      return (SettingConfig)localPatchProxyResult.result;
    }
    return MusicServiceLocator.getService().provideSettingConfig();
  }
}
